/*
 * Shows the credits layout with no logic of its own and keeps the action bar titled with the
 * credit string. AboutFragment pushes it onto the back stack.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import icu.codefluid.medicheq.MainActivity;
import icu.codefluid.medicheq.R;

public class CreditFragment extends Fragment {

    public CreditFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_credit, container, false);
    }

    @Override
    public void onResume() {
        // Set on resume, which comes after the outgoing fragment's pause, so this title is the one
        // left showing.
        super.onResume();
        ((MainActivity) getActivity())
                .getSupportActionBar()
                .setTitle(
                        getString(R.string.nav_credit));
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) getActivity())
                .getSupportActionBar()
                .setTitle(
                        getString(R.string.nav_credit));
    }
}
