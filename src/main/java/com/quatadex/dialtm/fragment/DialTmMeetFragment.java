/*
 * Hosts a DialtmView from the DialTm SDK as this fragment's whole view. Lifecycle events go to
 * DialtmActivityDelegate with the host activity: resume from onResume, pause from onStop, destroy
 * from onDestroy. getDialtmView returns null until onCreateView has run.
 */
package com.quatadex.dialtm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.dialtm.sdk.DialtmActivityDelegate;
import org.dialtm.sdk.DialtmView;

public class DialTmMeetFragment extends Fragment {

  private DialtmView view;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    view = new DialtmView(getActivity());

    return view;
  }

  public DialtmView getDialtmView() {
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    DialtmActivityDelegate.onHostDestroy(getActivity());
  }

  @Override
  public void onResume() {
    super.onResume();

    DialtmActivityDelegate.onHostResume(getActivity());
  }

  @Override
  public void onStop() {
    super.onStop();

    // The pause is sent from onStop rather than onPause, so a partly covered but still visible
    // screen is not reported as paused.
    DialtmActivityDelegate.onHostPause(getActivity());
  }

}
