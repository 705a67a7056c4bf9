/*
 * Binds the fragment_main_dash_board layout, whose root is a RelativeLayout, to two typed fields:
 * a FrameLayout and a BottomNavigationView. inflate builds the tree and delegates to bind. bind
 * looks up both children in order and throws NullPointerException naming the first one that is
 * absent.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentMainDashBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainDashLayout;

  @NonNull
  public final BottomNavigationView navigation;

  private FragmentMainDashBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainDashLayout, @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.mainDashLayout = mainDashLayout;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_main_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDashBoardBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing lookup, e.g. R.id.navigation when only the bottom
    // navigation view is absent.
    missingId: {
      id = R.id.mainDashLayout;
      FrameLayout mainDashLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDashLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentMainDashBoardBinding((RelativeLayout) rootView, mainDashLayout,
          navigation);
    }
    // Turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
