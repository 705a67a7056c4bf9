/*
 * Holds typed references to the views of the admin_events_item_view layout, whose root is a
 * MaterialCardView. Both inflate overloads inflate that layout and hand its root to bind. bind
 * looks up each child by id in a fixed order and only then calls the private constructor, so a
 * returned object has all ten child references set. If any child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled object.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.google.android.material.card.MaterialCardView;

public final class AdminEventsItemViewBinding implements ViewBinding {
  /**
   * The root card; every public field below is a view found inside it by bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView eventDateTime;

  @NonNull
  public final RelativeLayout eventDetailsSbCv;

  @NonNull
  public final AppCompatImageView eventGo;

  @NonNull
  public final ImageView eventIconView;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventPrice;

  @NonNull
  public final TextView eventProfileView;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final ImageView profileEditView;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already checked
   * are non-null.
   */
  private AdminEventsItemViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView eventDateTime, @NonNull RelativeLayout eventDetailsSbCv,
      @NonNull AppCompatImageView eventGo, @NonNull ImageView eventIconView,
      @NonNull TextView eventLocation, @NonNull TextView eventName, @NonNull TextView eventPrice,
      @NonNull TextView eventProfileView, @NonNull FrameLayout frameLayout3,
      @NonNull ImageView profileEditView) {
    this.rootView = rootView;
    this.eventDateTime = eventDateTime;
    this.eventDetailsSbCv = eventDetailsSbCv;
    this.eventGo = eventGo;
    this.eventIconView = eventIconView;
    this.eventLocation = eventLocation;
    this.eventName = eventName;
    this.eventPrice = eventPrice;
    this.eventProfileView = eventProfileView;
    this.frameLayout3 = frameLayout3;
    this.profileEditView = profileEditView;
  }

  /**
   * Narrows the View return type of ViewBinding to the card type, so callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout params for the
   * root's layout attributes; use the three-argument form when the parent is known.
   */
  @NonNull
  public static AdminEventsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminEventsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always false here, so the inflater returns the item root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.admin_events_item_view, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException; the view is added before bind runs, so it stays attached even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView, or the final cast throws ClassCastException after all
   * lookups pass.
   */
  @NonNull
  public static AdminEventsItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it holds the id that failed; e.g. if
      // eventDateTime is found but event_details_sb_cv is not, the break leaves id at
      // R.id.event_details_sb_cv and later views are never searched.
      id = R.id.eventDateTime;
      TextView eventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTime == null) {
        break missingId;
      }

      id = R.id.event_details_sb_cv;
      RelativeLayout eventDetailsSbCv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsSbCv == null) {
        break missingId;
      }

      id = R.id.eventGo;
      AppCompatImageView eventGo = ViewBindings.findChildViewById(rootView, id);
      if (eventGo == null) {
        break missingId;
      }

      id = R.id.eventIconView;
      ImageView eventIconView = ViewBindings.findChildViewById(rootView, id);
      if (eventIconView == null) {
        break missingId;
      }

      id = R.id.eventLocation;
      TextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventPrice;
      TextView eventPrice = ViewBindings.findChildViewById(rootView, id);
      if (eventPrice == null) {
        break missingId;
      }

      id = R.id.eventProfileView;
      TextView eventProfileView = ViewBindings.findChildViewById(rootView, id);
      if (eventProfileView == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.profileEditView;
      ImageView profileEditView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new AdminEventsItemViewBinding((MaterialCardView) rootView, eventDateTime,
          eventDetailsSbCv, eventGo, eventIconView, eventLocation, eventName, eventPrice,
          eventProfileView, frameLayout3, profileEditView);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name for
    // the message, and the lookup order above decides which id is reported when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
