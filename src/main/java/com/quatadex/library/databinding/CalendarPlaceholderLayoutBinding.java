/*
 * Wraps an inflated placeholder layout whose root is a LinearLayout and exposes no child views.
 * Callers either inflate through inflate, which hands the new root to bind, or pass an existing
 * root straight to bind; getRoot then returns that same view.
 */
package com.quatadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatadex.library.R;

public final class CalendarPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarPlaceholderLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is not attached during inflation,
    // so the returned view is the layout root rather than parent, and attaching happens below only
    // on request.
    View root = inflater.inflate(R.layout.calendar_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPlaceholderLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CalendarPlaceholderLayoutBinding((LinearLayout) rootView);
  }
}
