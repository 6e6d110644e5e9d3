/*
 * Builds the body-mass information screen. onCreateView inflates the layout, finds the ad view,
 * the toolbar and three text views in a fixed order, and wraps them in an InfoViews binding,
 * throwing if any is absent. It then fills two of the text views with fixed Spanish text and loads
 * a banner ad unless preferences.isSabbath() is true.
 */
package app.massindex;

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

import app.attrs.NumericFieldCheck;
import app.navigation.PrefsApplication;
import app.databinding.InfoViews;
import app.databinding.ToolbarBinding;
import app.ads.AdHelper;
import app.ads.AdRequest;
import icu.codefluid.medicheq.R;

public class MassInfoFragment extends Fragment {

    /**
     * Assigned in a static block, not as a constant, so the read in BinaryAction.FIRST_CASE forces
     * this class to initialize.
     */
    public static final int DEFAULT_ID;

    public InfoViews binding;

    public View root;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mass_info, container, false);

        // BEGIN Binding: missingId holds the view currently looked up, reported if it is absent
        int missingId = R.id.adMassInfo;
        // missingId moves forward before each lookup, so the throw at the end names the first id
        // not found.
        AdView adView = (AdView) NumericFieldCheck.findChildViewById(view, R.id.adMassInfo);
        if (adView != null) {
            missingId = R.id.toolbar;
            View toolbar = NumericFieldCheck.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                // The cast assumes the toolbar id belongs to a Toolbar.
                ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbar, 1);
                missingId = R.id.tvMassInfoDefinition;
                TextView definitionView = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvMassInfoDefinition);
                if (definitionView != null) {
                    missingId = R.id.tvMassInfoHow;
                    TextView howView = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvMassInfoHow);
                    if (howView != null) {
                        missingId = R.id.tvMassInfoTitle;
                        TextView titleView = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvMassInfoTitle);
                        if (titleView != null) {
                            // The layout root must be a FrameLayout. Argument order must match
                            // InfoViews, because the three TextViews share a type and a swap would
                            // still compile.
                            binding = new InfoViews((FrameLayout) view, adView, toolbarBinding, definitionView, howView, titleView, 1);
                            // END Binding

                            root = binding.getRoot();

                            // BEGIN Details
                            binding.definitionText.setText("El Índice de Masa Corporal (IMC) es un número que se calcula a partir del peso y la estatura de la persona. " +
                                    "Es un indicador confiable de la gordura y se utiliza para identificar las categorías de peso que pueden llevar a problemas de salud.");
                            // Html.fromHtml turns the br tag into a line break, whereas plain
                            // setText would show the tag literally.
                            binding.howText.setText(Html.fromHtml("Se puede utilizar una báscula para conocer el peso de la persona. (Primera Imagen) <br>" +
                                    "Para la altura puede ser usada una cinta métrica. (Segunda Imagen)"));
                            // END Details

                            // BEGIN Scope ad
                            if(!new PrefsApplication(root.getContext()).isSabbath()) {

                                // Skipped, along with the request below, when isSabbath() is true.
                                // A new PrefsApplication is built just for this check, and
                                // BinaryAction.FIRST_CASE is passed as the action.
                                AdHelper.initialize(root.getContext(), BinaryAction.FIRST_CASE);


                                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();

                                AdRequest adRequest = new AdRequest(builder);

                                binding.adView.loadAd(adRequest);

                            }// END IF
                            // END Scope ad

                            return root;
                        }
                    }
                }
            }
        }

        // Reached only if some lookup returned null. getResourceName gives the "package:id/name"
        // form used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    };

}
