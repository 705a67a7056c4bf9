/*
 * Runs setup once at process start: it stores a global context and a main-thread handler, starts
 * the app's manager, Firebase, Crashlytics, activity lifecycle tracking and Stripe. Static
 * accessors give other code the single application instance and its context. A single Volley
 * RequestQueue is built on first use and shared by all requests. The rest acts as a hub of
 * one-slot listeners: a screen registers itself, other code calls the matching update method to
 * forward an event when a listener is present, and unregister clears the slot.
 */
package com.quatadex.dialtm.app;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.quatadex.dialtm.DialTmManager;
import com.quatadex.dialtm.custom.ActivityLifecycleCallbackManager;
import com.quatadex.dialtm.interfaces.DialogFragmentListener;
import com.quatadex.dialtm.interfaces.OrgDetailsListener;
import com.quatadex.dialtm.interfaces.RequestPermissionListener;
import com.quatadex.dialtm.interfaces.RestoreFullScreenListener;
import com.quatadex.dialtm.interfaces.StopVideoConfigListener;
import com.quatadex.dialtm.interfaces.UpdateCalenderMeetingsListener;
import com.quatadex.dialtm.interfaces.UpdateEventStatusListener;
import com.quatadex.dialtm.interfaces.UpdateHomeDashListener;
import com.quatadex.dialtm.interfaces.UpdateProfileDetailsListener;
import com.quatadex.dialtm.interfaces.ViewsListener;
import com.quatadex.dialtm.utils.CommonUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.stripe.android.PaymentConfiguration;

public class AppController extends MultiDexApplication {
    public static final String TAG = AppController.class.getSimpleName();

    /**
     * Set in onCreate; before that the static accessors return null, and getContext would throw.
     */
    private static AppController mInstance;
    private RequestQueue mRequestQueue;
    /**
     * Filled lazily from mInstance on the first getContextInstance call.
     */
    static Context mContext;

    /**
     * Each listener field holds at most one listener; registering another replaces it, and update
     * calls reach only the current one.
     */
    UpdateCalenderMeetingsListener updateCalenderMeetingsListener;
    UpdateProfileDetailsListener updateProfileDetailsListener;
    ViewsListener viewListener;
    DialogFragmentListener dialogFragmentListener;
    OrgDetailsListener orgDetailsListener;
    UpdateHomeDashListener updateHomeDashListener;
    RestoreFullScreenListener restoreFullScreenListener;
    StopVideoConfigListener stopVideoConfigListener;
    RequestPermissionListener requestPermissionListener;
    UpdateEventStatusListener updateEventStatusListener;

    private FirebaseCrashlytics mCrashlytics;

