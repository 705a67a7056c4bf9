/*
 * Maps the views of the fragment_topics layout to typed, final fields. inflate builds the tree and
 * calls bind. bind checks eight child ids in a fixed order, stops at the first one that is absent
 * and throws NullPointerException naming it; otherwise it hands every view to the private
 * constructor. topicsMainLayout is the root itself, so it is the same object getRoot() returns.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public final class FragmentTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addTopicView;

  @NonNull
  public final TextView appointmentTvCustomers;

  @NonNull
  public final AppCompatImageView customerImSearch;

  @NonNull
  public final LinearLayout customerLinRecyclerView;

  @NonNull
  public final LinearLayout customerLlNotAvailable;

  @NonNull
  public final ProgressBar progressBarCyclic;

  /**
   * Bound to R.id.searchEt4, not R.id.searchEt as in the levels and participant events bindings.
   */
  @NonNull
  public final AppCompatEditText searchEt4;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerTopics;

  /**
   * Holds the same view as rootView, assigned in bind from the cast root.
   */
  @NonNull
  public final LinearLayout topicsMainLayout;

  private FragmentTopicsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addTopicView,
      @NonNull TextView appointmentTvCustomers, @NonNull AppCompatImageView customerImSearch,
      @NonNull LinearLayout customerLinRecyclerView, @NonNull LinearLayout customerLlNotAvailable,
      @NonNull ProgressBar progressBarCyclic, @NonNull AppCompatEditText searchEt4,
      @NonNull ShimmerRecyclerView shimmerRecyclerTopics,
      @NonNull LinearLayout topicsMainLayout) {
    this.rootView = rootView;
    this.addTopicView = addTopicView;
    this.appointmentTvCustomers = appointmentTvCustomers;
    this.customerImSearch = customerImSearch;
    this.customerLinRecyclerView = customerLinRecyclerView;
    this.customerLlNotAvailable = customerLlNotAvailable;
    this.progressBarCyclic = progressBarCyclic;
    this.searchEt4 = searchEt4;
    this.shimmerRecyclerTopics = shimmerRecyclerTopics;
    this.topicsMainLayout = topicsMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root, which bind needs; a non-null parent
    // still has its layout params applied to that root.
    View root = inflater.inflate(R.layout.fragment_topics, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the message after the block can name the one that failed.
    int id;
    // Any null result breaks out and skips the constructor. For example, if only
    // progressBar_cyclic is absent, the five earlier lookups succeed and id is
    // R.id.progressBar_cyclic when the break happens.
    missingId: {
      id = R.id.addTopicView;
      LinearLayout addTopicView = ViewBindings.findChildViewById(rootView, id);
      if (addTopicView == null) {
        break missingId;
      }

      id = R.id.appointment_tv_customers;
      TextView appointmentTvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTvCustomers == null) {
        break missingId;
      }

      id = R.id.customer_im_search;
      AppCompatImageView customerImSearch = ViewBindings.findChildViewById(rootView, id);
      if (customerImSearch == null) {
        break missingId;
      }

      id = R.id.customer_lin_recycler_view;
      LinearLayout customerLinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerLinRecyclerView == null) {
        break missingId;
      }

      id = R.id.customer_ll_not_available;
      LinearLayout customerLlNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (customerLlNotAvailable == null) {
        break missingId;
      }

      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.searchEt4;
      AppCompatEditText searchEt4 = ViewBindings.findChildViewById(rootView, id);
      if (searchEt4 == null) {
        break missingId;
      }

      id = R.id.shimmerRecyclerTopics;
      ShimmerRecyclerView shimmerRecyclerTopics = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerTopics == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never matches the root itself; a root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout topicsMainLayout = (LinearLayout) rootView;

      // The root appears twice in the call: as rootView and as topicsMainLayout.
      return new FragmentTopicsBinding((LinearLayout) rootView, addTopicView, appointmentTvCustomers,
          customerImSearch, customerLinRecyclerView, customerLlNotAvailable, progressBarCyclic,
          searchEt4, shimmerRecyclerTopics, topicsMainLayout);
    }
    // getResourceName maps the failing id back to a name like com.quatadex.dialtm:id/searchEt4 for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
