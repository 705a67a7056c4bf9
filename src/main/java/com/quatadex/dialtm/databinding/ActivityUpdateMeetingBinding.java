/*
 * Binds the update-meeting layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id, casts it to its
 * widget type and passes all of them to the private constructor. If any child is absent, bind
 * throws a NullPointerException naming that id instead of returning a partly filled object. The
 * root must be a ConstraintLayout and is held twice, as rootView and as mailCreateMeetLayout,
 * while the toolbar is wrapped in its own ToolBarBinding.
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
import com.quatadex.dialtm.custom.MaterialSpinner;
import com.quatadex.library.spinner.MultiSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUpdateMeetingBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the public mailCreateMeetLayout field refers to this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiSpinner autoCompleteMeetDays;

  @NonNull
  public final MaterialSpinner autoCompleteScheduleType;

  @NonNull
  public final TextInputEditText editEndDate;

  @NonNull
  public final AppCompatEditText editEndTime;

  @NonNull
  public final AppCompatEditText editStartDate;

  @NonNull
  public final AppCompatEditText editStartTime;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() are the same
   * view.
   */
  @NonNull
  public final ConstraintLayout mailCreateMeetLayout;

  @NonNull
  public final Button onCreateMeetingClick;

  @NonNull
  public final TextInputLayout textInputEndDate;

  @NonNull
  public final TextInputLayout textInputEndTime;

  @NonNull
  public final TextInputLayout textInputScheduleType;

  @NonNull
  public final TextInputLayout textInputStartDate;

  @NonNull
  public final TextInputLayout textInputStartTime;

  /**
   * Holds a ToolBarBinding built from the view with id tool, not that view itself, so the
   * toolbar's widgets are reached through this binding's own fields.
   */
  @NonNull
  public final ToolBarBinding tool;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor only stores the references.
   */
  private ActivityUpdateMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiSpinner autoCompleteMeetDays, @NonNull MaterialSpinner autoCompleteScheduleType,
      @NonNull TextInputEditText editEndDate, @NonNull AppCompatEditText editEndTime,
      @NonNull AppCompatEditText editStartDate, @NonNull AppCompatEditText editStartTime,
      @NonNull ConstraintLayout mailCreateMeetLayout, @NonNull Button onCreateMeetingClick,
      @NonNull TextInputLayout textInputEndDate, @NonNull TextInputLayout textInputEndTime,
      @NonNull TextInputLayout textInputScheduleType, @NonNull TextInputLayout textInputStartDate,
      @NonNull TextInputLayout textInputStartTime, @NonNull ToolBarBinding tool) {
    this.rootView = rootView;
    this.autoCompleteMeetDays = autoCompleteMeetDays;
    this.autoCompleteScheduleType = autoCompleteScheduleType;
    this.editEndDate = editEndDate;
    this.editEndTime = editEndTime;
    this.editStartDate = editStartDate;
    this.editStartTime = editStartTime;
    this.mailCreateMeetLayout = mailCreateMeetLayout;
    this.onCreateMeetingClick = onCreateMeetingClick;
    this.textInputEndDate = textInputEndDate;
    this.textInputEndTime = textInputEndTime;
    this.textInputScheduleType = textInputScheduleType;
    this.textInputStartDate = textInputStartDate;
    this.textInputStartTime = textInputStartTime;
    this.tool = tool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed only so it can supply layout params for the root; attaching is
    // done by addView below, so the returned root is always this layout's own view. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_update_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateMeetingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the view that failed, and
    // because the checks run in this fixed order only the first missing one is reported. For
    // example, if editEndTime is absent, the first three lookups succeed, id is R.id.editEndTime
    // at the break, and the exception names that resource.
    missingId: {
      id = R.id.autoCompleteMeetDays;
      MultiSpinner autoCompleteMeetDays = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteMeetDays == null) {
        break missingId;
      }

      id = R.id.autoCompleteScheduleType;
      MaterialSpinner autoCompleteScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteScheduleType == null) {
        break missingId;
      }

      id = R.id.editEndDate;
      TextInputEditText editEndDate = ViewBindings.findChildViewById(rootView, id);
      if (editEndDate == null) {
        break missingId;
      }

      id = R.id.editEndTime;
      AppCompatEditText editEndTime = ViewBindings.findChildViewById(rootView, id);
      if (editEndTime == null) {
        break missingId;
      }

      id = R.id.editStartDate;
      AppCompatEditText editStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editStartDate == null) {
        break missingId;
      }

      id = R.id.editStartTime;
      AppCompatEditText editStartTime = ViewBindings.findChildViewById(rootView, id);
      if (editStartTime == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout mailCreateMeetLayout = (ConstraintLayout) rootView;

      id = R.id.onCreateMeetingClick;
      Button onCreateMeetingClick = ViewBindings.findChildViewById(rootView, id);
      if (onCreateMeetingClick == null) {
        break missingId;
      }

      id = R.id.textInputEndDate;
      TextInputLayout textInputEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputEndDate == null) {
        break missingId;
      }

      id = R.id.textInputEndTime;
      TextInputLayout textInputEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textInputEndTime == null) {
        break missingId;
      }

      id = R.id.textInputScheduleType;
      TextInputLayout textInputScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (textInputScheduleType == null) {
        break missingId;
      }

      id = R.id.textInputStartDate;
      TextInputLayout textInputStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputStartDate == null) {
        break missingId;
      }

      id = R.id.textInputStartTime;
      TextInputLayout textInputStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textInputStartTime == null) {
        break missingId;
      }

      id = R.id.tool;
      // Found as a plain View because typed access goes through ToolBarBinding; a missing tool is
      // reported like any other view.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      ToolBarBinding toolBinding = ToolBarBinding.bind(tool);

      return new ActivityUpdateMeetingBinding((ConstraintLayout) rootView, autoCompleteMeetDays,
          autoCompleteScheduleType, editEndDate, editEndTime, editStartDate, editStartTime,
          mailCreateMeetLayout, onCreateMeetingClick, textInputEndDate, textInputEndTime,
          textInputScheduleType, textInputStartDate, textInputStartTime, toolBinding);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // form so the message names the view, and throwing instead of returning means callers never
    // receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
