/*
 * Drives the app's video-conference flows under Robolectric against the backend held in the
 * inherited server: starting an instant meeting, joining by code or link, refusing a second
 * meeting, listing and redialling calls, and reporting an event's end. Most tests first create an
 * organisation and user on that backend with logIn and store them in the app's preferences. Each
 * test then builds activities and follows the intents they start through waitForStart and
 * openConference. The conference screen is read by walking the DialtmFragment's view tree, where
 * Button texts are kept apart from other TextView texts.
 */
package com.quatadex.dialtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.activities.DialTmMeetConfigActivity;
import com.quatadex.dialtm.activities.LoginActivity;
import com.quatadex.dialtm.activities.SplashScreen;
import com.quatadex.dialtm.service.UpdateEventCallStatusService;
import com.quatadex.dialtm.utils.Const;

import org.dialtm.sdk.DialtmFragment;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class VideoConferenceJobsTest extends AppTestCase {

    /**
     * Both runtime permissions the join asks for, in the order that the grant-result array in the
     * guest test must follow.
     */
    private static final String[] MEDIA = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Static, so it keeps counting across all tests of this class in one JVM; every logIn and
     * scheduledMeeting takes the next value, which keeps emails, organisation names and meeting
     * codes distinct.
     */
    private static int accounts;

    private Application application;

    @Before
    public void noConferenceAndNoLogin() {
        application = RuntimeEnvironment.getApplication();
        // The static conference options would otherwise carry over from an earlier test in the
        // same JVM.
        DialTmMeetConfigActivity.options = null;
        // Each test starts with camera and microphone granted; the guest test denies them for one
        // attempt and grants them again.
        shadowOf(application).grantPermissions(MEDIA);
    }

    @Test
    public void instantMeetingFromHomeJoinsItsRoomWithHostButtons() {
        String me = logIn("Hana", "admin");
        DialTmMainActivity main = Robolectric.buildActivity(DialTmMainActivity.class).setup().get();
        // The home screen loads the profile asynchronously, so the start button is clicked only
        // once preferences record the profile and the view exists.
        waitUntil(() -> preferences().isProfileIsUpdated() && main.findViewById(R.id.lottieStartMeeting) != null);
        main.findViewById(R.id.lottieStartMeeting).performClick();

        Intent start = waitForStart(main, StartActivity.class);
        assertTrue(start.getBooleanExtra("createNewMeeting", false));
        String code = start.getStringExtra("orgMeetingCode");
        // openConference also asserts that the start screen finished itself after launching the
        // conference.
        DialTmMeetConfigActivity conference = openConference(Robolectric.buildActivity(StartActivity.class, start).setup().get());

        assertTrue(texts(conference, false).contains(Const.Urls.VIDEO_HOST_URL + "/" + code));
        List<String> buttons = texts(conference, true);
        // As an admin the host gets end-for-all and recording buttons and no private chat; the
        // guest test checks the reverse.
        assertTrue(buttons.contains("endcallforall") && buttons.contains("recording") && buttons.contains("hangup"));
        assertFalse(buttons.contains("private-chat"));
        assertTrue(DialTmMeetConfigActivity.isRunningVideoConfig());
        assertEquals(code, preferences().getRunningConfig());
        // The backend must hold exactly one call for this user, with the new meeting's code.
        waitUntil(() -> server.calls(me).equals(List.of(code)));
    }

    @Test
    public void guestJoinsByCodeFromLoginScreenOnlyWithValidKnownCodeAndPermission() {
        String code = scheduledMeeting();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.onGoToJonMeetClick).performClick();
        Intent join = waitForStart(login, StartActivity.class);
        assertTrue(join.getBooleanExtra("joinMeeting", false));

        // The space and the exclamation mark make this code fail the screen's format check, so no
        // conference starts.
        StartActivity invalid = typeCodeAndJoin(join, "abc def!");
        assertEquals("Please enter valid meeting code,must not contain special characters.", waitForSnackbar(invalid));
        assertNull(shadowOf(invalid).getNextStartedActivity());

        // Well formed but not known to the backend, so the join fails after the lookup.
        StartActivity unknown = typeCodeAndJoin(join, "zzz-yyy-xxxx");
        assertEquals(application.getString(R.string.failed_to_join_meeting_with_this_meeting_code), waitForSnackbar(unknown));
        assertNull(shadowOf(unknown).getNextStartedActivity());

        shadowOf(application).denyPermissions(MEDIA);
        StartActivity denied = typeCodeAndJoin(join, code);
        // The permission dialog's answer is fed in directly, with both entries denied in MEDIA's
        // order.
        denied.onRequestPermissionsResult(100, MEDIA, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permissions not granted by the user.", waitForSnackbar(denied));

        shadowOf(application).grantPermissions(MEDIA);
        // The same join intent is reused, but typeCodeAndJoin builds a fresh StartActivity for
        // every attempt.
        DialTmMeetConfigActivity conference = openConference(typeCodeAndJoin(join, code));
        assertTrue(texts(conference, false).contains(Const.Urls.VIDEO_HOST_URL + "/" + code));
        List<String> buttons = texts(conference, true);
        assertTrue(buttons.contains("private-chat") && buttons.contains("hangup"));
        assertFalse(buttons.contains("endcallforall") || buttons.contains("recording"));
    }

    @Test
    public void secondStartWhileOneRunsIsRefusedAndBringsTheRunningOneBack() {
        logIn("Ivan", "participant");
        // A participant, not an admin, starts this meeting; its code becomes the running
        // conference.
        DialTmMeetConfigActivity running = openConference(Robolectric.buildActivity(StartActivity.class,
                startIntent().putExtra("createNewMeeting", true).putExtra("orgMeetingCode", "run-nin-gone")).setup().get());

        StartActivity second = Robolectric.buildActivity(StartActivity.class,
                startIntent().putExtra("createNewMeeting", true).putExtra("orgMeetingCode", "sec-ond-room")).setup().get();
        assertEquals("Running another meeting video conference", waitForSnackbar(second));
        Intent restored = shadowOf(running).getNextStartedActivity();
        assertEquals(DialTmMeetConfigActivity.class.getName(), restored.getComponent().getClassName());
        // Compared with equals, so the intent that brings the running conference back must carry
        // REORDER_TO_FRONT and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, restored.getFlags());
        // Exactly one such intent is started.
        assertNull(shadowOf(running).getNextStartedActivity());
        // The refused start leaves the stored running conference as the first meeting's code.
        assertEquals("run-nin-gone", preferences().getRunningConfig());

        DialTmMainActivity main = Robolectric.buildActivity(DialTmMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(Const.Urls.VIDEO_HOST_URL + "/lin-kro-omxx"))).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Running another meeting video conference",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // nextStart drains every activity the home screen started, so null here means no
        // StartActivity was launched at all.
        assertNull(nextStart(main, StartActivity.class));
    }

    @Test
    public void meetingLinkOpensTheJoinBeforeAndAfterLogin() {
        String code = scheduledMeeting();
        Uri link = Uri.parse(Const.Urls.VIDEO_HOST_URL + "/" + code);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        // Without a login, the splash screen forwards the link's data to LoginActivity, which then
        // starts the join.
        Intent login = waitForStarted(splash);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(link, login.getData());

        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        Intent join = waitForStart(loginActivity, StartActivity.class);
        assertTrue(join.getBooleanExtra("joinMeeting", false));
        assertEquals(code, join.getStringExtra("orgMeetingCode"));
        DialTmMeetConfigActivity conference = openConference(Robolectric.buildActivity(StartActivity.class, join).setup().get());
        assertTrue(texts(conference, false).contains(Const.Urls.VIDEO_HOST_URL + "/" + code));
        conference.finish();

        logIn("Jana", "participant");
        DialTmMainActivity main = Robolectric.buildActivity(DialTmMainActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        Intent joinLoggedIn = waitForStart(main, StartActivity.class);
        assertTrue(joinLoggedIn.getBooleanExtra("joinMeeting", false));
        assertEquals(code, joinLoggedIn.getStringExtra("orgMeetingCode"));
    }

    @Test
    public void callLogListsTheUsersCallsNewestFirstAndRedials() {
        String me = logIn("Kira", "participant");
        String code = scheduledMeeting();
        // Times are UTC; the Lena row belongs to another user and must not be listed, leaving
        // three rows to sort newest first: March, February with the scheduled code, then January.
        server.addCall(me, "jan-uar-yyyy", "2025-01-10 12:00:00");
        server.addCall(me, "mar-chx-xxxx", "2025-03-10 12:00:00");
        server.addCall(me, code, "2025-02-10 12:00:00");
        server.addCall(newUser("Lena"), "not-min-eeee", "2025-04-10 12:00:00");

        DialTmMainActivity main = Robolectric.buildActivity(DialTmMainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.navigation_call) != null);
        main.findViewById(R.id.navigation_call).performClick();
        RecyclerView calls = waitForCalls(main, 3);
        assertEquals("mar-chx-xxxx", rowText(calls, 0, R.id.text1));
        assertEquals(code, rowText(calls, 1, R.id.text1));
        assertEquals("jan-uar-yyyy", rowText(calls, 2, R.id.text1));
        // The second column shows the time in the device's zone; in UTC+2, for example, 12:00:00
        // becomes 14:00:00.
        assertEquals(local("2025-03-10 12:00:00"), rowText(calls, 0, R.id.text2));

        // Row 1 holds the scheduled meeting, and this image in the row redials it as a join.
        calls.getLayoutManager().findViewByPosition(1).findViewById(R.id.imageView13).performClick();
        Intent redial = waitForStart(main, StartActivity.class);
        assertTrue(redial.getBooleanExtra("joinMeeting", false));
        assertEquals(code, redial.getStringExtra("orgMeetingCode"));
        DialTmMeetConfigActivity conference = openConference(Robolectric.buildActivity(StartActivity.class, redial).setup().get());
        assertTrue(texts(conference, false).contains(Const.Urls.VIDEO_HOST_URL + "/" + code));
        // The redial adds a fourth call to the user's history on the backend.
        waitUntil(() -> server.calls(me).size() == 4);

        // Switching tabs away and back reloads the list, where the redialled meeting is now newest
        // and first.
        main.findViewById(R.id.navigation_home).performClick();
        main.findViewById(R.id.navigation_call).performClick();
        RecyclerView after = waitForCalls(main, 4);
        assertEquals(code, rowText(after, 0, R.id.text1));
    }

    @Test
    public void leavingTheConferenceReportsTheEventCallEnd() {
        String me = logIn("Mira", "admin");
        // An event of the user's organisation is marked as running, so hanging up has an event
        // whose end must be reported.
        server.addEvent(preferences().getOrgId(), "Launch Day");
        preferences().setRunningEventName("Launch Day");
        DialTmMeetConfigActivity conference = openConference(Robolectric.buildActivity(StartActivity.class,
                startIntent().putExtra("createNewMeeting", true).putExtra("orgMeetingCode", "eve-ntc-alls")).setup().get());

        button(conference, "hangup").performClick();
        assertTrue(conference.isFinishing());
        assertFalse(DialTmMeetConfigActivity.isRunningVideoConfig());
        // Leaving clears the stored running conference to the empty string.
        assertEquals("", preferences().getRunningConfig());
        Intent report = shadowOf(application).getNextStartedService();
        assertEquals(UpdateEventCallStatusService.class.getName(), report.getComponent().getClassName());
        assertEquals("end", report.getStringExtra("eventStatus"));

        // Robolectric only records started services, so the report service is built and run by
        // hand with start id 1.
        Robolectric.buildService(UpdateEventCallStatusService.class, report).create().startCommand(0, 1);
        // The service clears the running event name only after its report, so the backend status
        // is checked after this wait.
        waitUntil(() -> "".equals(preferences().getRunningEventName()));
        assertEquals("end", server.eventCallStatus("Launch Day"));
        // Restarted by the system after its process was killed, the service gets no intent.
        assertEquals(Service.START_NOT_STICKY, Robolectric.buildService(UpdateEventCallStatusService.class).create().get().onStartCommand(null, 0, 2));
    }

    // ---- set-up ----

    /** A user of a new organisation with this role, logged in as the app's login and profile load store it; its email. */
    private String logIn(String firstName, String role) {
        String owner = "vc-owner" + (++accounts) + "@example.com";
        server.addUser(owner, "Secret#123", "Owner", "Tester");
        String orgId = server.createOrganization("Org " + accounts, owner);
        String email = firstName.toLowerCase() + "-vc" + accounts + "@example.com";
        String extId = server.addUser(email, "Secret#123", firstName, "Tester");
        // The member id the backend returns is stored as the app's org-user id next to the
        // organisation and role.
        String orgUserId = server.addMember(orgId, email, role);
        storeLogin(email, extId);
        preferences().setOrgId(orgId);
        preferences().setOrgUserId(orgUserId);
        preferences().setRoleName(role);
        return email;
    }

    /** A meeting scheduled on the backend; its code. */
    private static String scheduledMeeting() {
        // The meeting lives in an organisation of its own, and its code takes the counter, such as
        // sch-edu-led4.
        String owner = "vc-owner" + (++accounts) + "@example.com";
        server.addUser(owner, "Secret#123", "Owner", "Tester");
        String orgId = server.createOrganization("Meeting Org " + accounts, owner);
        server.addLevel(orgId, "Grade");
        String code = "sch-edu-led" + accounts;
        server.addMeeting(orgId, server.addTopic(orgId, "Maths"), code);
        return code;
    }

    private Intent startIntent() {
        return new Intent(application, StartActivity.class);
    }

    private static StartActivity typeCodeAndJoin(Intent join, String code) {
        // Each call builds a new screen from the join intent, then types the code and presses
        // join.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, join).setup().get();
        ((EditText) start.findViewById(R.id.conferenceName)).setText(code);
        start.findViewById(R.id.button).performClick();
        return start;
    }

    /** Waits for the start screen to launch the conference, and opens the conference screen. */
    private static DialTmMeetConfigActivity openConference(StartActivity start) {
        Intent launch = waitForStart(start, DialTmMeetConfigActivity.class);
        assertTrue(start.isFinishing());
        return Robolectric.buildActivity(DialTmMeetConfigActivity.class, launch).setup().get();
    }

    private static Intent waitForStart(Activity activity, Class<?> target) {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = nextStart(activity, target)) != null);
        return found[0];
    }

    /** The next started activity of this class (others started before it are skipped), or null. */
    private static Intent nextStart(Activity activity, Class<?> target) {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so skipped intents are gone for
        // later calls on the same activity.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) {
                return next;
            }
        }
        return null;
    }

    // ---- reading the screens ----

    /** The texts of the conference view's buttons, or of its other text views. */
    private static List<String> texts(FragmentActivity conference, boolean buttons) {
        List<String> texts = new ArrayList<>();
        collect(conferenceView(conference), buttons, texts);
        return texts;
    }

    private static View conferenceView(FragmentActivity conference) {
        // Fails with a ClassCastException or NullPointerException if the conference screen holds
        // no DialtmFragment under that id.
        return ((DialtmFragment) conference.getSupportFragmentManager().findFragmentById(R.id.DialtmFragment)).getDialtmView();
    }

    private static void collect(View view, boolean buttons, List<String> texts) {
        // A Button is itself a TextView, so the flag picks either buttons only or every other
        // TextView; views of neither kind are searched only when they are groups.
        if (view instanceof TextView && (view instanceof Button) == buttons) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), buttons, texts);
            }
        }
    }

    private static Button button(FragmentActivity conference, String text) {
        List<Button> found = new ArrayList<>();
        findButtons(conferenceView(conference), text, found);
        // Takes the first match in depth-first order and throws IndexOutOfBoundsException when no
        // button has this text.
        return found.get(0);
    }

    private static void findButtons(View view, String text, List<Button> found) {
        // contentEquals compares the String with the button's CharSequence by content, so spanned
        // text matches as well.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findButtons(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static RecyclerView waitForCalls(Activity main, int count) {
        waitUntil(() -> {
            RecyclerView list = main.findViewById(R.id.shimmerRecentCalls);
            // Waiting for a row's text1 ensures at least one row is laid out, which rowText needs
            // for findViewByPosition.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && list.findViewById(R.id.text1) != null;
        });
        return main.findViewById(R.id.shimmerRecentCalls);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewByPosition gives null for rows not laid out, so only visible positions can be
        // read.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /** A UTC start time as the app shows it in the device's time zone. */
    private static String local(String utc) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // The UTC time is moved to the JVM's default zone and formatted back with the same pattern
        // the backend uses.
        return LocalDateTime.parse(utc, format).atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault()).format(format);
    }
}
