/*
 * Connects the add-organization layout to typed view references. inflate builds the tree from
 * R.layout.activity_add_organization and passes its root to bind. bind looks up each required
 * child by id in a fixed order, stops at the first one absent, and throws with that view's
 * resource name. The resulting object holds eight text fields, their eight TextInputLayout
 * wrappers, the submit button and a nested ToolBarBinding. All of these are assigned once in the
 * private constructor and never reassigned.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddOrganizationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot(). bind passes the same object for
   * mailCreateMeetLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editAddress;

  @NonNull
  public final AppCompatEditText editAdminContact;

  @NonNull
  public final AppCompatEditText editAdminMail;

  @NonNull
  public final AppCompatEditText editCity;

  @NonNull
  public final AppCompatEditText editCountry;

  @NonNull
  public final AppCompatEditText editIndustry;

  @NonNull
  public final AppCompatEditText editOrgName;

  @NonNull
  public final AppCompatEditText editState;

  /**
   * Not looked up by id: bind casts the root itself into this field, because the child search
   * never matches the root view.
   */
  @NonNull
  public final ConstraintLayout mailCreateMeetLayout;

  @NonNull
  public final Button onCreateOrgClick;

  @NonNull
  public final TextInputLayout textInputAddress;

  @NonNull
  public final TextInputLayout textInputAdminContact;

  @NonNull
  public final TextInputLayout textInputAdminMail;

  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputCountry;

  @NonNull
  public final TextInputLayout textInputIndustry;

  @NonNull
  public final TextInputLayout textInputOrgName;

  @NonNull
  public final TextInputLayout textInputState;

  /**
   * Nested binding for the included toolbar layout; the toolbar's own children are reached through
   * it, not through fields of this class.
   */
  @NonNull
  public final ToolBarBinding tool;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores references.
   */
  private ActivityAddOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editAddress, @NonNull AppCompatEditText editAdminContact,
      @NonNull AppCompatEditText editAdminMail, @NonNull AppCompatEditText editCity,
      @NonNull AppCompatEditText editCountry, @NonNull AppCompatEditText editIndustry,
      @NonNull AppCompatEditText editOrgName, @NonNull AppCompatEditText editState,
      @NonNull ConstraintLayout mailCreateMeetLayout, @NonNull Button onCreateOrgClick,
      @NonNull TextInputLayout textInputAddress, @NonNull TextInputLayout textInputAdminContact,
      @NonNull TextInputLayout textInputAdminMail, @NonNull TextInputLayout textInputCity,
      @NonNull TextInputLayout textInputCountry, @NonNull TextInputLayout textInputIndustry,
      @NonNull TextInputLayout textInputOrgName, @NonNull TextInputLayout textInputState,
      @NonNull ToolBarBinding tool) {
    this.rootView = rootView;
    this.editAddress = editAddress;
    this.editAdminContact = editAdminContact;
    this.editAdminMail = editAdminMail;
    this.editCity = editCity;
    this.editCountry = editCountry;
    this.editIndustry = editIndustry;
    this.editOrgName = editOrgName;
    this.editState = editState;
    this.mailCreateMeetLayout = mailCreateMeetLayout;
    this.onCreateOrgClick = onCreateOrgClick;
    this.textInputAddress = textInputAddress;
    this.textInputAdminContact = textInputAdminContact;
    this.textInputAdminMail = textInputAdminMail;
    this.textInputCity = textInputCity;
    this.textInputCountry = textInputCountry;
    this.textInputIndustry = textInputIndustry;
    this.textInputOrgName = textInputOrgName;
    this.textInputState = textInputState;
    this.tool = tool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes are not resolved against any container.
   */
  @NonNull
  public static ActivityAddOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards, so root is the layout's own top
    // view; passing true would return the parent and bind would search the wrong view. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_organization, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all eighteen child lookups resolve under rootView and rootView is a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityAddOrganizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into the shared variable before searching, so a break leaves id on
    // the view that failed. Example: if editAddress is found but editAdminContact is not, the
    // message names editAdminContact and no later ids are checked.
    missingId: {
      id = R.id.editAddress;
      // findChildViewById searches the root's descendants and returns null on no match. The
      // assignment casts to the declared type, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      AppCompatEditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editAdminContact;
      AppCompatEditText editAdminContact = ViewBindings.findChildViewById(rootView, id);
      if (editAdminContact == null) {
        break missingId;
      }

      id = R.id.editAdminMail;
      AppCompatEditText editAdminMail = ViewBindings.findChildViewById(rootView, id);
      if (editAdminMail == null) {
        break missingId;
      }

      id = R.id.editCity;
      AppCompatEditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.editCountry;
      AppCompatEditText editCountry = ViewBindings.findChildViewById(rootView, id);
      if (editCountry == null) {
        break missingId;
      }

      id = R.id.editIndustry;
      AppCompatEditText editIndustry = ViewBindings.findChildViewById(rootView, id);
      if (editIndustry == null) {
        break missingId;
      }

      id = R.id.editOrgName;
      AppCompatEditText editOrgName = ViewBindings.findChildViewById(rootView, id);
      if (editOrgName == null) {
        break missingId;
      }

      id = R.id.editState;
      AppCompatEditText editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      // Runs only after the eight text fields were found; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout mailCreateMeetLayout = (ConstraintLayout) rootView;

      id = R.id.onCreateOrgClick;
      Button onCreateOrgClick = ViewBindings.findChildViewById(rootView, id);
      if (onCreateOrgClick == null) {
        break missingId;
      }

      id = R.id.textInputAddress;
      TextInputLayout textInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddress == null) {
        break missingId;
      }

      id = R.id.textInputAdminContact;
      TextInputLayout textInputAdminContact = ViewBindings.findChildViewById(rootView, id);
      if (textInputAdminContact == null) {
        break missingId;
      }

      id = R.id.textInputAdminMail;
      TextInputLayout textInputAdminMail = ViewBindings.findChildViewById(rootView, id);
      if (textInputAdminMail == null) {
        break missingId;
      }

      id = R.id.textInputCity;
      TextInputLayout textInputCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputCity == null) {
        break missingId;
      }

      id = R.id.textInputCountry;
      TextInputLayout textInputCountry = ViewBindings.findChildViewById(rootView, id);
      if (textInputCountry == null) {
        break missingId;
      }

      id = R.id.textInputIndustry;
      TextInputLayout textInputIndustry = ViewBindings.findChildViewById(rootView, id);
      if (textInputIndustry == null) {
        break missingId;
      }

      id = R.id.textInputOrgName;
      TextInputLayout textInputOrgName = ViewBindings.findChildViewById(rootView, id);
      if (textInputOrgName == null) {
        break missingId;
      }

      id = R.id.textInputState;
      TextInputLayout textInputState = ViewBindings.findChildViewById(rootView, id);
      if (textInputState == null) {
        break missingId;
      }

      id = R.id.tool;
      // Fetched as a plain View because it is the root of an included layout; ToolBarBinding.bind
      // then resolves that layout's children.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      ToolBarBinding binding_tool = ToolBarBinding.bind(tool);

      // Reached only when every lookup passed, so every @NonNull field receives a found view.
      return new ActivityAddOrganizationBinding((ConstraintLayout) rootView, editAddress,
          editAdminContact, editAdminMail, editCity, editCountry, editIndustry, editOrgName,
          editState, mailCreateMeetLayout, onCreateOrgClick, textInputAddress,
          textInputAdminContact, textInputAdminMail, textInputCity, textInputCountry,
          textInputIndustry, textInputOrgName, textInputState, binding_tool);
    }
    // Turns the numeric id of the failed lookup into its full resource name for the message; runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also propagates out of both inflate overloads; a layout mismatch surfaces
    // at binding time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
