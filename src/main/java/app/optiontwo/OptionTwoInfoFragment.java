/*
 * Builds the body temperature information screen. onCreateView inflates the layout, looks up each
 * required view by id and wraps them in an InfoViews binding, kept in the public binding and root
 * fields. It then fills the definition and how-to texts from fixed strings. Unless
 * PrefsApplication reports isSabbath, it also initialises ads and loads a banner. A missing view
 * ends the lookup early and surfaces as a NullPointerException that names that view's resource.
 */
package app.optiontwo;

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
import app.ui.InitAction;
import app.navigation.PrefsApplication;

import icu.codefluid.medicheq.R;

/**
 * Static body temperature information screen, with an optional banner ad.
 */
public class OptionTwoInfoFragment extends Fragment {

    public InfoViews binding;
    public View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the method returns the view itself and the fragment
        // framework adds it to container.
        View view = inflater.inflate(R.layout.fragment_temperature_info, container, false);

        // Look up every required view; the first missing one is reported after this block
        int id;
        // Each failed lookup breaks out of this labelled block and skips its return. id still
        // holds the id that failed, so the message below names exactly that view, for example the
        // toolbar when R.id.toolbar is absent.
        missingView:
        {
            id = R.id.adTemperatureInfo;
            AdView adTemperatureInfo = (AdView) NumericFieldCheck.findChildViewById(view, id);
            if (adTemperatureInfo == null) {
                break missingView;
            }
            id = R.id.toolbar;
            View toolbarView = NumericFieldCheck.findChildViewById(view, id);
            if (toolbarView == null) {
                break missingView;
            }
            ToolbarBinding toolbar = new ToolbarBinding((Toolbar) toolbarView, 1);
            id = R.id.tvTemperatureInfoDefinition;
            TextView tvTemperatureInfoDefinition = (TextView) NumericFieldCheck.findChildViewById(view, id);
            if (tvTemperatureInfoDefinition == null) {
                break missingView;
            }
            id = R.id.tvTemperatureInfoHow;
            TextView tvTemperatureInfoHow = (TextView) NumericFieldCheck.findChildViewById(view, id);
            if (tvTemperatureInfoHow == null) {
                break missingView;
            }
            id = R.id.tvTemperatureInfoTitle;
            TextView tvTemperatureInfoTitle = (TextView) NumericFieldCheck.findChildViewById(view, id);
            if (tvTemperatureInfoTitle == null) {
                break missingView;
            }

            // Built only after all five lookups succeed, so every view handed to the binding is
            // non-null; the root cast assumes the layout's top view is a FrameLayout.
            binding = new InfoViews((FrameLayout) view, adTemperatureInfo, toolbar, tvTemperatureInfoDefinition, tvTemperatureInfoHow,
                    tvTemperatureInfoTitle, 5);
            root = binding.getRoot();

            // Both info texts come from these fixed strings, so they replace whatever the layout
            // defines for those views.
            binding.definitionText.setText("La temperatura corporal es el grado de calor del cuerpo.");
            binding.howText.setText("Se toma con un termómetro, digital o de mercurio, colocado en la axila o en la boca.");

            // Load ad banner
            if (!new PrefsApplication(root.getContext()).isSabbath()) {
                // Ads are initialised before the request is built and loaded; with isSabbath true
                // the banner view stays in the layout but nothing is requested.
                AdHelper.initialize(root.getContext(), InitAction.INIT_OPTION_TWO);
                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
                AdRequest request = new AdRequest(builder);
                binding.adView.loadAd(request);
            }
            return root;
        }
        // Reached only through one of the breaks above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
