/*
 * Holds typed references to the views of the activity_add_events layout, so callers reach widgets
 * through fields instead of repeated id searches. Callers either inflate the layout through one of
 * the two inflate methods or wrap an already inflated root with bind; both paths end in bind,
 * which looks up each view in a fixed order and passes them all to the private constructor. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id, so a returned
 * instance has every field filled. The root must be a ConstraintLayout and is exposed both through
 * getRoot and mainAddEventLayout, while the included toolbar is reached through the nested
 * ToolBarBinding in tool.
 */
package com.quatadex.dialtm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.custom.MaterialSpinner;
import com.badoualy.stepperindicator.StepperIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot; instances never
 * change after construction because every field is final and set once in the constructor.
 */
public final class ActivityAddEventsBinding implements ViewBinding {
  /**
   * The same object as mainAddEventLayout; kept private and returned by getRoot so the ViewBinding
   * contract has a single source for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialSpinner from the app's own custom package and the first view bind looks up; its
   * behavior lives in that class, not here.
   */
  @NonNull
  public final MaterialSpinner autoCompleteCurrency;

  /**
   * The TextInputEditText fields hold the editable text, while the TextInputLayout fields further
   * down are separate wrappers found by their own ids; bind does not check that any edit field
   * sits inside a particular wrapper.
   */
  @NonNull
  public final TextInputEditText editAdminDesc;

  @NonNull
  public final TextInputEditText editAdminLocation;

  @NonNull
  public final TextInputEditText editEndDate;

  @NonNull
  public final TextInputEditText editEndTime;

  @NonNull
  public final TextInputEditText editEventImage;

  @NonNull
  public final TextInputEditText editEventName;

  @NonNull
  public final TextInputEditText editMaxTickets;

  @NonNull
  public final TextInputEditText editPrice;

  @NonNull
  public final TextInputEditText editSellingEndDate;

  @NonNull
  public final TextInputEditText editSellingEndTime;

  @NonNull
  public final TextInputEditText editSellingStartDate;

  @NonNull
  public final TextInputEditText editSellingStartTime;

  @NonNull
  public final TextInputEditText editStartDate;

  @NonNull
  public final TextInputEditText editStartTime;

  @NonNull
  public final TextInputEditText editTaxPercentage;

  @NonNull
  public final TextInputEditText editTermsAndConditionsLink;

  @NonNull
  public final TextInputEditText editWebSite;

  /**
   * The three LinearLayout sections are only found by bind, which sets no visibility or content on
   * them, so switching between sections is up to whoever holds the binding.
   */
  @NonNull
  public final LinearLayout entryFeeReqLayout;

  @NonNull
  public final LinearLayout eventDetailsLayout;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the very instance
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainAddEventLayout;

  /**
   * Buttons are bound without listeners; attaching click handling is left to the code that owns
   * the binding.
   */
  @NonNull
  public final Button onCreateEventClick;

  @NonNull
  public final Button onGoToNextTicketDetailClick;

  @NonNull
  public final Button onPrevEventDetailsClick;

  /**
   * Radio buttons and radio groups are each bound separately by id; which button belongs to which
   * group is decided by the layout, and bind does not check it.
   */
  @NonNull
  public final RadioButton radioBtnNo;

  @NonNull
  public final RadioButton radioBtnYes;

  @NonNull
  public final RadioButton radioEntryFee;

  @NonNull
  public final RadioButton radioFreeOfCharge;

  @NonNull
  public final RadioGroup radioGroupTaxIncluded;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StepperIndicator stepIndicator;

  /**
   * TextInputLayout is where the Material library shows hints and error text, so these wrappers
   * are the place for those, while the typed value is read from the matching TextInputEditText
   * fields above.
   */
  @NonNull
  public final TextInputLayout textInputAdminDesc;

  @NonNull
  public final TextInputLayout textInputAdminLocation;

  @NonNull
  public final TextInputLayout textInputEndDate;

  @NonNull
  public final TextInputLayout textInputEndTime;

  @NonNull
  public final TextInputLayout textInputEventImage;

  @NonNull
  public final TextInputLayout textInputEventName;

  @NonNull
  public final TextInputLayout textInputMaxTickets;

  @NonNull
  public final TextInputLayout textInputPrice;

  @NonNull
  public final TextInputLayout textInputSellingEndDate;

