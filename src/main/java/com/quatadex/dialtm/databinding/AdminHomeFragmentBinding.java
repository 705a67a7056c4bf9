/*
 * Holds typed references to the views of the admin_home_fragment layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind finds
 * each required child by id in a fixed order and then calls the private constructor, so an
 * instance exists only when all twenty-two looked-up views are present. The mainHomeLayout field
 * is the root itself rather than a child, so getRoot() and mainHomeLayout return the same view. A
 * missing child makes bind throw a NullPointerException naming the first id that was not found.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quatadex.dialtm.R;

public final class AdminHomeFragmentBinding implements ViewBinding {
  /**
   * Same object as mainHomeLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addEventView;

  @NonNull
  public final LinearLayout addOrganizationLl;

  @NonNull
  public final CardView alertView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final LinearLayout dashBoardView;

  @NonNull
  public final RelativeLayout homeViewLayout;

  @NonNull
  public final LottieAnimationView lottieAddOrg;

  @NonNull
  public final LottieAnimationView lottieJoinMeeting;

  @NonNull
  public final LottieAnimationView lottieScheduleMeeting;

  @NonNull
  public final LottieAnimationView lottieStartMeeting;

  /**
   * Unlike the other fields, this is not found by id: bind takes it from the root by cast instead
   * of searching the children.
   */
  @NonNull
  public final LinearLayout mainHomeLayout;

  @NonNull
  public final LinearLayout scheduleMeetView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText searchEt2;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView textView28;

  @NonNull
  public final AppCompatTextView textView29;

  @NonNull
  public final AppCompatTextView textView30;

  @NonNull
  public final AppCompatTextView textView36;

  @NonNull
  public final AppCompatTextView textView37;

  @NonNull
  public final AppCompatTextView textView38;

  /**
   * Private; bind passes the root twice, once as rootView and once as mainHomeLayout.
   */
  private AdminHomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addEventView, @NonNull LinearLayout addOrganizationLl,
      @NonNull CardView alertView, @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull CardView cardView5, @NonNull LinearLayout dashBoardView,
      @NonNull RelativeLayout homeViewLayout, @NonNull LottieAnimationView lottieAddOrg,
      @NonNull LottieAnimationView lottieJoinMeeting,
      @NonNull LottieAnimationView lottieScheduleMeeting,
      @NonNull LottieAnimationView lottieStartMeeting, @NonNull LinearLayout mainHomeLayout,
      @NonNull LinearLayout scheduleMeetView, @NonNull ScrollView scrollView,
      @NonNull EditText searchEt2, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView textView28, @NonNull AppCompatTextView textView29,
      @NonNull AppCompatTextView textView30, @NonNull AppCompatTextView textView36,
      @NonNull AppCompatTextView textView37, @NonNull AppCompatTextView textView38) {
    this.rootView = rootView;
    this.addEventView = addEventView;
    this.addOrganizationLl = addOrganizationLl;
    this.alertView = alertView;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.dashBoardView = dashBoardView;
    this.homeViewLayout = homeViewLayout;
    this.lottieAddOrg = lottieAddOrg;
    this.lottieJoinMeeting = lottieJoinMeeting;
    this.lottieScheduleMeeting = lottieScheduleMeeting;
    this.lottieStartMeeting = lottieStartMeeting;
    this.mainHomeLayout = mainHomeLayout;
    this.scheduleMeetView = scheduleMeetView;
    this.scrollView = scrollView;
    this.searchEt2 = searchEt2;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout params for the
   * root; prefer the three-argument form when the parent is known.
   */
  @NonNull
  public static AdminHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is always false here, so the inflater
    // returns the layout root itself, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.admin_home_fragment, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException; the root is added before bind, so it remains in the parent even if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; both the cast for mainHomeLayout and the one in the return
   * statement depend on it.
   */
  @NonNull
  public static AdminHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Leaving this block by break skips the return and reaches the exception below with id still
    // set.
    missingId: {
      // id is assigned before every lookup so the exception can name the view that failed; e.g. if
      // addEventView and addOrganizationLl exist but alertView does not, the break leaves id at
      // R.id.alertView and the card views after it are never searched.
      id = R.id.addEventView;
      LinearLayout addEventView = ViewBindings.findChildViewById(rootView, id);
      if (addEventView == null) {
        break missingId;
      }

      id = R.id.addOrganizationLl;
      LinearLayout addOrganizationLl = ViewBindings.findChildViewById(rootView, id);
      if (addOrganizationLl == null) {
        break missingId;
      }

      id = R.id.alertView;
      CardView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.dash_board_view;
      LinearLayout dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }

      id = R.id.homeViewLayout;
      RelativeLayout homeViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeViewLayout == null) {
        break missingId;
      }

      id = R.id.lottieAddOrg;
      LottieAnimationView lottieAddOrg = ViewBindings.findChildViewById(rootView, id);
      if (lottieAddOrg == null) {
        break missingId;
      }

      id = R.id.lottieJoinMeeting;
      LottieAnimationView lottieJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (lottieJoinMeeting == null) {
        break missingId;
      }

      id = R.id.lottieScheduleMeeting;
      LottieAnimationView lottieScheduleMeeting = ViewBindings.findChildViewById(rootView, id);
      if (lottieScheduleMeeting == null) {
        break missingId;
      }

      id = R.id.lottieStartMeeting;
      LottieAnimationView lottieStartMeeting = ViewBindings.findChildViewById(rootView, id);
      if (lottieStartMeeting == null) {
        break missingId;
      }

      // The root needs no lookup or null check, so id is not changed here: if scheduleMeetView is
      // missing next, id moves straight from R.id.lottieStartMeeting to R.id.scheduleMeetView. A
      // rootView that is not a LinearLayout throws ClassCastException here, before the later
      // lookups run.
      LinearLayout mainHomeLayout = (LinearLayout) rootView;

      id = R.id.scheduleMeetView;
      LinearLayout scheduleMeetView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMeetView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchEt2;
      EditText searchEt2 = ViewBindings.findChildViewById(rootView, id);
      if (searchEt2 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView28;
      AppCompatTextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      AppCompatTextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      AppCompatTextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView36;
      AppCompatTextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      AppCompatTextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      AppCompatTextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      // Reached only once all twenty-two lookups succeeded.
      return new AdminHomeFragmentBinding((LinearLayout) rootView, addEventView,
          addOrganizationLl, alertView, cardView3, cardView4, cardView5, dashBoardView,
          homeViewLayout, lottieAddOrg, lottieJoinMeeting, lottieScheduleMeeting, lottieStartMeeting,
          mainHomeLayout, scheduleMeetView, scrollView, searchEt2, swipeRefreshLayout, textView28,
          textView29, textView30, textView36, textView37, textView38);
    }
    // Reached only by a break; the first missing id in lookup order is the one named, even if
    // later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
