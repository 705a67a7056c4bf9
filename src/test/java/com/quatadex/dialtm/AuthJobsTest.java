/*
 * Drives the app's sign-in screens end to end under Robolectric against the shared local backend.
 * Each test builds real activities, types into their fields and clicks, then checks the screen,
 * the backend's stored state (passwords, reset requests) and the preferences. Checks the app makes
 * before sending anything are read from the latest toast right after the click. Answers from the
 * backend arrive later and are awaited through the looper-driving waits of the base class. The
 * helpers at the end fill forms and find buttons by walking the view tree, and logIn goes through
 * the real login screen so later steps hold a token the server accepts.
 */
package com.quatadex.dialtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.activities.ForgotPasswordActivity;
import com.quatadex.dialtm.activities.LoginActivity;
import com.quatadex.dialtm.activities.RegisterActivity;
import com.quatadex.dialtm.activities.ResetPasswordActivity;
import com.quatadex.dialtm.activities.SplashScreen;
import com.quatadex.dialtm.network.HttpRequester;
import com.quatadex.dialtm.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import id.ionbit.ionalert.IonAlert;

public class AuthJobsTest extends AppTestCase {

    /**
     * newUser gives every user this same password, so tests compare server-side passwords against
     * it.
     */
    private static final String PASSWORD = "Secret#123";

