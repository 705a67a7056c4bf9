/*
 * Holds typed references to the twelve TextViews of the admin_participant_ticket_item layout,
 * whose root is a CardView. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each TextView by id in the order the fields are declared and only then calls the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming that
 * id, so a returned binding never holds a null field.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

public final class AdminParticipantTicketItemBinding implements ViewBinding {
  /**
   * The root card; every public TextView below is found inside it by bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so instances come only from bind, after all twelve views were found.
   */
  private AdminParticipantTicketItemBinding(@NonNull CardView rootView,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull TextView textView58, @NonNull TextView textView59, @NonNull TextView textView60,
      @NonNull TextView textView61, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * Narrows the View return type of ViewBinding to CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout params for the
   * root.
   */
  @NonNull
  public static AdminParticipantTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminParticipantTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the card root itself for bind; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.admin_participant_ticket_item, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException; the card is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the final cast throws ClassCastException after all lookups
   * pass.
   */
  @NonNull
  public static AdminParticipantTicketItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so the exception names the view that failed; e.g. if every
      // view up to textView61 exists but textView8 does not, id ends at R.id.textView8 and
      // textView9 is never checked.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new AdminParticipantTicketItemBinding((CardView) rootView, textView11, textView12,
          textView17, textView18, textView40, textView41, textView58, textView59, textView60,
          textView61, textView8, textView9);
    }
    // Reached only by a break; getResourceName converts the int id held at that point into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
