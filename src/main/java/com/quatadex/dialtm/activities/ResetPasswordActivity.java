/*
 * Lets the user change their password. isValidCredentials reads the three fields, checks the
 * current password against the one PreferenceHelper holds, and checks the new password's length
 * and its confirmation. When the checks pass, a progress dialog is shown and a new BasicPresenter
 * sends the reset, whose reply arrives in isSuccess. A successful code 4 reply clears the stored
 * login state and password, shows the parsed message, and restarts at LoginActivity with the task
 * cleared. Every other outcome shows a snackbar.
 */
package com.quatadex.dialtm.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;

public class ResetPasswordActivity extends AppCompatActivity implements BasicListener {

    TextView toolBarTitle;
    AppCompatEditText editTextCurrentPassword, editTextPassword, editTextConfirmPassword;
    ProgressDialog progressDialog;
    /**
     * Set by isValidCredentials and read by onChangePasswordClick right after validation passes.
     */
    String currentPass, newPassword, confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        editTextCurrentPassword = findViewById(R.id.editTextCurrentPassword);
        editTextPassword = findViewById(R.id.editTextPassword);
        editTextConfirmPassword = findViewById(R.id.editTextConfirmPassword);
        toolBarTitle = findViewById(R.id.toolBarTitle);
        toolBarTitle.setText(R.string.change_password);
        findViewById(R.id.onBackClick).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.onChangePasswordClick).setOnClickListener(v -> onChangePasswordClick());
        findViewById(R.id.onGoSignClick).setOnClickListener(v -> onGoSignClick());
    }

    public void onChangePasswordClick() {
        if (isValidCredentials()) {
            progressDialog = CommonUtils.showProgress(ResetPasswordActivity.this, "Authenticating ..Please wait");
            // A new presenter is built on each click, with this activity as the listener for its
            // reply.
            BasicPresenter basicPresenter = new BasicPresenter(getApplicationContext(), this);
            basicPresenter.callResetPassword(currentPass, newPassword);
        }
    }

    public void onGoSignClick() {
        onBackPressed();
    }

    /**
     * Hides the keyboard and reads all three fields, then stops at the first failing check, which
     * shows its own toast.
     */
    private boolean isValidCredentials() {
        CommonUtils.hideKeyboard(this);
        currentPass = editTextCurrentPassword.getEditableText().toString();
        newPassword = editTextPassword.getEditableText().toString();
        confirmPassword = editTextConfirmPassword.getEditableText().toString();
        if (currentPass.isEmpty()) {
            Toast.makeText(this, "Please enter current password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!PreferenceHelper.getInstance().isUserCurrentPassword(currentPass)) {
            Toast.makeText(this, "Please enter valid current password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (newPassword.isEmpty()) {
            Toast.makeText(this, "Please enter new password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (newPassword.length() < 4 || newPassword.length() > 20) {
            Toast.makeText(this,
                    getResources().getString(R.string.passwordError), Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else if (confirmPassword.isEmpty()) {
            Toast.makeText(this, "Please enter confirm password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!confirmPassword.equals(newPassword)) {
            Toast.makeText(this, "Please enter valid confirm password", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccess, String response) {
        // The dialog is hidden for any request code before the code is checked.
        CommonUtils.progress_dialog_hide(ResetPasswordActivity.this, progressDialog);
        if (requestCode == 4) {
            if (isSuccess) {
                Pair<Boolean, String> pair = new Parse(this).parseResetPassword(response);
                if (pair.first) {
                    // Logs out on the device and blanks the stored password, so the user must sign
                    // in again with the new one.
                    PreferenceHelper.getInstance().setUserIsLoggedIn(false);
                    PreferenceHelper.getInstance().setUserCurrentPassword("");
                    Toast.makeText(this, pair.second, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                    // Clearing the task keeps back from returning to screens of the old session.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(ResetPasswordActivity.this, this.findViewById(R.id.resetMainLayout), pair.second);
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(ResetPasswordActivity.this, this.findViewById(R.id.resetMainLayout), response);
            }
        } else {
            DialogUtils.getDialogManager().showSnackBarMessage(ResetPasswordActivity.this, this.findViewById(R.id.resetMainLayout), response);
        }
    }


}