    @Test
    public void launchGoesFromSplashToLogin() {
        // setup() runs the activity up to resumed; waitForStarted then moves the main looper's
        // clock until the splash starts its next screen, and with the preferences cleared by the
        // base class no one is logged in.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = waitForStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashGoesToMainWhenLoggedInAndAlertsWhenOffline() {
        // Only the login flag is set, with no token, and that is enough for the splash to pick the
        // main screen.
        preferences().setUserIsLoggedIn(true);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(DialTmMainActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
        // Left before the delay ends, it opens nothing.
        ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class).setup().pause().stop().destroy();
        // Four seconds of looper time let any delayed work of the destroyed splash run; it must
        // still have started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class);
        // The network is removed from the connectivity shadow before setup(), so the splash's
        // startup already sees no active network.
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen offline = controller.setup().get();
        // getLatestDialog gives the last dialog shown, which must be the offline IonAlert.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof IonAlert);
        assertTrue(visibleTexts(alert.getWindow().getDecorView()).contains("No internet connection!"));
        // Pressing Ok finishes the splash, and the later idle proves that no delayed start happens
        // afterwards.
        findButton(alert.getWindow().getDecorView(), "Ok").performClick();
        waitUntil(offline::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void logInStoresTheTokensAndOpensMain() {
        String email = newUser("Lena");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // With empty fields the login screen refuses with a toast during the click itself, so no
        // wait is needed.
        login.findViewById(R.id.onSignClick).performClick();
        assertEquals("Enter email", ShadowToast.getTextOfLatestToast());

        fill(login, R.id.editTextEmail, email);
        fill(login, R.id.editTextPassword, "Wrong#123");
        // A well-formed but wrong password reaches the backend, whose refusal shows as a snackbar
        // later; no token may be stored.
        login.findViewById(R.id.onSignClick).performClick();
        assertSnackbar(login, "Login failed, please try again");
        assertNull(preferences().getToken());

        fill(login, R.id.editTextPassword, PASSWORD);
        login.findViewById(R.id.onSignClick).performClick();
        // Only the right password leads on: main is started and access token, refresh token, ext
        // id, email and login flag are all stored.
        assertEquals(DialTmMainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        assertTrue(CommonUtils.isValidString(preferences().getToken()));
        assertTrue(CommonUtils.isValidString(preferences().getRefreshToken()));
        assertTrue(CommonUtils.isValidString(preferences().getExtID()));
        assertEquals(email, preferences().getExtEmail());
        assertTrue(preferences().isUserLogin());
        // The password itself is kept nowhere in the preferences file.
        assertFalse(login.getSharedPreferences("dial_tm_app_pref", Context.MODE_PRIVATE).getAll().toString().contains(PASSWORD));
    }

    @Test
    public void registerBringsItsMessageBackToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Register is started for a result, so its intent is taken from
        // getNextStartedActivityForResult, used to build RegisterActivity and later handed back to
        // receiveResult.
        login.findViewById(R.id.onGoRegisterClick).performClick();
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();

        String email = "ann.register@example.com";
        fillRegistration(register, "Ann Lee", email, PASSWORD, PASSWORD);
        // Success finishes the register screen, and the server then holds exactly the typed
        // password.
        waitUntil(register::isFinishing);
        assertEquals(PASSWORD, server.passwordOf(email));

        ShadowActivity shadowRegister = shadowOf(register);
        assertEquals(Activity.RESULT_OK, shadowRegister.getResultCode());
        // Robolectric does not deliver the result by itself: receiveResult passes register's code
        // and intent to the login screen, which must then show the message.
        shadowOf(login).receiveResult(toRegister.intent, shadowRegister.getResultCode(), shadowRegister.getResultIntent());
        assertSnackbar(login, "Registration successful");
    }

    @Test
    public void registerRefusesEmptyOrInvalidFieldsAndATakenEmail() {
        String taken = newUser("Taken");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        // Each invalid form is refused before any request: the toast is set by the click, and at
        // the end the server still has no account for the email.
        fillRegistration(register, "", "ann@example.com", PASSWORD, PASSWORD);
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        fillRegistration(register, "Ann Lee", "ann@", PASSWORD, PASSWORD);
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());
        // "secret" has neither capitals, digits nor symbols and "Secret1234" lacks a symbol; both
        // get the same passwordError toast, while PASSWORD passes.
        fillRegistration(register, "Ann Lee", "ann@example.com", "secret", "secret");
        assertEquals(register.getString(R.string.passwordError), ShadowToast.getTextOfLatestToast());
        fillRegistration(register, "Ann Lee", "ann@example.com", "Secret1234", "Secret1234");
        assertEquals(register.getString(R.string.passwordError), ShadowToast.getTextOfLatestToast());
        // The confirmation differs from the password by one character.
        fillRegistration(register, "Ann Lee", "ann@example.com", PASSWORD, "Secret#124");
        assertEquals("Please enter  valid confirm password", ShadowToast.getTextOfLatestToast());
        assertNull(server.passwordOf("ann@example.com"));

        // This form passes the local checks, so the refusal comes from the server: the screen
        // stays open and the owner's password is unchanged.
        fillRegistration(register, "Ann Lee", taken, "Other#456", "Other#456");
        assertSnackbar(register, "Email already registered");
        assertFalse(register.isFinishing());
        assertEquals(PASSWORD, server.passwordOf(taken));
    }

    @Test
    public void forgotPasswordRecordsAResetForAKnownEmailOnly() {
        String email = newUser("Finn");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.onGoForgotPasswordClick).performClick();
        // Forgot-password is started plainly, so its intent comes from getNextStartedActivity.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The server outlives each test and may hold earlier reset requests, so only the growth
        // from this count is checked.
        int requests = server.resetRequests().size();

        fill(forgot, R.id.editTextEmail, "finn@");
        forgot.findViewById(R.id.onChangePasswordClick).performClick();
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());

        // A well-formed email without an account is refused by the server, not by the local check.
        fill(forgot, R.id.editTextEmail, "nobody@example.com");
        forgot.findViewById(R.id.onChangePasswordClick).performClick();
        assertSnackbar(forgot, "No account is registered with this email id");

