/*
 * Builds the home screen from fragment_home, checks that each required child view exists, and
 * wires every menu row and card to one click handler that opens GeneralOptionsActivity with an
 * option number. A stored "whichMenu" preference picks which of two menu layouts is shown. An ad
 * banner is loaded unless the preferences report isSabbath. The binding, preferences and root
 * fields are filled in onCreateView, so onClick depends on that call having succeeded first. The
 * action bar title is reset to the app name whenever the fragment resumes or pauses.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import app.ads.AdHelper;
import app.ads.AdRequest;
import app.attrs.NumericFieldCheck;
import app.databinding.HomeBinding;
import app.navigation.PrefsApplication;
import icu.codefluid.medicheq.Activities.GeneralOptionsActivity;
import icu.codefluid.medicheq.MainActivity;
import icu.codefluid.medicheq.R;

import java.util.Objects;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the views found in onCreateView. It is assigned only after every lookup succeeds, and
     * onClick reads card IDs through it.
     */
    public HomeBinding binding;
    /**
     * Wraps the app's stored settings. It is created from the root view's context in onCreateView
     * and read there for the menu style and the ad decision.
     */
    public PrefsApplication preferences;

    /**
     * The inflated layout, returned from onCreateView and used as the source of its context.
     */
    public View root;

    public static final int DEFAULT_OPTION = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // id always names the view currently being looked up, so a failed lookup leaves that
        // view's ID here for the exception at the end. For example, if cvImc is absent, id still
        // holds R.id.cvImc when the chain falls through.
        int id = R.id.adHome;
        // Each lookup is nested inside the previous one's null check, so the binding is built only
        // when all sixteen child views are present.
        AdView adView = (AdView) NumericFieldCheck.findChildViewById(rootView, R.id.adHome);
        if (adView != null) {
            id = R.id.cvHeart;
            CardView cvHeart = (CardView) NumericFieldCheck.findChildViewById(rootView, R.id.cvHeart);
            if (cvHeart != null) {
                id = R.id.cvImc;
                CardView cvImc = (CardView) NumericFieldCheck.findChildViewById(rootView, R.id.cvImc);
                if (cvImc != null) {
                    id = R.id.cvOxygen;
                    CardView cvOxygen = (CardView) NumericFieldCheck.findChildViewById(rootView, R.id.cvOxygen);
                    if (cvOxygen != null) {
                        id = R.id.cvPressure;
                        CardView cvPressure = (CardView) NumericFieldCheck.findChildViewById(rootView, R.id.cvPressure);
                        if (cvPressure != null) {
                            id = R.id.cvRespiratory;
                            CardView cvRespiratory = (CardView) NumericFieldCheck.findChildViewById(rootView, R.id.cvRespiratory);
                            if (cvRespiratory != null) {
                                id = R.id.cvTemperature;
                                CardView cvTemperature = (CardView) NumericFieldCheck.findChildViewById(rootView, R.id.cvTemperature);
                                if (cvTemperature != null) {
                                    id = R.id.llHeart;
                                    LinearLayout llHeart = (LinearLayout) NumericFieldCheck.findChildViewById(rootView, R.id.llHeart);
                                    if (llHeart != null) {
                                        id = R.id.llIMC;
                                        LinearLayout llIMC = (LinearLayout) NumericFieldCheck.findChildViewById(rootView, R.id.llIMC);
                                        if (llIMC != null) {
                                            id = R.id.llOxygen;
                                            LinearLayout llOxygen = (LinearLayout) NumericFieldCheck.findChildViewById(rootView, R.id.llOxygen);
                                            if (llOxygen != null) {
                                                id = R.id.llPressure;
                                                LinearLayout llPressure = (LinearLayout) NumericFieldCheck.findChildViewById(rootView, R.id.llPressure);
                                                if (llPressure != null) {
                                                    id = R.id.llRespiratory;
                                                    LinearLayout llRespiratory = (LinearLayout) NumericFieldCheck.findChildViewById(rootView, R.id.llRespiratory);
                                                    if (llRespiratory != null) {
                                                        id = R.id.llSquareMenu;
                                                        LinearLayout llSquareMenu = (LinearLayout) NumericFieldCheck.findChildViewById(rootView, R.id.llSquareMenu);
                                                        if (llSquareMenu != null) {
                                                            id = R.id.llTemperature;
                                                            LinearLayout llTemperature = (LinearLayout) NumericFieldCheck.findChildViewById(rootView, R.id.llTemperature);
                                                            if (llTemperature != null) {
                                                                id = R.id.svVerticalMenu;
                                                                ScrollView svVerticalMenu = (ScrollView) NumericFieldCheck.findChildViewById(rootView, id);
                                                                if (svVerticalMenu != null) {
                                                                    id = R.id.tvPressureDescription;
                                                                    TextView tvPressureDescription = (TextView) NumericFieldCheck.findChildViewById(rootView, R.id.tvPressureDescription);
                                                                    if (tvPressureDescription != null) {
                                                                        // The root is cast to FrameLayout, so the layout's
                                                                        // top-level element must be one for this cast to
                                                                        // succeed.
                                                                        binding = new HomeBinding(
                                                                                (FrameLayout) rootView, adView, cvHeart, cvImc, cvOxygen,
                                                                                cvPressure, cvRespiratory, cvTemperature, llHeart, llIMC,
                                                                                llOxygen, llPressure, llRespiratory, llSquareMenu,
                                                                                llTemperature, svVerticalMenu, tvPressureDescription);
                                                                        this.root = rootView;

                                                                        // The list rows and the square cards all share this
                                                                        // fragment as their listener, and onClick maps each
                                                                        // row and card pair to the same option.
                                                                        llPressure.setOnClickListener(this);
                                                                        binding.llOxygen.setOnClickListener(this);
                                                                        binding.llTemperature.setOnClickListener(this);
                                                                        binding.llHeart.setOnClickListener(this);

                                                                        binding.llIMC.setOnClickListener(this);
                                                                        binding.llRespiratory.setOnClickListener(this);
                                                                        binding.cvPressure.setOnClickListener(this);
                                                                        binding.cvOxygen.setOnClickListener(this);
                                                                        binding.cvTemperature.setOnClickListener(this);
                                                                        binding.cvHeart.setOnClickListener(this);
                                                                        binding.cvImc.setOnClickListener(this);
                                                                        binding.cvRespiratory.setOnClickListener(this);

                                                                        preferences = new PrefsApplication(root.getContext());
                                                                        // A missing "whichMenu" entry reads as 1, so the
                                                                        // vertical scrolling menu is the default. Any other
                                                                        // stored value shows the square menu instead, and
                                                                        // exactly one of the two is visible.
                                                                        if (preferences.prefs.getInt("whichMenu", 1) == 1) {
                                                                            binding.svVerticalMenu.setVisibility(View.VISIBLE);
                                                                            binding.llSquareMenu.setVisibility(View.GONE);
                                                                        } else {
                                                                            binding.svVerticalMenu.setVisibility(View.GONE);
                                                                            binding.llSquareMenu.setVisibility(View.VISIBLE);
                                                                        }

                                                                        // Ads are set up and requested only when isSabbath
                                                                        // returns false; otherwise adHome is left without a
                                                                        // loaded ad.
                                                                        if (!preferences.isSabbath()) {
                                                                            AdHelper.initialize(root.getContext(), InitAction.INIT_HOME);

                                                                            // A builder with nothing set on it is handed
                                                                            // straight to the AdRequest constructor.
                                                                            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
                                                                            AdRequest adRequest = new AdRequest(builder);
                                                                            binding.adHome.loadAd(adRequest);
                                                                        }

                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Maps the clicked view's ID to an option number: pressure 0, oxygen 1, temperature 2, heart
     * 3, IMC 4, respiratory 5. Tapping cvTemperature, for example, matches the third branch and
     * sends 2. Card IDs are read through binding, so this relies on onCreateView having completed.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int optionSelected;

        int id = v.getId();

        if (id == R.id.llPressure || id == binding.cvPressure.getId()) {
            intent = new Intent(getActivity(), GeneralOptionsActivity.class);
            optionSelected = 0;

        } else if (id == R.id.llOxygen || id == binding.cvOxygen.getId()) {
            intent = new Intent(getActivity(), GeneralOptionsActivity.class);
            optionSelected = 1;

        } else if (id == R.id.llTemperature || id == binding.cvTemperature.getId()) {
            intent = new Intent(getActivity(), GeneralOptionsActivity.class);
            optionSelected = 2;

        } else if (id == R.id.llHeart || id == binding.cvHeart.getId()) {
            intent = new Intent(getActivity(), GeneralOptionsActivity.class);
            optionSelected = 3;

        } else if (id == R.id.llIMC || id == binding.cvImc.getId()) {
            intent = new Intent(getActivity(), GeneralOptionsActivity.class);
            optionSelected = 4;

        } else if (id == binding.llRespiratory.getId() || id == binding.cvRespiratory.getId()) {
            intent = new Intent(getActivity(), GeneralOptionsActivity.class);
            optionSelected = 5;

        } else {
            // Any other view is ignored, and no activity is started.
            return;
        }

        // GeneralOptionsActivity receives the number under the "optionSelected" extra key.
        intent.putExtra("optionSelected", optionSelected);
        startActivity(intent);
        // Called after startActivity so the slide-in and slide-out animations apply to this
        // transition.
        requireActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * The host must be a MainActivity with a support action bar. The cast fails for any other
     * host, and requireNonNull throws if the action bar is null.
     */
    @Override
    public void onResume() {
        super.onResume();
        Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar()).setTitle(getString(R.string.app_name));
    }

    /**
     * Sets the same title as onResume, so the app name stays showing when the fragment is left.
     */
    @Override
    public void onPause() {
        super.onPause();
        Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar()).setTitle(getString(R.string.app_name));
    }

}
