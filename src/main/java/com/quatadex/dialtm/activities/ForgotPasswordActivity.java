/*
 * Asks for an email address, checks it on the device, and sends a forgot-password request through
 * BasicPresenter with this activity as listener. A progress dialog stays up from the request until
 * isSuccess hides it. The result is then shown in a snackbar.
 */
package com.quatadex.dialtm.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Parse;

public class ForgotPasswordActivity extends AppCompatActivity implements BasicListener {

    AppCompatEditText editTextEmail;
    String userEmail;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        editTextEmail = findViewById(R.id.editTextEmail);

        /**
         * for change password
         * */
        findViewById(R.id.onChangePasswordClick).setOnClickListener(view->onChangePasswordClick());

        /**
         * for GoSingIN
         * */
        findViewById(R.id.onGoSignClick).setOnClickListener(view->onGoSignClick());
    }

    /**
     * Nothing is sent when validation fails; the toast from isValidCredentials is the only
     * feedback.
     */
    public void onChangePasswordClick() {
        if (isValidCredentials()) {
            // Kept in a field so isSuccess can hide the same dialog when the response comes back.
            progressDialog = CommonUtils.showProgress(this, "Authenticating ..Please wait");
            new BasicPresenter(getApplicationContext(),
                    this).callForgotPassword(editTextEmail.getEditableText().toString());
        }

    }

    public void onGoSignClick() {
        onBackPressed();
    }

    /**
     * Hides the keyboard first; an empty address fails before the format check runs. For example,
     * "a@" gives "Please enter valid email" if CommonUtils.isValidMail rejects it.
     */
    private boolean isValidCredentials() {
        CommonUtils.hideKeyboard(this);

        userEmail = editTextEmail.getEditableText().toString();
        if (userEmail.isEmpty()) {
            Toast.makeText(this, "Please enter email", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isValidMail(userEmail)) {
            Toast.makeText(this, "Please enter valid email", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /***********************
     * For netWork CALLBACK
     *************************/

    @Override
    public void isSuccess(int requestType, boolean isValueSet, String value) {
        CommonUtils.progress_dialog_hide(this, progressDialog);
        // Only request type 3 with a value is parsed; its message is shown and the field is
        // cleared. Any other callback shows the raw value as it came back.
        if (requestType == 3 && isValueSet) {
            Pair<Boolean, String> pair = (new Parse(this)).parseForgotPassword(value);
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.forgotMainLayout), pair.second);
            editTextEmail.setText("");
        } else {
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.forgotMainLayout), value);
        }
    }

}