    /**
     * Volatile so that other threads see the values written in onCreate.
     */
    public static volatile Context applicationContext = null;
    public static volatile Handler applicationHandler = null;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the setup calls below, so any of them that calls getInstance gets this
        // object rather than null.
        mInstance = this;
        applicationContext = getApplicationContext();
        // Handler bound to the main looper, so anything posted to it runs on the UI thread.
        applicationHandler = new Handler(applicationContext.getMainLooper());
        CommonUtils.generateRandomUUId();
        DialTmManager.getDialTmManager().initializeManager();
        // The manifest's FirebaseInitProvider does not run on every host, so the app starts Firebase.
        FirebaseApp.initializeApp(this);
        // Called after initializeApp because the Crashlytics instance depends on the default
        // FirebaseApp being set up.
        FirebaseCrashlytics.getInstance();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbackManager());
        // Stripe's configuration has to be set before any payment screen reads the publishable key
        // from PaymentConfiguration.
        PaymentConfiguration.init(getApplicationContext(), "YOUR_STRIPE_PUBLISHABLE_KEY");
    }


    /**
     * The lock only guards this read; mInstance is written once in onCreate.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Returns the application object itself, cached in mContext, rather than
     * getApplicationContext.
     */
    public static Context getContextInstance() {
        if (mContext == null) {
            mContext = mInstance;
        }
        return mContext;
    }


    public static Context getContext() {
        return mInstance.getApplicationContext();
    }

    /**
     * Built on first call and reused afterwards, so every request shares one queue.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * The stack is used only if no queue exists yet: once either overload has built the queue, a
     * later stack argument is ignored and the existing queue is returned.
     */
    public RequestQueue getRequestQueue(HurlStack stack) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), stack);
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * Every request added here gets the shared TAG, so canceling by TAG cancels all of them
     * together.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Does nothing when no listener is registered, so callers need not check first.
     */
    public void updateProfileDetailListener(){
        if (updateProfileDetailsListener != null) {
            updateProfileDetailsListener.initProfileDetails();
        }
    }

    public void registerProfileDetailListener(UpdateProfileDetailsListener updateProfileDetailsListener) {
        this.updateProfileDetailsListener = updateProfileDetailsListener;
    }
    /**
     * Clears the slot no matter which object registered, so a screen unregistering late can drop a
     * newer screen's listener.
     */
    public void unregisterProfileDetailListener() {
        this.updateProfileDetailsListener = null;
    }

    public void updateCalenderMeetingsListener(){
        if (updateCalenderMeetingsListener != null) {
            updateCalenderMeetingsListener.updateCalenderMeetings();
        }
    }

    public void registerCalenderMeetingsListener(UpdateCalenderMeetingsListener updateCalenderMeetingsListener) {
        this.updateCalenderMeetingsListener = updateCalenderMeetingsListener;
    }

    public void unregisterCalenderMeetingsListener() {
        this.updateCalenderMeetingsListener = null;
    }

    public void updateFragmentViewListener(String title){
        if (viewListener != null) {
            viewListener.viewListen(title);
        }
    }

    /**
     * A null argument is ignored and the previous listener stays, unlike the profile and calendar
     * register methods, which accept null.
     */
    public void registerFragmentViewListener(ViewsListener viewListener) {
        if (viewListener != null) {
            this.viewListener = viewListener;
        }
    }

    public void updateDialogFragmentListener(boolean isDelete, String actionType,
                                             String name){
        if (dialogFragmentListener != null) {
            dialogFragmentListener.onClickedDialog(isDelete,actionType,name);
        }
    }

    public void registerDialogFragmentListener(DialogFragmentListener dialogFragmentListener) {
        if (dialogFragmentListener != null) {
            this.dialogFragmentListener = dialogFragmentListener;
        }
    }
    public void unregisterDialogFragmentListener() {
        this.dialogFragmentListener = null;
    }

    public void registerOrgDetailsListener(OrgDetailsListener orgDetailsListener) {
        if (orgDetailsListener != null) {
            this.orgDetailsListener = orgDetailsListener;
        }
    }

    public void updateOrgDetailsListener() {
        if (orgDetailsListener != null) {
            orgDetailsListener.updateOrgDetails();
        }
    }

    public void unregisterOrgDetailsListener() {
        this.orgDetailsListener = null;
    }

    public void registerUpdateHomeDashListener(UpdateHomeDashListener updateHomeDashListener) {
        if (updateHomeDashListener != null) {
            this.updateHomeDashListener = updateHomeDashListener;
        }
    }

    public void updateUpdateHomeDashListener() {
        if (updateHomeDashListener != null) {
            updateHomeDashListener.updateHomeDash();
        }
    }

    public void unregisterUpdateHomeDashListener() {
        this.updateHomeDashListener = null;
    }

    public void registerStopVideoConfigListener(StopVideoConfigListener stopVideoConfigListener) {
        if (stopVideoConfigListener != null) {
            this.stopVideoConfigListener = stopVideoConfigListener;
        }
    }

    public void updateStopVideoConfigListener(boolean isStopVideo) {
        if (stopVideoConfigListener != null) {
            stopVideoConfigListener.stopVideoConfig(isStopVideo);
        }
    }

    public void unregisterStopVideoConfigListener() {
        this.stopVideoConfigListener = null;
    }

    public void registerRestoreFullScreenListener(RestoreFullScreenListener restoreFullScreenListener) {
        if (restoreFullScreenListener != null) {
            this.restoreFullScreenListener = restoreFullScreenListener;
        }
    }

    /**
     * Returns false when no listener is registered, otherwise the listener's own answer.
     */
    public boolean updateRestoreFullScreenListener() {
        if (restoreFullScreenListener != null) {
            return restoreFullScreenListener.restoreFullScreen();
        }
        return false;
    }

    public void unregisterRestoreFullScreenListener() {
        this.restoreFullScreenListener = null;
    }

    public void registerRequestPermissionListener(RequestPermissionListener requestPermissionListener) {
        if(requestPermissionListener != null){
            this.requestPermissionListener = requestPermissionListener;
        }
    }

    public void unregisterRequestPermissionListener() {
        if(requestPermissionListener != null){
            this.requestPermissionListener = null;
        }
    }

    /**
     * Passes the grant result, the permission names and the type code through unchanged to the
     * registered listener.
     */
    public void updateRequestPermissionListener(boolean isGranted,String[] permissionList,int type) {
        if(requestPermissionListener != null){
            requestPermissionListener.onSuccess(isGranted,permissionList,type);
        }
    }

    public void registerUpdateEventStatusListener(UpdateEventStatusListener updateEventStatusListener) {
        if(updateEventStatusListener != null){
            this.updateEventStatusListener = updateEventStatusListener;
        }
    }

    public void unregisterUpdateEventStatusListener() {
        if(updateEventStatusListener != null){
            this.updateEventStatusListener = null;
        }
    }

    /**
     * Forwards the status and slug to the registered listener; without one the event is dropped.
     */
    public void updateUpdateEventStatusListener(boolean status,String slug) {
        if(updateEventStatusListener != null){
            updateEventStatusListener.isSuccess(status,slug);
        }
    }
}
