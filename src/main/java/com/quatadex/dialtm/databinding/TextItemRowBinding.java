/*
 * Binds the text_item_row layout, a CardView root holding a LinearLayout, an image and one
 * TextView, to typed fields. Callers inflate through either overload or bind an existing view.
 * bind resolves the three children by id and constructs the holder only when all are present,
 * otherwise throwing with the name of the first missing id.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

public final class TextItemRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Unlike the field of the same name in ToppicItemViewBinding, this is a child LinearLayout found
   * by id, not the root.
   */
  @NonNull
  public final LinearLayout custDetailsSbCv;

  @NonNull
  public final AppCompatImageView imageView14;

  @NonNull
  public final TextView text1;

  private TextItemRowBinding(@NonNull CardView rootView, @NonNull LinearLayout custDetailsSbCv,
      @NonNull AppCompatImageView imageView14, @NonNull TextView text1) {
    this.rootView = rootView;
    this.custDetailsSbCv = custDetailsSbCv;
    this.imageView14 = imageView14;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the row is returned detached, and the root's own layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_item_row, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookup order is cust_details_sb_cv, imageView14, text1; the first absent one ends the
      // block with id pointing at it.
      id = R.id.cust_details_sb_cv;
      LinearLayout custDetailsSbCv = ViewBindings.findChildViewById(rootView, id);
      if (custDetailsSbCv == null) {
        break missingId;
      }

      id = R.id.imageView14;
      AppCompatImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout root is another type.
      return new TextItemRowBinding((CardView) rootView, custDetailsSbCv, imageView14, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
