/*
 * Hosts the main dashboard: it binds toolbar views, shows the stored profile (or a shimmer
 * placeholder), and requests fresh profile details through BasicPresenter. Fragments are swapped
 * into the frameLayout container by tag strings that arrive through viewListen. The profile
 * response is handled in isSuccess, which may chain an API-key request (code 33) before
 * updateProfileStatus refreshes the header and notifies AppController listeners. onCreate's order
 * matters: views are bound before initComponents touches them, and initComponents sets
 * dialogManager and isCreatedOrgnization before the dashboard and the deep-link handling read
 * them. Volume keys are tracked to tell short presses from long presses.
 */
package com.quatadex.dialtm.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.quatadex.dialtm.DialTmManager;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.StartActivity;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.CustomDrawableView;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.fragment.AdminEventsFragments;
import com.quatadex.dialtm.fragment.CalendarDashBoardEventFragment;
import com.quatadex.dialtm.fragment.LevelsFragment;
import com.quatadex.dialtm.fragment.MainDashBoardFragment;
import com.quatadex.dialtm.fragment.ParticipantBookEventFragments;
import com.quatadex.dialtm.fragment.TopicsFragment;
import com.quatadex.dialtm.interfaces.AlertDialogListener;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.interfaces.UpdateProfileDetailsListener;
import com.quatadex.dialtm.interfaces.ViewsListener;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.CrashHandler;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Registers itself with AppController as the fragment view listener in initComponents and as the
 * profile detail listener on every onResume, so other screens can drive navigation and header
 * refreshes through it.
 */
