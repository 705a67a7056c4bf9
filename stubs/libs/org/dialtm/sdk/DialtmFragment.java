/*
 * Stand-in for org.dialtm.sdk.DialtmFragment of the DialTM video-conference SDK: a Fragment whose
 * view is a DialtmView, and which reports its host's resume, pause and destroy to
 * DialtmActivityDelegate.
 */
package org.dialtm.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class DialtmFragment extends Fragment {
    private DialtmView dialtmView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialtmView = new DialtmView(getActivity());
        return dialtmView;
    }

    public DialtmView getDialtmView() {
        return dialtmView;
    }

    @Override
    public void onResume() {
        super.onResume();
        DialtmActivityDelegate.onHostResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        DialtmActivityDelegate.onHostPause(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialtmActivityDelegate.onHostDestroy(getActivity());
    }
}
