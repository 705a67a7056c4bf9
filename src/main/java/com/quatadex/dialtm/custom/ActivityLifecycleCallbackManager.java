/*
 * Every callback is empty, so registering this object changes no activity's behaviour. Code added
 * to any of these methods will run for every activity of the app.
 */
package com.quatadex.dialtm.custom;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by AppController for the whole app; no screen needs a lifecycle hook from it yet.
 */
public class ActivityLifecycleCallbackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * savedInstanceState is null on a first start and non-null when the activity is recreated.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
