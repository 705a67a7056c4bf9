/*
 * Shows a progress animation and, when the network is available, initializes DialTmManager. After
 * a 3000 ms delay it opens DialTmMainActivity if PreferenceHelper reports a logged-in user, and
 * otherwise clears all preferences and opens LoginActivity. Both paths forward the launching
 * intent's data and action and add a fromSplashScreen flag. Without a network, an alert is shown
 * whose confirm button closes this screen.
 */
package com.quatadex.dialtm.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.quatadex.dialtm.DialTmManager;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.trncic.library.DottedProgressBar;

import id.ionbit.ionalert.IonAlert;

public class SplashScreen extends AppCompatActivity {
    /**
     * Shared with onDestroy so that the delayed start can be removed.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler = new Handler();
        DottedProgressBar progressBar = findViewById(R.id.progress);
        progressBar.startProgress();
        Intent intent = getIntent();
        // The action and data are captured here and forwarded unchanged to whichever screen opens
        // next.
        String action = intent.getAction();
        Uri data = intent.getData();
        Log.d("ABI", Build.CPU_ABI + " " + Build.SUPPORTED_ABIS[0]);


        if (DialTmManager.getDialTmManager().isNetworkAvailable(SplashScreen.this)) {
            // Clears the stored running config unless DialTmMeetConfigActivity reports one still
            // running.
            if (!DialTmMeetConfigActivity.isRunningVideoConfig()) {
                PreferenceHelper.getInstance().setRunningConfig("");
            }
            DialTmManager.getDialTmManager().initializeManager();
            handler.postDelayed(() -> {
                if (PreferenceHelper.getInstance().isUserLogin()) {
                    startActivity(new Intent(SplashScreen.this, DialTmMainActivity.class)
                            .setData(data).setAction(action).putExtra("fromSplashScreen", true));
                } else {
                    // When no user is logged in, every stored preference is wiped before the login
                    // screen opens.
                    PreferenceHelper.getInstance().clearAllPreferences();
                    startActivity(new Intent(SplashScreen.this, LoginActivity.class)
                            .setData(data).setAction(action).putExtra("fromSplashScreen", true));
                }
                // Finishing here keeps back from returning to the splash screen.
                finish();
            }, 3000);
        } else {
            showNetworkAlert();
        }
    }

    public void showNetworkAlert() {
        IonAlert ionAlert = new IonAlert(SplashScreen.this, IonAlert.ERROR_TYPE)
                .setTitleText("No internet connection!")
                .setContentText("DialTM required a working internet connection.")
                .setConfirmText("Ok")
                .setConfirmClickListener(new IonAlert.ClickListener() {
                    @Override
                    public void onClick(IonAlert ionAlert) {
                        ionAlert.dismissWithAnimation();
                        // Confirming the alert closes only this activity.
                        SplashScreen.this.finish();
                    }
                });
        ionAlert.show();
    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends cancels the start of the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
