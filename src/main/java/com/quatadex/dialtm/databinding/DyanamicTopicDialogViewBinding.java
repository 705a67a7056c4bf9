/*
 * Gives typed access to the views of the dyanamic_topic_dialog_view layout, rooted at a
 * RelativeLayout. Each inflate overload inflates the layout and passes its root to bind. bind
 * looks up six required descendants in a fixed order and stores them together with the cast root.
 * None of the public fields refers to the root itself.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;

public final class DyanamicTopicDialogViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a RelativeLayout, narrowing the View type that
   * ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final LinearLayout linearView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final AppCompatTextView textView33;

  @NonNull
  public final AppCompatTextView textView34;

  private DyanamicTopicDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button button7, @NonNull Button button8, @NonNull LinearLayout linearView,
      @NonNull ScrollView scrollView1, @NonNull AppCompatTextView textView33,
      @NonNull AppCompatTextView textView34) {
    this.rootView = rootView;
    this.button7 = button7;
    this.button8 = button8;
    this.linearView = linearView;
    this.scrollView1 = scrollView1;
    this.textView33 = textView33;
    this.textView34 = textView34;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyanamicTopicDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is not attached, and its layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyanamicTopicDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dyanamic_topic_dialog_view, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent. A null
    // parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyanamicTopicDialogViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // The lookup order is button7, button8, linearView, scrollView1, textView33, textView34. It
    // decides which ID is reported when several are missing, since id keeps only the last one
    // assigned.
    missingId: {
      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.linearView;
      LinearLayout linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView33;
      AppCompatTextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      AppCompatTextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new DyanamicTopicDialogViewBinding((RelativeLayout) rootView, button7, button8,
          linearView, scrollView1, textView33, textView34);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
