/*
 * Builds the about screen and routes taps on its entries. onCreateView inflates the layout, looks
 * up five text views by hand, wraps them in a binding, registers this fragment as their click
 * listener and fills in the app version. If a view is absent it throws, naming the first missing
 * ID. onClick either puts CreditFragment in the content frame on the back stack, or starts a view
 * intent for the web, Facebook or YouTube entry. The Facebook link form depends on the installed
 * app's state.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.attrs.NumericFieldCheck;
import app.databinding.FragmentAboutBinding;
import app.util.MessageHelper;
import icu.codefluid.medicheq.MainActivity;
import icu.codefluid.medicheq.R;

public class AboutFragment extends Fragment implements View.OnClickListener {

    public AboutFragment() {
        // Required empty public constructor
    }

    public FragmentAboutBinding binding;
    public View rootView;
    public MessageHelper appInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // missingId moves to each view's ID before that view is looked up, so the exception names
        // the view whose lookup returned null. For example, with tvCredit and tvFacebook present
        // but tvSiteWeb absent, the message carries tvSiteWeb's resource name.
        int missingId = R.id.tvCredit;
        TextView tvCredit = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvCredit);
        if (tvCredit != null) {
            missingId = R.id.tvFacebook;
            TextView tvFacebook = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvFacebook);
            if (tvFacebook != null) {
                missingId = R.id.tvSiteWeb;
                TextView tvSiteWeb = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvSiteWeb);
                if (tvSiteWeb != null) {
                    missingId = R.id.tvVersionAbout;
                    TextView tvVersionAbout = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvVersionAbout);
                    if (tvVersionAbout != null) {
                        missingId = R.id.tvYouTube;
                        TextView tvYouTube = (TextView) NumericFieldCheck.findChildViewById(view, R.id.tvYouTube);
                        if (tvYouTube != null) {
                            binding = new FragmentAboutBinding((FrameLayout) view, tvCredit, tvFacebook, tvSiteWeb, tvVersionAbout, tvYouTube);
                            rootView = binding.getRoot();

                            this.setHasOptionsMenu(true);

                            // Supplies the version name that is placed into the app_version string
                            // below.
                            appInfo = new MessageHelper(getContext());

                            // One listener serves four entries, and onClick tells them apart by
                            // view ID; tvVersionAbout gets no listener.
                            binding.tvCredit.setOnClickListener(this);
                            binding.tvSiteWeb.setOnClickListener(this);
                            binding.tvFacebook.setOnClickListener(this);
                            binding.tvYouTube.setOnClickListener(this);

                            binding.tvVersionAbout.setText(getString(R.string.app_version, appInfo.getVersionName()));

                            return rootView;
                        }
                    }
                }
            }
        }
        // A required view is missing from the layout
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent viewIntent;

        // An ID matching none of the branches is ignored.
        if (id == R.id.tvCredit) {

            CreditFragment creditFragment = new CreditFragment();

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Tagged "getCredit" and added to the back stack, so the back button brings this
            // fragment back instead of leaving the activity.
            fragmentTransaction.replace(R.id.content_frame, creditFragment, "getCredit");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else if (id == R.id.tvSiteWeb) {
            Uri webPage = Uri.parse("https://samplestudio.example");

            viewIntent =
                    new Intent(Intent.ACTION_VIEW, webPage);
            // The link opens in whichever app handles the view intent.
            startActivity(viewIntent);
        } else if (id == R.id.tvFacebook) {
            String facebookUrl = "https://www.facebook.com/SampleStudio";
            String facebookID = "fb://page/SampleStudio";
            PackageManager packageManager = getContext().getPackageManager();
            String url;
            // Every path leaves url set. A missing app throws NameNotFoundException and falls back
            // to the web address, and so does a disabled app. An enabled app at or above the
            // version threshold gets the web address wrapped in its modal scheme, and an older one
            // gets the page scheme.
            try {
                int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                boolean activated = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
                if (activated) {
                    if (versionCode >= 3002850) { //newer versions of fb app
                        url = "fb://facewebmodal/f?href=" + facebookUrl;
                    } else { //older versions of fb app
                        url = facebookID;
                    }
                } else {
                    url = facebookUrl; //normal web url
                }
            } catch (PackageManager.NameNotFoundException e) {
                url = facebookUrl; //normal web url
            }

            Uri fb = Uri.parse(url);

            viewIntent =
                    new Intent(Intent.ACTION_VIEW, fb);
            startActivity(viewIntent);
        } else if (id == R.id.tvYouTube) {

            Uri webPage = Uri.parse("https://www.youtube.com/c/samplestudio");

            viewIntent =
                    new Intent(Intent.ACTION_VIEW, webPage);
            startActivity(viewIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity())
                .getSupportActionBar()
                .setTitle(
                        getString(R.string.nav_about));
    }

    @Override
    public void onPause() {
        // Sets the title again on pause; when CreditFragment replaces this one, its onResume runs
        // afterwards and sets its own title.
        super.onPause();
        ((MainActivity) getActivity())
                .getSupportActionBar()
                .setTitle(
                        getString(R.string.nav_about));
    }
}
