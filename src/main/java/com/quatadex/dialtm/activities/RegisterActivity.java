/*
 * Collects a new user's sign-up details, checks them on the device, and sends them through
 * BasicPresenter, which reports back through this activity's isSuccess with a request code.
 * onRegisterClick first runs isValidUserDetails, which also copies the field text into the string
 * fields. It then builds the JSON body from those fields and shows a progress dialog, which each
 * handled reply hides. A successful code 2 reply ends the screen with RESULT_OK and the parsed
 * message. Codes 8 and 9 chain a callGetUser request and, on success, store the email, password
 * and logged-in flag and open DialTmMainActivity as a new task.
 */
package com.quatadex.dialtm.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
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

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity implements BasicListener {

    AppCompatEditText editTextName, editTextEmail, editTextMobileNumber, editTextPassword, editTextConfirmPassword;
    BasicPresenter basicPresenter;
    Spinner autoCompleteGender;
    /**
     * Set only by the spinner's selection callback, so it stays null until the spinner reports a
     * selection.
     */
    String selectedGender;
    /**
     * Holds the dialog from the latest showProgress call so isSuccess can hide it; each new
     * request replaces it.
     */
    ProgressDialog progressDialog;
    /**
     * Filled by isValidUserDetails on every register attempt, even one that fails; onRegisterClick
     * and the code 9 reply read them later, so they hold the most recent input.
     */
    String mobileNumber, userName, userEmail, password, confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        initViews();
        // Created after the views exist; passing this activity as the listener routes every reply
        // into isSuccess.
        basicPresenter = new BasicPresenter(getApplicationContext(), this);
    }

    private void initViews() {
        editTextName = findViewById(R.id.editTextName);
        editTextEmail = findViewById(R.id.editTextEmail);
        editTextMobileNumber = findViewById(R.id.editTextMobileNumber);
        editTextPassword = findViewById(R.id.editTextPassword);
        editTextConfirmPassword = findViewById(R.id.editTextConfirmPassword);
        autoCompleteGender = findViewById(R.id.autoCompleteGender);

        findViewById(R.id.onGoSignClick).setOnClickListener(view -> onGoSignClick());
        findViewById(R.id.onRegisterClick).setOnClickListener(view -> onRegisterClick());
        setGenderAdapter();
        // Hides the soft keyboard as soon as the register button takes focus.
        findViewById(R.id.onRegisterClick).setOnFocusChangeListener(((view, hasFocus) -> {
            if (hasFocus) {
                CommonUtils.hideKeyboard(RegisterActivity.this);
            }
        }));

    }

    private void setGenderAdapter() {
        // The spinner's entries come from the R.array.gender resource, and their display text is
        // exactly what selectedGender stores.
        ArrayAdapter<CharSequence> genderAdapter = ArrayAdapter.createFromResource(this, R.array.gender, android.R.layout.simple_spinner_item);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        autoCompleteGender.setAdapter(genderAdapter);
        autoCompleteGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the item's display text, which onRegisterClick lower-cases for the
                // request; for example, a label "Male" would be sent as "male".
                selectedGender = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void onRegisterClick() {
        if (isValidUserDetails()) {
            try {
                // The body's keys are emailId, firstName, password, confPassword, gender, phoneNo
                // and userId, filled from the fields that validation has just set.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("emailId", userEmail);
                jsonObject.put("firstName", userName);
                jsonObject.put("password", password);
                jsonObject.put("confPassword", password);
                jsonObject.put("gender", selectedGender.toLowerCase());
                jsonObject.put("phoneNo", mobileNumber);
                jsonObject.put("userId", "0");
                // The progress dialog appears only after every put succeeds, so if building the
                // body throws, no dialog is shown and no request is sent.
                progressDialog = CommonUtils.showProgress(RegisterActivity.this, "Authenticating ..Please wait");
                basicPresenter.callUserRegistration(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the keyboard and copies all five inputs into fields, then runs the checks in a fixed
     * order and stops at the first failure, which shows one toast and returns false.
     */
    private boolean isValidUserDetails() {
        CommonUtils.hideKeyboard(this);
        userName = editTextName.getEditableText().toString();
        userEmail = editTextEmail.getEditableText().toString();
        mobileNumber = editTextMobileNumber.getEditableText().toString();
        password = editTextPassword.getEditableText().toString();
        confirmPassword = editTextConfirmPassword.getEditableText().toString();
        if (userName.isEmpty()) {
            Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isValidName(userName)) {
            Toast.makeText(this, "Please Enter Valid Name i.e. John Doe", Toast.LENGTH_SHORT).show();
            return false;
        } else if (userEmail.isEmpty()) {
            Toast.makeText(this, "Please enter email", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isValidMail(userEmail)) {
            Toast.makeText(this, "Please enter valid email", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!mobileNumber.isEmpty() && !CommonUtils.isValidMobileNumber(mobileNumber)) {
            Toast.makeText(this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isValidString(selectedGender)) {
            Toast.makeText(this, "Please select gender", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!selectedGender.equalsIgnoreCase(autoCompleteGender.getSelectedItem().toString())) {
            Toast.makeText(this, "Please select valid gender", Toast.LENGTH_SHORT).show();
            return false;
        } else if (password.isEmpty()) {
            Toast.makeText(this, "Please enter password must be eight characters or more", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isValidPassword(password)) {
            Toast.makeText(this,
                    getResources().getString(R.string.passwordError), Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else if (confirmPassword.isEmpty()) {
            Toast.makeText(this, "Please enter confirm password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isValidPassword(confirmPassword) || !confirmPassword.equals(password)) {
            Toast.makeText(this, "Please enter  valid confirm password", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public void onGoSignClick() {
        // Going to sign-in simply leaves this screen through the back action.
        onBackPressed();
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccess, String response) {
        // Only codes 2, 8 and 9 are handled here, and each branch hides the progress dialog before
        // reading the result.
        if (requestCode == 2) {
            CommonUtils.progress_dialog_hide(RegisterActivity.this, progressDialog);
            if (isSuccess) {
                Pair<Boolean, String> pair = new Parse(RegisterActivity.this).parseRegistrationResult(response);
                if (pair.first) {
                    // The parsed message goes back to the caller under the "response" extra.
                    Intent intent = new Intent().putExtra("response", pair.second);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(RegisterActivity.this, this.findViewById(R.id.registrationMainLayout), pair.second);
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(RegisterActivity.this, this.findViewById(R.id.registrationMainLayout), response);
            }
        } else if (requestCode == 8) {
            CommonUtils.progress_dialog_hide(RegisterActivity.this, progressDialog);
            if (isSuccess) {
                Pair<Boolean, String> pair = new Parse(RegisterActivity.this).parseAuthTokenResponse(response);
                if (pair.first) {
                    // A new progress dialog replaces the one just hidden while callGetUser runs.
                    progressDialog = CommonUtils.showProgress(RegisterActivity.this, "Successfully registered..Please wait to login");
                    basicPresenter.callGetUser();
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(RegisterActivity.this, this.findViewById(R.id.registrationMainLayout), pair.second);
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(RegisterActivity.this, this.findViewById(R.id.registrationMainLayout), response);
            }
        } else if (requestCode == 9) {
            CommonUtils.progress_dialog_hide(RegisterActivity.this, progressDialog);
            if (isSuccess) {
                Pair<Boolean, String> pair = new Parse(getApplicationContext()).parseGetUserDetails(response);
                if (pair.first) {
                    // Stores the email and password from the last validated input, along with the
                    // logged-in flag.
                    PreferenceHelper.getInstance().setUserEmailId(userEmail);
                    PreferenceHelper.getInstance().setUserCurrentPassword(password);
                    PreferenceHelper.getInstance().setUserIsLoggedIn(true);
                    Intent intent = new Intent(RegisterActivity.this, DialTmMainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back
                    // in the main screen does not return to registration.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(RegisterActivity.this, this.findViewById(R.id.registrationMainLayout), pair.second);
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(RegisterActivity.this, this.findViewById(R.id.registrationMainLayout), response);
            }
        }
    }
}
