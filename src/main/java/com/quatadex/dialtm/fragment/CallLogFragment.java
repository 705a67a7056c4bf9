/*
 * Shows a searchable list of recent calls and lets the user rejoin a call's meeting room. Each
 * resume registers with AppController for org-detail updates, clears the search box and asks
 * BasicPresenter for the last call logs. The answer comes back through isSuccess, which turns each
 * call into a CallLogEvents with a local date, sorts the list and binds it to a fresh
 * LastCallLogAdapter. Typing in the search box filters that adapter. Tapping an entry opens
 * StartActivity to join its room, unless a video conference is already running.
 */
package com.quatadex.dialtm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.StartActivity;
import com.quatadex.dialtm.activities.DialTmMeetConfigActivity;
import com.quatadex.dialtm.adapter.LastCallLogAdapter;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.AlertDialogListener;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.interfaces.OrgDetailsListener;
import com.quatadex.dialtm.model.CallLogEvents;
import com.quatadex.dialtm.model.LastCallLogModel;
import com.quatadex.dialtm.model.UserOrgDetails;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Triple;

public class CallLogFragment extends Fragment implements BasicListener,
        OrgDetailsListener, ObjectViewClickListener,
        AlertDialogListener {


    /**
     * A new adapter is built for every successful load, and the search filter always targets the
     * current one.
     */
    ShimmerRecyclerView shimmerRecentCalls;
    AppCompatEditText searchEt;
    LastCallLogAdapter lastCallLogAdapter;
    BasicPresenter basicPresenter;
    /**
     * Holds the last tapped entry. It is overwritten on each tap.
     */
    CallLogEvents logEvents;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_call_log, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initComponents();
    }

    @Override
    public void onResume() {
        // Registration is renewed on every resume and removed only in onDestroy.
        AppController.getInstance().registerOrgDetailsListener(this);
        searchEt.requestFocus();
        // This needs searchEt and basicPresenter, so onViewCreated must have run first. The
        // fragment lifecycle runs it before onResume.
        updateOrgDetails();
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppController.getInstance().unregisterOrgDetailsListener();
    }

    private void initComponents() {
        basicPresenter = new BasicPresenter(getContext(), this);
    }

    private void initViews(View view) {

        this.view = view;
        shimmerRecentCalls = view.findViewById(R.id.shimmerRecentCalls);
        searchEt = view.findViewById(R.id.searchEt2);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The adapter is null until the first call-log response arrives, so text typed
                // before then filters nothing.
                if (lastCallLogAdapter != null && lastCallLogAdapter.getFilter() != null) {

                    lastCallLogAdapter.getFilter().filter(searchEt.getEditableText().toString());
                }
            }
        });
    }


    /**
     * Reached both from onResume and from AppController when org details change, and each time it
     * reloads the call logs.
     */
    @Override
    public void updateOrgDetails() {
        callToGetOrgUserDetails();
    }

    public void callToGetOrgUserDetails() {
        // Clearing the text fires afterTextChanged, which resets the filter on the current adapter
        // before the reload replaces it.
        searchEt.setText("");
        basicPresenter.callToGetLastCallLogs(PreferenceHelper.getInstance().getExtID(),
                PreferenceHelper.getInstance().getOrgUserId(),
                "20");
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccessful, String response) {
        // An answer that arrives after the screen was left has no view to show it on.
        if (getView() == null) return;

        // Code 22 is parsed as org details. Only a failure message is shown, as a snackbar.
        if (requestCode == 22) {

            if (isSuccessful) {
                Triple<Boolean, String, ArrayList<UserOrgDetails>> triple =
                        new Parse(getContext()).parseOrgDetails(response);

                if (!triple.component1()) {

                    DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.mainCallLogLayout),
                            triple.component2());
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.mainCallLogLayout), response);
            }
        } else if (requestCode == 23) {

            // The placeholder is hidden before the outcome is checked, so it goes away on success,
            // parse failure and network failure alike.
            shimmerRecentCalls.hideShimmerAdapter();
            if (isSuccessful) {
                Triple<Boolean, String, List<LastCallLogModel>> triple =
                        new Parse(getContext()).parseLastCallLogDetails(response);

                // The first value is the success flag, the second the message and the third the
                // parsed list.
                if (triple.component1()) {
                    setFetchedCallLogs(triple.getThird());
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(getContext(),
                            view.findViewById(R.id.mainCallLogLayout), triple.component2());
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(),
                        view.findViewById(R.id.mainCallLogLayout), response);
            }
        }
    }

    /**
     * Every call is kept. One whose start time fails isValidString gets a null date instead of
     * being dropped. Collections.sort then relies on CallLogEvents' own compareTo, which must also
     * handle those null dates.
     */
    private void setFetchedCallLogs(List<LastCallLogModel> lastCalls) {
        List<CallLogEvents> callLogEvents = new ArrayList<>();
        for (LastCallLogModel call : lastCalls) {
            if (CommonUtils.isValidString(call.getStartTime())) {
                // The start time is read as UTC and turned into a local Date for display and
                // ordering.
                Date date = DateAndTimeUtils.convertUTCToLocalTime(call.getStartTime());
                callLogEvents.add(new CallLogEvents(date, call));
            } else {
                callLogEvents.add(new CallLogEvents(null, call));
            }
        }

        Collections.sort(callLogEvents);
        setCallLogAdapterDetails(callLogEvents);
    }

    /**
     * A new adapter replaces the old one on each load, so filter state from before is not carried
     * over.
     */
    private void setCallLogAdapterDetails(List<CallLogEvents> callLogEvents) {
        shimmerRecentCalls.hideShimmerAdapter();
        lastCallLogAdapter = new LastCallLogAdapter(getContext(), callLogEvents, this);
        shimmerRecentCalls.setLayoutManager(new LinearLayoutManager(getContext()));
        shimmerRecentCalls.setAdapter(lastCallLogAdapter);
    }

    @Override
    public void onError() {

    }

    /**
     * Only CallLogEvents objects are acted on, and any other clicked object is ignored.
     */
    @Override
    public void ObjectViewClick(Object object) {
        if (object instanceof CallLogEvents) {
            logEvents = (CallLogEvents) object;
            // An entry with no valid room shows a toast and starts nothing.
            if (CommonUtils.isValidString(logEvents.getLastCallLogModel().getRoom())) {
                if (!DialTmMeetConfigActivity.isRunningVideoConfig()) {
                    // StartActivity gets joinMeeting set to true and the room as orgMeetingCode.
                    startActivity(new Intent(getContext(), StartActivity.class)
                            .putExtra("joinMeeting", true)
                            .putExtra("orgMeetingCode", logEvents.getLastCallLogModel().getRoom()));
                } else {
                    // Only one conference may run at a time, so a running video config blocks the
                    // join and shows an OK dialog instead.
                    DialogUtils.showAppOkDialog(getActivity(),
                            "Video Conference",
                            "Running another meeting video conference", CallLogFragment.this);
                }

            } else {
                CommonUtils.showToast(getActivity(), getString(R.string.call_details_not_found_to_start_conference));
            }
        }
    }


    @Override
    public void onFailure() {

    }

    /**
     * Left empty, so results passed to this listener callback change nothing here.
     */
    @Override
    public void onSuccess(String result) {

    }
}
