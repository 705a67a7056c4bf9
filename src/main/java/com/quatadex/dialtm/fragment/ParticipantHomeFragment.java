/*
 * Topics screen and home dashboard aside, this is the home dashboard of the main activity. It
 * shows a shimmer placeholder until the stored profile is flagged as updated, then reveals the
 * dashboard and shows or hides cards and shortcuts based on two checks: whether the organization
 * user id is valid and whether the user has the management role. updateHomeDash runs once when the
 * view is created, and again whenever AppController calls back, because the fragment registers as
 * its home-dash listener in onResume and unregisters in onDestroy. Taps either ask AppController
 * to switch the main screen by name or start other activities. Starting or joining a meeting first
 * stops a running video-config session unless AppController restores that session to full screen.
 */
package com.quatadex.dialtm.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.StartActivity;
import com.quatadex.dialtm.activities.AddEventActivity;
import com.quatadex.dialtm.activities.AddOrganizationActivity;
import com.quatadex.dialtm.activities.CreateNewMeetingActivity;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.activities.DialTmMeetConfigActivity;
import com.quatadex.dialtm.activities.ParticipantCheckInActivity;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.AlertDialogListener;
import com.quatadex.dialtm.interfaces.UpdateHomeDashListener;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ParticipantHomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, UpdateHomeDashListener, AlertDialogListener {

    ShimmerFrameLayout homePlaceHolderFragment;
    /**
     * Replaced with a fresh code on every start-meeting tap.
     */
    String generateRandomMeetingCode;
    ProgressDialog progressDialog;
    BasicPresenter basicPresenter;
    /**
     * Receives focus on each resume, so directional navigation begins at the start-meeting button.
     */
    LottieAnimationView lottieStartMeeting;
    RelativeLayout homeViewLayout;
    CardView addOrgView, meetTopicLevelView;
    LinearLayout mainHomeLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays false unless the arguments carry the "createdNewOrg" key.
     */
    boolean isCreatedOrg;
    boolean isRefreshingData;
    private View view;
    /**
     * The only request code whose result onActivityResult acts on.
     */
    private static final int CREATE_EVENT_REQUEST_CODE = 10;
    private static final int REQUEST_FOR_TO_CREATE_ORG = 105;
    /**
     * Passed when launching CreateNewMeetingActivity; onActivityResult ignores it.
     */
    private static final int CREATED_NEW_SCHEDULE_REQUEST_CODE = 106;
    private String TAG = getClass().getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        // Runs before registration, so focus is set even if AppController immediately calls
        // updateHomeDash.
        lottieStartMeeting.requestFocus();
        // Registration repeats on every resume but is cleared only in onDestroy.
        AppController.getInstance().registerUpdateHomeDashListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppController.getInstance().unregisterUpdateHomeDashListener();
    }


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check leaves the default false when the argument is absent.
        if (getArguments() != null && getArguments().containsKey("createdNewOrg")) {
            isCreatedOrg = getArguments().getBoolean("createdNewOrg");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.participant_home_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DialTmMainActivity) requireActivity()).setTitle(false, "home");
        // Must run before initComponents, because updateHomeDash reads the fields and the stored
        // view that initViews sets.
        initViews(view);
        initComponents();
    }

    private void initViews(View view) {
        // Kept so updateHomeDash and the events snackbar can look up child views later.
        this.view = view;
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        homeViewLayout = view.findViewById(R.id.homeViewLayout);
        homePlaceHolderFragment = view.findViewById(R.id.homePlaceHolderFragment);
        addOrgView = view.findViewById(R.id.cardView3);
        meetTopicLevelView = view.findViewById(R.id.cardView4);
        mainHomeLayout = view.findViewById(R.id.mainHomeLayout);
        lottieStartMeeting = view.findViewById(R.id.lottieStartMeeting);
        lottieStartMeeting.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));

        (view.findViewById(R.id.textView28)).setOnClickListener(v -> onGoMeetingOnClick());
        (view.findViewById(R.id.textView29)).setOnClickListener(v -> onGoMeetingTopicsOnClick());
        (view.findViewById(R.id.textView30)).setOnClickListener(v -> onGoMeetingLevelsOnClick());
        (view.findViewById(R.id.textView36)).setOnClickListener(v -> onGoToEvents());
        (view.findViewById(R.id.textView37)).setOnClickListener(v -> onGoEventsOnClick());
        (view.findViewById(R.id.textView38)).setOnClickListener(v -> onGoCheckInsOnClick());
        (view.findViewById(R.id.lottieScheduleMeeting)).setOnClickListener(v -> onGoToCreateMeeting());

        lottieStartMeeting.setOnClickListener(v -> startNewMeeting());
        (view.findViewById(R.id.lottieJoinMeeting)).setOnClickListener(v -> joinNewMeeting());
        (view.findViewById(R.id.lottieAddOrg)).setOnClickListener(v -> addNewOrg());
        // Pulling down calls onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);
    }


    private void initComponents() {
        updateHomeDash();
    }

    @Override
    public void updateHomeDash() {
        // While the profile is not flagged as updated, only the placeholder shows, and the org and
        // role adjustments below wait for a later call.
        if (!(PreferenceHelper.getInstance().isProfileIsUpdated())) {
            homeViewLayout.setVisibility(View.GONE);
            homePlaceHolderFragment.setVisibility(View.VISIBLE);
            homePlaceHolderFragment.startShimmer();
        } else {
            homeViewLayout.setVisibility(View.VISIBLE);
            // Hidden first, then shown again below only when no valid org user id is stored.
            addOrgView.setVisibility(View.GONE);
            homePlaceHolderFragment.stopShimmer();
            homePlaceHolderFragment.setVisibility(View.GONE);

            /*Do org changes*/
            if (!CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
                addOrgView.setVisibility(View.VISIBLE);
                view.findViewById(R.id.textView36).setNextFocusDownId(R.id.lottieAddOrg);
                view.findViewById(R.id.textView37).setNextFocusDownId(R.id.lottieAddOrg);
                view.findViewById(R.id.textView38).setNextFocusDownId(R.id.lottieAddOrg);
            } else {
                addOrgView.setVisibility(View.GONE);
            }
            // Do Role changes
            if (PreferenceHelper.getInstance().isManagementRole()) {

                view.findViewById(R.id.textView38).setVisibility(View.GONE);
                view.findViewById(R.id.textView37).setVisibility(View.VISIBLE);
                view.findViewById(R.id.textView37).setNextFocusRightId(R.id.navigation_home);
                view.findViewById(R.id.lottieJoinMeeting).setNextFocusRightId(R.id.lottieScheduleMeeting);
                view.findViewById(R.id.textView28).setNextFocusLeftId(R.id.lottieScheduleMeeting);
            } else {
                view.findViewById(R.id.scheduleMeetView).setVisibility(View.GONE);
                view.findViewById(R.id.textView37).setVisibility(View.GONE);
                view.findViewById(R.id.textView36).setNextFocusRightId(R.id.textView38);
                view.findViewById(R.id.textView38).setNextFocusLeftId(R.id.textView36);
            }
        }
    }

    @Override
    public void onRefresh() {
        // After 200 ms on the main thread, the spinner stops and AppController's profile-detail
        // listener is notified; nothing here reloads the dashboard directly.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                isRefreshingData = false;
                swipeRefreshLayout.setRefreshing(false);
                AppController.getInstance().updateProfileDetailListener();
            }
        }, 200);
    }


    private void startNewMeeting() {
        // If the generated code fails isValidString, a toast is shown and no activity starts.
        generateRandomMeetingCode = CommonUtils.generateRandomUUId();
        if (CommonUtils.isValidString(generateRandomMeetingCode)) {
            callToStartActivityConfig(true, generateRandomMeetingCode);
        } else {
            CommonUtils.showToast(getContext(), getString(R.string.failed_to_generate_meeting_code_pease_try_again));
        }
    }

    /**
     * When a video-config session is running, AppController is first asked to restore it. If it
     * returns true, only a log line is written. If it returns false, the session is flagged
     * stopped, the stop listener is told, the stored running config is cleared, and only then is
     * StartActivity launched.
     */
    public void callToStartActivityConfig(boolean isNewMeetingCode, @Nullable String meetingCode) {
        if (DialTmMeetConfigActivity.isRunningVideoConfig()) {
            if (!AppController.getInstance().updateRestoreFullScreenListener()) {
                DialTmMeetConfigActivity.isRunningVideoConfig = false;
                AppController.getInstance().updateStopVideoConfigListener(true);
                PreferenceHelper.getInstance().setRunningConfig("");
                addToVideoConf(isNewMeetingCode, meetingCode);
            } else {
                CommonUtils.logMessage(getClass().getSimpleName(), "Restored Video Conf");
            }
        } else {
            addToVideoConf(isNewMeetingCode, meetingCode);
        }
    }

    /**
     * A new meeting sends createNewMeeting with the code. A join sends joinMeeting, and adds
     * orgMeetingCode only when isValidString accepts the code.
     */
    private void addToVideoConf(boolean isNewMeetingCode, @Nullable String meetingCode) {
        if (!isNewMeetingCode) {
            if (CommonUtils.isValidString(meetingCode)) {
                startActivity(new Intent(getActivity(), StartActivity.class)
                        .putExtra("joinMeeting", true).putExtra("orgMeetingCode", meetingCode));
            } else {
                startActivity(new Intent(getActivity(), StartActivity.class)
                        .putExtra("joinMeeting", true));
            }
        } else {
            startActivity(new Intent(getContext(), StartActivity.class)
                    .putExtra("orgMeetingCode", meetingCode).putExtra("createNewMeeting", true));
        }
    }

    /**
     * Repeats the running-session check, then hands a false flag and an empty code to
     * callToStartActivityConfig, which checks again before opening the join path.
     */
    private void joinNewMeeting() {
        if (DialTmMeetConfigActivity.isRunningVideoConfig()) {
            if (!AppController.getInstance().updateRestoreFullScreenListener()) {
                DialTmMeetConfigActivity.isRunningVideoConfig = false;
                AppController.getInstance().updateStopVideoConfigListener(true);
                PreferenceHelper.getInstance().setRunningConfig("");
                callToStartActivityConfig(false, "");
            } else {
                CommonUtils.logMessage(getClass().getSimpleName(), "Restored Video Conf");
            }
        } else {
            callToStartActivityConfig(false, "");
        }
    }

    /**
     * Asks AppController's fragment-view listener to switch the main screen to the named section;
     * the other three section links work the same way.
     */
    public void onGoMeetingOnClick() {
        AppController.getInstance().updateFragmentViewListener("Meetings");
    }

    public void onGoMeetingLevelsOnClick() {
        AppController.getInstance().updateFragmentViewListener("Levels");
    }

    public void onGoMeetingTopicsOnClick() {
        AppController.getInstance().updateFragmentViewListener("Topics");
    }

    private void onGoEventsOnClick() {
        // Creating an event needs a valid org user id; without one, only a snackbar is shown on
        // the main layout.
        if (CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
            startActivityForResult(new Intent(getActivity(), AddEventActivity.class), CREATE_EVENT_REQUEST_CODE);
        } else {
            DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.mainHomeLayout), getString(R.string.your_organization_details_not_found));
        }
    }

    private void addNewOrg() {
            // Opens the organization form with no request code, so its result never reaches
            // onActivityResult.
            startActivity(new Intent(getActivity(), AddOrganizationActivity.class));
    }

    private void onGoToEvents() {
        AppController.getInstance().updateFragmentViewListener("Events");
    }


    private void onGoCheckInsOnClick() {
        startActivity(new Intent(getActivity(), ParticipantCheckInActivity.class));
    }

    private void onGoToCreateMeeting() {
        startActivityForResult(new Intent(getActivity(), CreateNewMeetingActivity.class),CREATED_NEW_SCHEDULE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the event request is handled. The "createdEvent" extra is shown whenever data is
        // non-null, whatever the resultCode.
        if (requestCode == CREATE_EVENT_REQUEST_CODE) {
            if (data != null) {
                DialogUtils.getDialogManager().showSnackBarMessage(getActivity(), mainHomeLayout, data.getStringExtra("createdEvent"));
           }
        }
    }

    /**
     * The three listener callbacks have empty bodies, so calls to them change nothing.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String isSuccessMessage) {

    }

    @Override
    public void onFailure() {

    }
}
