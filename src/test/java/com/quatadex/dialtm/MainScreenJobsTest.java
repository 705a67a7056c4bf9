/*
 * These Robolectric tests cover the main activity: loading the profile into the toolbar, the home
 * fragment and event API key chosen by role, the bottom navigation and home tiles, the profile and
 * about screens, logout, closing the app on back, and the crash handler. logIn seeds the test
 * server and stores a session, and openMainScreen builds the activity, which then loads the
 * profile asynchronously. dashboardChild, section and waitForHome locate fragments in the
 * dashboard slot or in frameLayout, and waitForStarted reads the intents an activity starts. Tests
 * that check several roles clear preferences and log in again within one method, which overwrites
 * orgId.
 */
package com.quatadex.dialtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.FirebaseApp;
import com.quatadex.dialtm.activities.AboutUsActivity;
import com.quatadex.dialtm.activities.AddEventActivity;
import com.quatadex.dialtm.activities.AddOrganizationActivity;
import com.quatadex.dialtm.activities.CreateNewMeetingActivity;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.activities.DialTmMeetConfigActivity;
import com.quatadex.dialtm.activities.LoginActivity;
import com.quatadex.dialtm.activities.ParticipantCheckInActivity;
import com.quatadex.dialtm.activities.ProfileActivity;
import com.quatadex.dialtm.activities.ResetPasswordActivity;
import com.quatadex.dialtm.fragment.AdminEventsFragments;
import com.quatadex.dialtm.fragment.AdminHomeFragment;
import com.quatadex.dialtm.fragment.CalendarDashBoardEventFragment;
import com.quatadex.dialtm.fragment.CallLogFragment;
import com.quatadex.dialtm.fragment.LevelsFragment;
import com.quatadex.dialtm.fragment.MainDashBoardFragment;
import com.quatadex.dialtm.fragment.ParticipantBookEventFragments;
import com.quatadex.dialtm.fragment.ParticipantHomeFragment;
import com.quatadex.dialtm.fragment.TopicsFragment;
import com.quatadex.dialtm.utils.Const;
import com.quatadex.dialtm.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.stream.Stream;

public class MainScreenJobsTest extends AppTestCase {

    /**
     * Static so it keeps counting across test instances; it numbers each email and the "acme N"
     * name that the toolbar assertion rebuilds.
     */
    private static int users;
    private String orgId;

    /**
     * A new user named "devon smith", stored as logged in the way LoginActivity leaves it (tokens,
     * external id, email, password, login flag). role: admin (creates an organisation), moderator
     * or participant (member of another admin's organisation), or null (no organisation).
     */
    private String logIn(String role) {
        String email = "devon.main" + (++users) + "@example.com";
        String extId = server.addUser(email, "Secret#123", "devon", "smith");
        if ("admin".equals(role)) {
            orgId = server.createOrganization("acme " + users, email);
        } else if (role != null) {
            // For moderator or participant, the organisation belongs to a separate owner and the
            // user joins it with the role.
            orgId = server.createOrganization("acme " + users, newUser("Owner"));
            server.addMember(orgId, email, role);
        }
        storeLogin(email, extId);
        // The password is stored too, as the login screen leaves it.
        preferences().setUserCurrentPassword("Secret#123");
        return email;
    }

    private static DialTmMainActivity openMainScreen() {
        // setup() runs create, start and resume, so views exist on return while server answers are
        // still pending.
        return Robolectric.buildActivity(DialTmMainActivity.class).setup().get();
    }

    /** The fragment in the dashboard's home/call-log slot, or null. */
    private static Fragment dashboardChild(DialTmMainActivity main) {
        Fragment dashboard = main.getSupportFragmentManager().findFragmentByTag("mainDashboard");
        // Null when the dashboard is missing, of another type or not resumed, so waitUntil
        // predicates can call this repeatedly without failing.
        if (!(dashboard instanceof MainDashBoardFragment) || !dashboard.isResumed()) {
            return null;
        }
        return dashboard.getChildFragmentManager().findFragmentById(R.id.mainDashLayout);
    }

    private static Fragment waitForHome(DialTmMainActivity main, Class<? extends Fragment> type) {
        // Also waits for the profile-updated flag, so the home fragment counted is the one shown
        // once the profile has loaded.
        waitUntil(() -> PreferenceHelper.getInstance().isProfileIsUpdated()
                && type.isInstance(dashboardChild(main)) && dashboardChild(main).getView() != null);
        return dashboardChild(main);
    }