public class DialTmMainActivity extends AppCompatActivity implements
        UpdateProfileDetailsListener, BasicListener, ViewsListener, AlertDialogListener, View.OnClickListener {
    TextView toolBarTitle;
    View fragmentView;
    LinearLayout titleViewLl, toolbarProfileLl;
    /**
     * Computed from the runtime class, so a subclass logs under its own simple name.
     */
    private String TAG = getClass().getSimpleName();
    PreferenceHelper preferenceHelper;
    CustomDrawableView customDrawableView;
    AppCompatTextView textProfileView;
    AppCompatImageView imageProfileView;
    View onClickedView;
    ShimmerFrameLayout shimmerViewProfile;
    DialogUtils dialogManager;
    BasicPresenter basicPresenter;
    /**
     * Set in initComponents when the launching Intent carries both "createdNewOrg" and "response",
     * then passed to the dashboard fragment as its "createdNewOrg" argument.
     */
    boolean isCreatedOrgnization;
    /**
     * Kept as a field so the same dashboard instance is reused on later navigations and can be
     * reset by updateProfileStatus after the first profile update.
     */
    MainDashBoardFragment mainDashBoardFragment;
    TextView toolBarUserNameTitleView;
    String generatedMeetingId;
    TextView toolbarUserSubTitleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dial_tm_main_activity);
        // Must run first, because initComponents starts the shimmer or calls initProfileDetails,
        // and both dereference the views bound here.
        setInIt();
        // Runs before the dashboard is shown so the createdNewOrg flag is already known, and
        // before actionVideoConf, which uses dialogManager.
        initComponents();
        gotoDefaultDashboardFragment();
        actionVideoConf();
        CrashHandler crashHandler = new CrashHandler(getApplicationContext());
    }

    private void actionVideoConf() {

        // Reports an "end" call status to DialTmManager every time this activity is created,
        // before any deep link or rejoin handling.
        DialTmManager.getDialTmManager().startAndEndCallUpdateCallStatusFromAdmin("end");
        Uri pathUri = getIntent().getData();
        // Handles a launch by URI: both an action and data are required, and the last path segment
        // is treated as the meeting code, so a path ending in /abc123 passes "abc123" on.
        if (getIntent().getAction() != null && pathUri != null) {
            CommonUtils.logMessage("PathUri", CommonUtils.isValidString(pathUri.getPath()) + " " +
                    CommonUtils.isValidString(pathUri.getLastPathSegment()));
            if (CommonUtils.isValidString(pathUri.getLastPathSegment())) {
                callToStartActivityConfig(false, pathUri.getLastPathSegment());
            }
        }
        if (DialTmMeetConfigActivity.isRunningVideoConfig()) {
            if (getIntent().hasExtra("fromSplashScreen")) {
                // A false result means no full-screen meeting could be restored. The running flag,
                // the stop listener and the stored running config are then all cleared, and the
                // user is asked to rejoin manually.
                if (!AppController.getInstance().updateRestoreFullScreenListener()) {
                    DialTmMeetConfigActivity.isRunningVideoConfig = false;
                    AppController.getInstance().updateStopVideoConfigListener(true);
                    PreferenceHelper.getInstance().setRunningConfig("");
                    dialogManager.showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainDialTMLayout), "Failed to auto rejoin meeting,Please join meeting manually");
                }

            }

        }

    }

    /**
     * Starts StartActivity in join mode only when no meeting config is running and isQrCode is
     * false. With isQrCode true and nothing running it does nothing, and with a meeting running it
     * shows an OK dialog that reports back to this activity.
     */
    public void callToStartActivityConfig(boolean isQrCode, String uniqueMeetingCode) {
        if (!DialTmMeetConfigActivity.isRunningVideoConfig()) {
            if (!isQrCode) {
                startActivity(new Intent(getApplicationContext(), StartActivity.class).putExtra("joinMeeting", true).putExtra("orgMeetingCode", uniqueMeetingCode));
            }
        } else {
            DialogUtils.showAppOkDialog(this, "Video Conference", "Running another meeting video conference", this);
        }
    }

    private void initComponents() {
        dialogManager = DialogUtils.getDialogManager();
        preferenceHelper = PreferenceHelper.getInstance();
        customDrawableView = CustomDrawableView.getCustomDrawableView();
        basicPresenter = new BasicPresenter(getApplicationContext(), this);

        // A previously updated profile is drawn at once from preferences. Otherwise the shimmer
        // stays until updateProfileStatus calls initProfileDetails.
        if (PreferenceHelper.getInstance().isProfileIsUpdated()) {
            initProfileDetails();
        } else {
            shimmerViewProfile.startShimmer();
        }
        AppController.getInstance().registerFragmentViewListener(this);

        // Fetched on every creation, even when cached details were already drawn; the response
        // comes back through isSuccess.
        getUserProfileDetails();

        if (getIntent().hasExtra("createdNewOrg") && getIntent().hasExtra("response")) {
            String responseMessage = getIntent().getStringExtra("response");
            // Removing the extra means a later check of this same Intent no longer matches the
            // two-extra condition above.
            getIntent().removeExtra("response");
            dialogManager.showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainDialTMLayout), responseMessage);
            isCreatedOrgnization = true;
        }


    }

    private void getUserProfileDetails() {
        basicPresenter.getUserProfileDetails();
    }

    private void setInIt() {
        shimmerViewProfile = findViewById(R.id.shimmerViewProfile);
        imageProfileView = findViewById(R.id.imageProfileView);
        toolBarUserNameTitleView = findViewById(R.id.toolBarUserNameTitleView);
        toolbarUserSubTitleView = findViewById(R.id.toolbarUserSubTitleView);
        textProfileView = findViewById(R.id.textProfileView);
        titleViewLl = findViewById(R.id.titleViewLl);
        toolBarTitle = findViewById(R.id.toolBarTitle);
        findViewById(R.id.onBackClick).setOnClickListener(this);
        toolbarProfileLl = findViewById(R.id.toolbarProfileLl);
        toolbarProfileLl.setOnClickListener(this);
        // Only logs focus changes, for example when the profile header is reached by key or remote
        // navigation.
        toolbarProfileLl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                CommonUtils.logMessage(TAG, "Focus: toolbarProfileLl");
            }
        });
    }

    @Override
    public void onClick(View view) {
        onClickedView = view;
        switch (view.getId()) {
            case R.id.onBackClick:
                onBackPressed();
                break;
            case R.id.toolbarProfileLl:
                onProfileOnClick();
                break;
        }

    }

    /**
     * With isTitle true, shows a plain text title and hides the profile header; with false,
     * restores the header and ignores message.
     */
    public void setTitle(boolean isTitle, String message) {
        if (isTitle) {

            titleViewLl.setVisibility(View.VISIBLE);
            toolbarProfileLl.setVisibility(View.GONE);
            toolBarTitle.setText(message);
        } else {

            titleViewLl.setVisibility(View.GONE);
            toolbarProfileLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same visibility and text behaviour as setTitle in this code.
     */
    public void setTitleWithAddIcon(boolean isTitle, String message) {
        if (isTitle) {

            titleViewLl.setVisibility(View.VISIBLE);
            toolbarProfileLl.setVisibility(View.GONE);
            toolBarTitle.setText(message);
        } else {

            titleViewLl.setVisibility(View.GONE);
            toolbarProfileLl.setVisibility(View.VISIBLE);
        }
    }

    public void onProfileOnClick() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    @Override
    public void onError() {

    }

    /**
     * Dispatches on apiCode: 5 is the user profile response and 33 the API key response. Both
     * successful branches end in updateProfileStatus, either directly or after the key request
     * returns.
     */
    @Override
    public void isSuccess(int apiCode, boolean isSuccess, String responseMsg) {
        if (apiCode == 5) {
            if (isSuccess) {
                Parse parse = new Parse(getApplicationContext());
                if (parse.parseUserDetails(responseMsg).first) {
                    // The non-short-circuit & evaluates both checks every time. A management user
                    // with a valid org user id first triggers the key request, and the header
                    // refresh waits for code 33.
                    if (PreferenceHelper.getInstance().isManagementRole() & CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
                        basicPresenter.callToGenerateApiKey(PreferenceHelper.getInstance().getOrgUserId(), PreferenceHelper.getInstance().getOrgId());
                    } else {
                        updateProfileStatus();

                    }
                } else {
                    dialogManager.showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainDialTMLayout), responseMsg);
                }

            } else {
                dialogManager.showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainDialTMLayout), responseMsg);
            }
        } else if (apiCode == 33) {
            if (isSuccess) {
                Parse parse = new Parse(getApplicationContext());
                parse.parseAPIKeyDetails(responseMsg);
            } else {
                dialogManager.showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainDialTMLayout), responseMsg);
            }
            // Runs whether or not the key request succeeded, so the header is still refreshed
            // after a failure snackbar.
            updateProfileStatus();
        }
    }

    /**
     * Does nothing once the activity is finishing or the user is logged out. The first successful
     * update resets the dashboard to its default fragment and sets the flag so later calls skip
     * that step; every call then notifies the listeners and redraws the header.
     */
    private void updateProfileStatus() {
        if (isFinishing()) {
            return;
        }
        if (!PreferenceHelper.getInstance().isUserLogin()) {
            return;

        }
        if (!PreferenceHelper.getInstance().isProfileIsUpdated()) {
            if (mainDashBoardFragment != null) {
                mainDashBoardFragment.setDefaultFragment();
            }
            PreferenceHelper.getInstance().setProfileIsUpdated(true);
        }
        AppController.getInstance().updateProfileDetailListener();
        AppController.getInstance().updateUpdateHomeDashListener();
        initProfileDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume rather than once in onCreate.
        AppController.getInstance().registerProfileDetailListener(this);

    }

    private void gotoMeetingCalendarFragment() {
        setFragmentView(new CalendarDashBoardEventFragment(), "Meetings");
    }


    /**
     * Reuses one dashboard instance and rebuilds its argument bundle each time with the current
     * createdNewOrg flag.
     */
    private void gotoDefaultDashboardFragment() {
        if (mainDashBoardFragment == null) {
            mainDashBoardFragment = new MainDashBoardFragment();
        }
        Bundle args = new Bundle();
        args.putBoolean("createdNewOrg", isCreatedOrgnization);
        mainDashBoardFragment.setArguments(args);
        setFragmentView(mainDashBoardFragment, "mainDashboard");
    }

    private void gotoTopicsFragment() {
        setFragmentView(new TopicsFragment(), "Topics");
    }

    private void gotoMeetingLevelsFragment() {
        setFragmentView(new LevelsFragment(), "Levels");
    }

    /**
     * The same "Events" tag leads to the admin list for management roles and to the booking list
     * for everyone else.
     */
    private void gotEventsFragment() {
        boolean isManagementRole = PreferenceHelper.getInstance().isManagementRole();
        setFragmentView(isManagementRole ? new AdminEventsFragments() : new ParticipantBookEventFragments(), "Events");
    }

    private void gotoBookEventFragment() {
        setFragmentView(new ParticipantBookEventFragments(), "eventBookingFragment");
    }


    /**
     * Each call replaces the container's fragment and pushes a back stack entry, so the first
     * dashboard leaves exactly one entry. commitAllowingStateLoss lets navigation commit even
     * after state has been saved, instead of throwing.
     */
    public void setFragmentView(Fragment fragment, String tag) {

        fragmentView = findViewById(R.id.frameLayout);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment, tag)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void initProfileDetails() {
        // Without an avatar URL, falls back to the initial of the stored name, or of the app name
        // when that is invalid; for example, "ravi" shows "R".
        if (shimmerViewProfile.isShimmerStarted()) {
            shimmerViewProfile.stopShimmer();
        }
        shimmerViewProfile.setVisibility(View.GONE);
        if (CommonUtils.isValidString(preferenceHelper.getExtAvatar())) {
            imageProfileView.setVisibility(View.VISIBLE);
            textProfileView.setVisibility(View.GONE);
            customDrawableView.showImageDrawable(getApplicationContext(), preferenceHelper.getExtAvatar()).into(imageProfileView);
        } else {
            String extName = PreferenceHelper.getInstance().getExtName();
            String profileName = CommonUtils.isValidString(extName) ? extName.substring(0, 1).toUpperCase() : getString(R.string.app_name).substring(0, 1).toUpperCase();
            imageProfileView.setVisibility(View.GONE);
            textProfileView.setVisibility(View.VISIBLE);
            textProfileView.setText(profileName);

        }


        String name = CommonUtils.isValidOrNAString(PreferenceHelper.getInstance().getExtName());
        String companyName = CommonUtils.isValidOrNAString(PreferenceHelper.getInstance().getOrgName());
        // Capitalises only the first character, so "john smith" becomes "John smith". A company
        // value of "-1" hides the subtitle row.
        toolBarUserNameTitleView.setText(String.format("%s%s", name.substring(0, 1).toUpperCase(), name.substring(1)));
        if (!companyName.equalsIgnoreCase("-1")) {
            toolbarUserSubTitleView.setText(String.format("%s%s", companyName.substring(0, 1).toUpperCase(), companyName.substring(1)));
            toolbarUserSubTitleView.setVisibility(View.VISIBLE);
        } else {
            toolbarUserSubTitleView.setVisibility(View.GONE);
        }


    }

    @Override
    public void onBackPressed() {
        try {
            // A count of 1 means only the initial dashboard remains, so the close-app dialog is
            // shown instead of popping to an empty container. Any exception thrown here is caught
            // and printed.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                //finish application
                DialogUtils.showCloseAppDialog(this);
            } else if (getFragmentManager().getBackStackEntryCount() > 1) {
                getFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void viewListen(String strCurrentFragment) {

        if ("mainDashboard".equalsIgnoreCase(strCurrentFragment)) {
            gotoDefaultDashboardFragment();
        } else if ("Levels".equalsIgnoreCase(strCurrentFragment)) {
            gotoMeetingLevelsFragment();
        } else if ("Meetings".equalsIgnoreCase(strCurrentFragment)) {
            gotoMeetingCalendarFragment();
        } else if ("Topics".equalsIgnoreCase(strCurrentFragment)) {
            gotoTopicsFragment();
        } else if ("Events".equalsIgnoreCase(strCurrentFragment)) {
            gotEventsFragment();
        } else if ("eventBookingFragment".equalsIgnoreCase(strCurrentFragment)) {
            gotoBookEventFragment();
        }
    }

    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // startTracking on the down event is what lets Android deliver onKeyLongPress for these
        // keys, and returning true consumes the down event.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                event.startTracking();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Reached only after tracking began in onKeyDown and the key stayed held; returning true
        // marks the long press handled.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
//            Long up
            CommonUtils.showToast(getApplicationContext(), "Long press KEYCODE_VOLUME_UP");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
//            Long down
            CommonUtils.showToast(getApplicationContext(), "Long press KEYCODE_VOLUME_DOWN");
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // After a long press fires, the up event carries FLAG_CANCELED_LONG_PRESS. Only an up with
        // no long press is logged as a short press; the others fall through to the default
        // handling.
        if ((event.getFlags() & KeyEvent.FLAG_CANCELED_LONG_PRESS) == 0) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                Log.e(TAG, "Short press KEYCODE_VOLUME_UP");
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                Log.e(TAG, "Short press KEYCODE_VOLUME_DOWN");
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
