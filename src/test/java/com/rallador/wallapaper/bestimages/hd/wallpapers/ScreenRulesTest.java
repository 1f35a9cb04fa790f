/*
 * Checks the finer screen rules by driving activities and Robolectric shadows directly. Each test
 * starts the gallery so the app's preferences are filled. Many tests then write preferences
 * themselves to put the app into the case under test, such as today's show count, a rating flag, a
 * phone number or the return marker under thangabalu. Results are read from the wallpaper,
 * activity and package-manager shadows, from Downloads and from preferences.
 */
package com.rallador.wallapaper.bestimages.hd.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** The rules the screens rest on: the wallpaper dialog, saving, the follow-up screen, store pages, remote config. */
public class ScreenRulesTest extends AppHarness {

    /**
     * Returns the mode text the follow-up screen shows, which tests compare to the preference
     * string for each mode.
     */
    static String faith(boise screen) {
        return ((TextView) screen.findViewById(R.id.faith)).getText().toString();
    }

    /**
     * Opens a new dialog with the disc button and returns the latest one, so each call works on a
     * dialog that has not been dismissed.
     */
    static Dialog wallpaperDialog(seconds activity) {
        activity.findViewById(R.id.disc).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachDialogButtonSetsItsOwnScreensAndCloseOnlyDismisses() {
        seconds activity = gallery();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        Dialog dialog = wallpaperDialog(activity);
        // close only dismisses the dialog: no screen is started and neither wallpaper flag gets a
        // bitmap.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        // lock_screen sets only FLAG_LOCK and starts the follow-up screen.
        wallpaperDialog(activity).findViewById(R.id.lock_screen).performClick();
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(boise.class.getName(), nextStarted().getComponent().getClassName());

        wallpaperDialog(activity).findViewById(R.id.home_screen).performClick();
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The count is 2 because the lock set and the home set each counted once, while close
        // counted nothing.
        assertEquals(2, prefs().getLong("calculator", 0));
    }

    @Test
    public void savingWithStorageDeniedWritesNothing() {
        seconds activity = gallery();
        activity.findViewById(R.id.cellar).performClick();
        idle();
        // Without granted permissions, saving starts Dexter's request activity. Building it from
        // that intent makes it ask the system, and the request intent is checked next.
        DexterActivity request = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        // the system's permission dialog, answered below
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        // Both permissions are denied.
        request.onRequestPermissionsResult(0,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();

        String[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list();
        // list returns null when Downloads does not exist, so either null or an empty listing
        // means nothing was saved.
        assertTrue(saved == null || saved.length == 0);
        assertNull(nextStarted());
    }

    @Test
    public void followUpModesRotateUntilAnAdIsShownTodayThenAlternate() {
        gallery();
        // With no ad shown today, the modes rotate bansilal, viii, ideology.
        assertEquals(pref("bansilal"), faith(followUp()));
        assertEquals(pref("viii"), faith(followUp()));
        assertEquals(pref("ideology"), faith(followUp()));

        // Writing today's hartford show count to 1 marks an ad as shown; from then on the modes
        // alternate ideology and viii.
        prefs().edit().putLong("prithvi" + day(new Date()) + pref("hartford"), 1).apply();
        assertEquals(pref("ideology"), faith(followUp()));
        assertEquals(pref("viii"), faith(followUp()));
    }

    @Test
    public void adsOffForceRateModeUntilARatingWasAsked() {
        gallery();
        // One follow-up is opened first, so that the next one lands in rate mode only because ads
        // are off, not because of the rotation.
        followUp();
        mortality.adsEnabled = false;
        boise forced = followUp();
        assertEquals(pref("bansilal"), faith(forced));
        // In the forced rate mode, the pain button is hidden.
        assertEquals(View.GONE, forced.findViewById(R.id.pain).getVisibility());

        // jockey set to 1 records that a rating was asked, which lifts the forcing, and the
        // rotation gives viii.
        prefs().edit().putLong("jockey", 1).apply();
        assertEquals(pref("viii"), faith(followUp()));
    }

    @Test
    public void returningClosesOnAnotherScreensMarkerAndReloadsOtherwise() {
        gallery();
        // Each marker, stored under thangabalu while the screen is paused, makes the resume finish
        // it.
        for (String marker : new String[]{"sides", "matched", "roast"}) {
            ActivityController<boise> screen = Robolectric.buildActivity(boise.class).setup();
            prefs().edit().putString("thangabalu", pref(marker)).apply();
            screen.pause().resume();
            assertTrue(marker, screen.get().isFinishing());
        }

        // On a new screen with gmsAd cleared, resuming keeps the screen open and reloads the
        // interstitial from the record under insane21.
        ActivityController<boise> screen = Robolectric.buildActivity(boise.class).setup();
        mortality.gmsAd = null;
        screen.pause().resume();
        idle();
        assertFalse(screen.get().isFinishing());
        assertEquals(new rocky(pref("insane21")).unitId, mortality.gmsAd.getAdUnitId());
    }

    @Test
    public void callDialsTheNumberWithThePrefixForItsForm() {
        gallery();
        followUp();
        // The third follow-up in the rotation is the mode whose aims button dials.
        boise call = followUp();
        // A plain number is dialled with the prefix under tausiq.
        prefs().edit().putString("spice", "5550100").apply();
        call.findViewById(R.id.aims).performClick();
        assertEquals(Uri.parse(pref("tausiq") + "5550100"), nextStarted().getData());
        // Calling stores the roast marker under thangabalu, the marker that makes a later resume
        // finish the screen.
        assertEquals(pref("roast"), pref("thangabalu"));

        prefs().edit().putString("spice", "+1 555 0100").apply();
        call.findViewById(R.id.aims).performClick();
        // The form with a leading '+' and spaces is dialled with the prefix under naked instead.
        assertEquals(Uri.parse(pref("naked") + "+1 555 0100"), nextStarted().getData());

        // muhilan finishes the screen.
        call.findViewById(R.id.muhilan).performClick();
        assertTrue(call.isFinishing());
    }

    /**
     * Builds the smallest ResolveInfo that lets the shadow package manager resolve an intent to
     * the component packageName + ".Details".
     */
    static ResolveInfo handler(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = packageName + ".Details";
        info.activityInfo.packageName = packageName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    @Test
    public void storePagesOpenInTheStoreAppWhenItResolves() {
        gallery();
        String target = pref("briefly");
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(pref("vendan") + target));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(page, handler("org.example.browser"));
        // Two handlers resolve the same store Uri. The one in the package under faqfaq must be
        // picked, even though the other is registered first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(page, handler(pref("faqfaq")));
        ComponentName store = new ComponentName(pref("faqfaq"), pref("faqfaq") + ".Details");

        // Both the app-list tile and boise.openStorePage must send the view intent with the store
        // component set.
        Robolectric.buildActivity(bungalow.class).setup().get().findViewById(R.id.preacher).performClick();
        Intent opened = nextStarted();
        assertEquals(store, opened.getComponent());
        assertEquals(page.getData(), opened.getData());

        boise screen = followUp();
        screen.openStorePage(screen, target);
        opened = nextStarted();
        assertEquals(store, opened.getComponent());
        assertEquals(page.getData(), opened.getData());
    }

    @Test
    public void anEqualRemoteVersionKeepsTheLocalConfig() {
        gallery();
        String node = pref("ram") + pref("cation");
        // The seeded remote copy has the same version as the local one.
        maturity remote = readNode(node);
        assertEquals(prefs().getLong("impartial", 0), remote.california);
        // The record changes but the version does not.
        remote.reynolds.grasp11 = "9,9,0,1,1,0," + pref("memory") + ",remote-gallery-unit";
        FirebaseDatabase.getInstance().getReference(node).setValue(remote);
        String local = pref("thrilled");

        gallery();
        // thrilled still holds the local JSON after the second start, so an equal version does not
        // replace the local config.
        assertEquals(local, pref("thrilled"));
    }
}
