/*
 * Runs a four-step booking flow in which showStep switches sections and each backend reply,
 * arriving in isSuccess under its own request code, starts the next step. Case 39 handles the
 * reservation, 40 the attendees, 41 the confirmation, 42 the payment from the checkout dialog and
 * 43 the tickets; 38 only refreshes the categories' sale states. Shared fields carry data between
 * the steps: reservationId from 39 feeds every later call, noOfTickets sizes the attendee forms
 * and the summary total, and currency and selectedCategory shape the price texts. The step field
 * decides whether the category picker opens and what the continue button does.
 */
package com.quatadex.dialtm.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.databinding.ActivityCheckoutBinding;
import com.quatadex.dialtm.databinding.AddAttendeesLayoutBinding;
import com.quatadex.dialtm.databinding.ParticipantEventDetailsActivityBinding;
import com.quatadex.dialtm.databinding.SummaryCategoryItemBinding;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.model.Event;
import com.quatadex.dialtm.model.EventTicketDetails;
import com.quatadex.dialtm.model.ExpiredCategory;
import com.quatadex.dialtm.model.ParticipantEvents;
import com.quatadex.dialtm.model.TicketCategory;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Triple;

/**
 * Books tickets for one event, step by step: the event and its ticket category with the number of
 * tickets and a mobile number, one attendee per ticket, the order summary (with the payment for an
 * event that is not free), then the reservation's status and its tickets.
 */
public class ParticipantBookEventDetailsActivity extends AppCompatActivity implements BasicListener {

    /**
     * The values are also the step indicator's indexes 0 to 3, and checks such as step >=
     * STEP_SUMMARY depend on their order.
     */
    private static final int STEP_EVENT = 0, STEP_ATTENDEES = 1, STEP_SUMMARY = 2, STEP_STATUS = 3;

    ParticipantEventDetailsActivityBinding binding;
    ActivityCheckoutBinding checkoutBinding;
    Dialog checkoutDialog;
    BasicPresenter basicPresenter;
    ProgressDialog progressDialog;

