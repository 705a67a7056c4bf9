/*
 * Gives typed access to the views of the fragment_admin_events layout, rooted at a LinearLayout.
 * Each inflate overload inflates the layout and passes its root to bind. bind looks up eight
 * required descendants in a fixed order, takes the root itself as eventsMailLayout and builds the
 * instance from them. If any lookup returns null, binding stops at that view and a
 * NullPointerException names its resource ID. Otherwise the returned object only holds the
 * references it was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public final class FragmentAdminEventsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, narrowing the View type that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addEventView;

  @NonNull
  public final TextView appointmentTvCustomers;

  @NonNull
  public final LinearLayout customerLinRecyclerView;

  @NonNull
  public final LinearLayout customerLlNotAvailable;

  /**
   * The root itself rather than a child; bind assigns it from the same cast as rootView.
   */
  @NonNull
  public final LinearLayout eventsMailLayout;

  @NonNull
  public final LinearLayout linCustomerSearch;

  @NonNull
  public final ProgressBar progressBarCyclic;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerEvents;

  private FragmentAdminEventsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addEventView, @NonNull TextView appointmentTvCustomers,
      @NonNull LinearLayout customerLinRecyclerView, @NonNull LinearLayout customerLlNotAvailable,
      @NonNull LinearLayout eventsMailLayout, @NonNull LinearLayout linCustomerSearch,
      @NonNull ProgressBar progressBarCyclic, @NonNull AppCompatEditText searchEt,
      @NonNull ShimmerRecyclerView shimmerRecyclerEvents) {
    this.rootView = rootView;
    this.addEventView = addEventView;
    this.appointmentTvCustomers = appointmentTvCustomers;
    this.customerLinRecyclerView = customerLinRecyclerView;
    this.customerLlNotAvailable = customerLlNotAvailable;
    this.eventsMailLayout = eventsMailLayout;
    this.linCustomerSearch = linCustomerSearch;
    this.progressBarCyclic = progressBarCyclic;
    this.searchEt = searchEt;
    this.shimmerRecyclerEvents = shimmerRecyclerEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no LayoutParams generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_admin_events, parent, false);
    // Attaching with a null parent throws at addView, so passing true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminEventsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each step stores its ID in id before the lookup, so at a break id is the failing one. For
    // example, with searchEt absent, the six earlier lookups succeed and the message names
    // searchEt.
    missingId: {
      id = R.id.addEventView;
      LinearLayout addEventView = ViewBindings.findChildViewById(rootView, id);
      if (addEventView == null) {
        break missingId;
      }

      id = R.id.appointment_tv_customers;
      TextView appointmentTvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTvCustomers == null) {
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

      // The root is cast rather than looked up, leaving id unchanged. A root of another type
      // throws ClassCastException.
      LinearLayout eventsMailLayout = (LinearLayout) rootView;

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

      id = R.id.shimmerRecyclerEvents;
      ShimmerRecyclerView shimmerRecyclerEvents = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerEvents == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null views.
      return new FragmentAdminEventsBinding((LinearLayout) rootView, addEventView,
          appointmentTvCustomers, customerLinRecyclerView, customerLlNotAvailable, eventsMailLayout,
          linCustomerSearch, progressBarCyclic, searchEt, shimmerRecyclerEvents);
    }
    // Reached only through a break. getResourceName turns id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