  @NonNull
  public final TextInputLayout textInputSellingStartDate;

  @NonNull
  public final TextInputLayout textInputSellingStartTime;

  @NonNull
  public final TextInputLayout textInputStartDate;

  @NonNull
  public final TextInputLayout textInputStartTime;

  @NonNull
  public final TextInputLayout textInputTaxPercentage;

  @NonNull
  public final TextInputLayout textInputTermsAndConditionsLink;

  @NonNull
  public final TextInputLayout textInputWebSite;

  @NonNull
  public final TextInputLayout textSellingInputEndTime;

  @NonNull
  public final LinearLayout ticketDetailsLayout;

  @NonNull
  public final RadioGroup ticketFeeRadioGroup;

  /**
   * A nested binding rather than a view: bind finds the view with id tool and wraps it, so toolbar
   * widgets are reached as fields of this object.
   */
  @NonNull
  public final ToolBarBinding tool;

  /**
   * Private so instances come only from bind, which calls it after every lookup has succeeded;
   * parameters arrive in the order bind collects them, root first and toolbar binding last. Adding
   * a view means a new field, a parameter here, an assignment below and a matching argument in
   * bind.
   */
  private ActivityAddEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSpinner autoCompleteCurrency, @NonNull TextInputEditText editAdminDesc,
      @NonNull TextInputEditText editAdminLocation, @NonNull TextInputEditText editEndDate,
      @NonNull TextInputEditText editEndTime, @NonNull TextInputEditText editEventImage,
      @NonNull TextInputEditText editEventName, @NonNull TextInputEditText editMaxTickets,
      @NonNull TextInputEditText editPrice, @NonNull TextInputEditText editSellingEndDate,
      @NonNull TextInputEditText editSellingEndTime,
      @NonNull TextInputEditText editSellingStartDate,
      @NonNull TextInputEditText editSellingStartTime, @NonNull TextInputEditText editStartDate,
      @NonNull TextInputEditText editStartTime, @NonNull TextInputEditText editTaxPercentage,
      @NonNull TextInputEditText editTermsAndConditionsLink,
      @NonNull TextInputEditText editWebSite, @NonNull LinearLayout entryFeeReqLayout,
      @NonNull LinearLayout eventDetailsLayout,
      @NonNull ConstraintLayout mainAddEventLayout, @NonNull Button onCreateEventClick,
      @NonNull Button onGoToNextTicketDetailClick, @NonNull Button onPrevEventDetailsClick,
      @NonNull RadioButton radioBtnNo, @NonNull RadioButton radioBtnYes,
      @NonNull RadioButton radioEntryFee, @NonNull RadioButton radioFreeOfCharge,
      @NonNull RadioGroup radioGroupTaxIncluded, @NonNull ScrollView scrollView,
      @NonNull StepperIndicator stepIndicator, @NonNull TextInputLayout textInputAdminDesc,
      @NonNull TextInputLayout textInputAdminLocation,
      @NonNull TextInputLayout textInputEndDate, @NonNull TextInputLayout textInputEndTime,
      @NonNull TextInputLayout textInputEventImage, @NonNull TextInputLayout textInputEventName,
      @NonNull TextInputLayout textInputMaxTickets, @NonNull TextInputLayout textInputPrice,
      @NonNull TextInputLayout textInputSellingEndDate,
      @NonNull TextInputLayout textInputSellingStartDate,
      @NonNull TextInputLayout textInputSellingStartTime,
      @NonNull TextInputLayout textInputStartDate, @NonNull TextInputLayout textInputStartTime,
      @NonNull TextInputLayout textInputTaxPercentage,
      @NonNull TextInputLayout textInputTermsAndConditionsLink,
      @NonNull TextInputLayout textInputWebSite,
      @NonNull TextInputLayout textSellingInputEndTime, @NonNull LinearLayout ticketDetailsLayout,
      @NonNull RadioGroup ticketFeeRadioGroup, @NonNull ToolBarBinding tool) {
    this.rootView = rootView;
    this.autoCompleteCurrency = autoCompleteCurrency;
    this.editAdminDesc = editAdminDesc;
    this.editAdminLocation = editAdminLocation;
    this.editEndDate = editEndDate;
    this.editEndTime = editEndTime;
    this.editEventImage = editEventImage;
    this.editEventName = editEventName;
    this.editMaxTickets = editMaxTickets;
    this.editPrice = editPrice;
    this.editSellingEndDate = editSellingEndDate;
    this.editSellingEndTime = editSellingEndTime;
    this.editSellingStartDate = editSellingStartDate;
    this.editSellingStartTime = editSellingStartTime;
    this.editStartDate = editStartDate;
    this.editStartTime = editStartTime;
    this.editTaxPercentage = editTaxPercentage;
    this.editTermsAndConditionsLink = editTermsAndConditionsLink;
    this.editWebSite = editWebSite;
    this.entryFeeReqLayout = entryFeeReqLayout;
    this.eventDetailsLayout = eventDetailsLayout;
    // Receives the same root object as rootView, because bind passes the cast root for both
    // arguments.
    this.mainAddEventLayout = mainAddEventLayout;
    this.onCreateEventClick = onCreateEventClick;
    this.onGoToNextTicketDetailClick = onGoToNextTicketDetailClick;
    this.onPrevEventDetailsClick = onPrevEventDetailsClick;
    this.radioBtnNo = radioBtnNo;
    this.radioBtnYes = radioBtnYes;
    this.radioEntryFee = radioEntryFee;
    this.radioFreeOfCharge = radioFreeOfCharge;
    this.radioGroupTaxIncluded = radioGroupTaxIncluded;
    this.scrollView = scrollView;
    this.stepIndicator = stepIndicator;
    this.textInputAdminDesc = textInputAdminDesc;
    this.textInputAdminLocation = textInputAdminLocation;
    this.textInputEndDate = textInputEndDate;
    this.textInputEndTime = textInputEndTime;
    this.textInputEventImage = textInputEventImage;
    this.textInputEventName = textInputEventName;
    this.textInputMaxTickets = textInputMaxTickets;
    this.textInputPrice = textInputPrice;
    this.textInputSellingEndDate = textInputSellingEndDate;
    this.textInputSellingStartDate = textInputSellingStartDate;
    this.textInputSellingStartTime = textInputSellingStartTime;
    this.textInputStartDate = textInputStartDate;
    this.textInputStartTime = textInputStartTime;
    this.textInputTaxPercentage = textInputTaxPercentage;
    this.textInputTermsAndConditionsLink = textInputTermsAndConditionsLink;
    this.textInputWebSite = textInputWebSite;
    this.textSellingInputEndTime = textSellingInputEndTime;
    this.ticketDetailsLayout = ticketDetailsLayout;
    this.ticketFeeRadioGroup = ticketFeeRadioGroup;
    this.tool = tool;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * without a cast, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for activities: with a null parent and no attachment the root is inflated
   * without layout params from any parent and left detached, ready for
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAddEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards, so the
    // returned view is the layout's own root; LayoutInflater returns the parent instead when
    // attaching, which bind could not treat as this layout's root.
    View root = inflater.inflate(R.layout.activity_add_events, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is then
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches activity_add_events, not only one inflated here;
   * rootView must be a ConstraintLayout or the cast for mainAddEventLayout throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityAddEventsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out with id still holding the
    // failed id, skipping the return and reaching the throw below. Lookups stop at the first null,
    // so one missing view is reported; with editPrice absent, the eight lookups before it succeed,
    // id equals R.id.editPrice at the break, and later views are never searched.
    missingId: {
      id = R.id.autoCompleteCurrency;
      // findChildViewById returns null rather than throwing when nothing matches; its return type
      // is taken from the variable, so a view of another class under this id fails here with
      // ClassCastException instead of producing a null.
      MaterialSpinner autoCompleteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteCurrency == null) {
        break missingId;
      }

      id = R.id.editAdminDesc;
      TextInputEditText editAdminDesc = ViewBindings.findChildViewById(rootView, id);
      if (editAdminDesc == null) {
        break missingId;
      }

      id = R.id.editAdminLocation;
      TextInputEditText editAdminLocation = ViewBindings.findChildViewById(rootView, id);
      if (editAdminLocation == null) {
        break missingId;
      }

      id = R.id.editEndDate;
      TextInputEditText editEndDate = ViewBindings.findChildViewById(rootView, id);
      if (editEndDate == null) {
        break missingId;
      }

      id = R.id.editEndTime;
      TextInputEditText editEndTime = ViewBindings.findChildViewById(rootView, id);
      if (editEndTime == null) {
        break missingId;
      }

      id = R.id.editEventImage;
      TextInputEditText editEventImage = ViewBindings.findChildViewById(rootView, id);
      if (editEventImage == null) {
        break missingId;
      }

      id = R.id.editEventName;
      TextInputEditText editEventName = ViewBindings.findChildViewById(rootView, id);
      if (editEventName == null) {
        break missingId;
      }

      id = R.id.editMaxTickets;
      TextInputEditText editMaxTickets = ViewBindings.findChildViewById(rootView, id);
      if (editMaxTickets == null) {
        break missingId;
      }

      id = R.id.editPrice;
      TextInputEditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.editSellingEndDate;
      TextInputEditText editSellingEndDate = ViewBindings.findChildViewById(rootView, id);
      if (editSellingEndDate == null) {
        break missingId;
      }

      id = R.id.editSellingEndTime;
      TextInputEditText editSellingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (editSellingEndTime == null) {
        break missingId;
      }

      id = R.id.editSellingStartDate;
      TextInputEditText editSellingStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editSellingStartDate == null) {
        break missingId;
      }

      id = R.id.editSellingStartTime;
      TextInputEditText editSellingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (editSellingStartTime == null) {
        break missingId;
      }

      id = R.id.editStartDate;
      TextInputEditText editStartDate = ViewBindings.findChildViewById(rootView, id);
      if (editStartDate == null) {
        break missingId;
      }

      id = R.id.editStartTime;
      TextInputEditText editStartTime = ViewBindings.findChildViewById(rootView, id);
      if (editStartTime == null) {
        break missingId;
      }

      id = R.id.editTaxPercentage;
      TextInputEditText editTaxPercentage = ViewBindings.findChildViewById(rootView, id);
      if (editTaxPercentage == null) {
        break missingId;
      }

      id = R.id.editTermsAndConditionsLink;
      TextInputEditText editTermsAndConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (editTermsAndConditionsLink == null) {
        break missingId;
      }

      id = R.id.editWebSite;
      TextInputEditText editWebSite = ViewBindings.findChildViewById(rootView, id);
      if (editWebSite == null) {
        break missingId;
      }

      id = R.id.entryFeeReqLayout;
      LinearLayout entryFeeReqLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryFeeReqLayout == null) {
        break missingId;
      }

      id = R.id.eventDetailsLayout;
      LinearLayout eventDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsLayout == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so no null check applies; because this
      // cast runs after the eventDetailsLayout lookup, a root of the wrong class only fails once
      // all earlier views have been found.
      ConstraintLayout mainAddEventLayout = (ConstraintLayout) rootView;

      id = R.id.onCreateEventClick;
      Button onCreateEventClick = ViewBindings.findChildViewById(rootView, id);
      if (onCreateEventClick == null) {
        break missingId;
      }

      id = R.id.onGoToNextTicketDetailClick;
      Button onGoToNextTicketDetailClick = ViewBindings.findChildViewById(rootView, id);
      if (onGoToNextTicketDetailClick == null) {
        break missingId;
      }

      id = R.id.onPrevEventDetailsClick;
      Button onPrevEventDetailsClick = ViewBindings.findChildViewById(rootView, id);
      if (onPrevEventDetailsClick == null) {
        break missingId;
      }

      id = R.id.radioBtnNo;
      RadioButton radioBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnNo == null) {
        break missingId;
      }

      id = R.id.radioBtnYes;
      RadioButton radioBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnYes == null) {
        break missingId;
      }

      id = R.id.radioEntryFee;
      RadioButton radioEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (radioEntryFee == null) {
        break missingId;
      }

      id = R.id.radioFreeOfCharge;
      RadioButton radioFreeOfCharge = ViewBindings.findChildViewById(rootView, id);
      if (radioFreeOfCharge == null) {
        break missingId;
      }

      id = R.id.radioGroupTaxIncluded;
      RadioGroup radioGroupTaxIncluded = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTaxIncluded == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The id is step_indicator while the field is stepIndicator; the layout id and this
      // reference must be changed together or the lookup breaks out here.
      id = R.id.step_indicator;
      StepperIndicator stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = R.id.textInputAdminDesc;
      TextInputLayout textInputAdminDesc = ViewBindings.findChildViewById(rootView, id);
      if (textInputAdminDesc == null) {
        break missingId;
      }

      id = R.id.textInputAdminLocation;
      TextInputLayout textInputAdminLocation = ViewBindings.findChildViewById(rootView, id);
      if (textInputAdminLocation == null) {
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

      id = R.id.textInputEventImage;
      TextInputLayout textInputEventImage = ViewBindings.findChildViewById(rootView, id);
      if (textInputEventImage == null) {
        break missingId;
      }

      id = R.id.textInputEventName;
      TextInputLayout textInputEventName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEventName == null) {
        break missingId;
      }

      id = R.id.textInputMaxTickets;
      TextInputLayout textInputMaxTickets = ViewBindings.findChildViewById(rootView, id);
      if (textInputMaxTickets == null) {
        break missingId;
      }

      id = R.id.textInputPrice;
      TextInputLayout textInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (textInputPrice == null) {
        break missingId;
      }

      id = R.id.textInputSellingEndDate;
      TextInputLayout textInputSellingEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputSellingEndDate == null) {
        break missingId;
      }

      id = R.id.textInputSellingStartDate;
      TextInputLayout textInputSellingStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputSellingStartDate == null) {
        break missingId;
      }

      id = R.id.textInputSellingStartTime;
      TextInputLayout textInputSellingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textInputSellingStartTime == null) {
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

      id = R.id.textInputTaxPercentage;
      TextInputLayout textInputTaxPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textInputTaxPercentage == null) {
        break missingId;
      }

      id = R.id.textInputTermsAndConditionsLink;
      TextInputLayout textInputTermsAndConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (textInputTermsAndConditionsLink == null) {
        break missingId;
      }

      id = R.id.textInputWebSite;
      TextInputLayout textInputWebSite = ViewBindings.findChildViewById(rootView, id);
      if (textInputWebSite == null) {
        break missingId;
      }

      id = R.id.textSellingInputEndTime;
      TextInputLayout textSellingInputEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textSellingInputEndTime == null) {
        break missingId;
      }

      id = R.id.ticketDetailsLayout;
      LinearLayout ticketDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsLayout == null) {
        break missingId;
      }

      id = R.id.ticketFeeRadioGroup;
      RadioGroup ticketFeeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ticketFeeRadioGroup == null) {
        break missingId;
      }

      id = R.id.tool;
      // Kept as a plain View because the toolbar is represented by its own binding class rather
      // than by a widget type.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // The toolbar view becomes the root handed to ToolBarBinding.bind, and the resulting
      // binding, not the view, is what goes into the tool field.
      ToolBarBinding binding_tool = ToolBarBinding.bind(tool);

      // Reached only when every lookup found its view, so no argument is null; the root is cast
      // again here, matching the earlier cast used for mainAddEventLayout.
      return new ActivityAddEventsBinding((ConstraintLayout) rootView, autoCompleteCurrency,
          editAdminDesc, editAdminLocation, editEndDate, editEndTime, editEventImage, editEventName,
          editMaxTickets, editPrice, editSellingEndDate, editSellingEndTime, editSellingStartDate,
          editSellingStartTime, editStartDate, editStartTime, editTaxPercentage,
          editTermsAndConditionsLink, editWebSite, entryFeeReqLayout, eventDetailsLayout,
          mainAddEventLayout, onCreateEventClick, onGoToNextTicketDetailClick,
          onPrevEventDetailsClick, radioBtnNo, radioBtnYes, radioEntryFee, radioFreeOfCharge,
          radioGroupTaxIncluded, scrollView, stepIndicator, textInputAdminDesc,
          textInputAdminLocation, textInputEndDate, textInputEndTime, textInputEventImage,
          textInputEventName, textInputMaxTickets, textInputPrice, textInputSellingEndDate,
          textInputSellingStartDate, textInputSellingStartTime, textInputStartDate,
          textInputStartTime, textInputTaxPercentage, textInputTermsAndConditionsLink,
          textInputWebSite, textSellingInputEndTime, ticketDetailsLayout, ticketFeeRadioGroup,
          binding_tool);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName gives
    // the package:type/entry form, so a missing editPrice appears in the message as a name ending
    // in :id/editPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures from bind, and from both inflate methods that call it, surface as this
    // NullPointerException, so callers that want to handle a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
