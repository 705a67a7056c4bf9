/*
 * Gives typed access to the views of the fragment_about_us layout, rooted at a LinearLayout.
 * inflate delegates to bind, which looks up five required TextViews by ID. bind reuses the root as
 * coordinatorLayout and hands all of them to the private constructor. The first missing view ends
 * binding with a NullPointerException naming its ID.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView astiInfotech;

  /**
   * Holds the LinearLayout root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhoneNumber1;

  @NonNull
  public final TextView tvPhoneNumber2;

  @NonNull
  public final TextView tvVersion;

  private FragmentAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView astiInfotech,
      @NonNull LinearLayout coordinatorLayout, @NonNull TextView tvEmail,
      @NonNull TextView tvPhoneNumber1, @NonNull TextView tvPhoneNumber2,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.astiInfotech = astiInfotech;
    this.coordinatorLayout = coordinatorLayout;
    this.tvEmail = tvEmail;
    this.tvPhoneNumber1 = tvPhoneNumber1;
    this.tvPhoneNumber2 = tvPhoneNumber2;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching, when asked for, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run asti_infotech, tv_email, tv_phone_number_1, tv_phone_number_2, tv_version. For
    // example, if both phone views are absent, the break happens at tv_phone_number_1 and only
    // that ID is reported.
    missingId: {
      id = R.id.asti_infotech;
      TextView astiInfotech = ViewBindings.findChildViewById(rootView, id);
      if (astiInfotech == null) {
        break missingId;
      }

      // The root is taken by cast between lookups, so id is left unchanged. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_1;
      TextView tvPhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_2;
      TextView tvPhoneNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentAboutUsBinding((LinearLayout) rootView, astiInfotech, coordinatorLayout,
          tvEmail, tvPhoneNumber1, tvPhoneNumber2, tvVersion);
    }
    // Reached only through a break. getResourceName builds the readable resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
