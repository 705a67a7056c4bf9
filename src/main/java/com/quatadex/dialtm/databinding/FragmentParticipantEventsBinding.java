/*
 * Gives typed access to the views of fragment_participant_events: a TextView, a search field, a
 * ProgressBar, a ShimmerRecyclerView and several LinearLayouts. inflate creates the tree and
 * passes its root to bind. bind checks eight child ids one after another and throws on the first
 * one that is absent; only when all are present does it call the private constructor.
 * eventsMailLayout is not a child but the root itself, so it and getRoot() return one object.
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

public final class FragmentParticipantEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appointmentTvCustomers;

  @NonNull
  public final LinearLayout checkEventView;

  @NonNull
  public final LinearLayout customerLinRecyclerView;

  @NonNull
  public final LinearLayout customerLlNotAvailable;

  /**
   * Set from the root cast in bind, so it is the same LinearLayout as rootView.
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

  private FragmentParticipantEventsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appointmentTvCustomers, @NonNull LinearLayout checkEventView,
      @NonNull LinearLayout customerLinRecyclerView, @NonNull LinearLayout customerLlNotAvailable,
      @NonNull LinearLayout eventsMailLayout, @NonNull LinearLayout linCustomerSearch,
      @NonNull ProgressBar progressBarCyclic, @NonNull AppCompatEditText searchEt,
      @NonNull ShimmerRecyclerView shimmerRecyclerEvents) {
    this.rootView = rootView;
    this.appointmentTvCustomers = appointmentTvCustomers;
    this.checkEventView = checkEventView;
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
  public static FragmentParticipantEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipantEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, because inflating with true would return parent
    // instead of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_participant_events, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipantEventsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every null lookup breaks here with id holding that lookup's id, and the code
    // after the block builds the error message from it.
    missingId: {
      id = R.id.appointment_tv_customers;
      TextView appointmentTvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTvCustomers == null) {
        break missingId;
      }

      id = R.id.checkEventView;
      LinearLayout checkEventView = ViewBindings.findChildViewById(rootView, id);
      if (checkEventView == null) {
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

      // No lookup for the root: findChildViewById searches only the root's descendants, so the
      // root is cast, and a root that is not a LinearLayout throws ClassCastException.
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

      return new FragmentParticipantEventsBinding((LinearLayout) rootView, appointmentTvCustomers,
          checkEventView, customerLinRecyclerView, customerLlNotAvailable, eventsMailLayout,
          linCustomerSearch, progressBarCyclic, searchEt, shimmerRecyclerEvents);
    }
    // getResourceName gives the full name, for example com.quatadex.dialtm:id/checkEventView, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
