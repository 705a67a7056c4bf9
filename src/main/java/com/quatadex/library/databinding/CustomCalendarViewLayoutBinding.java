/*
 * Binds a layout whose root is a CardView and exposes it twice, as the root and as
 * cardViewMeetings. bind needs no child lookups: it rejects a null root with a
 * NullPointerException and casts the root, so a root of another type fails with a
 * ClassCastException.
 */
package com.quatadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quatadex.library.R;

public final class CustomCalendarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewMeetings;

  private CustomCalendarViewLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewMeetings) {
    this.rootView = rootView;
    this.cardViewMeetings = cardViewMeetings;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the CardView root; addView follows only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_calendar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCalendarViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cardViewMeetings is the root itself, so both fields always hold the same view.
    CardView cardViewMeetings = (CardView) rootView;

    return new CustomCalendarViewLayoutBinding((CardView) rootView, cardViewMeetings);
  }
}
