package com.quatadex.dialtm.utils;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports uncaught exceptions to Crashlytics and then hands them on to the handler that was
 * installed before, so the app still ends the usual way. Creating it installs it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context) {
        // This is read before installing this handler; otherwise it would chain to itself.
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The main screen creates a new handler every time it is created; chaining to an older
        // CrashHandler would report the same exception more than once.
        if (previousHandler instanceof CrashHandler) {
            previousHandler = ((CrashHandler) previousHandler).defaultHandler;
        }
        defaultHandler = previousHandler;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Recording comes first. The finally hands the exception on even if Crashlytics throws, so
        // the process still ends as it would without this handler.
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } finally {
            // Null when no handler was installed before; the exception is then only recorded.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
