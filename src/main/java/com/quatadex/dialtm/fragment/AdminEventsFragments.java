/*
 * Lists the organization's events for an admin, with a text search, an add-event entry for
 * management roles and a tap-through to event details. Once the view exists, the views are bound,
 * a BasicPresenter is built with this fragment as its listener, and the event request is sent. The
 * reply comes back through isSuccess, which parses it, reverses its order and installs a fresh
 * adapter. The search box filters whichever adapter is current at that moment, and a result from
 * AddEventActivity triggers a reload. Loading and adding events both need a valid organization
 * user id from PreferenceHelper; without one, a snackbar reports that the organization details
 * were not found.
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
import com.quatadex.dialtm.activities.AddEventActivity;
import com.quatadex.dialtm.activities.AdminEventDetailsActivity;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.adapter.AdminEventsAdapter;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.model.AdminEvents;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Triple;

public class AdminEventsFragments extends Fragment implements BasicListener, ObjectViewClickListener {

    /**
     * Tags the AddEventActivity launch so onActivityResult can recognise its reply.
     */
    private static final int CREATE_EVENT_REQUEST_CODE = 10;
    View view;
    ShimmerRecyclerView shimmerRecyclerEvents;
    /**
     * Replaced by a new list on each successful reply, so an adapter built from an earlier reply
     * keeps its own list.
     */
    ArrayList<AdminEvents> eventsArrayList = new ArrayList<>();
    AdminEventsAdapter adminEventsAdapter;
    LinearLayout addEventsView;
    BasicPresenter basicPresenter;
    AppCompatEditText searchEt;
    /**
     * Holds the last event tapped, set in ObjectViewClick.
     */
    AdminEvents adminEvents;

    public AdminEventsFragments() {
    }

    /**
     * Builds a separate fragment rather than configuring this one, storing the value under the
     * "selectionType" argument key.
     */
    public AdminEventsFragments newInstance(String selectionType) {
        AdminEventsFragments adminEventsFragments = new AdminEventsFragments();
        Bundle bundle = new Bundle();
        bundle.putString("selectionType", selectionType);
        adminEventsFragments.setArguments(bundle);
        return adminEventsFragments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_admin_events, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DialTmMainActivity) requireActivity()).setTitle(true, "Events");
        // initViews must run first, because getEvents (called from initComponents) writes to
        // searchEt and the shimmer list that initViews looks up.
        initViews(view);
        initComponents();
    }

    private void initComponents() {
        basicPresenter = new BasicPresenter(getContext(), this);
        getEvents();
    }

    private void initViews(View view) {
        this.view = view;
        shimmerRecyclerEvents = view.findViewById(R.id.shimmerRecyclerEvents);
        addEventsView = view.findViewById(R.id.addEventView);
        searchEt = view.findViewById(R.id.searchEt);
        addEventsView.setOnClickListener(v -> onAddEventOnClick());
        // Hidden by default; checkHavingAccessToAddEvents, called next, shows it only for a
        // management role.
        addEventsView.setVisibility(View.GONE);
        checkHavingAccessToAddEvents();
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter stays null until the first reply arrives, so text typed before then
                // filters nothing.
                if (adminEventsAdapter != null && adminEventsAdapter.getFilter() != null) {
                    adminEventsAdapter.getFilter().filter(searchEt.getEditableText().toString());
                }
            }
        });

        /*Focus navigation from the add event view*/
        view.findViewById(R.id.addEventView).setNextFocusDownId(R.id.event_details_sb_cv);
        view.findViewById(R.id.addEventView).setNextFocusRightId(R.id.event_details_sb_cv);
        view.findViewById(R.id.addEventView).setNextFocusForwardId(R.id.event_details_sb_cv);
    }

    private void onAddEventOnClick() {
        if (CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
            startActivityForResult(new Intent(getActivity(), AddEventActivity.class), CREATE_EVENT_REQUEST_CODE);
        } else {
            DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.events_mail_layout), getString(R.string.your_organization_details_not_found));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned intent is handled, whatever the result code: the "createdEvent" extra
        // becomes the snackbar text and the list is fetched again.
        if (requestCode == CREATE_EVENT_REQUEST_CODE && data != null) {
            DialogUtils.getDialogManager().showSnackBarMessage(getActivity(), view.findViewById(R.id.events_mail_layout), data.getStringExtra("createdEvent"));
            getEvents();
        }
    }

    private void getEvents() {
        if (CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
            // Clearing the search also fires afterTextChanged, which filters the current adapter
            // with an empty query before new data replaces it.
            searchEt.setText("");
            shimmerRecyclerEvents.showShimmerAdapter();
            // The reply arrives later in isSuccess, which hides the shimmer again.
            basicPresenter.callToGetAdminEvents();
        } else
            DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.events_mail_layout), getString(R.string.your_organization_details_not_found));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommonUtils.hideKeyboard(getActivity());
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccess, String response) {
        // An answer that arrives after the screen was left has no view to show it on.
        if (getView() == null) return;
        // Only the reply tagged 34 is handled; replies with any other request code are ignored.
        if (requestCode == 34) {
            shimmerRecyclerEvents.hideShimmerAdapter();
            if (isSuccess) {
                eventsArrayList = new ArrayList<>();
                // parseEvents returns a success flag, a message and the parsed events; when the
                // flag is false, the message is shown and the list stays empty.
                Triple<Boolean, String, List<AdminEvents>> eventInfo = new Parse(getContext()).parseEvents(response);
                if (eventInfo.component1()) {
                    eventsArrayList.addAll(eventInfo.component3());
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.events_mail_layout), eventInfo.component2());
                }

                // Reverses the display order; for example, parsed events A, B, C appear as C, B,
                // A.
                if (CommonUtils.isValidObject(eventsArrayList))
                    Collections.reverse(eventsArrayList);

                // Runs even when parsing failed, so an empty list then replaces any earlier
                // results.
                seEventsAdapter(eventsArrayList);
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.events_mail_layout), response);
            }
        }
    }

    private void seEventsAdapter(List<AdminEvents> eventsArrayList) {
        // A new layout manager and a new adapter are set on every reply, and the search watcher
        // reaches the new adapter through the field.
        shimmerRecyclerEvents.setLayoutManager(new LinearLayoutManager(getContext()));
        adminEventsAdapter = new AdminEventsAdapter(getContext(), eventsArrayList, this);
        shimmerRecyclerEvents.setAdapter(adminEventsAdapter);
    }

    @Override
    public void ObjectViewClick(Object object) {
        // Only Pair clicks are handled, and the pair's first element must be an AdminEvents for
        // the cast to succeed; that event is passed to the details screen as the
        // "adminEventDetails" extra.
        if (object instanceof Pair) {
            adminEvents = (AdminEvents) ((Pair<?, ?>) object).first;
            startActivity(new Intent(getActivity(), AdminEventDetailsActivity.class).putExtra("adminEventDetails", adminEvents));
        }
    }

    private void checkHavingAccessToAddEvents() {
        if (PreferenceHelper.getInstance().isManagementRole())
            addEventsView.setVisibility(View.VISIBLE);
        else
            addEventsView.setVisibility(View.GONE);
    }
}
