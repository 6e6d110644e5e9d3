/*
 * Builds the respiratory information screen. It inflates the layout, checks that each required
 * view exists, wraps the views in an InfoViews binding and fills in the definition and how-to
 * texts. It then requests a banner unless the preferences report sabbath. A missing view ends in a
 * NullPointerException that names its resource.
 */
package app.respiratory;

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
import app.frequency.TypedCallback;
import app.navigation.PrefsApplication;
import app.attrs.NumericFieldCheck;
import app.databinding.InfoViews;
import app.databinding.ToolbarBinding;

import icu.codefluid.medicheq.R;

public class RespiratoryInfoFragment extends Fragment {
	
    public static final int DEFAULT_VALUE = 0;
	
	public InfoViews binding;
	public PrefsApplication prefs;
	public View root;
	
	@Override
	public View onCreateView(
	      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
	    View view = inflater.inflate(R.layout.fragment_respiratory_info, container, false);

	    // Look up every required view; the first missing one is reported after this block
	    int id;
	    // id is updated before each lookup, so a break leaves it holding the ID that the code
	    // after the block reports.
	    missingView:
	    {
	        id = R.id.adRespiratoryInfo;
	        AdView adRespiratoryInfo = (AdView) NumericFieldCheck.findChildViewById(view, id);
	        if (adRespiratoryInfo == null) {
	            break missingView;
	        }
	        id = R.id.toolbar;
	        View toolbarView = NumericFieldCheck.findChildViewById(view, id);
	        if (toolbarView == null) {
	            break missingView;
	        }
	        ToolbarBinding toolbar = new ToolbarBinding((Toolbar) toolbarView, 1);
	        id = R.id.tvRespiratoryInfoDefinition;
	        TextView tvRespiratoryInfoDefinition = (TextView) NumericFieldCheck.findChildViewById(view, id);
	        if (tvRespiratoryInfoDefinition == null) {
	            break missingView;
	        }
	        id = R.id.tvRespiratoryInfoHow;
	        TextView tvRespiratoryInfoHow = (TextView) NumericFieldCheck.findChildViewById(view, id);
	        if (tvRespiratoryInfoHow == null) {
	            break missingView;
	        }
	        id = R.id.tvRespiratoryInfoTitle;
	        TextView tvRespiratoryInfoTitle = (TextView) NumericFieldCheck.findChildViewById(view, id);
	        if (tvRespiratoryInfoTitle == null) {
	            break missingView;
	        }

	        binding = new InfoViews((FrameLayout) view, adRespiratoryInfo, toolbar,
	                tvRespiratoryInfoDefinition, tvRespiratoryInfoHow, tvRespiratoryInfoTitle, 4);
	        // root comes from the binding and supplies the Context for the preferences and ad
	        // calls below.
	        root = binding.getRoot();
	        prefs = new PrefsApplication(root.getContext());
	
	        // Text views for calcInfo fragment
	        binding.definitionText.setText(Html.fromHtml("La <b>frecuencia respiratoria</b> es la cantidad de respiraciones que una persona hace por minuto."));
	        binding.howText.setText("La frecuencia se mide por lo general cuando una persona está en reposo y consiste simplemente en contar la cantidad de respiraciones durante un minuto cada vez que se eleva el pecho.");
	
	        // Load ad banner
	        if (!prefs.isSabbath()){
	            // Uses the same sabbath gating as the calculator screen, but passes
	            // TypedCallback.TYPE_TWO to the ad initialiser.
	            AdHelper.initialize(root.getContext(), TypedCallback.TYPE_TWO);
	            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
	            AdRequest adRequest = new AdRequest(builder);
	            binding.adView.loadAd(adRequest);
	        }
	        return root;
	    }
	    // Reached only through a break. getResourceName turns the missing ID into its resource
	    // name for the message.
	    String resourceName = view.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	  }
}
