/*
 * Binds the views of the participant_event_details_activity layout to typed final fields, so
 * callers reach them without their own lookups. inflate builds the view tree from that layout, may
 * add it to a parent, and then hands the root to bind; bind also works on a tree that was inflated
 * elsewhere. bind checks each required id under the root in a fixed order. It either builds one
 * instance through the private constructor or throws, naming the first id it did not find. The
 * root must be a RelativeLayout; it is held both as the private root that getRoot returns and as
 * meetingMainLayout, and the tool_view area is held as a nested ToolBarBinding.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.badoualy.stepperindicator.StepperIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable and are created only inside bind, so every field of an instance refers
 * to a view under the same root. None of the fields is ever null, because bind throws before
 * construction when any lookup fails.
 */
public final class ParticipantEventDetailsActivityBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. It points to the same object as meetingMainLayout,
   * because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addAttendeesViewLayout;

  @NonNull
  public final LinearLayout attendeesLayout;

  @NonNull
  public final TextInputEditText editTextMobileNumber;

  @NonNull
  public final TextInputEditText editTextNoOfTickets;

  @NonNull
  public final LinearLayout eventDetailsViewLayout;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout meetingDetailLayout;

  /**
   * Unlike the other view fields, this one is not found by a child lookup. It is the root itself,
   * cast at bind time, so changing its layout params or visibility changes the whole bound tree.
   */
  @NonNull
  public final RelativeLayout meetingMainLayout;

  @NonNull
  public final Button onBookNowClick;

  @NonNull
  public final Button onContinueOkay;

  @NonNull
  public final Button onNextClick;

  @NonNull
  public final LinearLayout orderSummaryDetailsViewLayout;

  @NonNull
  public final TextView radioBtnFree;

  @NonNull
  public final TextView radioBtnFutureSale;

  @NonNull
  public final TextView radioBtnSoldOut;

  @NonNull
  public final LinearLayout reservationStatusViewLayout;

  @NonNull
  public final TextView reserveStatus;

  @NonNull
  public final LinearLayout reserveTicketViewLayout;

  @NonNull
  public final TextView reserveTickets;

  @NonNull
  public final ScrollView scroll;

  /**
   * Typed with the third-party stepper class. The layout must declare that exact class (or a
   * subclass) for the id, or bind fails with a ClassCastException rather than its missing-view
   * exception.
   */
  @NonNull
  public final StepperIndicator stepIndicator;

  @NonNull
  public final LinearLayout summaryCategoryLayout;

  @NonNull
  public final TextInputLayout textInputMobileNumber;

  @NonNull
  public final TextInputLayout textInputNoOfTickets;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  /**
   * Typed as AppCompatTextView rather than TextView, as are textView44 and textView51. A view
   * under that id whose class is not an AppCompatTextView would make bind throw a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textView43;

  @NonNull
  public final AppCompatTextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final AppCompatTextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView thankYouTv;

  @NonNull
  public final LinearLayout ticketViewLayout;

  /**
   * Holds a nested binding, not a View. Its own fields come from ToolBarBinding.bind run on the
   * view found under tool_view.
   */
  @NonNull
  public final ToolBarBinding toolView;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only references it has
   * already null-checked. The arguments follow the same alphabetical order as the lookups in bind,
   * and adding a field means changing both lists in step.
   */
  private ParticipantEventDetailsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addAttendeesViewLayout, @NonNull LinearLayout attendeesLayout,
      @NonNull TextInputEditText editTextMobileNumber,
      @NonNull TextInputEditText editTextNoOfTickets, @NonNull LinearLayout eventDetailsViewLayout,
      @NonNull ImageView imageView6, @NonNull LinearLayout meetingDetailLayout,
      @NonNull RelativeLayout meetingMainLayout, @NonNull Button onBookNowClick,
      @NonNull Button onContinueOkay, @NonNull Button onNextClick,
      @NonNull LinearLayout orderSummaryDetailsViewLayout, @NonNull TextView radioBtnFree,
      @NonNull TextView radioBtnFutureSale, @NonNull TextView radioBtnSoldOut,
      @NonNull LinearLayout reservationStatusViewLayout, @NonNull TextView reserveStatus,
      @NonNull LinearLayout reserveTicketViewLayout, @NonNull TextView reserveTickets,
      @NonNull ScrollView scroll, @NonNull StepperIndicator stepIndicator,
      @NonNull LinearLayout summaryCategoryLayout, @NonNull TextInputLayout textInputMobileNumber,
      @NonNull TextInputLayout textInputNoOfTickets, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull AppCompatTextView textView43, @NonNull AppCompatTextView textView44,
      @NonNull TextView textView45, @NonNull TextView textView46, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView textView49, @NonNull TextView textView50,
      @NonNull AppCompatTextView textView51, @NonNull TextView textView52,
      @NonNull TextView textView53, @NonNull TextView textView54, @NonNull TextView textView55,
      @NonNull TextView textView56, @NonNull TextView textView57, @NonNull TextView textView68,
      @NonNull TextView textView69, @NonNull TextView textView70, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView thankYouTv,
      @NonNull LinearLayout ticketViewLayout, @NonNull ToolBarBinding toolView) {
    // Plain assignments with no checks or copies. The @NonNull annotations here are promises that
    // bind keeps by construction, not checks made at run time.
    this.rootView = rootView;
    this.addAttendeesViewLayout = addAttendeesViewLayout;
    this.attendeesLayout = attendeesLayout;
    this.editTextMobileNumber = editTextMobileNumber;
    this.editTextNoOfTickets = editTextNoOfTickets;
    this.eventDetailsViewLayout = eventDetailsViewLayout;
    this.imageView6 = imageView6;
    this.meetingDetailLayout = meetingDetailLayout;
    this.meetingMainLayout = meetingMainLayout;
    this.onBookNowClick = onBookNowClick;
    this.onContinueOkay = onContinueOkay;
    this.onNextClick = onNextClick;
    this.orderSummaryDetailsViewLayout = orderSummaryDetailsViewLayout;
    this.radioBtnFree = radioBtnFree;
    this.radioBtnFutureSale = radioBtnFutureSale;
    this.radioBtnSoldOut = radioBtnSoldOut;
    this.reservationStatusViewLayout = reservationStatusViewLayout;
    this.reserveStatus = reserveStatus;
    this.reserveTicketViewLayout = reserveTicketViewLayout;
    this.reserveTickets = reserveTickets;
    this.scroll = scroll;
    this.stepIndicator = stepIndicator;
    this.summaryCategoryLayout = summaryCategoryLayout;
    this.textInputMobileNumber = textInputMobileNumber;
    this.textInputNoOfTickets = textInputNoOfTickets;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.thankYouTv = thankYouTv;
    this.ticketViewLayout = ticketViewLayout;
    this.toolView = toolView;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers get the
   * root without a cast. The same object is also reachable as meetingMainLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams, so those attributes do not apply until the view
   * is added somewhere.
   */
  @NonNull
  public static ParticipantEventDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantEventDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return the parent instead of
    // the inflated root, and bind needs the root. The parent, when given, is used only to build
    // fitting LayoutParams for the root.
    View root = inflater.inflate(R.layout.participant_event_details_activity, parent, false);
    // Attaching is done by hand, after inflation, which gives the same result as letting the
    // inflater attach. Passing attachToParent as true with a null parent throws a
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation has already happened by this point, so a layout that lacks a required id still
    // creates the views, and bind then throws its missing-view exception.
    return bind(root);
  }

  @NonNull
  public static ParticipantEventDetailsActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block, not a loop. Any break jumps straight past the closing brace with id still
    // holding the failed id. The success path returns from inside the block, so the code after it
    // runs only when a lookup fails.
    missingId: {
      // id is assigned before each lookup so that, at a break, it always names the view that was
      // missing. Lookups further down the list are never attempted after the first miss.
      id = R.id.add_attendees_view_layout;
      // ViewBindings.findChildViewById searches below rootView and skips rootView itself. The
      // result type is inferred from the variable, so a view of another class under this id throws
      // a ClassCastException instead of breaking out.
      LinearLayout addAttendeesViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAttendeesViewLayout == null) {
        break missingId;
      }

      id = R.id.attendeesLayout;
      LinearLayout attendeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendeesLayout == null) {
        break missingId;
      }

      id = R.id.editTextMobileNumber;
      TextInputEditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.editTextNoOfTickets;
      TextInputEditText editTextNoOfTickets = ViewBindings.findChildViewById(rootView, id);
      if (editTextNoOfTickets == null) {
        break missingId;
      }

      id = R.id.event_details_view_layout;
      LinearLayout eventDetailsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsViewLayout == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.meetingDetailLayout;
      LinearLayout meetingDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingDetailLayout == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because the child search never matches the root.
      // The cast runs before any later lookup, so a root that is not a RelativeLayout fails here
      // with a ClassCastException, even if the remaining ids all exist.
      RelativeLayout meetingMainLayout = (RelativeLayout) rootView;

      // The three Button lookups are typed as Button, so any Button subclass in the layout is
      // accepted. A view of an unrelated class under one of these ids fails the cast rather than
      // the null check.
      id = R.id.onBookNowClick;
      Button onBookNowClick = ViewBindings.findChildViewById(rootView, id);
      if (onBookNowClick == null) {
        break missingId;
      }

      id = R.id.onContinueOkay;
      Button onContinueOkay = ViewBindings.findChildViewById(rootView, id);
      if (onContinueOkay == null) {
        break missingId;
      }

      id = R.id.onNextClick;
      Button onNextClick = ViewBindings.findChildViewById(rootView, id);
      if (onNextClick == null) {
        break missingId;
      }

      id = R.id.order_summary_details_view_layout;
      LinearLayout orderSummaryDetailsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryDetailsViewLayout == null) {
        break missingId;
      }

      id = R.id.radioBtnFree;
      TextView radioBtnFree = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnFree == null) {
        break missingId;
      }

      id = R.id.radioBtnFutureSale;
      TextView radioBtnFutureSale = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnFutureSale == null) {
        break missingId;
      }

      id = R.id.radioBtnSoldOut;
      TextView radioBtnSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSoldOut == null) {
        break missingId;
      }

      id = R.id.reservation_status_view_layout;
      LinearLayout reservationStatusViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationStatusViewLayout == null) {
        break missingId;
      }

      id = R.id.reserveStatus;
      TextView reserveStatus = ViewBindings.findChildViewById(rootView, id);
      if (reserveStatus == null) {
        break missingId;
      }

      id = R.id.reserveTicketViewLayout;
      LinearLayout reserveTicketViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reserveTicketViewLayout == null) {
        break missingId;
      }

      id = R.id.reserveTickets;
      TextView reserveTickets = ViewBindings.findChildViewById(rootView, id);
      if (reserveTickets == null) {
        break missingId;
      }

      // Found like any other child. Being a ScrollView, it may hold only one direct child, but
      // that is a rule of the platform class and is not checked here.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.step_indicator;
      StepperIndicator stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = R.id.summary_category_layout;
      LinearLayout summaryCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryCategoryLayout == null) {
        break missingId;
      }

      // Both TextInputLayout fields are looked up independently of their TextInputEditText
      // counterparts. Any nesting between them comes from the layout, not from this lookup.
      id = R.id.textInputMobileNumber;
      TextInputLayout textInputMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputMobileNumber == null) {
        break missingId;
      }

      id = R.id.textInputNoOfTickets;
      TextInputLayout textInputNoOfTickets = ViewBindings.findChildViewById(rootView, id);
      if (textInputNoOfTickets == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView43;
      AppCompatTextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      AppCompatTextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      AppCompatTextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      // The checks run in alphabetical order of field names, which puts textView8 and textView9
      // after textView70. That order decides which id the exception reports when several views are
      // missing at once.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.thank_you_tv;
      TextView thankYouTv = ViewBindings.findChildViewById(rootView, id);
      if (thankYouTv == null) {
        break missingId;
      }

      id = R.id.ticket_view_layout;
      LinearLayout ticketViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketViewLayout == null) {
        break missingId;
      }

      // Looked up as a plain View rather than a typed one, because only ToolBarBinding.bind, given
      // that view, decides which classes are needed below it.
      id = R.id.tool_view;
      View toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }
      // Runs only after every other lookup has passed. Anything ToolBarBinding.bind throws leaves
      // this method as is and does not go through the missing-id message below.
      ToolBarBinding binding_toolView = ToolBarBinding.bind(toolView);

      // The root is cast again here, and that cast cannot fail, because the same cast already
      // succeeded earlier. The tool_view argument is the nested binding, not the raw view found
      // under that id.
      return new ParticipantEventDetailsActivityBinding((RelativeLayout) rootView,
          addAttendeesViewLayout, attendeesLayout, editTextMobileNumber, editTextNoOfTickets,
          eventDetailsViewLayout, imageView6, meetingDetailLayout, meetingMainLayout,
          onBookNowClick, onContinueOkay, onNextClick, orderSummaryDetailsViewLayout, radioBtnFree,
          radioBtnFutureSale, radioBtnSoldOut, reservationStatusViewLayout, reserveStatus,
          reserveTicketViewLayout, reserveTickets, scroll, stepIndicator, summaryCategoryLayout,
          textInputMobileNumber, textInputNoOfTickets, textView11, textView12, textView13,
          textView17, textView18, textView40, textView41, textView43, textView44, textView45,
          textView46, textView47, textView48, textView49, textView50, textView51, textView52,
          textView53, textView54, textView55, textView56, textView57, textView68, textView69,
          textView70, textView8, textView9, thankYouTv, ticketViewLayout, binding_toolView);
    }
    // The label and this local variable share the name missingId without a clash, because Java
    // keeps labels and variables in separate namespaces. getResourceName turns the id int into its
    // full name. For example, a break at the editTextMobileNumber step gives the form
    // package:id/editTextMobileNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and reaches the callers of inflate unchanged. Its message carries
    // only the first missing id, so fixing one id in the layout can expose the next one on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
