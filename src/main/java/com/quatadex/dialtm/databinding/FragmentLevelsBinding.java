/*
 * Holds typed references to the views of the fragment_levels layout, so callers can reach them
 * without repeated findViewById lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind resolves each required child by id, stops at the first one that is absent and
 * throws; when all are present it passes every view to the private constructor. After construction
 * the fields never change, and getRoot returns the same LinearLayout that levelsMailLayout points
 * to.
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

public final class FragmentLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLevelView;

  @NonNull
  public final TextView appointmentTvCustomers;

  @NonNull
  public final AppCompatImageView customerImSearch;

  @NonNull
  public final LinearLayout customerLinRecyclerView;

  @NonNull
  public final LinearLayout customerLlNotAvailable;

  /**
   * Same object as rootView: bind assigns it from the root cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout levelsMailLayout;

  @NonNull
  public final LinearLayout linCustomerSearch;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerLevels;

  private FragmentLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLevelView, @NonNull TextView appointmentTvCustomers,
      @NonNull AppCompatImageView customerImSearch, @NonNull LinearLayout customerLinRecyclerView,
      @NonNull LinearLayout customerLlNotAvailable, @NonNull LinearLayout levelsMailLayout,
      @NonNull LinearLayout linCustomerSearch, @NonNull ProgressBar progressBarCyclic,
      @NonNull AppCompatEditText searchEt, @NonNull ShimmerRecyclerView shimmerRecyclerLevels) {
    this.rootView = rootView;
    this.addLevelView = addLevelView;
    this.appointmentTvCustomers = appointmentTvCustomers;
    this.customerImSearch = customerImSearch;
    this.customerLinRecyclerView = customerLinRecyclerView;
    this.customerLlNotAvailable = customerLlNotAvailable;
    this.levelsMailLayout = levelsMailLayout;
    this.linCustomerSearch = linCustomerSearch;
    this.progressBarCyclic = progressBarCyclic;
    this.searchEt = searchEt;
    this.shimmerRecyclerLevels = shimmerRecyclerLevels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's type shape the root's layout params while still
    // returning the inflated root itself; with true, LayoutInflater would return parent instead,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_levels, parent, false);
    if (attachToParent) {
      // Callers that set attachToParent must also pass a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this block at the first null, and only a full pass reaches the
    // return. The checks run in a fixed order, so if both searchEt and shimmerRecyclerLevels are
    // absent, the message names searchEt.
    missingId: {
      id = R.id.addLevelView;
      LinearLayout addLevelView = ViewBindings.findChildViewById(rootView, id);
      if (addLevelView == null) {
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

      // The root is this layout's levelsMailLayout. findChildViewById only searches below the
      // root, so the root is taken by cast instead, which throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout levelsMailLayout = (LinearLayout) rootView;

      id = R.id.lin_customer_search;
      LinearLayout linCustomerSearch = ViewBindings.findChildViewById(rootView, id);
      if (linCustomerSearch == null) {
        break missingId;
      }

      id = R.id.progressBar_cyclic;
      ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCyclic == null) {
        break missingId;
      }

      id = R.id.searchEt;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.shimmerRecyclerLevels;
      ShimmerRecyclerView shimmerRecyclerLevels = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerLevels == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as levelsMailLayout.
      return new FragmentLevelsBinding((LinearLayout) rootView, addLevelView,
          appointmentTvCustomers, customerImSearch, customerLinRecyclerView, customerLlNotAvailable,
          levelsMailLayout, linCustomerSearch, progressBarCyclic, searchEt,
          shimmerRecyclerLevels);
    }
    // Reached only through a break. getResourceName turns the id into a readable name, e.g.
    // com.quatadex.dialtm:id/searchEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
