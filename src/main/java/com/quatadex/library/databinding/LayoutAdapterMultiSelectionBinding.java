/*
 * Binds one row of a multi-selection list: a ConstraintLayout holding a CheckBox, an ImageView and
 * a TextView. bind looks the three children up in that order and returns a binding only when all
 * of them exist. Otherwise it throws a NullPointerException naming the first missing id. The
 * fields are final, so a binding keeps the same views for its lifetime.
 */
package com.quatadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.library.R;

public final class LayoutAdapterMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkSpinnerItem;

  @NonNull
  public final ImageView ivSpinnerImage;

  @NonNull
  public final TextView tvSpinnerContent;

  private LayoutAdapterMultiSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkSpinnerItem, @NonNull ImageView ivSpinnerImage,
      @NonNull TextView tvSpinnerContent) {
    this.rootView = rootView;
    this.checkSpinnerItem = checkSpinnerItem;
    this.ivSpinnerImage = ivSpinnerImage;
    this.tvSpinnerContent = tvSpinnerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that the inflated row root, not parent, reaches bind.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_adapter_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterMultiSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still identifies which child
      // was absent.
      id = R.id.checkSpinnerItem;
      CheckBox checkSpinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (checkSpinnerItem == null) {
        break missingId;
      }

      id = R.id.ivSpinnerImage;
      ImageView ivSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinnerImage == null) {
        // For example, a row with the CheckBox but no ivSpinnerImage breaks here with id equal to
        // R.id.ivSpinnerImage, and the tvSpinnerContent lookup is never made.
        break missingId;
      }

      id = R.id.tvSpinnerContent;
      TextView tvSpinnerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerContent == null) {
        break missingId;
      }

      return new LayoutAdapterMultiSelectionBinding((ConstraintLayout) rootView, checkSpinnerItem,
          ivSpinnerImage, tvSpinnerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
