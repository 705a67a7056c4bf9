/*
 * Holds typed references to the views of the participant_events_item_view layout, whose root is a
 * MaterialCardView. Both inflate methods create the view tree and then hand it to bind, and a
 * caller can also pass an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order. It either builds the holder from all of them or throws, naming the
 * first id it could not find. The constructor is private, so bind is the only path that creates an
 * instance.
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

public final class ParticipantEventsItemViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView eventDateTime;

  @NonNull
  public final AppCompatImageView eventGo;

  @NonNull
  public final ImageView eventIconView;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventProfileView;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root itself instead of
   * searching for a child, so it has no missing-id check.
   */
  @NonNull
  public final MaterialCardView participantEventDetailsSbCv;

  @NonNull
  public final RelativeLayout participantEventDetailsSbRl;

  @NonNull
  public final ImageView profileEditView;

  private ParticipantEventsItemViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView eventDateTime, @NonNull AppCompatImageView eventGo,
      @NonNull ImageView eventIconView, @NonNull TextView eventLocation,
      @NonNull TextView eventName, @NonNull TextView eventProfileView,
      @NonNull FrameLayout frameLayout3, @NonNull MaterialCardView participantEventDetailsSbCv,
      @NonNull RelativeLayout participantEventDetailsSbRl, @NonNull ImageView profileEditView) {
    this.rootView = rootView;
    this.eventDateTime = eventDateTime;
    this.eventGo = eventGo;
    this.eventIconView = eventIconView;
    this.eventLocation = eventLocation;
    this.eventName = eventName;
    this.eventProfileView = eventProfileView;
    this.frameLayout3 = frameLayout3;
    this.participantEventDetailsSbCv = participantEventDetailsSbCv;
    this.participantEventDetailsSbRl = participantEventDetailsSbRl;
    this.profileEditView = profileEditView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the view is built without a parent and
   * LayoutInflater does not turn the root's layout_ attributes into layout params.
   */
  @NonNull
  public static ParticipantEventsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantEventsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the real parent but with attach false, so LayoutInflater derives layout
    // params from the parent and still returns the inflated root rather than the parent. Attaching
    // is then done by hand. Passing attachToParent true with a null parent fails at addView, so
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.participant_events_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantEventsItemViewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so when a lookup breaks out of the labeled
    // block, the code after the block can name the view that was missing.
    int id;
    missingId: {
      id = R.id.eventDateTime;
      TextView eventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTime == null) {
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

      // Cast rather than looked up, because findChildViewById searches only below the root. A root
      // that is not a MaterialCardView fails here with ClassCastException instead of the
      // missing-id error.
      MaterialCardView participantEventDetailsSbCv = (MaterialCardView) rootView;

      id = R.id.participant_event_details_sb_rl;
      RelativeLayout participantEventDetailsSbRl = ViewBindings.findChildViewById(rootView, id);
      if (participantEventDetailsSbRl == null) {
        break missingId;
      }

      id = R.id.profileEditView;
      ImageView profileEditView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditView == null) {
        break missingId;
      }

      return new ParticipantEventsItemViewBinding((MaterialCardView) rootView, eventDateTime,
          eventGo, eventIconView, eventLocation, eventName, eventProfileView, frameLayout3,
          participantEventDetailsSbCv, participantEventDetailsSbRl, profileEditView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing eventGo yields a message ending in id/eventGo. When
    // several views are missing, only the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
