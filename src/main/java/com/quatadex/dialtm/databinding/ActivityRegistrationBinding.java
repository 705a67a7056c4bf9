/*
 * Holds direct references to the views of the activity_registration layout. inflate builds the
 * layout and passes its root to bind. bind looks up 17 views by id, takes one more straight from
 * the root itself, and constructs the object only when every lookup succeeds. Otherwise it throws
 * a NullPointerException naming the first id it could not find. The root is returned by getRoot as
 * a RelativeLayout.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind creates instances, so a held binding always has all 18 view fields set.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Same object as registrationMainLayout; bind fills both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as Spinner, so whatever sits under R.id.autoCompleteGender must be a Spinner or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Spinner autoCompleteGender;

  /**
   * The two password fields use TextInputEditText, while name, email and mobile use
   * AppCompatEditText. Changing a view's class in the layout requires the matching type here.
   */
  @NonNull
  public final TextInputEditText editTextConfirmPassword;

  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final AppCompatEditText editTextMobileNumber;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final AppCompatButton onGoSignClick;

  @NonNull
  public final Button onRegisterClick;

  /**
   * Not looked up by id: bind casts the root view and stores it, so this field is the root and the
   * layout needs no child with this id.
   */
  @NonNull
  public final RelativeLayout registrationMainLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextInputLayout textInputConfirmPassword;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputMobileNumber;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final ImageView userProfilePhoto;

  /**
   * Stores the views unchanged; null checks have already happened in bind.
   */
  private ActivityRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner autoCompleteGender, @NonNull TextInputEditText editTextConfirmPassword,
      @NonNull AppCompatEditText editTextEmail, @NonNull AppCompatEditText editTextMobileNumber,
      @NonNull AppCompatEditText editTextName, @NonNull TextInputEditText editTextPassword,
      @NonNull TextView loginTitle, @NonNull AppCompatButton onGoSignClick,
      @NonNull Button onRegisterClick, @NonNull RelativeLayout registrationMainLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull ScrollView scroll,
      @NonNull TextInputLayout textInputConfirmPassword, @NonNull TextInputLayout textInputEmail,
      @NonNull TextInputLayout textInputMobileNumber, @NonNull TextInputLayout textInputName,
      @NonNull TextInputLayout textInputPassword, @NonNull ImageView userProfilePhoto) {
    this.rootView = rootView;
    this.autoCompleteGender = autoCompleteGender;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextEmail = editTextEmail;
    this.editTextMobileNumber = editTextMobileNumber;
    this.editTextName = editTextName;
    this.editTextPassword = editTextPassword;
    this.loginTitle = loginTitle;
    this.onGoSignClick = onGoSignClick;
    this.onRegisterClick = onRegisterClick;
    this.registrationMainLayout = registrationMainLayout;
    this.relativeLayout = relativeLayout;
    this.scroll = scroll;
    this.textInputConfirmPassword = textInputConfirmPassword;
    this.textInputEmail = textInputEmail;
    this.textInputMobileNumber = textInputMobileNumber;
    this.textInputName = textInputName;
    this.textInputPassword = textInputPassword;
    this.userProfilePhoto = userProfilePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflater returns the layout root and not the
    // parent. Attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step records its id before searching, so a break leaves id holding exactly the id
      // that failed.
      id = R.id.autoCompleteGender;
      Spinner autoCompleteGender = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteGender == null) {
        break missingId;
      }

      id = R.id.editTextConfirmPassword;
      TextInputEditText editTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      AppCompatEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextMobileNumber;
      AppCompatEditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.editTextName;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      // Uses R.id.login_title for the loginTitle field; the id keeps underscores while the field
      // is camel case.
      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.onGoSignClick;
      AppCompatButton onGoSignClick = ViewBindings.findChildViewById(rootView, id);
      if (onGoSignClick == null) {
        break missingId;
      }

      id = R.id.onRegisterClick;
      Button onRegisterClick = ViewBindings.findChildViewById(rootView, id);
      if (onRegisterClick == null) {
        break missingId;
      }

      // The root is cast without a lookup or null check. A root that is not a RelativeLayout
      // throws a ClassCastException here, partway through the lookups.
      RelativeLayout registrationMainLayout = (RelativeLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textInputConfirmPassword;
      TextInputLayout textInputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputMobileNumber;
      TextInputLayout textInputMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputMobileNumber == null) {
        break missingId;
      }

      id = R.id.textInputName;
      TextInputLayout textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      // Reads R.id.user_profile_photo into userProfilePhoto, the second id here spelled
      // differently from its field.
      id = R.id.user_profile_photo;
      ImageView userProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhoto == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object as registrationMainLayout from
      // the earlier cast.
      return new ActivityRegistrationBinding((RelativeLayout) rootView, autoCompleteGender,
          editTextConfirmPassword, editTextEmail, editTextMobileNumber, editTextName,
          editTextPassword, loginTitle, onGoSignClick, onRegisterClick, registrationMainLayout,
          relativeLayout, scroll, textInputConfirmPassword, textInputEmail, textInputMobileNumber,
          textInputName, textInputPassword, userProfilePhoto);
    }
    // Turns the failed id into its full resource name for the message. For example, a missing
    // scroll view yields a message ending in id/scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
