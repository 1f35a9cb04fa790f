package com.rallador.wallapaper.bestimages.hd.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** What the tests share: the app's preferences, its screens as the launcher and the app start them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    /** The in-memory database lives as long as the test JVM; each test starts with it empty. */
    @Before
    public void emptyDatabase() {
        FirebaseDatabase.getInstance().getReference("").setValue(null);
    }

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the tests read the same file the app writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("breastsindians", 0);
    }

    static String pref(String key) {
        // An unset key gives "", never null.
        return prefs().getString(key, "");
    }

    static void idle() {
        // Runs the main-looper tasks that are due now; later ones wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, giving background threads up to 5 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms give about 5 s. This returns silently on timeout, so callers assert
        // afterwards.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static seconds gallery() {
        return Robolectric.buildActivity(seconds.class).setup().get();
    }

    static boise followUp() {
        return Robolectric.buildActivity(boise.class).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String day(Date date) {
        // Locale.US keeps the digits ASCII so the keys match the app's; the default time zone
        // decides the day.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
    }

    static long shows(String id) {
        // The day is part of the key, so counts start again at 0 each day.
        return prefs().getLong("prithvi" + day(new Date()) + id, 0);
    }

    static long clicks(String id) {
        return prefs().getLong("jacking" + day(new Date()) + id, 0);
    }

    /** What the database holds at the path, read as the app reads its remote config. */
    static maturity readNode(String path) {
        // An array lets the listener write the result. It stays null if no value is delivered
        // during idle().
        maturity[] read = new maturity[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(maturity.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return read[0];
    }
}
