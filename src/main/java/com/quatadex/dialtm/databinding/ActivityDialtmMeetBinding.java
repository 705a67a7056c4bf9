/*
 * Binds R.layout.activity_dialtm_meet, whose root must be a FrameLayout; no child views get
 * fields, so the binding only holds and returns that root.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatadex.dialtm.R;

public final class ActivityDialtmMeetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityDialtmMeetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialtmMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialtmMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, then attaches only when asked.
    View root = inflater.inflate(R.layout.activity_dialtm_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialtmMeetBinding bind(@NonNull View rootView) {
    // No child lookups touch rootView here, and casting null succeeds, so this explicit check is
    // the only guard against a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a FrameLayout.
    return new ActivityDialtmMeetBinding((FrameLayout) rootView);
  }
}
