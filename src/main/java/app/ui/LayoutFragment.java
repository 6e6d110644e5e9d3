/*
 * Inflates whatever layout resource ID it was given. newInstance stores the ID in the arguments,
 * and onCreate reads it back, so a fragment recreated from its arguments keeps the same layout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment dinamico que permite setear la UI
 * con un XML externo
 *
 */
public class LayoutFragment extends Fragment {

    public int layoutResId;

    public static LayoutFragment newInstance(int layoutFragmentId) {
        final LayoutFragment fragment = new LayoutFragment();
        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutFragmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments or this key, layoutResId keeps its initial 0.
        if (getArguments() != null && getArguments().containsKey("layoutResId")) {
            this.layoutResId = getArguments().getInt("layoutResId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(this.layoutResId, container, false);
    }
}
