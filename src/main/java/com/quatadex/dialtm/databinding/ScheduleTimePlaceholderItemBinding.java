/*
 * Inflates or binds the schedule_time_placeholder_item layout and holds typed references to its
 * ShimmerFrameLayout root and seventeen placeholder children. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order. It then either builds the holder, whose fields
 * are all final, or throws naming the first absent id. Callers read the public fields directly and
 * take getRoot as the view to display.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ScheduleTimePlaceholderItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ShimmerFrameLayout so callers
   * can use shimmer methods without a cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Same instance as rootView: bind casts the root into this field instead of searching for a
   * child.
   */
  @NonNull
  public final ShimmerFrameLayout meetingDetailShimmer;

  /**
   * Each placeholder is typed View or TextView to match the cast bind applies. If the layout
   * changes a child's widget type, that assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View placeHolder1;

  @NonNull
  public final TextView placeHolder10;

  @NonNull
  public final TextView placeHolder11;

  @NonNull
  public final TextView placeHolder12;

  @NonNull
  public final TextView placeHolder13;

  @NonNull
  public final TextView placeHolder14;

  @NonNull
  public final View placeHolder15;

  @NonNull
  public final TextView placeHolder16;

  @NonNull
  public final View placeHolder17;

  @NonNull
  public final View placeHolder2;

  @NonNull
  public final View placeHolder3;

  @NonNull
  public final TextView placeHolder4;

  @NonNull
  public final View placeHolder5;

  @NonNull
  public final TextView placeHolder6;

  @NonNull
  public final TextView placeHolder7;

  @NonNull
  public final TextView placeHolder8;

  @NonNull
  public final TextView placeHolder9;

  /**
   * Private, so instances come only from bind, after every child was found.
   */
  private ScheduleTimePlaceholderItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout meetingDetailShimmer, @NonNull View placeHolder1,
      @NonNull TextView placeHolder10, @NonNull TextView placeHolder11,
      @NonNull TextView placeHolder12, @NonNull TextView placeHolder13,
      @NonNull TextView placeHolder14, @NonNull View placeHolder15,
      @NonNull TextView placeHolder16, @NonNull View placeHolder17, @NonNull View placeHolder2,
      @NonNull View placeHolder3, @NonNull TextView placeHolder4, @NonNull View placeHolder5,
      @NonNull TextView placeHolder6, @NonNull TextView placeHolder7,
      @NonNull TextView placeHolder8, @NonNull TextView placeHolder9) {
    this.rootView = rootView;
    this.meetingDetailShimmer = meetingDetailShimmer;
    this.placeHolder1 = placeHolder1;
    this.placeHolder10 = placeHolder10;
    this.placeHolder11 = placeHolder11;
    this.placeHolder12 = placeHolder12;
    this.placeHolder13 = placeHolder13;
    this.placeHolder14 = placeHolder14;
    this.placeHolder15 = placeHolder15;
    this.placeHolder16 = placeHolder16;
    this.placeHolder17 = placeHolder17;
    this.placeHolder2 = placeHolder2;
    this.placeHolder3 = placeHolder3;
    this.placeHolder4 = placeHolder4;
    this.placeHolder5 = placeHolder5;
    this.placeHolder6 = placeHolder6;
    this.placeHolder7 = placeHolder7;
    this.placeHolder8 = placeHolder8;
    this.placeHolder9 = placeHolder9;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTimePlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached, and the inflater does not apply
    // its layout size attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTimePlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent,
    // which is what bind expects. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_time_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTimePlaceholderItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // Control reaches the code after this block only through a break, so id then holds the id of
    // the child that was missing.
    missingId: {
      // A plain cast, so it never takes the missing-view path; a root that is not a
      // ShimmerFrameLayout throws ClassCastException before any lookup.
      ShimmerFrameLayout meetingDetailShimmer = (ShimmerFrameLayout) rootView;
      // id is set before each lookup and children are checked in field order, so only the first
      // absent one is reported. If placeHolder10 and placeHolder5 are both missing, the block
      // exits with id equal to placeHolder10's id.
      id = R.id.placeHolder1;
      View placeHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder1 == null) {
        break missingId;
      }

      id = R.id.placeHolder10;
      TextView placeHolder10 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder10 == null) {
        break missingId;
      }

      id = R.id.placeHolder11;
      TextView placeHolder11 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder11 == null) {
        break missingId;
      }

      id = R.id.placeHolder12;
      TextView placeHolder12 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder12 == null) {
        break missingId;
      }

      id = R.id.placeHolder13;
      TextView placeHolder13 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder13 == null) {
        break missingId;
      }

      id = R.id.placeHolder14;
      TextView placeHolder14 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder14 == null) {
        break missingId;
      }

      id = R.id.placeHolder15;
      View placeHolder15 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder15 == null) {
        break missingId;
      }

      id = R.id.placeHolder16;
      TextView placeHolder16 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder16 == null) {
        break missingId;
      }

      id = R.id.placeHolder17;
      View placeHolder17 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder17 == null) {
        break missingId;
      }

      id = R.id.placeHolder2;
      View placeHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder2 == null) {
        break missingId;
      }

      id = R.id.placeHolder3;
      View placeHolder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder3 == null) {
        break missingId;
      }

      id = R.id.placeHolder4;
      TextView placeHolder4 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder4 == null) {
        break missingId;
      }

      id = R.id.placeHolder5;
      View placeHolder5 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder5 == null) {
        break missingId;
      }

      id = R.id.placeHolder6;
      TextView placeHolder6 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder6 == null) {
        break missingId;
      }

      id = R.id.placeHolder7;
      TextView placeHolder7 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder7 == null) {
        break missingId;
      }

      id = R.id.placeHolder8;
      TextView placeHolder8 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder8 == null) {
        break missingId;
      }

      id = R.id.placeHolder9;
      TextView placeHolder9 = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder9 == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot and meetingDetailShimmer return the same
      // object.
      return new ScheduleTimePlaceholderItemBinding((ShimmerFrameLayout) rootView,
          meetingDetailShimmer, placeHolder1, placeHolder10, placeHolder11, placeHolder12,
          placeHolder13, placeHolder14, placeHolder15, placeHolder16, placeHolder17, placeHolder2,
          placeHolder3, placeHolder4, placeHolder5, placeHolder6, placeHolder7, placeHolder8,
          placeHolder9);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
