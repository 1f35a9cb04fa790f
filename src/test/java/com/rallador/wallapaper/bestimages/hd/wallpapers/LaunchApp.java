package com.rallador.wallapaper.bestimages.hd.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, which plays Android here: takes the launcher intent that the
 * manifest gives for the package, starts that activity and tells what is on screen.
 * Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Unchecked cast: throws if the class named in the manifest is missing or is not an
        // Activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Gallery gallery = activity.findViewById(R.id.francisco);
        // Asserts nothing; the test fails only if start-up throws.
        System.out.println("On screen: " + activity.getClass().getSimpleName()
                + ", gallery holds " + gallery.getAdapter().getCount() + " wallpapers");
    }
}
