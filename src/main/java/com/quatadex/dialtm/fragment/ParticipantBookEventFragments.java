/*
 * Lists the events a participant can book and opens the details of a tapped event. Once the view
 * exists, it wires the check-in button and the search field, then creates a BasicPresenter and
 * asks it for the events. The presenter answers through isSuccess. Parse turns the answer into a
 * success flag, a message and a list, and the list goes into a ParticipantEventsAdapter whose
 * filter the search text drives. A tapped row opens the details screen for a result, and any
 * result under RESERVE_TICKET reloads the list.
 */
package com.quatadex.dialtm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.activities.ParticipantBookEventDetailsActivity;
import com.quatadex.dialtm.activities.ParticipantCheckInActivity;
import com.quatadex.dialtm.adapter.ParticipantEventsAdapter;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.model.ParticipantEvents;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Parse;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class ParticipantBookEventFragments extends Fragment implements BasicListener, ObjectViewClickListener {

    BasicPresenter basicPresenter;
    ShimmerRecyclerView shimmerRecyclerEvents;
    /*Check-In*/
    LinearLayout checkEventView;
    /**
     * onActivityResult shows the "createdEvent" extra in a snack bar for this code.
     */
    private static final int CREATE_EVENT_REQUEST_CODE = 10;
    /**
     * Results under this code come back from the event details screen and trigger a reload.
     */
    private static final int RESERVE_TICKET = 107;

    ParticipantEventsAdapter participantEventsAdapter;
    AppCompatEditText searchEt;
    ArrayList<ParticipantEvents> eventsArrayList = new ArrayList<>();
    ParticipantEvents selectedEvent;

    /**
     * Instance method that returns a new fragment whose arguments hold selectionType; the receiver
     * itself is left unchanged.
     */
    public ParticipantBookEventFragments newInstance(String selectionType) {
        ParticipantBookEventFragments fragment = new ParticipantBookEventFragments();
        Bundle bundle = new Bundle();
        bundle.putString("selectionType", selectionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_participant_events, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DialTmMainActivity) requireActivity()).setTitle(true, "Book Event");
        // Views must be bound first, because getEvents clears searchEt and starts the shimmer.
        initViews(view);
        initComponents();
    }

    /*Initialize Presenter*/
    private void initComponents() {
        basicPresenter = new BasicPresenter(getContext(), this);
        getEvents();
    }

    /*Initialize components*/
    private void initViews(View view) {
        // Kept so later callbacks can find the snack bar anchor events_mail_layout.
        this.view = view;
        shimmerRecyclerEvents = view.findViewById(R.id.shimmerRecyclerEvents);

        checkEventView = view.findViewById(R.id.checkEventView);
        searchEt = view.findViewById(R.id.searchEt);


        checkEventView.setOnClickListener(v -> callToCheckIns());

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter exists only after the first successful load, so typing before that
                // filters nothing.
                if (participantEventsAdapter != null && participantEventsAdapter.getFilter() != null)
                    participantEventsAdapter.getFilter().filter(searchEt.getEditableText().toString());

            }
        });
        // Lets a remote move from check-in to a list row's details control with down, right or
        // forward.
        view.findViewById(R.id.checkEventView).setNextFocusDownId(R.id.participant_event_details_sb_rl);
        view.findViewById(R.id.checkEventView).setNextFocusRightId(R.id.participant_event_details_sb_rl);
        view.findViewById(R.id.checkEventView).setNextFocusForwardId(R.id.participant_event_details_sb_rl);

    }

    private void callToCheckIns() {
        startActivity(new Intent(getActivity(), ParticipantCheckInActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CREATE_EVENT_REQUEST_CODE:
                // data is null when the finished activity set no result intent.
                if (data != null)
                    DialogUtils.getDialogManager().showSnackBarMessage(getActivity(), view.findViewById(R.id.events_mail_layout), data.getStringExtra("createdEvent"));
                break;
            // Reloads for any result code, including a cancelled details screen.
            case RESERVE_TICKET:
                getEvents();
                break;
        }
    }


    /*Get Event List*/
    private void getEvents() {
        // Clears the search so the reloaded list is not filtered by old text. If an adapter
        // already exists, the watcher also filters it with "".
        searchEt.setText("");
        // The shimmer placeholder stays until isSuccess hides it.
        shimmerRecyclerEvents.showShimmerAdapter();
        basicPresenter.callToGetParticipantEvents();
    }


    View view;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommonUtils.hideKeyboard(getActivity());
    }

    @Override
    public void isSuccess(int requestCode, boolean flag, String response) {
        // An answer that arrives after the screen was left has no view to show it on.
        if (getView() == null) return;
        if (requestCode == 35) {
            shimmerRecyclerEvents.hideShimmerAdapter();
            if (flag) {
                // A new list is used on each load instead of changing the one the current adapter
                // holds.
                eventsArrayList = new ArrayList<>();
                Triple<Boolean, String, List<ParticipantEvents>> summaryData = new Parse(getContext()).parseParticipantEvents(response);
                // On a parse failure the parser's message is shown, and the adapter is still
                // rebuilt with an empty list, which clears old rows.
                if (summaryData.component1()) {
                    eventsArrayList.addAll(summaryData.component3());
                    // A success with a list that fails isValidObject shows a no-events message.
                    if (!CommonUtils.isValidObject(summaryData.component3()))
                        DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.events_mail_layout), "Booking Events are not available");
                } else
                    DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.events_mail_layout), summaryData.component2());
                // Rebuilt after every successful response, so an earlier search filter no longer
                // applies.
                setBookEventsAdapter(eventsArrayList);
            } else
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.events_mail_layout), response);

        }
    }

    private void setBookEventsAdapter(List<ParticipantEvents> participantEventsList) {
        // A new layout manager and adapter are set on each load.
        shimmerRecyclerEvents.setLayoutManager(new LinearLayoutManager(getContext()));
        participantEventsAdapter = new ParticipantEventsAdapter(getContext(), participantEventsList, ParticipantBookEventFragments.this);
        shimmerRecyclerEvents.setAdapter(participantEventsAdapter);
    }

    /*On Click Callback*/
    @Override
    public void ObjectViewClick(Object object) {
        // Clicks whose object is not a Pair are ignored; a Pair whose first element is not a
        // ParticipantEvents throws ClassCastException.
        if (object instanceof Pair) {
            selectedEvent = (ParticipantEvents) ((Pair) object).first;
            // The chosen event goes to the details screen as an extra. On return, RESERVE_TICKET
            // causes a reload.
            startActivityForResult(new Intent(getActivity(), ParticipantBookEventDetailsActivity.class).putExtra("participantEventDetails", selectedEvent), RESERVE_TICKET);
        }
    }

}
