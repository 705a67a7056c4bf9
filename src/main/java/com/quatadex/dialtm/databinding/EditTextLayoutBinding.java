/*
 * Binds the edit_text_layout layout, whose root is a TextInputLayout holding an AppCompatEditText
 * with ID dynamicLevelEt. bind finds that child and reuses the root as textInputDynamicLevel. If
 * the child is missing, it throws a NullPointerException naming the ID.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.google.android.material.textfield.TextInputLayout;

public final class EditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AppCompatEditText dynamicLevelEt;

  /**
   * This is the root itself, so it and getRoot return the same object.
   */
  @NonNull
  public final TextInputLayout textInputDynamicLevel;

  private EditTextLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull AppCompatEditText dynamicLevelEt,
      @NonNull TextInputLayout textInputDynamicLevel) {
    this.rootView = rootView;
    this.dynamicLevelEt = dynamicLevelEt;
    this.textInputDynamicLevel = textInputDynamicLevel;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; attachment happens in the check
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Only one ID is looked up, so any failure message names dynamicLevelEt.
    missingId: {
      id = R.id.dynamicLevelEt;
      AppCompatEditText dynamicLevelEt = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLevelEt == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      TextInputLayout textInputDynamicLevel = (TextInputLayout) rootView;

      return new EditTextLayoutBinding((TextInputLayout) rootView, dynamicLevelEt,
          textInputDynamicLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
