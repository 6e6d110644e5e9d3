/*
 * Shows fixed Spanish texts about oxygen saturation. onCreateView inflates fragment_oxygen_info,
 * finds the banner, toolbar and three text views, and throws naming the first one missing. It then
 * builds InfoViews with type 2, writes the definition and measurement texts, and loads a banner
 * unless isSabbath is true. The title view must be present, but this code leaves its text as the
 * layout sets it.
 */
package app.optionone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import app.ads.AdHelper;
import app.ads.AdRequest;
import app.attrs.NumericFieldCheck;
import app.databinding.InfoViews;
import app.databinding.ToolbarBinding;
import app.frequency.TypedCallback;
import app.navigation.PrefsApplication;

import icu.codefluid.medicheq.R;

/**
 * Static oxygen saturation information screen, with an optional banner ad.
 */
public class OptionOneInfoFragment extends Fragment {

    public InfoViews binding;
    public View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oxygen_info, container, false);

        // Look up every required view; the first missing one is reported after this block
        int id;
        // Each failed lookup breaks out of this block with id still naming the view that was not
        // found. Only the full pass reaches the return inside the block.
        missingView:
        {
            id = R.id.adOxygenInfo;
            AdView adOxygenInfo = (AdView) NumericFieldCheck.findChildViewById(view, id);
            if (adOxygenInfo == null) {
                break missingView;
            }
            id = R.id.toolbar;
            View toolbarView = NumericFieldCheck.findChildViewById(view, id);
            if (toolbarView == null) {
                break missingView;
            }
            // The toolbar is cast only after it is found, and is wrapped with kind 1 like the
            // calculator screens' toolbars.
            ToolbarBinding toolbar = new ToolbarBinding((Toolbar) toolbarView, 1);
            id = R.id.tvOxygenInfoDefinition;
            TextView tvOxygenInfoDefinition = (TextView) NumericFieldCheck.findChildViewById(view, id);
            if (tvOxygenInfoDefinition == null) {
                break missingView;
            }
            id = R.id.tvOxygenInfoHow;
            TextView tvOxygenInfoHow = (TextView) NumericFieldCheck.findChildViewById(view, id);
            if (tvOxygenInfoHow == null) {
                break missingView;
            }
            id = R.id.tvOxygenInfoTitle;
            TextView tvOxygenInfoTitle = (TextView) NumericFieldCheck.findChildViewById(view, id);
            if (tvOxygenInfoTitle == null) {
                break missingView;
            }

            // The root cast requires a FrameLayout at the top of the layout. Type 2 matches the
            // oxygen entry in InfoViews' numbering.
            binding = new InfoViews((FrameLayout) view, adOxygenInfo, toolbar, tvOxygenInfoDefinition, tvOxygenInfoHow,
                    tvOxygenInfoTitle, 2);
            root = binding.getRoot();

            // The texts are set in code each time the view is created, replacing whatever the
            // layout declared.
            binding.definitionText.setText("La saturación de oxígeno (SpO2) es el porcentaje de oxígeno que transporta la sangre.");
            binding.howText.setText("Se mide con un oxímetro de pulso colocado en la punta del dedo.");

            // Load ad banner
            if (!new PrefsApplication(root.getContext()).isSabbath()) {
                // TypedCallback.TYPE_ONE is passed to AdHelper.initialize as is, and the request
                // comes from a default builder.
                AdHelper.initialize(root.getContext(), TypedCallback.TYPE_ONE);
                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
                AdRequest request = new AdRequest(builder);
                binding.adView.loadAd(request);
            }
            return root;
        }
        // Reached only through break, with id holding the view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
