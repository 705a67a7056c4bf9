package com.quatadex.dialtm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quatadex.dialtm.activities.LoginActivity;
import com.quatadex.dialtm.activities.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AuthJobsTest extends AppTestCase {

    @Test
    public void launchGoesFromSplashToLogin() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = waitForStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
