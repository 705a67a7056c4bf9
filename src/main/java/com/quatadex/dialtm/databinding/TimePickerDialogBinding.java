/*
 * Binds the time_picker_dialog layout, a RelativeLayout holding two AppCompatButtons, a text view
 * and a TimePicker, to typed public fields. inflate builds the tree and passes it to bind. bind
 * finds each child by id in a fixed order and either constructs the holder or throws naming the
 * first id it could not find. The class registers no listeners and stores no selected time; both
 * are handled through the field references.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton onTimeCancelOnClick;

  @NonNull
  public final AppCompatButton onTimeOkOnClick;

  @NonNull
  public final AppCompatTextView textView35;

  /**
   * Hour and minute are read from this widget itself, since the binding keeps no copy of the
   * selected time.
   */
  @NonNull
  public final TimePicker timePicker1;

  private TimePickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton onTimeCancelOnClick, @NonNull AppCompatButton onTimeOkOnClick,
      @NonNull AppCompatTextView textView35, @NonNull TimePicker timePicker1) {
    this.rootView = rootView;
    this.onTimeCancelOnClick = onTimeCancelOnClick;
    this.onTimeOkOnClick = onTimeOkOnClick;
    this.textView35 = textView35;
    this.timePicker1 = timePicker1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so bind always gets the RelativeLayout root. Attaching,
    // if asked, is a separate addView on parent, which must then not be null.
    View root = inflater.inflate(R.layout.time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // onTimeCancelOnClick is checked first, so if both buttons are missing the exception names
      // this one.
      id = R.id.onTimeCancelOnClick;
      AppCompatButton onTimeCancelOnClick = ViewBindings.findChildViewById(rootView, id);
      if (onTimeCancelOnClick == null) {
        break missingId;
      }

      id = R.id.onTimeOkOnClick;
      AppCompatButton onTimeOkOnClick = ViewBindings.findChildViewById(rootView, id);
      if (onTimeOkOnClick == null) {
        break missingId;
      }

      id = R.id.textView35;
      AppCompatTextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.timePicker1;
      TimePicker timePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (timePicker1 == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout and throws ClassCastException otherwise.
      return new TimePickerDialogBinding((RelativeLayout) rootView, onTimeCancelOnClick,
          onTimeOkOnClick, textView35, timePicker1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
