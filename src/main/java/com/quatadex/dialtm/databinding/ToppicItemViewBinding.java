/*
 * Binds the toppic_item_view layout, a CardView holding an image and a TextView, to typed fields.
 * bind looks up the two children by id and throws naming the first one missing. The root CardView
 * is stored twice, as rootView and as custDetailsSbCv.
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

public final class ToppicItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as getRoot, unlike TextItemRowBinding, where this field name refers to a child
   * LinearLayout.
   */
  @NonNull
  public final CardView custDetailsSbCv;

  @NonNull
  public final AppCompatImageView imageView15;

  @NonNull
  public final TextView text1;

  private ToppicItemViewBinding(@NonNull CardView rootView, @NonNull CardView custDetailsSbCv,
      @NonNull AppCompatImageView imageView15, @NonNull TextView text1) {
    this.rootView = rootView;
    this.custDetailsSbCv = custDetailsSbCv;
    this.imageView15 = imageView15;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToppicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToppicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the CardView root; addView below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toppic_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToppicItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // A plain cast, so it cannot trigger the missing-view path; a root that is not a CardView
      // throws ClassCastException before any lookup.
      CardView custDetailsSbCv = (CardView) rootView;

      // imageView15 is checked before text1, so it is the one reported if both are absent.
      id = R.id.imageView15;
      AppCompatImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ToppicItemViewBinding((CardView) rootView, custDetailsSbCv, imageView15, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