        fill(forgot, R.id.editTextEmail, email);
        forgot.findViewById(R.id.onChangePasswordClick).performClick();
        assertSnackbar(forgot, "A password reset link has been sent to " + email);
        // After success the field is emptied and exactly one request, for this email, is appended
        // at the old size's index.
        assertEquals("", ((TextView) forgot.findViewById(R.id.editTextEmail)).getText().toString());
        assertEquals(requests + 1, server.resetRequests().size());
        assertEquals(email, server.resetRequests().get(requests));
    }

    @Test
    public void changePasswordChecksTheCurrentOneThenLogsOut() {
        String email = newUser("Cara");
        // logIn goes through the real login screen, so the preferences hold a token the server
        // accepts and the current password the app keeps.
        logIn(email);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();

        // A wrong current password is refused locally by toast: the app compares it with its
        // stored copy, as the next step shows by changing that copy.
        fillPasswords(reset, "Wrong#123", "Newer#456");
        assertEquals("Please enter valid current password", ShadowToast.getTextOfLatestToast());
        // The server checks the current password too: here the app's copy is out of date.
        preferences().setUserCurrentPassword("Older#789");
        fillPasswords(reset, "Older#789", "Newer#456");
        assertSnackbar(reset, "Please enter valid current password");
        assertEquals(PASSWORD, server.passwordOf(email));
        preferences().setUserCurrentPassword(PASSWORD);

        // With the stored copy right again the change succeeds: login is restarted with
        // CLEAR_TASK, the login flag and stored password are cleared, and the server has the new
        // password.
        fillPasswords(reset, PASSWORD, "Newer#456");
        Intent next = waitForStarted(reset);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(preferences().isUserLogin());
        assertEquals("", preferences().getUserCurrentPassword());
        assertEquals("Newer#456", server.passwordOf(email));
    }

    @Test
    public void refusedRefreshTokenReturnsToLoginWithSessionExpired() {
        String email = newUser("Sam");
        logIn(email);
        // Both kinds of token are expired on the server, so the request fails and the app's
        // refresh attempt is refused.
        server.expireAccessTokens();
        server.expireRefreshTokens();
        // The app throttles refreshes to one per 5 s of uptime; none has run in this session yet.
        HttpRequester.lastTimeRefreshed = SystemClock.elapsedRealtime() - 5000;

        // Any authenticated request would do; the password change is used, and it must leave the
        // server's password untouched.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        fillPasswords(reset, PASSWORD, "Newer#456");
        Intent next = waitForStarted(reset);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("sessionExpired"));
        assertFalse(preferences().isUserLogin());
        assertEquals(PASSWORD, server.passwordOf(email));

        // The intent carrying the sessionExpired extra is used to build a new login screen, which
        // must show the message.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertSnackbar(login, "Session expired, please login");
    }

    /** Logs the user in through the login screen. */
    private static void logIn(String email) {
        // Returns once main is started; the main activity itself is never built here.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.editTextEmail, email);
        fill(login, R.id.editTextPassword, PASSWORD);
        login.findViewById(R.id.onSignClick).performClick();
        waitForStarted(login);
    }

    private static void fillRegistration(RegisterActivity register, String name, String email, String password, String confirm) {
        fill(register, R.id.editTextName, name);
        fill(register, R.id.editTextEmail, email);
        fill(register, R.id.editTextPassword, password);
        fill(register, R.id.editTextConfirmPassword, confirm);
        // The click comes after all four fields are set, so the screen's checks see the whole
        // form.
        register.findViewById(R.id.onRegisterClick).performClick();
    }

    private static void fillPasswords(ResetPasswordActivity reset, String current, String newPassword) {
        fill(reset, R.id.editTextCurrentPassword, current);
        fill(reset, R.id.editTextPassword, newPassword);
        fill(reset, R.id.editTextConfirmPassword, newPassword);
        reset.findViewById(R.id.onChangePasswordClick).performClick();
    }

    /**
     * Sets the text directly, with no key events or focus changes.
     */
    private static void fill(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits until the activity's snackbar shows the text (an earlier one may still be leaving). */
    private static void assertSnackbar(Activity activity, String expected) {
        try {
            // waitUntil throws AssertionError on timeout; catching it lets assertEquals report the
            // expected text against the actual one.
            waitUntil(() -> expected.equals(snackbarText(activity)));
        } catch (AssertionError timedOut) {
            assertEquals(expected, snackbarText(activity));
        }
    }

    private static Button findButton(View view, String text) {
        // contentEquals compares the button's CharSequence by its characters, whatever its type;
        // the walk is depth-first and the first match wins, or null when none matches.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
