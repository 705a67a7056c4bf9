/*
 * Binds the add-attendees layout to typed fields: three text inputs (editTextEmail,
 * editTextFirstName, editTextLastName), their TextInputLayout wrappers and ticketNoTv. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind checks each
 * required child by id in a fixed order and either builds the object or throws a
 * NullPointerException naming the first missing id. The root must be a LinearLayout and is stored
 * both as rootView and as addAttendeesLayout.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddAttendeesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root itself in bind, so this field and getRoot() are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout addAttendeesLayout;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextLastName;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextView ticketNoTv;

  /**
   * Called only from bind, after every view was found non-null; it stores the references and
   * performs no checks.
   */
  private AddAttendeesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAttendeesLayout, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputEditText editTextFirstName, @NonNull TextInputEditText editTextLastName,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputFirstName,
      @NonNull TextInputLayout textInputLastName, @NonNull TextView ticketNoTv) {
    this.rootView = rootView;
    this.addAttendeesLayout = addAttendeesLayout;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.textInputEmail = textInputEmail;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
    this.ticketNoTv = ticketNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAttendeesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; a caller that needs the view in a container
    // must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAttendeesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only for layout params, and attaching is a separate addView;
    // when attachToParent is true, parent must be non-null since addView is then called on it.
    View root = inflater.inflate(R.layout.add_attendees_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAttendeesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException and never
      // reaches the missing-view message.
      LinearLayout addAttendeesLayout = (LinearLayout) rootView;

      id = R.id.editTextEmail;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      TextInputEditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      TextInputEditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputFirstName;
      TextInputLayout textInputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputFirstName == null) {
        break missingId;
      }

      id = R.id.textInputLastName;
      TextInputLayout textInputLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLastName == null) {
        break missingId;
      }

      // The last of seven lookups; once ticketNoTv is found, every child exists and the object is
      // returned.
      id = R.id.ticketNoTv;
      TextView ticketNoTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketNoTv == null) {
        break missingId;
      }

      return new AddAttendeesLayoutBinding((LinearLayout) rootView, addAttendeesLayout,
          editTextEmail, editTextFirstName, editTextLastName, textInputEmail, textInputFirstName,
          textInputLastName, ticketNoTv);
    }
    // Runs only after a break, with id still holding the failed lookup; for example, it is
    // R.id.textInputEmail if the three edit texts were found but that wrapper was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
