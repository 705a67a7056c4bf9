/*
 * Binds the calendar month header: a LinearLayout root holding a left button, a month TextView and
 * a right button. bind checks the three children in that order and stops at the first one missing,
 * throwing a NullPointerException that names it. The root doubles as
 * customCalendarDateTitleContainer, so both fields reference the same LinearLayout.
 */
package com.quatadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.library.R;

public final class CustomCalendarMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customCalendarDateTitleContainer;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageView rightButton;

  private CustomCalendarMonthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customCalendarDateTitleContainer, @NonNull ImageView leftButton,
      @NonNull TextView monthText, @NonNull ImageView rightButton) {
    this.rootView = rootView;
    this.customCalendarDateTitleContainer = customCalendarDateTitleContainer;
    this.leftButton = leftButton;
    this.monthText = monthText;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, not parent. The parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_calendar_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCalendarMonthLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The container field is the root cast again, not a separate child, so it cannot be missing
      // and needs no lookup.
      LinearLayout customCalendarDateTitleContainer = (LinearLayout) rootView;

      id = R.id.leftButton;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.monthText;
      // If leftButton was found but this lookup fails, id is now R.id.monthText, and the break
      // leads to a message naming monthText rather than leftButton.
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new CustomCalendarMonthLayoutBinding((LinearLayout) rootView,
          customCalendarDateTitleContainer, leftButton, monthText, rightButton);
    }
    // Reached only through a break, when id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
