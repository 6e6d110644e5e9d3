/*
 * Builds the blood-pressure information screen. It inflates the layout and checks its five
 * required child views in turn, wrapping them in an InfoViews binding; if one is missing, it
 * throws with that view's resource name. It then fills the definition and how-to texts from fixed
 * Spanish HTML. It requests an ad only when the preferences report isSabbath() as false. Unlike
 * the calculator screen, it keeps no preferences or helper fields and attaches no listeners.
 */
package app.pressure;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ads.AdHelper;
import app.ads.AdRequest;
import app.attrs.NumericFieldCheck;
import app.massindex.BinaryAction;
import app.databinding.InfoViews;
import app.databinding.ToolbarBinding;
import app.navigation.PrefsApplication;

import com.google.android.gms.ads.AdView;

import icu.codefluid.medicheq.R;

public class PressureInfoFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public InfoViews binding;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pressure_info, container, false);
        // missingId is updated before each lookup, so a null from, say, the tvPressureInfoHow
        // lookup leaves that ID for the exception below.
        int missingId = R.id.adPressureInfo;
        AdView adPressureInfo = (AdView) NumericFieldCheck.findChildViewById(view, R.id.adPressureInfo);
        if (adPressureInfo != null) {
            missingId = R.id.toolbar;
            View toolbarView = NumericFieldCheck.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                // The toolbar gets its own ToolbarBinding, which is passed to InfoViews as one
                // nested binding.
                ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbarView, 1);
                missingId = R.id.tvPressureInfoDefinition;
                TextView tvPressureInfoDefinition = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvPressureInfoDefinition);
                if (tvPressureInfoDefinition != null) {
                    missingId = R.id.tvPressureInfoHow;
                    TextView tvPressureInfoHow = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvPressureInfoHow);
                    if (tvPressureInfoHow != null) {
                        missingId = R.id.tvPressureInfoTitle;
                        TextView tvPressureInfoTitle = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvPressureInfoTitle);
                        if (tvPressureInfoTitle != null) {
                            // The root is cast to FrameLayout, so a layout with a different top
                            // element fails here with a ClassCastException.
                            binding = new InfoViews((FrameLayout) view, adPressureInfo, toolbarBinding,
                                    tvPressureInfoDefinition, tvPressureInfoHow, tvPressureInfoTitle, 3);

                            rootView = binding.getRoot();

                            // Html.fromHtml turns each <br> into a line break. The result is a
                            // paragraph, then a blank line, then the systolic and diastolic
                            // entries on separate lines.
                            binding.definitionText.setText(Html.fromHtml("Es la fuerza que la sangre ejerce sobre las paredes arteriales. La sangre circula en el organismo " +
                                    "luego de la contracción del ventrículo izquierdo, pasa a la aorta, a los grandes vasos, hasta llegar a los de menor calibre." +
                                    "<br><br>" +
                                    "- Presión Sistólica: Es la presión máxima y corresponde a 120 mm (milímetro de mercurio).<br>" +
                                    "- Presión Diastólica: Es la presión mínima y corresponde a 80 mm.<br>"));

                            // This text has no tags, so it is shown as a single line of styled
                            // text.
                            binding.howText.setText(Html.fromHtml("La P.A. (Presión Arterial) se toma con un baumanometro, puede ser manual o electrónico."));

                            // The preferences object is local here; it is used only for the ad
                            // decision and is not kept on the fragment.
                            PrefsApplication preferences = new PrefsApplication(rootView.getContext());

                            if (!preferences.isSabbath()) {
                                // This is the same ad flow as the calculator screen, but it is
                                // initialised with BinaryAction.SECOND_CASE instead of
                                // ViewAction.SECONDARY.
                                AdHelper.initialize(rootView.getContext(), BinaryAction.SECOND_CASE);
                                AdRequest.AdRequestBuilder adRequestBuilder = new AdRequest.AdRequestBuilder();
                                AdRequest adRequest = new AdRequest(adRequestBuilder);
                                binding.adView.loadAd(adRequest);
                            }

                            return rootView;
                        }
                    }
                }
            }
        }
        // Reached when a required child view is missing from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only after a lookup returned null; the message carries the full resource name of
        // that view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
