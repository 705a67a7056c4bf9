/*
 * Collects an email and password and signs in with two requests: an auth token request, answered
 * as type 8, then a get-user request, answered as type 9. When both succeed, the credentials and
 * logged-in flag are saved and the main activity replaces this one. On creation, and from the join
 * button, actionVideoConf routes meeting entry: rejoining a conference flagged as running, opening
 * StartActivity to join, or joining a meeting code from a deep link.
 */
package com.quatadex.dialtm.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.StartActivity;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;

public class LoginActivity extends AppCompatActivity implements BasicListener {

    /**
     * Matched in onActivityResult to show the register screen's response.
     */
    private static final int REQUEST_FOR_REGISTER = 101;
    BasicPresenter basicPresenter;
    private String userEmail, password;
    DialogUtils dialogManager;
    ProgressDialog progressDialog;
    /**
     * 0 means the password is masked, 1 means it is visible; each tap of the eye icon flips it.
     */
    int flag_show_password = 0;
    // Ui Elements
    private AppCompatEditText editTextEmail, editTextPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        editTextEmail = findViewById(R.id.editTextEmail);
        editTextPassword = findViewById(R.id.editTextPassword);
        ImageView im_show_hide_password = findViewById(R.id.im_show_hide_password);

        /**
         * for forgot password click
         * */
        findViewById(R.id.onGoForgotPasswordClick).setOnClickListener(view -> onGoForgotPasswordClick());

        /**
         * for sign in
         * */
        findViewById(R.id.onSignClick).setOnClickListener(view -> onSignClick());

        /**
         * for register
         * */
        findViewById(R.id.onGoRegisterClick).setOnClickListener(view -> onGoRegisterClick());

        /**
         * for go to join meet click
         * */
        findViewById(R.id.onGoToJonMeetClick).setOnClickListener(view -> onGoJoinMeetingClick());

        editTextPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the password field signs in; returning false leaves the event
                // unconsumed, so the default Done handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSignClick();
                }
                return false;
            }
        });
        basicPresenter = new BasicPresenter(getApplicationContext(), this);
        dialogManager = DialogUtils.getDialogManager();

        // Only the presence of the extra counts; its value is not read.
        if (getIntent().hasExtra("sessionExpired")) {
            dialogManager.showSnackBarMessage(this, findViewById(R.id.loginMainLayout),
                    getString(R.string.session_is_expired_please_login));
        }

        im_show_hide_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag_show_password == 0) {
                    im_show_hide_password.setImageResource(R.drawable.hide_password);
                    editTextPassword.setTransformationMethod(null);
                    flag_show_password = 1;
                    // The cursor goes back to the end of the text after each switch between masked
                    // and plain.
                    editTextPassword.setSelection(editTextPassword.getEditableText().toString().length(), editTextPassword.getEditableText().toString().length());
                } else {
                    flag_show_password = 0;
                    im_show_hide_password.setImageResource(R.drawable.show_password);
                    editTextPassword.setTransformationMethod(new PasswordTransformationMethod());
                    editTextPassword.setSelection(editTextPassword.getEditableText().toString().length(), editTextPassword.getEditableText().toString().length());
                }
            }
        });

        // With false, only the rejoin branch or the deep-link branch can fire here.
        actionVideoConf(false);

    }

    private void onGoJoinMeetingClick() {
        actionVideoConf(true);
    }

    /**
     * The rejoin check comes first, so while a conference is running and the intent came from the
     * splash screen, even the join button does not open StartActivity.
     */
    private void actionVideoConf(boolean isJoinMeeting) {
        Uri data = (getIntent().getData());
        String action = (getIntent().getAction());
        if (DialTmMeetConfigActivity.isRunningVideoConfig() && getIntent().hasExtra("fromSplashScreen")) {
            // When AppController cannot bring a conference back, the running flag and preference
            // are reset, the stop listener is asked to close, and the user is told to join by
            // hand.
            if (!AppController.getInstance().updateRestoreFullScreenListener()) {
                DialTmMeetConfigActivity.isRunningVideoConfig = false;
                AppController.getInstance().updateStopVideoConfigListener(true);
                PreferenceHelper.getInstance().setRunningConfig("");
                dialogManager.showSnackBarMessage(getApplicationContext(), findViewById(R.id.mainDialTMLayout),
                        "Failed to auto rejoin meeting,Please join meeting manually");
            }

        } else if (isJoinMeeting) {
            startActivity(new Intent(LoginActivity.this, StartActivity.class).putExtra("joinMeeting", true));
        } else if (action != null && data != null) {

            CommonUtils.logMessage("PathUri", CommonUtils.isValidString(data.getPath()) + " " + CommonUtils.isValidString(data.getLastPathSegment()));
            if (CommonUtils.isValidString(data.getLastPathSegment())) {
                callToStartActivityConfig(data.getLastPathSegment());
            }
        }
    }

    private void callToStartActivityConfig(String orgConfigCode) {
        // StartActivity gets joinMeeting set to true together with the code from the link.
        startActivity(new Intent(getApplicationContext(), StartActivity.class).
                putExtra("joinMeeting", true).putExtra("orgMeetingCode", orgConfigCode));

    }

    /******************
     * onClick callback*
     ********************/


    public void onSignClick() {
        // isValidCredentials has already copied the fields into userEmail and password, which the
        // type 9 response saves later.
        if (isValidCredentials()) {
            progressDialog = CommonUtils.showProgress(this, "Authenticating ..Please wait");
            basicPresenter.callUserLogin(userEmail, password);
        }
    }

    public void onGoRegisterClick() {
        startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_FOR_REGISTER);
    }

    public void onGoForgotPasswordClick() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }


    /***************************
     * internal *
     ****************************/
    public boolean isValidCredentials() {
        CommonUtils.hideKeyboard(this);

        userEmail = editTextEmail.getEditableText().toString();
        password = editTextPassword.getEditableText().toString();
        // Only checks for empty input; unlike the forgot-password screen, the email format is not
        // checked here.
        if (userEmail.isEmpty()
        ) {
            Toast.makeText(this, "Enter email", Toast.LENGTH_SHORT).show();
            return false;
        } else if (password.isEmpty()) {
            Toast.makeText(this, "Enter password", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /***********************
     * For netWork CALLBACK
     *************************/

    @Override
    public void isSuccess(int requestType, boolean isValueSet, String value) {
        // Hides the dialog for whichever request has just answered, before either type is handled.
        CommonUtils.progress_dialog_hide(this, progressDialog);
        if (requestType == 8) {
            if(isValueSet) {
                Pair<Boolean, String> pair = (new Parse(this)).parseAuthTokenResponse(value);
                // A valid token starts the second request with a new progress dialog, so the
                // dialog stays up until the user details come back.
                if (pair.first) {
                    progressDialog = CommonUtils.showProgress(this, "Authenticating ..Please wait");
                    basicPresenter.callGetUser();
                } else
                    dialogManager.showSnackBarMessage(this, findViewById(R.id.loginMainLayout),
                            pair.second);
            }else{
                dialogManager.showSnackBarMessage(this, findViewById(R.id.loginMainLayout),
                        value);
            }
        } else if (requestType == 9) {
            if(isValueSet) {
                Pair<Boolean, String> pair = (new Parse(getApplicationContext())).parseGetUserDetails(value);
                if (pair.first) {
                    // call dash board activity
                    PreferenceHelper.getInstance().setUserEmailId(userEmail);
                    PreferenceHelper.getInstance().setUserCurrentPassword(password);
                    PreferenceHelper.getInstance().setUserIsLoggedIn(true);
                    startActivity(new Intent(this, DialTmMainActivity.class));
                    // Login is finished so back from the main activity does not return here.
                    finish();
                } else {
                    dialogManager.showSnackBarMessage(this, findViewById(R.id.loginMainLayout),
                            pair.second);
                }
            }else{
                dialogManager.showSnackBarMessage(this, findViewById(R.id.loginMainLayout),
                        value);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The response is shown only on RESULT_OK with data carrying the "response" extra.
        if (requestCode == REQUEST_FOR_REGISTER && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("response")) {
                dialogManager.showSnackBarMessage(this, findViewById(R.id.loginMainLayout),
                        data.getStringExtra("response"));
            }
        }
    }

}
