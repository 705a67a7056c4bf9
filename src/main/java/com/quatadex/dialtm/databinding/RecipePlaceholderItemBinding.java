/*
 * Wraps the recipe_placeholder_item layout, a CardView root with three child views. Both inflate
 * methods end in bind, which casts the root and then finds the subtitle, comment and title views
 * by id in that order. bind either returns a holder or throws for the first id it could not find.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

public final class RecipePlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView llOverView;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted and no cast can fail for
   * these three fields.
   */
  @NonNull
  public final View tvOverViewSubtitle;

  @NonNull
  public final View tvOverviewComment;

  @NonNull
  public final View tvOverviewTitle;

  private RecipePlaceholderItemBinding(@NonNull CardView rootView, @NonNull CardView llOverView,
      @NonNull View tvOverViewSubtitle, @NonNull View tvOverviewComment,
      @NonNull View tvOverviewTitle) {
    this.rootView = rootView;
    this.llOverView = llOverView;
    this.tvOverViewSubtitle = tvOverViewSubtitle;
    this.tvOverviewComment = tvOverviewComment;
    this.tvOverviewTitle = tvOverviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipePlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipePlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipePlaceholderItemBinding bind(@NonNull View rootView) {
    // Runs before the labeled block, so a root that is not a CardView throws ClassCastException
    // before any child is searched. llOverView and rootView are the same object.
    CardView llOverView = (CardView) rootView;

    int id;
    missingId: {
      // Order of lookups decides the error: if both subtitle and title are missing, only the
      // subtitle id is named.
      id = R.id.tv_over_view_subtitle;
      View tvOverViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverViewSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_overview_comment;
      View tvOverviewComment = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewComment == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      View tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      return new RecipePlaceholderItemBinding((CardView) rootView, llOverView, tvOverViewSubtitle,
          tvOverviewComment, tvOverviewTitle);
    }
    // Reached only by a break. getResourceName turns the id into its package:type/entry name,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
