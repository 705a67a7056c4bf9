/*
 * Binds a calendar week row whose LinearLayout root also serves as daysContainer, so both fields
 * hold the same view. Either inflate overload routes the new root into bind, which only checks for
 * null and casts, with no child lookups.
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

public final class CustomCalendarWeekLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout daysContainer;

  private CustomCalendarWeekLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout daysContainer) {
    this.rootView = rootView;
    this.daysContainer = daysContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCalendarWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCalendarWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, so bind can cast it
    // to LinearLayout; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.custom_calendar_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCalendarWeekLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with a ClassCastException.
    LinearLayout daysContainer = (LinearLayout) rootView;

    return new CustomCalendarWeekLayoutBinding((LinearLayout) rootView, daysContainer);
  }
}
