/*
 * Maps the checkout layout onto typed fields. inflate builds R.layout.activity_checkout, and bind
 * collects the Stripe CardInputWidget, the email field and its TextInputLayout, the amount and
 * terms text views, the pay button and a nested toolbar binding. Lookups run in a fixed order and
 * stop at the first absent id, which the thrown NullPointerException names. The root must be a
 * LinearLayout.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final TextView orderAmountTv;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView termsTv;

  @NonNull
  public final TextInputLayout textInputEmail;

  /**
   * Wraps the included toolbar; bind finds it under the id tool_view, not the tool id used by the
   * other screens.
   */
  @NonNull
  public final ToolBarBinding toolView;

  private ActivityCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardInputWidget cardInputWidget, @NonNull AppCompatEditText editTextEmail,
      @NonNull TextView orderAmountTv, @NonNull Button payButton, @NonNull TextView termsTv,
      @NonNull TextInputLayout textInputEmail, @NonNull ToolBarBinding toolView) {
    this.rootView = rootView;
    this.cardInputWidget = cardInputWidget;
    this.editTextEmail = editTextEmail;
    this.orderAmountTv = orderAmountTv;
    this.payButton = payButton;
    this.termsTv = termsTv;
    this.textInputEmail = textInputEmail;
    this.toolView = toolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root even when a parent is
    // given; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the lookup that failed. Example: with cardInputWidget and editTextEmail
    // present but order_amount_tv absent, the message names order_amount_tv.
    missingId: {
      id = R.id.cardInputWidget;
      // The declared type must match the layout's view class, or the assignment throws
      // ClassCastException before the null check.
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      AppCompatEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      // The layout id is order_amount_tv while the field is orderAmountTv; both need updating on a
      // rename.
      id = R.id.order_amount_tv;
      TextView orderAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountTv == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.termsTv;
      TextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.tool_view;
      View toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }
      ToolBarBinding binding_toolView = ToolBarBinding.bind(toolView);

      // The LinearLayout cast runs only after all seven lookups pass; a root of another type
      // throws ClassCastException instead.
      return new ActivityCheckoutBinding((LinearLayout) rootView, cardInputWidget, editTextEmail,
          orderAmountTv, payButton, termsTv, textInputEmail, binding_toolView);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
