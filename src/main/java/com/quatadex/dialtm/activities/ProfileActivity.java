/*
 * Shows the signed-in user's stored profile from PreferenceHelper and offers password reset, about
 * and logout. onCreate binds the views, fills them once through updateProfileDetails and wires the
 * clicks, so changes to stored values appear only when the screen is created again. Logout depends
 * on DialTmMeetConfigActivity's running state: with no video config running it shows the logout
 * dialog; otherwise it either tears the config down first or, when the full screen is restored
 * instead, only logs.
 */
package com.quatadex.dialtm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.CustomDrawableView;
import com.quatadex.dialtm.interfaces.AlertDialogListener;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.PreferenceHelper;

public class ProfileActivity extends AppCompatActivity implements AlertDialogListener {
    ImageView userIconView;
    TextView userNameTv, userRoleTv, userOrgName, emailTv, mobileTv, orgCodeTv, toolBarTitle, textProfileView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        //Initialization of views
        userIconView = findViewById(R.id.userIconView);
        userNameTv = findViewById(R.id.userNameTv);
        userRoleTv = findViewById(R.id.userRole);
        userOrgName = findViewById(R.id.userOrgName);
        emailTv = findViewById(R.id.emailTv);
        mobileTv = findViewById(R.id.mobileTv);
        orgCodeTv = findViewById(R.id.orgCodeTv);
        toolBarTitle = findViewById(R.id.toolBarTitle);
        textProfileView=findViewById(R.id.textProfileView);

        updateProfileDetails();

        //On Click
        findViewById(R.id.onBackClick).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.onChangePasswordOnClick).setOnClickListener(v -> onChangePasswordOnClick());
        findViewById(R.id.onAboutOnClick).setOnClickListener(v -> onAboutOnClick());
        findViewById(R.id.onLogoutOnClick).setOnClickListener(v -> onLogoutOnClick());

        // Sets keyboard or D-pad focus to move from the back button to About.
        findViewById(R.id.onBackClick).setNextFocusDownId(R.id.onAboutOnClick);
        findViewById(R.id.onBackClick).setNextFocusRightId(R.id.onAboutOnClick);
    }

    public void updateProfileDetails() {
        toolBarTitle.setText(R.string.profile_activity);
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();

        CustomDrawableView customDrawableView = CustomDrawableView.getCustomDrawableView();
        // A stored avatar hides the letter view and loads the image; otherwise the image is hidden
        // and a single initial is shown.
        if (CommonUtils.isValidString(preferenceHelper.getExtAvatar())) {
            textProfileView.setVisibility(View.GONE);
            customDrawableView.showImageDrawable(getApplicationContext(),preferenceHelper.getExtAvatar()).into(userIconView);
        } else {
            String nameValue = PreferenceHelper.getInstance().getExtName();
            // Takes the name's first letter in upper case, or the app name's first letter when no
            // valid name is stored; a name starting with "r" shows "R".
            String firstChar = !CommonUtils.isValidString(nameValue) ? getString(R.string.app_name).substring(0, 1).toUpperCase() : nameValue.substring(0, 1).toUpperCase();
            userIconView.setVisibility(View.GONE);
            textProfileView.setVisibility(View.VISIBLE);
            textProfileView.setText(firstChar);
        }


        // Missing values become the NA placeholder, so the next lines' substring calls always have
        // text to work on.
        String displayName = CommonUtils.isValidProfileValueOrNAString(PreferenceHelper.getInstance().getExtName());
        String orgName = CommonUtils.isValidProfileValueOrNAString(PreferenceHelper.getInstance().getOrgName());
        // Upper-cases only the first character and keeps the rest as stored, so "north wing"
        // becomes "North wing".
        userNameTv.setText(String.format("%s%s", displayName.substring(0,1).toUpperCase(), displayName.substring(1)));
        userOrgName.setText(String.format("%s%s", orgName.substring(0,1).toUpperCase(), orgName.substring(1)));
        emailTv.setText(CommonUtils.isValidProfileValueOrNAString(preferenceHelper.getExtEmail()));
        userRoleTv.setText(CommonUtils.isValidProfileValueOrNAString(preferenceHelper.getRoleName()));
        mobileTv.setText(CommonUtils.isValidProfileValueOrNAString(preferenceHelper.getExtContact()));
        orgCodeTv.setText(CommonUtils.isValidProfileValueOrNAString(preferenceHelper.getOrgCode()));
    }
    public void onChangePasswordOnClick() {
        startActivity(new Intent(this, ResetPasswordActivity.class));
    }

    public void onLogoutOnClick() {
        // With no video config running, logout goes straight to the confirmation dialog.
        if (!DialTmMeetConfigActivity.isRunningVideoConfig()) {
            CommonUtils.showLogoutDialog(this);
        } else if (!AppController.getInstance().updateRestoreFullScreenListener()) {
            DialTmMeetConfigActivity.isRunningVideoConfig = false;
            AppController.getInstance().updateStopVideoConfigListener(true);
            PreferenceHelper.getInstance().setRunningConfig("");
            CommonUtils.showLogoutDialog(this);
        } else {
            CommonUtils.logMessage(getClass().getSimpleName(), "Restored Video Conf");
        }
    }

    public void onAboutOnClick() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    /**
     * AlertDialogListener callbacks; this screen takes no action on them.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String Message) {

    }

    @Override
    public void onFailure() {

    }

}
