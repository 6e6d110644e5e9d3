/*
 * Shows the fixed fragment_version layout and sets the action bar title to the versions label
 * whenever the fragment resumes or pauses.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import icu.codefluid.medicheq.MainActivity;
import icu.codefluid.medicheq.R;

public class VersionFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_version, container, false);
    }

    /**
     * Casts the host to MainActivity, so the fragment must be hosted there with a support action
     * bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.nav_versions));
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.nav_versions));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
