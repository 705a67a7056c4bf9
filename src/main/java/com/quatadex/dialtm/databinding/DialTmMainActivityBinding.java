/*
 * Binds the dial_tm_main_activity layout, whose LinearLayout root must contain a descendant with
 * ID frameLayout. inflate creates the tree and delegates to bind. bind finds that one child, casts
 * the root and builds the instance, or throws a NullPointerException naming the ID if the child is
 * absent.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

public final class DialTmMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Same object as the root view, exposed under a second name.
   */
  @NonNull
  public final LinearLayout mainDialTMLayout;

  private DialTmMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout mainDialTMLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.mainDialTMLayout = mainDialTMLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialTmMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialTmMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; attaching is left to the check
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dial_tm_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialTmMainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout mainDialTMLayout = (LinearLayout) rootView;

      return new DialTmMainActivityBinding((LinearLayout) rootView, frameLayout,
          mainDialTMLayout);
    }
    // Reached only when frameLayout is missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
