/*
 * Binds the last_call_item_view layout: a CardView root with an AppCompatImageView and two
 * TextViews. inflate builds the tree and passes the root to bind. bind casts the root first, then
 * looks up the three children in order and throws NullPointerException naming the first one that
 * is absent. custDetailsSbCv and getRoot() return the same CardView.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

public final class LastCallItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView custDetailsSbCv;

  @NonNull
  public final AppCompatImageView imageView13;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private LastCallItemViewBinding(@NonNull CardView rootView, @NonNull CardView custDetailsSbCv,
      @NonNull AppCompatImageView imageView13, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.custDetailsSbCv = custDetailsSbCv;
    this.imageView13 = imageView13;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LastCallItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastCallItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the CardView root, which bind casts; it is added to parent
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.last_call_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastCallItemViewBinding bind(@NonNull View rootView) {
    // Done before the lookups, so a root that is not a CardView throws ClassCastException before
    // any missing-child error.
    CardView custDetailsSbCv = (CardView) rootView;

    // After a break, id is the lookup that failed; e.g. with text1 and text2 both absent it is
    // R.id.text1.
    int id;
    missingId: {
      id = R.id.imageView13;
      AppCompatImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new LastCallItemViewBinding((CardView) rootView, custDetailsSbCv, imageView13, text1,
          text2);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
