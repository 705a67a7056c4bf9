/*
 * Holds typed references to the views of the participant_home_fragment layout, whose root is a
 * LinearLayout. Both inflate methods create the tree and pass it to bind. bind also accepts a root
 * inflated elsewhere. bind resolves twenty-one children by id, one after another, and casts the
 * root itself for mainHomeLayout. It returns a holder whose public fields are all non-null, or
 * throws for the first id it cannot find. Callers reach the views through the final fields and the
 * tree through getRoot; the constructor is private, so every instance has passed those checks.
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

public final class ParticipantHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Same object as rootView, taken from the cast root in bind rather than found by id, so it can
   * never be the missing view.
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
   * Private, so instances come only from bind and always carry views that were found. The
   * arguments must keep the order of the fields, since several share a type (five CardViews, six
   * AppCompatTextViews) and a swap would still compile.
   */
  private ParticipantHomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addOrganizationLl, @NonNull CardView alertView,
      @NonNull CardView cardView3, @NonNull CardView cardView4, @NonNull CardView cardView5,
      @NonNull LinearLayout dashBoardView, @NonNull RelativeLayout homeViewLayout,
      @NonNull LottieAnimationView lottieAddOrg, @NonNull LottieAnimationView lottieJoinMeeting,
      @NonNull LottieAnimationView lottieScheduleMeeting,
      @NonNull LottieAnimationView lottieStartMeeting, @NonNull LinearLayout mainHomeLayout,
      @NonNull LinearLayout scheduleMeetView, @NonNull ScrollView scrollView,
      @NonNull EditText searchEt2, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView textView28, @NonNull AppCompatTextView textView29,
      @NonNull AppCompatTextView textView30, @NonNull AppCompatTextView textView36,
      @NonNull AppCompatTextView textView37, @NonNull AppCompatTextView textView38) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is not attached and has no parent to
   * resolve its layout_ attributes against.
   */
  @NonNull
  public static ParticipantHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attach false so layout params come from the parent while the call returns
    // the inflated root. Attaching then happens by hand. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.participant_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only if every id below is found under rootView. A view that exists but has another
   * class fails at its assignment with ClassCastException, because findChildViewById is generic
   * and the cast happens at the call site.
   */
  @NonNull
  public static ParticipantHomeFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, starting with addOrganizationLl. When several views are
      // absent, the first failing id in this sequence is the only one reported, and later ones are
      // never checked.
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

      // The root is cast, not searched, since findChildViewById looks only at descendants. A root
      // that is not a LinearLayout throws ClassCastException here, after the earlier lookups have
      // already succeeded.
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

      // rootView is cast again for the private root field, so rootView and mainHomeLayout end up
      // as one object.
      return new ParticipantHomeFragmentBinding((LinearLayout) rootView, addOrganizationLl,
          alertView, cardView3, cardView4, cardView5, dashBoardView, homeViewLayout, lottieAddOrg,
          lottieJoinMeeting, lottieScheduleMeeting, lottieStartMeeting, mainHomeLayout,
          scheduleMeetView, scrollView, searchEt2, swipeRefreshLayout, textView28, textView29,
          textView30, textView36, textView37, textView38);
    }
    // Runs only after a break. getResourceName maps the id to its package:type/entry name, for
    // example a missing searchEt2 gives a message ending in id/searchEt2. The error is thrown as
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
