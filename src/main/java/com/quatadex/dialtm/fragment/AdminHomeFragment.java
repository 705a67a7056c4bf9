/*
 * Runs the admin home dashboard, whose shortcut views either ask AppController to switch the main
 * screen to a named section or start activities for events, organizations, check-ins, scheduling
 * and video meetings. While it exists after a resume, it is registered with AppController as the
 * home-dashboard listener, so updateHomeDash can be triggered from outside as well as when the
 * view is created. updateHomeDash replaces a shimmer placeholder with the real layout once the
 * profile is marked as updated. Starting or joining a meeting first checks for a running video
 * configuration and, when that cannot be restored to full screen, stops and clears it before
 * launching StartActivity. Pull-to-refresh asks AppController to refresh profile details after a
 * short delay.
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

public class AdminHomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, UpdateHomeDashListener, AlertDialogListener {

    /**
     * Same value as in AdminEventsFragments; in onActivityResult only replies with this code are
     * acted on.
     */
    private static final int CREATE_EVENT_REQUEST_CODE = 10;
    private static final int REQUEST_FOR_TO_CREATE_ORG = 105;
    /**
     * Tags the CreateNewMeetingActivity launch.
     */
    private static final int CREATED_NEW_SCHEDULE_REQUEST_CODE = 106;
    private View view;
    SwipeRefreshLayout swipeRefreshLayout;
    ShimmerFrameLayout homePlaceHolderFragment;
    RelativeLayout homeViewLayout;
    CardView addOrgView, meetTopicLevelView;
    /**
     * isCreatedOrg is read from the "createdNewOrg" argument in onCreate.
     */
    boolean isRefreshingData, isCreatedOrg;
    BasicPresenter basicPresenter;
    ProgressDialog progressDialog;
    private String TAG = this.getClass().getSimpleName();
    LinearLayout mainHomeLayout;
    LottieAnimationView lottieStartMeeting;
    /**
     * Holds the code produced by startNewMeeting for the launch that follows.
     */
    String generateRandomMeetingCode;

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes to the start-meeting button, so keyboard or remote navigation begins there.
        lottieStartMeeting.requestFocus();
        // Registration happens on every resume and is undone only in onDestroy, so AppController
        // can call updateHomeDash for as long as this fragment exists.
        AppController.getInstance().registerUpdateHomeDashListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /*To Unregister Listener*/
        AppController.getInstance().unregisterUpdateHomeDashListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag stays false unless the arguments carry the "createdNewOrg" key.
        if (getArguments() != null && getArguments().containsKey("createdNewOrg")) {
            isCreatedOrg = getArguments().getBoolean("createdNewOrg");
        }
    }

    public AdminHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.admin_home_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DialTmMainActivity) requireActivity()).setTitle(false, "home");
        // initViews must come before initComponents, because updateHomeDash uses the layouts and
        // the view field that initViews sets.
        initViews(view);
        initComponents();
    }

    private void initViews(View view) {
        this.view = view;
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        homeViewLayout = view.findViewById(R.id.homeViewLayout);
        homePlaceHolderFragment = view.findViewById(R.id.homePlaceHolderFragment);
        addOrgView = view.findViewById(R.id.cardView3);
        meetTopicLevelView = view.findViewById(R.id.cardView4);
        mainHomeLayout = view.findViewById(R.id.mainHomeLayout);
        lottieStartMeeting = view.findViewById(R.id.lottieStartMeeting);
        lottieStartMeeting.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
        /*To Redirect MyMeetings */
        view.findViewById(R.id.textView28).setOnClickListener(v -> onGoMeetingOnClick());
        /*To Redirect Meeting Topics*/
        view.findViewById(R.id.textView29).setOnClickListener(v -> onGoMeetingTopicsOnClick());
        /*To Redirect Meeting Levels*/
        view.findViewById(R.id.textView30).setOnClickListener(v -> onGoMeetingLevelsOnClick());
        /*To Redirect Events*/
        view.findViewById(R.id.textView36).setOnClickListener(v -> onGoToEvents());
        view.findViewById(R.id.addEventView).setOnClickListener(v -> onGoToAddEvent());

        /*To Redirect Book Events*/
        view.findViewById(R.id.textView37).setOnClickListener(v -> onGoBookEventsOnClick());
        /*To Redirect CheckIns*/
        view.findViewById(R.id.textView38).setOnClickListener(v -> onGoCheckInsOnClick());

        view.findViewById(R.id.lottieScheduleMeeting).setOnClickListener(v -> onGoToCreateMeeting());
        lottieStartMeeting.setOnClickListener(v -> startNewMeeting());
        view.findViewById(R.id.lottieJoinMeeting).setOnClickListener(v -> joinNewMeeting());
        view.findViewById(R.id.lottieAddOrg).setOnClickListener(v -> addNewOrg());
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initComponents() {
        /*To Update AdminHomeFragment*/
        updateHomeDash();
    }

    @Override
    public void updateHomeDash() {
        // Until PreferenceHelper reports the profile as updated, the real dashboard stays hidden
        // and the shimmer runs; a later updateHomeDash call from AppController can switch it over.
        if (!PreferenceHelper.getInstance().isProfileIsUpdated()) {
            homeViewLayout.setVisibility(View.GONE);
            homePlaceHolderFragment.setVisibility(View.VISIBLE);
            homePlaceHolderFragment.startShimmer();
        } else {
            homeViewLayout.setVisibility(View.VISIBLE);
            homePlaceHolderFragment.stopShimmer();
            homePlaceHolderFragment.setVisibility(View.GONE);
            // Without a valid organization user id, the create-organization card is shown and
            // D-pad down from the three shortcut labels is routed to its button, so the button can
            // be reached.
            if (!CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
                addOrgView.setVisibility(View.VISIBLE);
                view.findViewById(R.id.textView36).setNextFocusDownId(R.id.lottieAddOrg);
                view.findViewById(R.id.textView37).setNextFocusDownId(R.id.lottieAddOrg);
                view.findViewById(R.id.textView38).setNextFocusDownId(R.id.lottieAddOrg);
            } else {/*To hide create an organization*/
                addOrgView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The 200 ms delay lets the refresh spinner show briefly before it is stopped and
        // AppController is asked, on the main thread, to update profile details.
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
        generateRandomMeetingCode = CommonUtils.generateRandomUUId();
        // A code that CommonUtils.isValidString rejects produces a toast instead of a launch.
        if (CommonUtils.isValidString(generateRandomMeetingCode)) {
            callToStartActivityConfig(true, generateRandomMeetingCode);
        } else {
            CommonUtils.showToast(getContext(), getString(R.string.failed_to_generate_meeting_code_pease_try_again));
        }
    }

    public void callToStartActivityConfig(boolean createNewMeeting, String orgMeetingCode) {
        // When a video configuration is already running, AppController is first asked to restore
        // it to full screen; if that returns true, only a log line is written and nothing new
        // starts.
        if(DialTmMeetConfigActivity.isRunningVideoConfig()) {
            if (!AppController.getInstance().updateRestoreFullScreenListener()) {
                // Otherwise the running state is cleared in three places (the static flag, the
                // stop listener and the stored running config) before the new meeting starts.
                DialTmMeetConfigActivity.isRunningVideoConfig = false;
                AppController.getInstance().updateStopVideoConfigListener(true);
                PreferenceHelper.getInstance().setRunningConfig("");
                addToVideoConf(createNewMeeting, orgMeetingCode);
            } else {
                CommonUtils.logMessage(getClass().getSimpleName(), "Restored Video Conf");
            }
        } else {
            addToVideoConf(createNewMeeting, orgMeetingCode);
        }
    }

    private void addToVideoConf(boolean createNewMeeting, String orgMeetingCode) {
        // Joining sends joinMeeting, and adds orgMeetingCode only when the code passes
        // CommonUtils.isValidString; creating always sends the code together with
        // createNewMeeting.
        if(!createNewMeeting) {
            if(CommonUtils.isValidString(orgMeetingCode)) {
                startActivity(new Intent(getActivity(), StartActivity.class).putExtra("joinMeeting", true).putExtra("orgMeetingCode", orgMeetingCode));
            } else {
                startActivity(new Intent(getActivity(), StartActivity.class).putExtra("joinMeeting", true));
            }
        } else {
            startActivity(new Intent(getContext(), StartActivity.class).putExtra("orgMeetingCode", orgMeetingCode).putExtra("createNewMeeting", true));
        }
    }

    private void joinNewMeeting() {
        if(DialTmMeetConfigActivity.isRunningVideoConfig()) {
            if (!AppController.getInstance().updateRestoreFullScreenListener()) {
                DialTmMeetConfigActivity.isRunningVideoConfig = false;
                AppController.getInstance().updateStopVideoConfigListener(true);
                PreferenceHelper.getInstance().setRunningConfig("");
                // callToStartActivityConfig checks again for a running configuration before
                // launching StartActivity in join mode with an empty code.
                callToStartActivityConfig(false, "");
            } else {
                CommonUtils.logMessage(getClass().getSimpleName(), "Restored Video Conf");
            }
        } else {
            callToStartActivityConfig(false, "");
        }
    }

    public void onGoMeetingOnClick() {
        // Section switching is left to AppController, which receives a section key string; this
        // fragment performs no navigation itself.
        AppController.getInstance().updateFragmentViewListener("Meetings");
    }

    public void onGoMeetingLevelsOnClick() {
        AppController.getInstance().updateFragmentViewListener("Levels");
    }

    public void onGoMeetingTopicsOnClick() {
        AppController.getInstance().updateFragmentViewListener("Topics");
    }

    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFailure() {

    }

    /*To Redirect Book Event Screen*/
    private void onGoBookEventsOnClick() {
        AppController.getInstance().updateFragmentViewListener("eventBookingFragment");
    }

    /*To Add New Organization*/
    private void addNewOrg() {
        startActivity(new Intent(getActivity(), AddOrganizationActivity.class));
    }

    /*To go to Events*/
    private void onGoToEvents() {
        AppController.getInstance().updateFragmentViewListener("Events");
    }

    private void onGoToAddEvent() {
        // Adding an event needs a valid organization user id; without one, a snackbar on
        // mainHomeLayout reports that the organization details were not found.
        if (CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
            startActivityForResult(new Intent(getActivity(), AddEventActivity.class), CREATE_EVENT_REQUEST_CODE);
        } else {
            DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.mainHomeLayout), getString(R.string.your_organization_details_not_found));
        }
    }

    /*To redirect ParticipantCheckIn Screen*/
    private void onGoCheckInsOnClick() {
        startActivity(new Intent(getActivity(), ParticipantCheckInActivity.class));
    }

    /*To redirect CreateNewMeetingActivity*/
    private void onGoToCreateMeeting() {
        // Launched for a result with code 106, while onActivityResult below acts on the
        // event-creation code.
        startActivityForResult(new Intent(getActivity(), CreateNewMeetingActivity.class), CREATED_NEW_SCHEDULE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only event-creation replies that carry data are handled, whatever the result code; the
        // "createdEvent" extra is shown as snackbar text, and nothing on this screen is reloaded.
        if (requestCode == CREATE_EVENT_REQUEST_CODE && data != null) {
            DialogUtils.getDialogManager().showSnackBarMessage(getActivity(), mainHomeLayout, data.getStringExtra("createdEvent"));
        }
    }
}
