/*
 * Turns the reply to a refresh-token request into navigation: when the reply shows the session can
 * no longer be renewed, the login screen is opened. getRefreshToken starts the request through a
 * presenter and passes this object as its listener, so the reply comes back to isSuccess. Only
 * replies of type 30 are handled.
 */
package com.quatadex.dialtm.service;

import android.content.Intent;

import com.quatadex.dialtm.activities.LoginActivity;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;

public class RefreshTokenService implements BasicListener {
    private final String TAG = RefreshTokenService.class.getName();
    BasicPresenter basicPresenter;
    PreferenceHelper preferenceHelper;

    public RefreshTokenService() {

    }

    public void getRefreshToken() {
        // The presenter is built on each call with this object as listener, so every refresh reply
        // ends in isSuccess below.
        basicPresenter = new BasicPresenter(AppController.getContext(), this);
        preferenceHelper = PreferenceHelper.getInstance();
        basicPresenter.callRefreshToken();
    }

    @Override
    public void isSuccess(int webservicetype, boolean status, String response) {
        CommonUtils.logMessage(TAG, webservicetype + ": " + response);
        // 30: refresh token web service
        if (webservicetype == 30) {
            if (status) {
                // The first element of the parsed pair is cast to Boolean. A false value means the
                // server answered but issued no usable token.
                boolean isSuccessful = (Boolean) new Parse(AppController.getContext()).parseAuthTokenResponse(response).first;
                if (!isSuccessful) {
                    Intent intent = new Intent(AppController.getContext(), LoginActivity.class);
                    intent.putExtra("sessionExpired", true);
                    // NEW_TASK lets the activity start from a context that is not an activity.
                    // CLEAR_TASK drops the screens already open, so back cannot return to them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    AppController.getContext().startActivity(intent);
                }
            } else {
                // A failed call counts as an expired session only when its response text is
                // "sessionExpired", in any letter case. The user is then marked logged out before
                // login opens.
                if ("sessionExpired".equalsIgnoreCase(response)) {
                    PreferenceHelper.getInstance().setUserIsLoggedIn(false);
                    if (AppController.getContext() != null) {
                        Intent intent = new Intent(AppController.getContext(), LoginActivity.class);
                        intent.putExtra("sessionExpired", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        AppController.getContext().startActivity(intent);
                    }
                }
            }
        }
    }
}
