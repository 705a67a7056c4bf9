/*
 * Binds the tool_bar layout to a back image, a title TextView and the root LinearLayout. bind
 * requires the two children and throws naming whichever is missing first. The root is taken as is,
 * so it can never be the one reported missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView onBackClick;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child
   * with that id.
   */
  @NonNull
  public final LinearLayout toolbar2;

  private ToolBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView onBackClick,
      @NonNull TextView toolBarTitle, @NonNull LinearLayout toolbar2) {
    this.rootView = rootView;
    this.onBackClick = onBackClick;
    this.toolBarTitle = toolBarTitle;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater call so bind receives this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.onBackClick;
      AppCompatImageView onBackClick = ViewBindings.findChildViewById(rootView, id);
      if (onBackClick == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception.
      LinearLayout toolbar2 = (LinearLayout) rootView;

      return new ToolBarBinding((LinearLayout) rootView, onBackClick, toolBarTitle, toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
