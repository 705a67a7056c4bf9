/*
 * Holds typed references to the views of the dial_tm_calender_event_fragment_back_up layout: a
 * custom calendar view, a shimmer frame layout and a shimmer recycler view under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind, which finds the three
 * children by id and also keeps the root as mainCalenderEvent. bind throws a NullPointerException
 * naming the first missing id, so a returned binding has no null field.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.quatadex.library.CustomCalendarView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DialTmCalenderEventFragmentBackUpBinding implements ViewBinding {
  /**
   * Same view as mainCalenderEvent; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCalendarView customCalenderViewEvents;

  @NonNull
  public final LinearLayout mainCalenderEvent;

  @NonNull
  public final ShimmerFrameLayout shimmerCalenderView;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerEventView;

  private DialTmCalenderEventFragmentBackUpBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCalendarView customCalenderViewEvents,
      @NonNull LinearLayout mainCalenderEvent,
      @NonNull ShimmerFrameLayout shimmerCalenderView,
      @NonNull ShimmerRecyclerView shimmerRecyclerEventView) {
    this.rootView = rootView;
    this.customCalenderViewEvents = customCalenderViewEvents;
    this.mainCalenderEvent = mainCalenderEvent;
    this.shimmerCalenderView = shimmerCalenderView;
    this.shimmerRecyclerEventView = shimmerRecyclerEventView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialTmCalenderEventFragmentBackUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, or addView throws a NullPointerException;
   * the inflater never attaches, so it returns the layout root that bind needs.
   */
  @NonNull
  public static DialTmCalenderEventFragmentBackUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dial_tm_calender_event_fragment_back_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialTmCalenderEventFragmentBackUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found;
      // a missing calendar view stops the search before either shimmer view is looked up.
      id = R.id.customCalenderViewEvents;
      CustomCalendarView customCalenderViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (customCalenderViewEvents == null) {
        break missingId;
      }

      // The root is taken directly with no lookup, so id still holds R.id.customCalenderViewEvents
      // here. The cast throws ClassCastException if rootView is not a LinearLayout, before the
      // shimmer views are looked up.
      LinearLayout mainCalenderEvent = (LinearLayout) rootView;

      id = R.id.shimmerCalenderView;
      ShimmerFrameLayout shimmerCalenderView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCalenderView == null) {
        break missingId;
      }

      id = R.id.shimmerRecyclerEventView;
      ShimmerRecyclerView shimmerRecyclerEventView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerEventView == null) {
        break missingId;
      }

      return new DialTmCalenderEventFragmentBackUpBinding((LinearLayout) rootView,
          customCalenderViewEvents, mainCalenderEvent, shimmerCalenderView,
          shimmerRecyclerEventView);
    }
    // Reached only by a break; getResourceName turns the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
