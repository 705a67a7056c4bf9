/*
 * Holds direct references to the views of the activity_profile layout, so callers reach them
 * without repeated id searches. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each of the 29 child views by id and constructs the object only when every one is
 * present. A missing view ends in a NullPointerException that names the first absent id. The root
 * is kept as a LinearLayout and returned by getRoot, and every reference is final and set once
 * through the private constructor.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

/**
 * Instances come only from bind, so holding one means every lookup in bind found its view.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, obtained by casting the view given to bind; a root of any other
   * type fails there with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aaboutTextView;

  @NonNull
  public final AppCompatImageView aboutImageView;

  @NonNull
  public final TextView addresTextView;

  @NonNull
  public final AppCompatImageView addressImageView;

  @NonNull
  public final AppCompatImageView emailImageView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * Typed as TextView even though its name reads like an image; bind assigns the view found under
   * R.id.imageView10 to this type, so the layout must hold a TextView there or the assignment
   * throws a ClassCastException.
   */
  @NonNull
  public final TextView imageView10;

  @NonNull
  public final AppCompatImageView imageView11;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final AppCompatImageView imageView9;

  /**
   * Typed as RelativeLayout, so the view under R.id.linearLayout must be a RelativeLayout whatever
   * its name says.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final ImageView logoutView;

  @NonNull
  public final AppCompatImageView mobileImageView;

  @NonNull
  public final TextView mobileTextView;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final AppCompatImageView nameImageView;

  /**
   * Filled from R.id.name_text_view; it is the only field here whose id is spelled differently
   * from the field itself.
   */
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout onAboutOnClick;

  @NonNull
  public final RelativeLayout onChangePasswordOnClick;

  @NonNull
  public final RelativeLayout onLogoutOnClick;

  @NonNull
  public final TextView orgCodeTv;

  @NonNull
  public final ImageView profileEditView;

  @NonNull
  public final TextView textProfileView;

  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userOrgName;

  @NonNull
  public final TextView userRole;

  /**
   * Private and store-only: bind passes in views it has already checked for null, so no field can
   * be null afterwards.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView aaboutTextView,
      @NonNull AppCompatImageView aboutImageView, @NonNull TextView addresTextView,
      @NonNull AppCompatImageView addressImageView, @NonNull AppCompatImageView emailImageView,
      @NonNull TextView emailTextView, @NonNull TextView emailTv,
      @NonNull FrameLayout frameLayout3, @NonNull TextView imageView10,
      @NonNull AppCompatImageView imageView11, @NonNull AppCompatImageView imageView8,
      @NonNull AppCompatImageView imageView9, @NonNull RelativeLayout linearLayout,
      @NonNull ImageView logoutView, @NonNull AppCompatImageView mobileImageView,
      @NonNull TextView mobileTextView, @NonNull TextView mobileTv,
      @NonNull AppCompatImageView nameImageView, @NonNull TextView nameTextView,
      @NonNull RelativeLayout onAboutOnClick, @NonNull RelativeLayout onChangePasswordOnClick,
      @NonNull RelativeLayout onLogoutOnClick, @NonNull TextView orgCodeTv,
      @NonNull ImageView profileEditView, @NonNull TextView textProfileView,
      @NonNull ImageView userIconView, @NonNull TextView userNameTv, @NonNull TextView userOrgName,
      @NonNull TextView userRole) {
    this.rootView = rootView;
    this.aaboutTextView = aaboutTextView;
    this.aboutImageView = aboutImageView;
    this.addresTextView = addresTextView;
    this.addressImageView = addressImageView;
    this.emailImageView = emailImageView;
    this.emailTextView = emailTextView;
    this.emailTv = emailTv;
    this.frameLayout3 = frameLayout3;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.linearLayout = linearLayout;
    this.logoutView = logoutView;
    this.mobileImageView = mobileImageView;
    this.mobileTextView = mobileTextView;
    this.mobileTv = mobileTv;
    this.nameImageView = nameImageView;
    this.nameTextView = nameTextView;
    this.onAboutOnClick = onAboutOnClick;
    this.onChangePasswordOnClick = onChangePasswordOnClick;
    this.onLogoutOnClick = onLogoutOnClick;
    this.orgCodeTv = orgCodeTv;
    this.profileEditView = profileEditView;
    this.textProfileView = textProfileView;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
    this.userOrgName = userOrgName;
    this.userRole = userRole;
  }

  /**
   * Returns the same LinearLayout on every call; callers typically hand it to setContentView or
   * add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the layout's root are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater on purpose: with true the inflater would return the parent
    // instead of the layout's own root, and bind would search the wrong view. The parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // The inflated root goes through the same checks as a view bound later from elsewhere.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding. It fails fast rather than returning a binding with
   * null fields, so a layout that lacks one of the ids breaks here instead of at a later use.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block only runs to its end on failure; success returns from inside it. Code after the
    // block therefore always sees id set to an id that was not found.
    missingId: {
      id = R.id.aaboutTextView;
      // Lookups run in constructor-argument order, and only the first missing view is reported.
      // For example, if both emailTv and userRole are absent, the message names emailTv and
      // userRole is never searched for.
      TextView aaboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (aaboutTextView == null) {
        break missingId;
      }

      id = R.id.aboutImageView;
      AppCompatImageView aboutImageView = ViewBindings.findChildViewById(rootView, id);
      if (aboutImageView == null) {
        break missingId;
      }

      id = R.id.addresTextView;
      TextView addresTextView = ViewBindings.findChildViewById(rootView, id);
      if (addresTextView == null) {
        break missingId;
      }

      id = R.id.addressImageView;
      AppCompatImageView addressImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressImageView == null) {
        break missingId;
      }

      id = R.id.emailImageView;
      AppCompatImageView emailImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailImageView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      TextView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      AppCompatImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logoutView;
      ImageView logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.mobileImageView;
      AppCompatImageView mobileImageView = ViewBindings.findChildViewById(rootView, id);
      if (mobileImageView == null) {
        break missingId;
      }

      id = R.id.mobileTextView;
      TextView mobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextView == null) {
        break missingId;
      }

      id = R.id.mobileTv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.nameImageView;
      AppCompatImageView nameImageView = ViewBindings.findChildViewById(rootView, id);
      if (nameImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.onAboutOnClick;
      RelativeLayout onAboutOnClick = ViewBindings.findChildViewById(rootView, id);
      if (onAboutOnClick == null) {
        break missingId;
      }

      id = R.id.onChangePasswordOnClick;
      RelativeLayout onChangePasswordOnClick = ViewBindings.findChildViewById(rootView, id);
      if (onChangePasswordOnClick == null) {
        break missingId;
      }

      id = R.id.onLogoutOnClick;
      RelativeLayout onLogoutOnClick = ViewBindings.findChildViewById(rootView, id);
      if (onLogoutOnClick == null) {
        break missingId;
      }

      id = R.id.orgCodeTv;
      TextView orgCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (orgCodeTv == null) {
        break missingId;
      }

      id = R.id.profileEditView;
      ImageView profileEditView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditView == null) {
        break missingId;
      }

      id = R.id.textProfileView;
      TextView textProfileView = ViewBindings.findChildViewById(rootView, id);
      if (textProfileView == null) {
        break missingId;
      }

      id = R.id.userIconView;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userOrgName;
      TextView userOrgName = ViewBindings.findChildViewById(rootView, id);
      if (userOrgName == null) {
        break missingId;
      }

      id = R.id.userRole;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // rootView is cast here rather than checked, so a non-LinearLayout root throws a
      // ClassCastException at this point, not the NullPointerException below.
      return new ActivityProfileBinding((LinearLayout) rootView, aaboutTextView, aboutImageView,
          addresTextView, addressImageView, emailImageView, emailTextView, emailTv, frameLayout3,
          imageView10, imageView11, imageView8, imageView9, linearLayout, logoutView,
          mobileImageView, mobileTextView, mobileTv, nameImageView, nameTextView, onAboutOnClick,
          onChangePasswordOnClick, onLogoutOnClick, orgCodeTv, profileEditView, textProfileView,
          userIconView, userNameTv, userOrgName, userRole);
    }
    // Converts the numeric id back to its full resource name, in the form package:id/entry; for
    // the emailTv example the message ends in id/emailTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as an unchecked exception, so callers need no checked-exception
    // handling, and a layout mismatch stops the activity setup at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
