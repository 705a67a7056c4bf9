/*
 * Gives typed access to the views of the fragment_call_log layout, rooted at a LinearLayout.
 * inflate delegates to bind, which looks up four required descendants. bind reuses the root as
 * mainCallLogLayout and passes all of them to the private constructor. A missing view ends binding
 * with a NullPointerException naming its ID.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public final class FragmentCallLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customerImSearch;

  @NonNull
  public final LinearLayout linCustomerSearch;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainCallLogLayout;

  @NonNull
  public final EditText searchEt2;

  @NonNull
  public final ShimmerRecyclerView shimmerRecentCalls;

  private FragmentCallLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customerImSearch, @NonNull LinearLayout linCustomerSearch,
      @NonNull LinearLayout mainCallLogLayout, @NonNull EditText searchEt2,
      @NonNull ShimmerRecyclerView shimmerRecentCalls) {
    this.rootView = rootView;
    this.customerImSearch = customerImSearch;
    this.linCustomerSearch = linCustomerSearch;
    this.mainCallLogLayout = mainCallLogLayout;
    this.searchEt2 = searchEt2;
    this.shimmerRecentCalls = shimmerRecentCalls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no LayoutParams generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallLogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run customer_im_search, lin_customer_search, searchEt2, shimmerRecentCalls. For
    // example, if the first two are found and searchEt2 is not, id is R.id.searchEt2 at the break
    // and the message names it.
    missingId: {
      id = R.id.customer_im_search;
      ImageView customerImSearch = ViewBindings.findChildViewById(rootView, id);
      if (customerImSearch == null) {
        break missingId;
      }

      id = R.id.lin_customer_search;
      LinearLayout linCustomerSearch = ViewBindings.findChildViewById(rootView, id);
      if (linCustomerSearch == null) {
        break missingId;
      }

      // The root is cast without a lookup, so id is unchanged. A root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout mainCallLogLayout = (LinearLayout) rootView;

      id = R.id.searchEt2;
      EditText searchEt2 = ViewBindings.findChildViewById(rootView, id);
      if (searchEt2 == null) {
        break missingId;
      }

      id = R.id.shimmerRecentCalls;
      ShimmerRecyclerView shimmerRecentCalls = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecentCalls == null) {
        break missingId;
      }

      return new FragmentCallLogBinding((LinearLayout) rootView, customerImSearch, linCustomerSearch,
          mainCallLogLayout, searchEt2, shimmerRecentCalls);
    }
    // Reached only through a break. getResourceName gives the readable resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
