/*
 * Binds the tool_bar_title layout, a LinearLayout root with two AppCompatImageViews, an
 * AppCompatTextView, three TextViews and two nested LinearLayouts, to typed fields. Both inflate
 * overloads end in bind, which resolves eight children by id in a fixed order and throws naming
 * the first missing one. The root itself fills linearLayout2. Changing one of these views to
 * another widget type means changing its field, constructor parameter and lookup in step, or the
 * assignment in bind throws ClassCastException.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

public final class ToolBarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageProfileView;

  /**
   * Same object as rootView; it is not looked up, so it can never be the id reported as missing.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatImageView onBackClick;

  @NonNull
  public final AppCompatTextView textProfileView;

  @NonNull
  public final LinearLayout titleViewLl;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView toolBarUserNameTitleView;

  @NonNull
  public final LinearLayout toolbarProfileLl;

  @NonNull
  public final TextView toolbarUserSubTitleView;

  private ToolBarTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageProfileView, @NonNull LinearLayout linearLayout2,
      @NonNull AppCompatImageView onBackClick, @NonNull AppCompatTextView textProfileView,
      @NonNull LinearLayout titleViewLl, @NonNull TextView toolBarTitle,
      @NonNull TextView toolBarUserNameTitleView, @NonNull LinearLayout toolbarProfileLl,
      @NonNull TextView toolbarUserSubTitleView) {
    this.rootView = rootView;
    this.imageProfileView = imageProfileView;
    this.linearLayout2 = linearLayout2;
    this.onBackClick = onBackClick;
    this.textProfileView = textProfileView;
    this.titleViewLl = titleViewLl;
    this.toolBarTitle = toolBarTitle;
    this.toolBarUserNameTitleView = toolBarUserNameTitleView;
    this.toolbarProfileLl = toolbarProfileLl;
    this.toolbarUserSubTitleView = toolbarUserSubTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; without a parent the inflater cannot apply the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view, which bind casts, is this layout's
    // LinearLayout root. Attaching to parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.imageProfileView;
      AppCompatImageView imageProfileView = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileView == null) {
        break missingId;
      }

      // Taken between the first and second lookups, but as a plain cast it never breaks out. A
      // root that is not a LinearLayout throws ClassCastException here, after imageProfileView was
      // found.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      // Example: if imageProfileView is present but onBackClick and toolbarUserSubTitleView are
      // absent, the block exits here with id set to onBackClick, and the message reports that
      // name.
      id = R.id.onBackClick;
      AppCompatImageView onBackClick = ViewBindings.findChildViewById(rootView, id);
      if (onBackClick == null) {
        break missingId;
      }

      id = R.id.textProfileView;
      AppCompatTextView textProfileView = ViewBindings.findChildViewById(rootView, id);
      if (textProfileView == null) {
        break missingId;
      }

      id = R.id.titleViewLl;
      LinearLayout titleViewLl = ViewBindings.findChildViewById(rootView, id);
      if (titleViewLl == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.toolBarUserNameTitleView;
      TextView toolBarUserNameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarUserNameTitleView == null) {
        break missingId;
      }

      id = R.id.toolbarProfileLl;
      LinearLayout toolbarProfileLl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileLl == null) {
        break missingId;
      }

      id = R.id.toolbarUserSubTitleView;
      TextView toolbarUserSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUserSubTitleView == null) {
        break missingId;
      }

      return new ToolBarTitleBinding((LinearLayout) rootView, imageProfileView, linearLayout2,
          onBackClick, textProfileView, titleViewLl, toolBarTitle, toolBarUserNameTitleView,
          toolbarProfileLl, toolbarUserSubTitleView);
    }
    // getResourceName turns the int id into a full resource name, so the exception identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
