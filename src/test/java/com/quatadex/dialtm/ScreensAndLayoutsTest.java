/*
 * Checks under Robolectric that the main camera screen has its view finder TextureView, not
 * opaque, and that every generated view-binding class in the app's and the library's binding
 * packages inflates with a plain activity's inflater.
 */
package com.quatadex.dialtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.TextureView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreensAndLayoutsTest {

    @Test
    public void mainActivityShowsItsTextureView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextureView viewFinder = activity.findViewById(R.id.view_finder);
        assertNotNull(viewFinder);
        assertEquals(false, viewFinder.isOpaque());
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> inflated = new ArrayList<>();
        for (String pkg : new String[]{"com.quatadex.dialtm.databinding", "com.quatadex.library.databinding"}) {
            // The package is listed as a folder on the test classpath, so this works only while
            // the compiled binding classes sit in a directory; a jar: URI cannot become a File.
            File folder = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
            for (String file : folder.list()) {
                // Only names ending in Binding.class are loaded, so nested classes such as
                // FooBinding$1.class and other helpers are passed over.
                if (!file.endsWith("Binding.class")) {
                    continue;
                }
                Class<?> binding = Class.forName(pkg + "." + file.replace(".class", ""));
                // Each generated binding has a static inflate(LayoutInflater), so it is invoked
                // with a null receiver; a layout that fails to inflate surfaces as an
                // InvocationTargetException and fails the test.
                ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding.getSimpleName(), bound.getRoot());
                inflated.add(binding.getSimpleName());
            }
        }
        // The expected total across both packages, so adding or removing a layout that generates a
        // binding changes this number.
        assertEquals(49, inflated.size());
    }
}
