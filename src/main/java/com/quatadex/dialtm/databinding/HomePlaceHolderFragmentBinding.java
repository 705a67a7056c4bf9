/*
 * Binds the home_place_holder_fragment layout, whose root is a ShimmerFrameLayout holding a
 * CardView. inflate builds the tree and calls bind, which requires the cardView2 child and throws
 * if it is absent. The root serves as both rootView and homePlaceHolderFragment.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class HomePlaceHolderFragmentBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ShimmerFrameLayout homePlaceHolderFragment;

  private HomePlaceHolderFragmentBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardView2, @NonNull ShimmerFrameLayout homePlaceHolderFragment) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.homePlaceHolderFragment = homePlaceHolderFragment;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePlaceHolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePlaceHolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attachToParent then adds it, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_place_holder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePlaceHolderFragmentBinding bind(@NonNull View rootView) {
    // Only one child is required, so this check throws directly instead of using a labelled block.
    CardView cardView2 = ViewBindings.findChildViewById(rootView, R.id.cardView2);
    if (cardView2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cardView2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast, not looked up: findChildViewById only searches below the root, and the root is this
    // view. A root of another type throws ClassCastException.
    ShimmerFrameLayout homePlaceHolderFragment = (ShimmerFrameLayout) rootView;

    return new HomePlaceHolderFragmentBinding((ShimmerFrameLayout) rootView, cardView2,
        homePlaceHolderFragment);
  }
}
