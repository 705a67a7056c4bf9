/*
 * Collects organisation fields from text inputs plus four picks returned by SearchableActivity,
 * then posts them as one JSON object through BasicPresenter. Each pick is started for a result
 * under its own request code and carries the current choice under the same extra key that the
 * result is read from, so onActivityResult can store the returned model and clear the picks that
 * hang on it. onCreateOrgClick runs isValidOrgDetails, which also copies the trimmed text into the
 * fields used to build the JSON. The reply comes back to isSuccess with request code 28, and on
 * success the main screen restarts as a fresh task.
 */
package com.quatadex.dialtm.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.databinding.ActivityAddOrganizationBinding;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.model.CityModel;
import com.quatadex.dialtm.model.CountryModel;
import com.quatadex.dialtm.model.IndustryModel;
import com.quatadex.dialtm.model.StateModel;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates the user's organisation. Country, state, city and industry are picked in
 * SearchableActivity; a state needs the picked country and a city the picked state.
 */
public class AddOrganizationActivity extends AppCompatActivity implements BasicListener {

    /**
     * These codes keep the four picker results apart in onActivityResult; their values only need
     * to differ from each other.
     */
    private static final int REQUEST_FOR_COUNTRY = 101, REQUEST_FOR_STATE = 102, REQUEST_FOR_CITY = 103, REQUEST_FOR_INDUSTRY = 104;
    ActivityAddOrganizationBinding binding;
    BasicPresenter basicPresenter;
    ProgressDialog progressDialog;
    CountryModel selectedCountry;
    StateModel selectedState;
    CityModel selectedCity;
    IndustryModel selectedIndustry;
    /**
     * Filled by isValidOrgDetails and read straight after by onCreateOrgClick, so they always hold
     * the input that was last checked.
     */
    String orgName, address, adminEmail, adminContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddOrganizationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        basicPresenter = new BasicPresenter(getApplicationContext(), this);
    }

    private void initViews() {
        binding.tool.toolBarTitle.setText(R.string.title_activity_add_organization);
        binding.tool.onBackClick.setOnClickListener(v -> finish());
        binding.editCountry.setOnClickListener(v -> onSelectCountryClick());
        binding.editState.setOnClickListener(v -> onSelectStateClick());
        binding.editCity.setOnClickListener(v -> onSelectCityClick());
        binding.editIndustry.setOnClickListener(v -> onSelectIndustryClick());
        binding.onCreateOrgClick.setOnClickListener(v -> onCreateOrgClick());
    }

    private void onSelectCountryClick() {
        // The current choice goes out under the same extra key that onActivityResult reads the new
        // choice from.
        startActivityForResult(new Intent(this, SearchableActivity.class).putExtra("selectCountry", true)
                .putExtra("alreadySelectedCountry", selectedCountry), REQUEST_FOR_COUNTRY);
    }

    private void onSelectStateClick() {
        if (selectedCountry == null) {
            Toast.makeText(this, "Please select country", Toast.LENGTH_SHORT).show();
        } else {
            // The picked country goes along with a state pick, while a city pick sends the picked
            // state instead.
            startActivityForResult(new Intent(this, SearchableActivity.class).putExtra("selectState", true)
                    .putExtra("alreadySelectedCountry", selectedCountry)
                    .putExtra("alreadySelectedState", selectedState), REQUEST_FOR_STATE);
        }
    }

    private void onSelectCityClick() {
        if (selectedState == null) {
            Toast.makeText(this, "Please select state", Toast.LENGTH_SHORT).show();
        } else {
            startActivityForResult(new Intent(this, SearchableActivity.class).putExtra("selectCity", true)
                    .putExtra("alreadySelectedState", selectedState)
                    .putExtra("alreadySelectedCity", selectedCity), REQUEST_FOR_CITY);
        }
    }

    private void onSelectIndustryClick() {
        startActivityForResult(new Intent(this, SearchableActivity.class).putExtra("selectIndustry", true)
                .putExtra("alreadySelectedIndustry", selectedIndustry), REQUEST_FOR_INDUSTRY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent keeps every earlier choice unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A new country or state drops the state and city picked under the old one.
        if (requestCode == REQUEST_FOR_COUNTRY) {
            selectedCountry = (CountryModel) data.getSerializableExtra("alreadySelectedCountry");
            binding.editCountry.setText(selectedCountry.getCountryName());
            selectedState = null;
            binding.editState.setText("");
            selectedCity = null;
            binding.editCity.setText("");
        } else if (requestCode == REQUEST_FOR_STATE) {
            selectedState = (StateModel) data.getSerializableExtra("alreadySelectedState");
            binding.editState.setText(selectedState.getStateName());
            selectedCity = null;
            binding.editCity.setText("");
        } else if (requestCode == REQUEST_FOR_CITY) {
            selectedCity = (CityModel) data.getSerializableExtra("alreadySelectedCity");
            binding.editCity.setText(selectedCity.getCityName());
        } else if (requestCode == REQUEST_FOR_INDUSTRY) {
            selectedIndustry = (IndustryModel) data.getSerializableExtra("alreadySelectedIndustry");
            // An industry pick is independent, so it clears nothing else.
            binding.editIndustry.setText(selectedIndustry.getIndustryDesc());
        }
    }

    public void onCreateOrgClick() {
        if (isValidOrgDetails()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orgName", orgName);
                jsonObject.put("address", address);
                jsonObject.put("adminEmail", adminEmail);
                jsonObject.put("adminContact", adminContact);
                // None of the four models is null here, because isValidOrgDetails checked each one
                // before returning true.
                jsonObject.put("countryId", selectedCountry.getCountryId());
                jsonObject.put("stateId", selectedState.getStateId());
                jsonObject.put("cityId", selectedCity.getCityId());
                jsonObject.put("industryId", selectedIndustry.getIndustryId());
                // The dialog opens only after every put has succeeded, so a JSONException leaves
                // no dialog open; isSuccess hides it for code 28.
                progressDialog = CommonUtils.showProgress(AddOrganizationActivity.this, getString(R.string.please_wait));
                basicPresenter.callToCreateOrganization(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isValidOrgDetails() {
        CommonUtils.hideKeyboard(this);
        orgName = binding.editOrgName.getEditableText().toString().trim();
        address = binding.editAddress.getEditableText().toString().trim();
        adminEmail = binding.editAdminMail.getEditableText().toString().trim();
        adminContact = binding.editAdminContact.getEditableText().toString().trim();
        // The checks run in form order and stop at the first failure, so only one toast shows per
        // tap.
        if (orgName.isEmpty()) {
            Toast.makeText(this, "Please enter organization name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (adminEmail.isEmpty()) {
            Toast.makeText(this, "Please enter admin email", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isValidMail(adminEmail)) {
            Toast.makeText(this, "Please enter valid email", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isValidMobileNumber(adminContact)) {
            Toast.makeText(this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (address.isEmpty()) {
            Toast.makeText(this, "Please enter address", Toast.LENGTH_SHORT).show();
            return false;
        } else if (selectedCountry == null) {
            Toast.makeText(this, "Please select country", Toast.LENGTH_SHORT).show();
            return false;
        } else if (selectedState == null) {
            Toast.makeText(this, "Please select state", Toast.LENGTH_SHORT).show();
            return false;
        } else if (selectedCity == null) {
            Toast.makeText(this, "Please select city", Toast.LENGTH_SHORT).show();
            return false;
        } else if (selectedIndustry == null) {
            Toast.makeText(this, "Please select industry", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccess, String response) {
        if (requestCode == 28) {
            CommonUtils.progress_dialog_hide(AddOrganizationActivity.this, progressDialog);
            if (isSuccess) {
                // The first value is the success flag; the second is passed on as the "response"
                // extra on success and shown as the message on failure.
                Pair<Boolean, String> pair = new Parse(getApplicationContext()).parseToCreateOrganization(response);
                if (pair.first) {
                    // The user's role changes with the new organisation, so the main screen picks
                    // its home again once the profile has reloaded.
                    PreferenceHelper.getInstance().setProfileIsUpdated(false);
                    AppController.getInstance().updateOrgDetailsListener();
                    Intent intent = new Intent(AddOrganizationActivity.this, DialTmMainActivity.class)
                            .putExtra("createdNewOrg", true).putExtra("response", pair.second);
                    // NEW_TASK together with CLEAR_TASK removes every activity below, so back
                    // cannot return to this form or to an older main screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(AddOrganizationActivity.this, binding.mailCreateMeetLayout, pair.second);
                }
            } else {
                // On a failed call the response text itself is shown.
                DialogUtils.getDialogManager().showSnackBarMessage(AddOrganizationActivity.this, binding.mailCreateMeetLayout, response);
            }
        }
    }
}
