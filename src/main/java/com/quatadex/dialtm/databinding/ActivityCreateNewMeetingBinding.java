/*
 * Binds the create-meeting layout to typed fields. inflate builds
 * R.layout.activity_create_new_meeting and hands the root to bind. bind finds nineteen children in
 * a fixed order: a meet-code field, a MultiSpinner and two MaterialSpinners, two CheckedTextViews,
 * four date and time fields, the submit button, seven TextInputLayouts and the included toolbar.
 * It stops at the first missing id and reports it by resource name. The root, which must be a
 * ConstraintLayout, also fills mailCreateMeetLayout, so callers can use either field for the top
 * container.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;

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

public final class ActivityCreateNewMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText autoCompleteMeetCode;

  /**
   * Its type is the MultiSpinner view class from another package; the layout must declare that
   * exact class under this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final MultiSpinner autoCompleteMeetDays;

  /**
   * This field and autoCompleteTopicType must both be MaterialSpinner views in the layout for the
   * typed lookups in bind to succeed.
   */
  @NonNull
  public final MaterialSpinner autoCompleteScheduleType;

  @NonNull
  public final MaterialSpinner autoCompleteTopicType;

  @NonNull
  public final CheckedTextView checkboxEventMailView;

  @NonNull
  public final CheckedTextView checkboxView;

  /**
   * Declared as TextInputEditText while the other three date and time fields are
   * AppCompatEditText; the view class in the layout must match each declaration.
   */
  @NonNull
  public final TextInputEditText editEndDate;

  @NonNull
  public final AppCompatEditText editEndTime;

  @NonNull
  public final AppCompatEditText editStartDate;

  @NonNull
  public final AppCompatEditText editStartTime;

  /**
   * Filled from the root itself rather than by id, so it is the same object getRoot() returns.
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
  public final TextInputLayout textInputMeetCode;

  @NonNull
  public final TextInputLayout textInputScheduleType;

  @NonNull
  public final TextInputLayout textInputStartDate;

  @NonNull
  public final TextInputLayout textInputStartTime;

  @NonNull
  public final TextInputLayout textInputTopicType;

  /**
   * Nested binding over the included toolbar; its children are reached through it.
   */
  @NonNull
  public final ToolBarBinding tool;

  /**
   * Private, so only bind creates instances, after each argument has passed its null check; no
   * validation happens here.
   */
  private ActivityCreateNewMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText autoCompleteMeetCode, @NonNull MultiSpinner autoCompleteMeetDays,
      @NonNull MaterialSpinner autoCompleteScheduleType,
      @NonNull MaterialSpinner autoCompleteTopicType, @NonNull CheckedTextView checkboxEventMailView,
      @NonNull CheckedTextView checkboxView, @NonNull TextInputEditText editEndDate,
      @NonNull AppCompatEditText editEndTime, @NonNull AppCompatEditText editStartDate,
      @NonNull AppCompatEditText editStartTime, @NonNull ConstraintLayout mailCreateMeetLayout,
      @NonNull Button onCreateMeetingClick, @NonNull TextInputLayout textInputEndDate,
      @NonNull TextInputLayout textInputEndTime, @NonNull TextInputLayout textInputMeetCode,
      @NonNull TextInputLayout textInputScheduleType, @NonNull TextInputLayout textInputStartDate,
      @NonNull TextInputLayout textInputStartTime, @NonNull TextInputLayout textInputTopicType,
      @NonNull ToolBarBinding tool) {
    this.rootView = rootView;
    this.autoCompleteMeetCode = autoCompleteMeetCode;
    this.autoCompleteMeetDays = autoCompleteMeetDays;
    this.autoCompleteScheduleType = autoCompleteScheduleType;
    this.autoCompleteTopicType = autoCompleteTopicType;
    this.checkboxEventMailView = checkboxEventMailView;
    this.checkboxView = checkboxView;
    this.editEndDate = editEndDate;
    this.editEndTime = editEndTime;
    this.editStartDate = editStartDate;
    this.editStartTime = editStartTime;
    this.mailCreateMeetLayout = mailCreateMeetLayout;
    this.onCreateMeetingClick = onCreateMeetingClick;
    this.textInputEndDate = textInputEndDate;
    this.textInputEndTime = textInputEndTime;
    this.textInputMeetCode = textInputMeetCode;
    this.textInputScheduleType = textInputScheduleType;
    this.textInputStartDate = textInputStartDate;
    this.textInputStartTime = textInputStartTime;
    this.textInputTopicType = textInputTopicType;
    this.tool = tool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root's layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's top view even with a parent;
    // passing true would return the parent and bind would search it instead.
    View root = inflater.inflate(R.layout.activity_create_new_meeting, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all nineteen lookups satisfied or throws; no partially filled
   * binding is returned.
   */
  @NonNull
  public static ActivityCreateNewMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id here, so after a break id identifies the first view not
    // found. Example: if the four spinner and code fields resolve but checkboxEventMailView does
    // not, the message names checkboxEventMailView and the remaining fourteen lookups are skipped.
    missingId: {
      id = R.id.autoCompleteMeetCode;
      // The search covers only the root's descendants and returns null when nothing matches; a
      // match of another class throws ClassCastException at this assignment instead.
      TextInputEditText autoCompleteMeetCode = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteMeetCode == null) {
        break missingId;
      }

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

      id = R.id.autoCompleteTopicType;
      MaterialSpinner autoCompleteTopicType = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTopicType == null) {
        break missingId;
      }

      id = R.id.checkboxEventMailView;
      CheckedTextView checkboxEventMailView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEventMailView == null) {
        break missingId;
      }

      id = R.id.checkboxView;
      CheckedTextView checkboxView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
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

      // Cast rather than looked up, because the child search never matches the root; a root of
      // another type throws ClassCastException here, after the first ten lookups have passed.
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

      id = R.id.textInputMeetCode;
      TextInputLayout textInputMeetCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputMeetCode == null) {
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

      id = R.id.textInputTopicType;
      TextInputLayout textInputTopicType = ViewBindings.findChildViewById(rootView, id);
      if (textInputTopicType == null) {
        break missingId;
      }

      id = R.id.tool;
      // Found as a plain View since it is the top of an included layout; ToolBarBinding.bind
      // resolves that layout's children.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      ToolBarBinding binding_tool = ToolBarBinding.bind(tool);

      // Reached only when nothing broke out of the block, so every argument is a found view.
      return new ActivityCreateNewMeetingBinding((ConstraintLayout) rootView, autoCompleteMeetCode,
          autoCompleteMeetDays, autoCompleteScheduleType, autoCompleteTopicType,
          checkboxEventMailView, checkboxView, editEndDate, editEndTime, editStartDate,
          editStartTime, mailCreateMeetLayout, onCreateMeetingClick, textInputEndDate,
          textInputEndTime, textInputMeetCode, textInputScheduleType, textInputStartDate,
          textInputStartTime, textInputTopicType, binding_tool);
    }
    // Resolves the id of the failed lookup to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also propagates through both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
