/*
 * Gives typed access to the views of the dial_tm_calender_event_fragment layout. Either inflate
 * overload creates the view tree and hands its root to bind. bind looks up six required
 * descendants by ID, casts the root to ScrollView and passes all of them to the private
 * constructor. A missing view stops binding with a NullPointerException naming its ID. The built
 * instance only holds the references it was given.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.quatadex.library.CustomCalendarView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DialTmCalenderEventFragmentBinding implements ViewBinding {
  /**
   * Same object as mainCalenderEvent, because bind fills both from the one cast root view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout createMeetingView;

  @NonNull
  public final CustomCalendarView customCalenderViewEvents;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final FrameLayout frameLayout4;

  /**
   * Holds the root ScrollView itself rather than a child, so it is the object getRoot returns.
   */
  @NonNull
  public final ScrollView mainCalenderEvent;

  @NonNull
  public final ShimmerFrameLayout shimmerCalenderView;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerEventView;

  private DialTmCalenderEventFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout createMeetingView, @NonNull CustomCalendarView customCalenderViewEvents,
      @NonNull TextView dateTv, @NonNull FrameLayout frameLayout4,
      @NonNull ScrollView mainCalenderEvent, @NonNull ShimmerFrameLayout shimmerCalenderView,
      @NonNull ShimmerRecyclerView shimmerRecyclerEventView) {
    this.rootView = rootView;
    this.createMeetingView = createMeetingView;
    this.customCalenderViewEvents = customCalenderViewEvents;
    this.dateTv = dateTv;
    this.frameLayout4 = frameLayout4;
    this.mainCalenderEvent = mainCalenderEvent;
    this.shimmerCalenderView = shimmerCalenderView;
    this.shimmerRecyclerEventView = shimmerRecyclerEventView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialTmCalenderEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout_ attributes on the layout's root are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialTmCalenderEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root. A given parent only
    // supplies layout params, and attaching happens in the check below.
    View root = inflater.inflate(R.layout.dial_tm_calender_event_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialTmCalenderEventFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the last ID assigned, so at a break it names the view that was missing. For
    // example, if dateTv is absent, id is R.id.dateTv and the message ends with that resource
    // name.
    missingId: {
      id = R.id.createMeetingView;
      LinearLayout createMeetingView = ViewBindings.findChildViewById(rootView, id);
      if (createMeetingView == null) {
        break missingId;
      }

      id = R.id.customCalenderViewEvents;
      CustomCalendarView customCalenderViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (customCalenderViewEvents == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so id is left unchanged. A root that is
      // not a ScrollView throws ClassCastException instead of the missing-view error.
      ScrollView mainCalenderEvent = (ScrollView) rootView;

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

      return new DialTmCalenderEventFragmentBinding((ScrollView) rootView, createMeetingView,
          customCalenderViewEvents, dateTv, frameLayout4, mainCalenderEvent, shimmerCalenderView,
          shimmerRecyclerEventView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