    private static Fragment section(DialTmMainActivity main) {
        // frameLayout holds the section that replaces the dashboard when a tile or link opens it.
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null unless the newest dialog is a showing AlertDialog, so an earlier dismissed dialog
        // is never returned.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    @Test
    public void mainScreenLoadsProfileIntoToolbar() {
        logIn("participant");
        DialTmMainActivity main = openMainScreen();

        waitUntil(() -> main.findViewById(R.id.shimmerViewProfile).getVisibility() == View.GONE);
        // Stored names are shown capitalised: "devon smith" becomes "Devon smith", "acme N"
        // becomes "Acme N", and the avatar shows "D".
        assertEquals("Devon smith", text(main, R.id.toolBarUserNameTitleView));
        assertEquals("Acme " + users, text(main, R.id.toolbarUserSubTitleView));
        assertEquals("D", text(main, R.id.textProfileView));
        assertEquals("participant", preferences().getRoleName());
        assertTrue(preferences().isProfileIsUpdated());
    }

    @Test
    public void failedProfileLoadKeepsShimmerAndShowsError_cachedProfileShowsAtOnce() {
        logIn("participant");
        // Points the API at an address the test expects to refuse connections, so the profile
        // request fails.
        Const.Urls.BASE_URL = "http://127.0.0.1:1";
        DialTmMainActivity main = openMainScreen();
        String error = waitForSnackbar(main);
        assertEquals("Please use active internet connection and try again...", error);
        ShimmerFrameLayout shimmer = main.findViewById(R.id.shimmerViewProfile);
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        // After the failure the shimmer stays visible and the name stays empty.
        assertEquals("", text(main, R.id.toolBarUserNameTitleView));

        preferences().setExtName("robin stone");
        // With the stored organisation name "-1", the subtitle is expected to be hidden.
        preferences().setOrgName("-1");
        preferences().setProfileIsUpdated(true);
        // A cached profile is shown during start-up, so these assertions need no waiting.
        DialTmMainActivity cached = openMainScreen();
        assertEquals(View.GONE, cached.findViewById(R.id.shimmerViewProfile).getVisibility());
        assertEquals("Robin stone", text(cached, R.id.toolBarUserNameTitleView));
        assertEquals(View.GONE, cached.findViewById(R.id.toolbarUserSubTitleView).getVisibility());
    }

    @Test
    public void homeAndApiKeyFollowTheRole() {
        logIn("moderator");
        DialTmMainActivity moderator = openMainScreen();
        waitForHome(moderator, AdminHomeFragment.class);
        // The key arrives asynchronously and must equal the server's key for this organisation and
        // email.
        waitUntil(() -> preferences().getEventApiKey() != null);
        assertEquals(server.eventApiKey(orgId, preferences().getUserEmailId()), preferences().getEventApiKey());

        // Cleared between roles so a key or profile flag from the previous login cannot satisfy
        // the next checks.
        preferences().clearAllPreferences();
        logIn("admin");
        DialTmMainActivity admin = openMainScreen();
        waitForHome(admin, AdminHomeFragment.class);
        waitUntil(() -> preferences().getEventApiKey() != null);
        assertEquals(server.eventApiKey(orgId, preferences().getUserEmailId()), preferences().getEventApiKey());
        // The add-organisation card is GONE once the user has an organisation; without one it is
        // VISIBLE.
        assertEquals(View.GONE, admin.findViewById(R.id.cardView3).getVisibility());

        preferences().clearAllPreferences();
        logIn("participant");
        DialTmMainActivity attendee = openMainScreen();
        View home = waitForHome(attendee, ParticipantHomeFragment.class).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.homeViewLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.homePlaceHolderFragment).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.scheduleMeetView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.textView37).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cardView3).getVisibility());
        // A participant's home never fetches an event API key.
        assertNull(preferences().getEventApiKey());
        // The start-meeting animation is tinted with the primary colour, as on the admin home.
        ImageView startMeeting = home.findViewById(R.id.lottieStartMeeting);
        assertEquals(ContextCompat.getColor(attendee, R.color.colorPrimary),
                ((PorterDuffColorFilter) startMeeting.getColorFilter()).getColor());
        // An attendee's "Events" tile opens the booking list, not the organisation's events.
        home.findViewById(R.id.textView36).performClick();
        waitUntil(() -> section(attendee) instanceof ParticipantBookEventFragments);

        // Without an organisation the home offers to add one.
        preferences().clearAllPreferences();
        logIn(null);
        DialTmMainActivity noOrg = openMainScreen();
        View noOrgHome = waitForHome(noOrg, ParticipantHomeFragment.class).getView();
        assertEquals(View.VISIBLE, noOrgHome.findViewById(R.id.cardView3).getVisibility());
    }

    @Test
    public void bottomNavigationAndHomeTilesOpenTheirSections() {
        logIn("admin");
        DialTmMainActivity main = openMainScreen();
        waitForHome(main, AdminHomeFragment.class);

        main.findViewById(R.id.navigation_call).performClick();
        waitUntil(() -> dashboardChild(main) instanceof CallLogFragment);
        main.findViewById(R.id.navigation_home).performClick();
        waitUntil(() -> dashboardChild(main) instanceof AdminHomeFragment && dashboardChild(main).getView() != null);

        // tiles and sections are parallel arrays matched by index.
        int[] tiles = {R.id.textView28, R.id.textView29, R.id.textView30, R.id.textView36, R.id.textView37};
        Class<?>[] sections = {CalendarDashBoardEventFragment.class, TopicsFragment.class, LevelsFragment.class,
                AdminEventsFragments.class, ParticipantBookEventFragments.class};
        for (int i = 0; i < tiles.length; i++) {
            int tile = tiles[i];
            Class<?> section = sections[i];
            waitUntil(() -> dashboardChild(main) instanceof AdminHomeFragment && dashboardChild(main).getView() != null);
            dashboardChild(main).getView().findViewById(tile).performClick();
            waitUntil(() -> section.isInstance(section(main)));
            // Back returns to the dashboard, so the next iteration's wait finds the admin home
            // again.
            main.onBackPressed();
        }

        waitUntil(() -> dashboardChild(main) instanceof AdminHomeFragment && dashboardChild(main).getView() != null);
        View home = dashboardChild(main).getView();
        // Paired by index with activities; both the start and join animations open StartActivity.
        int[] screens = {R.id.textView38, R.id.addEventView, R.id.lottieScheduleMeeting, R.id.lottieStartMeeting,
                R.id.lottieJoinMeeting};
        Class<?>[] activities = {ParticipantCheckInActivity.class, AddEventActivity.class, CreateNewMeetingActivity.class,
                StartActivity.class, StartActivity.class};
        for (int i = 0; i < screens.length; i++) {
            home.findViewById(screens[i]).performClick();
            Intent started = waitForStarted(main);
            assertEquals(activities[i].getName(), started.getComponent().getClassName());
        }
        // Clears the queue of started intents, so the next wait sees only the add-organisation
        // start.
        shadowOf(main).clearNextStartedActivities();
        home.findViewById(R.id.lottieAddOrg).performClick();
        assertEquals(AddOrganizationActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
    }

    @Test
    public void profileShowsStoredDetailsAndOpensChangePasswordAndAbout() {
        // Without an organisation the profile shows "NA" for organisation, code and mobile.
        String email = logIn(null);
        DialTmMainActivity main = openMainScreen();
        waitForHome(main, ParticipantHomeFragment.class);
        main.findViewById(R.id.toolbarProfileLl).performClick();
        Intent profileIntent = waitForStarted(main);
        assertEquals(ProfileActivity.class.getName(), profileIntent.getComponent().getClassName());

        // Built from the intent the main screen started, as the app would open it.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, profileIntent).setup().get();
        assertEquals("Devon smith", text(profile, R.id.userNameTv));
        assertEquals(email, text(profile, R.id.emailTv));
        assertEquals("participant", text(profile, R.id.userRole));
        assertEquals("NA", text(profile, R.id.userOrgName));
        assertEquals("NA", text(profile, R.id.orgCodeTv));
        assertEquals("NA", text(profile, R.id.mobileTv));
        assertEquals("D", text(profile, R.id.textProfileView));

        profile.findViewById(R.id.onChangePasswordOnClick).performClick();
        assertEquals(ResetPasswordActivity.class.getName(), waitForStarted(profile).getComponent().getClassName());
        profile.findViewById(R.id.onAboutOnClick).performClick();
        Intent aboutIntent = waitForStarted(profile);
        assertEquals(AboutUsActivity.class.getName(), aboutIntent.getComponent().getClassName());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, aboutIntent).setup().get();
        // The version line is built from BuildConfig's version name.
        assertEquals("Version " + BuildConfig.VERSION_NAME, text(about, R.id.tv_version));
        assertEquals(about.getString(R.string.email_id), text(about, R.id.tv_email));
        assertEquals(about.getString(R.string.phone_nomber_two), text(about, R.id.tv_phone_number_2));
    }

    @Test
    public void logoutAfterConfirmClearsSessionAndReturnsToLogin() {
        logIn("participant");
        DialTmMainActivity main = openMainScreen();
        waitForHome(main, ParticipantHomeFragment.class);
        // Built without an intent; the logout flow needs none.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        profile.findViewById(R.id.onLogoutOnClick).performClick();
        AlertDialog dialog = latestDialog();
        assertNotNull(dialog);
        // "No" keeps the session and starts no activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertTrue(preferences().isUserLogin());
        assertNull(shadowOf(profile).getNextStartedActivity());

        // A running conference that cannot be brought back is stopped before the question.
        DialTmMeetConfigActivity.isRunningVideoConfig = true;
        // A running conference name is stored, which logout empties.
        preferences().setRunningConfig("room-1");
        profile.findViewById(R.id.onLogoutOnClick).performClick();
        assertFalse(DialTmMeetConfigActivity.isRunningVideoConfig());
        assertEquals("", preferences().getRunningConfig());
        AlertDialog confirm = latestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent login = waitForStarted(profile);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masks the flags, so other flags the intent carries do not affect the check.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("Logout done successfully.", ShadowToast.getTextOfLatestToast());
        assertFalse(preferences().isUserLogin());
        // Logout leaves no token and no stored name.
        assertNull(preferences().getToken());
        assertNull(preferences().getExtName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void backOnTheLastScreenAsksToCloseTheApp() {
        logIn("participant");
        DialTmMainActivity main = openMainScreen();
        View home = waitForHome(main, ParticipantHomeFragment.class).getView();

        // From a section, back returns to the dashboard without asking.
        // Left at once, before its lists are in: their answers find no screen to show on.
        home.findViewById(R.id.textView29).performClick();
        // Runs the queued transaction now, so the section is swapped in before its list requests
        // can answer.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(section(main) instanceof TopicsFragment);
        main.findViewById(R.id.onBackClick).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        waitUntil(() -> section(main) instanceof MainDashBoardFragment);
        assertNull(latestDialog());

        // On the dashboard back asks first; "No" must leave the activity running.
        main.onBackPressed();
        AlertDialog no = latestDialog();
        assertNotNull(no);
        no.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !no.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        AlertDialog yes = latestDialog();
        assertNotNull(yes);
        yes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(main::isFinishing);
    }

    @Test
    public void crashHandlerRecordsTheExceptionAndHandsItOn() throws Exception {
        // Saved so the finally block can restore it for later tests.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // A one-element array lets the lambda store the throwable, since captured locals must be
        // effectively final.
        Throwable[] handedOn = new Throwable[1];
        // Installed before the app starts, so the handler the app puts in place is expected to
        // pass exceptions on to this one.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn[0] = throwable);
        try {
            logIn("participant");
            openMainScreen();
            // A random reason makes this crash identifiable among any report files.
            String reason = "crash-" + UUID.randomUUID();
            IllegalStateException crash = new IllegalStateException(reason);
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            // join makes the handler chain finish before the assertions run.
            thread.join();

            assertSame(crash, handedOn[0]);
            // Crashlytics keeps its events in the files of the context Firebase was started with.
            File reports = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), ".crashlytics.v3");
            // Report files may be written after the handler returns, so this polls.
            waitUntil(() -> contains(reports, reason));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    /** True when a file under dir holds the text. */
    private static boolean contains(File dir, String text) {
        // A missing folder counts as no match, so waitUntil keeps polling until it appears.
        if (!dir.exists()) {
            return false;
        }
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            return files.filter(Files::isRegularFile).anyMatch(path -> {
                try {
                    // Each file is read whole as UTF-8; a file that cannot be read counts as no
                    // match.
                    return new String(Files.readAllBytes(path), "UTF-8").contains(text);
                } catch (Exception e) {
                    return false;
                }
            });
        } catch (Exception e) {
            // An error while walking the folder also counts as no match.
            return false;
        }
    }
}
