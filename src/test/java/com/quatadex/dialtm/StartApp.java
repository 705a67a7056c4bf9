package com.quatadex.dialtm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way a launcher does, against the replacement backend, and prints what the
 * screen it reaches shows. Not a test (its name keeps it out of `mvn test`); run it with
 * `mvn -B test -Dtest=StartApp`.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws ClassNotFoundException {
        System.out.println("Backend (backend.BackendServer) at " + server.url());
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent named in the manifest, as a home screen would send it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = launch(launch);
        System.out.println("Launcher: " + screen.getClass().getSimpleName());
        // The launcher screen moves on to another screen by itself; wait for that start and open
        // it.
        screen = launch(waitForStarted(screen));
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is known only by name from the intent, hence the unchecked cast.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
