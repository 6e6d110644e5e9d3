/*
 * Builds the heart rate information screen by binding the ad, toolbar and three text views,
 * failing with the id of the first missing view. It then fills the definition and the list of
 * pulse points and requests an ad unless the stored preference flag is set.
 */
package app.frequency;

import android.os.Bundle;
import android.text.Html;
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

import app.navigation.PrefsApplication;

import icu.codefluid.medicheq.R;

public class FrequencyInfoFragment extends Fragment {

    /**
     * Set in the static block, so TypedCallback type 0 reading it forces this class to initialise.
     */
    public static final int TYPE;
    public InfoViews binding;
    public View root;

    static {
        TYPE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_frequency_info, container, false);
        // Id reported when a required view is missing
        int missingId = R.id.adFrequencyInfo;
        // As in FrequencyCalcFragment, missingId is updated before each lookup, so the exception
        // below names the first view not found.
        AdView adView = (AdView) NumericFieldCheck.findChildViewById(view, R.id.adFrequencyInfo);
        if (adView != null) {
            missingId = R.id.toolbar;
            View toolbar = NumericFieldCheck.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbar, 1);
                missingId = R.id.tvFrequencyInfoHow;
                TextView howText = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvFrequencyInfoHow);
                if (howText != null) {
                    missingId = R.id.tvFrequencyInfoTitle;
                    TextView titleText = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvFrequencyInfoTitle);
                    if (titleText != null) {
                        missingId = R.id.tvPressureInfoDefinition;
                        TextView definitionText = (TextView) NumericFieldCheck.findChildViewById(view,
                                R.id.tvPressureInfoDefinition);
                        if (definitionText != null) {
                            // The view found under R.id.tvPressureInfoDefinition is bound as the
                            // definition text; the trailing 0 is passed to InfoViews unchanged.
                            binding = new InfoViews((FrameLayout) view, adView, toolbarBinding, definitionText,
                                    howText, titleText, 0);
                            root = binding.getRoot();

                            binding.definitionText.setText("Es la velocidad del pulso (latidos por minuto)");
                            // Html.fromHtml turns the bold tag and br breaks into styled text, so
                            // each pulse point appears on its own line after the bold heading.
                            binding.howText.setText(Html.fromHtml("<b>Se puede checar las palmitaciones en:</b> <br>" +
                                    "Temporal<br>" +
                                    "Carotideo Cardíaco Apical<br>" +
                                    "Radial<br>" +
                                    "Braquial<br>" +
                                    "Femoral Poplíteo<br>" +
                                    "Pedial Tibial Posterior"));

                            // PrefsApplication is created just for this check; when isSabbath is
                            // true, no ad initialisation or request happens.
                            if (!new PrefsApplication(root.getContext()).isSabbath()) {
                                // TypedCallback.TYPE_ZERO only reads TYPE from this class, and the
                                // initialisation result is discarded.
                                AdHelper.initialize(root.getContext(), TypedCallback.TYPE_ZERO);
                                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
                                AdRequest request = new AdRequest(builder);
                                binding.adView.loadAd(request);
                            }
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
