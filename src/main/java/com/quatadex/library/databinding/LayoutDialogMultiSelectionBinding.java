/*
 * Binds a multi-selection dialog layout: a ConstraintLayout holding a RecyclerView and two
 * Buttons, tvCancelMultiSelection and tvOK. Either inflate overload passes the new root to bind,
 * which looks the children up in that order and builds the binding only when all three are
 * present. A missing child raises a NullPointerException carrying its resource name.
 */
package com.quatadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.library.R;

public final class LayoutDialogMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerMultiSelection;

  @NonNull
  public final Button tvCancelMultiSelection;

  @NonNull
  public final Button tvOK;

  private LayoutDialogMultiSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerMultiSelection, @NonNull Button tvCancelMultiSelection,
      @NonNull Button tvOK) {
    this.rootView = rootView;
    this.recyclerMultiSelection = recyclerMultiSelection;
    this.tvCancelMultiSelection = tvCancelMultiSelection;
    this.tvOK = tvOK;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself for bind. The parent, when given,
    // still provides layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMultiSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The RecyclerView is checked first, so a layout missing several children reports only the
      // first missing one in this order.
      id = R.id.recyclerMultiSelection;
      RecyclerView recyclerMultiSelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMultiSelection == null) {
        break missingId;
      }

      id = R.id.tvCancelMultiSelection;
      Button tvCancelMultiSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMultiSelection == null) {
        break missingId;
      }

      id = R.id.tvOK;
      Button tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; a root of another type fails here with a
      // ClassCastException.
      return new LayoutDialogMultiSelectionBinding((ConstraintLayout) rootView,
          recyclerMultiSelection, tvCancelMultiSelection, tvOK);
    }
    // If only tvOK is absent, id equals R.id.tvOK here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