    ParticipantEvents participantEvents;
    TicketCategory selectedCategory;
    /**
     * Empty until code 38 answers, so the sale-state labels stay hidden until then.
     */
    List<ExpiredCategory> categoriesState = new ArrayList<>();
    /**
     * One binding per ticket, rebuilt each time a reservation succeeds and read in order by
     * onNextClick.
     */
    List<AddAttendeesLayoutBinding> attendeesViews = new ArrayList<>();
    String reservationId, currency, payMessage;
    int noOfTickets, step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ParticipantEventDetailsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The event comes from the list screen as a Serializable extra.
        participantEvents = (ParticipantEvents) getIntent().getSerializableExtra("participantEventDetails");
        if (!CommonUtils.isValidObject(participantEvents)) {
            finish();
            return;
        }
        initViews();
        setEventView();
        showStep(STEP_EVENT);
        // The categories' sale state (free, sold out, future sale) is fetched fresh; code 38.
        basicPresenter.callToGetEventTicketDetails(String.valueOf(participantEvents.getEvent().getId()));
    }

    private void initViews() {
        basicPresenter = new BasicPresenter(getApplicationContext(), this);
        binding.toolView.toolBarTitle.setText(R.string.event_reservation);
        binding.toolView.onBackClick.setOnClickListener(v -> onBackPressed());
        binding.stepIndicator.setStepCount(4);
        binding.textView47.setOnClickListener(v -> selectCategory());
        binding.onBookNowClick.setOnClickListener(v -> onBookNowClick());
        binding.onNextClick.setOnClickListener(v -> onNextClick());
        binding.onContinueOkay.setOnClickListener(v -> onContinueOkay());
    }

    private void setEventView() {
        Event event = participantEvents.getEvent();
        binding.textView43.setText(CommonUtils.isValidOrNAString(event.getDisplayName()));
        binding.textView9.setText(CommonUtils.isValidOrNAString(event.getLocation()));
        binding.textView12.setText(DateAndTimeUtils.getDateTimeFromISTFormat(event.getBegin()));
        binding.textView18.setText(DateAndTimeUtils.getDateTimeFromISTFormat(event.getEnd()));
        // As on the check-in details: USD is shown with "$", any other currency with the rupee sign.
        currency = "USD".equalsIgnoreCase(CommonUtils.isValidValueOrDefinedString(event.getCurrency(), "INR")) ? "$" : "₹";
        // Boolean.TRUE.equals treats a null flag as not free, so the price is shown.
        binding.textView41.setText(Boolean.TRUE.equals(event.getFreeOfCharge()) ? "Free Of Charge" : currency + event.getRegularPrice());
        if (event.getTermsAndConditionsUrl() != null)
            binding.textView13.setText(String.valueOf(event.getTermsAndConditionsUrl()));
        // The first category is selected at the start; with no categories selectedCategory stays
        // null and Book Now is refused.
        if (CommonUtils.isValidObject(participantEvents.getCategories()))
            setCategoryView(participantEvents.getCategories().get(0));
    }

    /**
     * Shows the category's name and price, and the sale state labels once code 38 has brought
     * them.
     */
    private void setCategoryView(TicketCategory category) {
        selectedCategory = category;
        binding.textView47.setText(CommonUtils.isValidOrNAString(category.getName()));
        binding.textView49.setText(Boolean.TRUE.equals(category.getFree()) ? "Free Of Charge" : currency + category.getPrice());
        ExpiredCategory state = null;
        for (ExpiredCategory each : categoriesState) {
            // Matched by id; the loop does not stop at a match, so with duplicate ids the last one
            // wins.
            if (category.getId() != null && category.getId().equals(each.getTicketCategoryId())) state = each;
        }
        // Each label shows only when its flag is true, so a null flag or a category with no state
        // hides it.
        binding.radioBtnFree.setVisibility(state != null && Boolean.TRUE.equals(state.getFreeOfCharge()) ? View.VISIBLE : View.GONE);
        binding.radioBtnSoldOut.setVisibility(state != null && Boolean.TRUE.equals(state.getSoldOut()) ? View.VISIBLE : View.GONE);
        binding.radioBtnFutureSale.setVisibility(state != null && Boolean.TRUE.equals(state.getFutureSale()) ? View.VISIBLE : View.GONE);
        if (state != null && CommonUtils.isValidObject(state.getCategoryDescriptions()))
            binding.textView50.setText(state.getCategoryDescriptions().get(0).getDescription());
        else binding.textView50.setText("");
    }

    /**
     * With more than one category, tapping the category lets the user choose another one before
     * booking.
     */
    private void selectCategory() {
        List<TicketCategory> categories = participantEvents.getCategories();
        // After the event step the category stays fixed for the reservation, and with fewer than
        // two categories there is nothing to choose.
        if (step != STEP_EVENT || categories == null || categories.size() < 2)
            return;
        String[] names = new String[categories.size()];
        for (int i = 0; i < names.length; i++) names[i] = categories.get(i).getName();
        new AlertDialog.Builder(this).setTitle(R.string.category)
                .setItems(names, (dialog, which) -> setCategoryView(categories.get(which))).show();
    }

    /**
     * Each step shows its own sections; the summary stays in view while the payment and the
     * status follow.
     */
    private void showStep(int step) {
        this.step = step;
        binding.stepIndicator.setCurrentStep(step);
        binding.eventDetailsViewLayout.setVisibility(step == STEP_EVENT ? View.VISIBLE : View.GONE);
        binding.ticketViewLayout.setVisibility(step == STEP_EVENT ? View.VISIBLE : View.GONE);
        binding.reserveTicketViewLayout.setVisibility(step == STEP_EVENT ? View.VISIBLE : View.GONE);
        binding.addAttendeesViewLayout.setVisibility(step == STEP_ATTENDEES ? View.VISIBLE : View.GONE);
        // From the summary on, both the summary and the status stay visible, so step 3 only adds
        // the thank-you text.
        binding.orderSummaryDetailsViewLayout.setVisibility(step >= STEP_SUMMARY ? View.VISIBLE : View.GONE);
        binding.reservationStatusViewLayout.setVisibility(step >= STEP_SUMMARY ? View.VISIBLE : View.GONE);
        binding.thankYouTv.setVisibility(step == STEP_STATUS ? View.VISIBLE : View.GONE);
        // The same button shows Pay on the summary and Continue on every other step, which matches
        // the branches in onContinueOkay.
        binding.onContinueOkay.setText(step == STEP_SUMMARY ? getString(R.string.pay) : "Continue");
    }

    private void onBookNowClick() {
        String tickets = String.valueOf(binding.editTextNoOfTickets.getText()).trim();
        String mobileNumber = String.valueOf(binding.editTextMobileNumber.getText()).trim();
        if (selectedCategory == null) {
            Toast.makeText(this, "Please select ticket category", Toast.LENGTH_SHORT).show();
        } else if (!tickets.matches("[0-9]{1,4}") || Integer.parseInt(tickets) < 1) {
            Toast.makeText(this, "Please enter number of tickets", Toast.LENGTH_SHORT).show();
        } else if (!CommonUtils.isValidMobileNumber(mobileNumber)) {
            Toast.makeText(this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Stored only when the request goes out; it later sizes the attendee forms and the
                // summary.
                noOfTickets = Integer.parseInt(tickets);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("categoryId", selectedCategory.getId());
                jsonObject.put("quantity", noOfTickets);
                jsonObject.put("mobileNumber", mobileNumber);
                progressDialog = CommonUtils.showProgress(this, "Reserving tickets, Please wait..");
                basicPresenter.callToReserveTickets(String.valueOf(participantEvents.getEvent().getId()), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One attendee form per reserved ticket.
     */
    private void setAttendeesViews() {
        // Old forms are removed first, so a second reservation does not add forms beside those of
        // the first.
        binding.attendeesLayout.removeAllViews();
        attendeesViews = new ArrayList<>();
        for (int i = 1; i <= noOfTickets; i++) {
            AddAttendeesLayoutBinding attendee = AddAttendeesLayoutBinding.inflate(getLayoutInflater(), binding.attendeesLayout, true);
            attendee.ticketNoTv.setText("Ticket " + i);
            attendeesViews.add(attendee);
        }
    }

    private void onNextClick() {
        JSONArray attendees = new JSONArray();
        try {
            // Stops at the first invalid attendee without sending anything; for example, a missing
            // last name on the second form shows "attendee 2".
            for (int i = 0; i < attendeesViews.size(); i++) {
                AddAttendeesLayoutBinding attendee = attendeesViews.get(i);
                String firstName = String.valueOf(attendee.editTextFirstName.getText()).trim();
                String lastName = String.valueOf(attendee.editTextLastName.getText()).trim();
                String email = String.valueOf(attendee.editTextEmail.getText()).trim();
                if (!CommonUtils.isValidString(firstName) || !CommonUtils.isValidString(lastName)) {
                    Toast.makeText(this, "Please enter name of attendee " + (i + 1), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!CommonUtils.isValidMail(email)) {
                    Toast.makeText(this, "Please enter valid email of attendee " + (i + 1), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each attendee becomes {firstName, lastName, email} in the order of the forms, so
                // the first ticket comes first.
                attendees.put(new JSONObject().put("firstName", firstName).put("lastName", lastName).put("email", email));
            }
            progressDialog = CommonUtils.showProgress(this, "Adding attendees, Please wait..");
            basicPresenter.callToAddAttendees(reservationId, new JSONObject().put("attendees", attendees));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOrderSummaryView() {
        binding.summaryCategoryLayout.removeAllViews();
        SummaryCategoryItemBinding item = SummaryCategoryItemBinding.inflate(getLayoutInflater(), binding.summaryCategoryLayout, true);
        item.category.setText(selectedCategory.getName() + " x " + noOfTickets);
        // A null price counts as 0; for example, price 150.0 with 3 tickets gives 450.0, shown as
        // the symbol plus "450.00", and a total of 0 shows "Free Of Charge".
        double total = selectedCategory.getPrice() == null ? 0 : selectedCategory.getPrice() * noOfTickets;
        String totalText = total == 0 ? "Free Of Charge" : currency + String.format(Locale.US, "%.2f", total);
        item.categoryPrice.setText(totalText);
        binding.textView55.setText(Boolean.TRUE.equals(participantEvents.getEvent().getVatIncluded()) ? "Included" : "Not included");
        // The grand total repeats the category line, since the summary holds only one category.
        binding.textView57.setText(totalText);
    }

    /**
     * On the summary the button goes to the payment; once the tickets are shown it closes the
     * screen, and the list reloads.
     */
    private void onContinueOkay() {
        if (step == STEP_SUMMARY) {
            showCheckout();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The payment step: the checkout form in a dialog over this screen; the charge goes through
     * the backend, code 42.
     */
    private void showCheckout() {
        checkoutBinding = ActivityCheckoutBinding.inflate(getLayoutInflater());
        checkoutDialog = new Dialog(this);
        checkoutDialog.setContentView(checkoutBinding.getRoot());
        // The dialog is stretched to the full window, so it covers the booking screen.
        checkoutDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        checkoutBinding.toolView.toolBarTitle.setText(R.string.pay);
        checkoutBinding.toolView.onBackClick.setOnClickListener(v -> checkoutDialog.dismiss());
        checkoutBinding.orderAmountTv.setText(payMessage);
        // The stored email is put in beforehand and can still be changed before paying.
        checkoutBinding.editTextEmail.setText(PreferenceHelper.getInstance().getExtEmail());
        checkoutBinding.termsTv.setText(binding.textView13.getText());
        checkoutBinding.payButton.setOnClickListener(v -> onPayClick());
        checkoutDialog.show();
    }

    private void onPayClick() {
        String email = String.valueOf(checkoutBinding.editTextEmail.getText()).trim();
        if (!CommonUtils.isValidMail(email)) {
            Toast.makeText(this, "Please enter valid email", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            progressDialog = CommonUtils.showProgress(this, "Paying, Please wait..");
            basicPresenter.callToPayReservation(reservationId, new JSONObject().put("email", email));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getReservationTickets() {
        progressDialog = CommonUtils.showProgress(this, "Finding your tickets, Please wait..");
        basicPresenter.callToGetReservationTickets(reservationId);
    }

    private void showMessage(String message) {
        DialogUtils.getDialogManager().showSnackBarMessage(this, binding.getRoot(), message);
    }

    @Override
    public void isSuccess(int requestCode, boolean flag, String response) {
        // Code 38 is asked for without a progress dialog.
        if (requestCode != 38) CommonUtils.progress_dialog_hide(this, progressDialog);
        // Payment failures are shown in a Toast, like the parse failures of case 42 below; every
        // other failure uses a snackbar on this screen.
        if (!flag) {
            if (requestCode == 42) Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
            else showMessage(response);
            return;
        }
        Parse parse = new Parse(this);
        switch (requestCode) {
            case 38:
                // The parser's message is its failure text even on success, so the categories
                // decide.
                Pair<String, EventTicketDetails> details = parse.parseEventTicketDetails(response);
                if (CommonUtils.isValidObject(details.second.getCategories())) {
                    categoriesState = details.second.getCategories();
                    if (selectedCategory != null) setCategoryView(selectedCategory);
                } else showMessage(details.first);
                break;
            case 39:
                // On success the second value is the reservation id, and on failure it is the
                // message.
                Pair<Boolean, String> reservation = parse.parseEventReservationId(response);
                if (reservation.first) {
                    reservationId = reservation.second;
                    setAttendeesViews();
                    showStep(STEP_ATTENDEES);
                } else showMessage(reservation.second);
                break;
            case 40:
                Pair<Boolean, String[]> attendees = parse.parseAddAttendeesReservation(response);
                if (attendees.first) {
                    // A new dialog is needed here because the one from code 40 was already hidden
                    // at the top of this method.
                    progressDialog = CommonUtils.showProgress(this, "Confirming reservation, Please wait..");
                    basicPresenter.callToConfirmReservation(reservationId);
                } else showMessage(attendees.second[0]);
                break;
            case 41:
                Triple<Boolean, Boolean, String> status = parse.parseReservationStatusOrPayUrl(response);
                if (status.getFirst()) {
                    setOrderSummaryView();
                    binding.reserveStatus.setText(status.getThird());
                    // Earlier ticket text is cleared until code 43 fills it again.
                    binding.reserveTickets.setText("");
                    // A free reservation is confirmed at once; otherwise the payment follows.
                    if (status.getSecond()) {
                        payMessage = status.getThird();
                        showStep(STEP_SUMMARY);
                    } else getReservationTickets();
                } else showMessage(status.getThird());
                break;
            case 42:
                Pair<Boolean, String> payment = parse.parseStripePaymentResult(response);
                if (payment.first) {
                    // The dialog is dismissed only on success, so after a failed payment the user
                    // can try again in the same form.
                    checkoutDialog.dismiss();
                    binding.reserveStatus.setText(payment.second);
                    getReservationTickets();
                } else Toast.makeText(this, payment.second, Toast.LENGTH_SHORT).show();
                break;
            case 43:
                Pair<Boolean, String[]> tickets = parse.parseReservTicketDetailsStatus(response);
                if (tickets.first) {
                    // The tickets are joined one per line.
                    binding.reserveTickets.setText(TextUtils.join("\n", tickets.second));
                    showStep(STEP_STATUS);
                } else showMessage(tickets.second[0]);
                break;
        }
    }
}
