/*
 * Wraps the profile_place_holder_view layout, whose root is a ShimmerFrameLayout; no child is
 * looked up by id, so bind only checks and casts the root.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatadex.dialtm.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ProfilePlaceHolderViewBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewProfile;

  private ProfilePlaceHolderViewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewProfile) {
    this.rootView = rootView;
    this.shimmerViewProfile = shimmerViewProfile;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePlaceHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePlaceHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_place_holder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePlaceHolderViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and produce a binding with null fields.
    // This is the only failure bind reports, since there are no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView, so shimmerViewProfile and getRoot() return one view.
    ShimmerFrameLayout shimmerViewProfile = (ShimmerFrameLayout) rootView;

    return new ProfilePlaceHolderViewBinding((ShimmerFrameLayout) rootView, shimmerViewProfile);
  }
}
