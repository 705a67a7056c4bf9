package com.quatadex.dialtm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatadex.dialtm.activities.DialTmMeetConfigActivity;
import com.quatadex.dialtm.utils.Const;
import com.quatadex.dialtm.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the replacement backend (stubs/server), started once on a
 * free port of 127.0.0.1; the app's Const settings (backend and conference host) point at it.
 * Each test starts logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Shared by every test in the run and started once, so users and events made by earlier tests
     * stay on it.
     */
    protected static BackendServer server;
    /**
     * Counts users made by newUser in this run, so each one gets its own email on the shared
     * server.
     */
    private static int users;

    @Before
    public void pointAppAtServer() throws Exception {
        // Only the first test starts the server; later tests reuse it.
        if (server == null) {
            server = new BackendServer().start();
        }
        Const.Urls.BASE_URL = server.url();
        // The backend also takes the conference SDK's join reports.
        Const.Urls.VIDEO_HOST_URL = server.url();
        // The app keeps its settings and conference state in statics, which outlive a test.
        preferences().clearAllPreferences();
        // The app set the SDK's defaults from the host URL when it started: set them again so.
        DialTmManager.getDialTmManager().initializeManager();
        // Another static of the app that outlives a test; each test starts with it false.
        DialTmMeetConfigActivity.isRunningVideoConfig = false;
        // Material's snackbar queue is a static singleton as well: a snackbar still showing when an
        // earlier test ended would hold back every later one.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        // Nulling the static singleton drops the old queue together with any snackbar still in it.
        snackbars.set(null, null);
    }

    /** A new user of the backend: its email. */
    protected static String newUser(String firstName) {
        String email = firstName.toLowerCase() + (++users) + "@example.com";
        server.addUser(email, "Secret#123", firstName, "Tester");
        return email;
    }

    /**
     * Stores the user as logged in, as LoginActivity and Parse leave it: access token, ext id,
     * email and the login flag.
     */
    protected static void storeLogin(String email, String extId) {
        PreferenceHelper preferences = preferences();
        preferences.setToken(server.tokenFor(email));
        preferences.setTokenType("bearer");
        preferences.setExtID(extId);
        preferences.setExtEmail(email);
        preferences.setUserEmailId(email);
        preferences.setUserIsLoggedIn(true);
    }

    /**
     * Lets the app's requests and their answers run until the condition holds; the main looper's
     * clock moves on 100 ms a round, so delayed work runs too.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // The 15 s limit is wall-clock time; the looper's clock is virtual and moves only through
        // idleFor.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The condition is checked only after an idle, so even one already true lets 100 ms of
            // main-looper time pass first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // Real time for the server and the app's background requests to answer; virtual
                // time does not move them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one, and gives that one. */
    protected static Intent waitForStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so it is kept in the array; a
        // lambda cannot assign a local.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the snackbar shown in the activity, or null. */
    protected static String snackbarText(Activity activity) {
        TextView text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    protected static String waitForSnackbar(Activity activity) {
        waitUntil(() -> snackbarText(activity) != null);
        // Read again, since the snackbar may change between the check and this call.
        return snackbarText(activity);
    }

    /**
     * Depth-first: the first TextView with the id wins, and the result is null when there is none.
     */
    private static TextView find(View view, int id) {
        if (view.getId() == id && view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views under the view (an empty field gives its hint), in order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when this view or an ancestor is not visible, so a hidden subtree adds
        // nothing.
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The hint stands in only for empty text; a null or empty result adds nothing.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static PreferenceHelper preferences() {
        return PreferenceHelper.getInstance();
    }
}
