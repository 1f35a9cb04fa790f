/*
 * Runs the jobs a user reaches from the app, end to end under Robolectric. Each test starts the
 * gallery first, which fills the preferences that expected names and texts are read from. It then
 * clicks view ids the way a user would. Results are read from Robolectric's shadows (wallpaper
 * manager, started activities, dialogs), from files on external storage and from preferences.
 * Tests that write files grant storage first, so no permission screen comes between the click and
 * the write.
 */
package com.rallador.wallapaper.bestimages.hd.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

/** One test for each job the app offers, run as a user runs it. */
public class JobsTest extends AppHarness {

    /**
     * Decodes the full wallpaper for a gallery position. The name comes from array faction and is
     * resolved as a resource of the type stored under behalf.
     */
    static Bitmap wallpaper(Context context, int position) {
        Resources res = context.getResources();
        String name = res.getStringArray(R.array.faction)[position];
        return BitmapFactory.decodeResource(res, res.getIdentifier(name, pref("behalf"), context.getPackageName()));
    }

    /**
     * Compares only the width and the centre pixel, which is enough to tell two decodes of
     * different wallpapers apart. Height and all other pixels are not checked.
     */
    static void assertSameImage(Bitmap expected, Bitmap actual) {
        assertNotNull(actual);
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2),
                actual.getPixel(actual.getWidth() / 2, actual.getHeight() / 2));
    }

    /**
     * Keeps the first two bytes; copyOf pads with zeros if fewer exist, so a short file fails the
     * comparison instead of throwing.
     */
    static byte[] jpegMagic(byte[] bytes) {
        return Arrays.copyOf(bytes, 2);
    }

    /**
     * The start-of-image marker that every JPEG file begins with.
     */
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8};

    /**
     * Granting both permissions up front lets saving and sharing skip the request screen that
     * ScreenRulesTest answers with a denial.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void startShowsOneThumbnailPerResolvingName() {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry must name seconds, and the activity is then started with
        // that exact intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(seconds.class.getName(), launch.getComponent().getClassName());
        seconds activity = Robolectric.buildActivity(seconds.class, launch).setup().get();

        String type = pref("behalf");
        // An empty behalf type would make every lookup below return 0, so it is checked first,
        // with a message.
        assertFalse("the config was read", type.isEmpty());
        int resolving = 0;
        // Counts the names in array east that resolve to a resource of that type. The gallery
        // adapter must hold exactly that many, dropping names that do not resolve.
        for (String name : app.getResources().getStringArray(R.array.east))
            if (app.getResources().getIdentifier(name, type, app.getPackageName()) != 0)
                resolving++;
        assertTrue(resolving > 0);
        assertEquals(resolving, ((Gallery) activity.findViewById(R.id.francisco)).getAdapter().getCount());
    }

    @Test
    public void selectingAThumbnailPreviewsItsWallpaper() throws Exception {
        seconds activity = gallery();
        Gallery thumbnails = activity.findViewById(R.id.francisco);
        ImageView preview = activity.findViewById(R.id.herb);
        Bitmap expected = wallpaper(activity, 1);

        // The preview loads off the main thread, so waitFor keeps running the looper until the
        // preview's corner pixel matches, or gives up after about 5 s.
        thumbnails.setSelection(1);
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0) == expected.getPixel(0, 0));

        // If waitFor timed out, this is the assertion that fails.
        assertSameImage(expected, ((BitmapDrawable) preview.getDrawable()).getBitmap());
    }

    @Test
    public void settingHomeAndLockGivesBothScreensTheWallpaper() {
        seconds activity = gallery();
        activity.findViewById(R.id.disc).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The home-and-lock button sets the wallpaper at position 0, the gallery's starting
        // selection, on both flags.
        dialog.findViewById(R.id.home_and_lock_screen).performClick();

        WallpaperManager manager = WallpaperManager.getInstance(activity);
        assertSameImage(wallpaper(activity, 0), shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertSameImage(wallpaper(activity, 0), shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertFalse(dialog.isShowing());
        // calculator counts wallpapers set, and one press counts once.
        assertEquals(1, prefs().getLong("calculator", 0));
        // Setting the wallpaper starts boise, whose manifest text must equal the preference under
        // estimates.
        assertEquals(boise.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(pref("estimates"), ((TextView) followUp().findViewById(R.id.manifest)).getText().toString());
    }

    @Test
    public void savingWritesAJpegIntoDownloads() throws Exception {
        grantStorage();
        seconds activity = gallery();
        activity.findViewById(R.id.cellar).performClick();
        idle();

        // The name is mistaken's value with spaces removed, then isis, the position-0 name from
        // faction, and then ganesh.
        String name = pref("mistaken").replace(" ", "") + pref("isis")
                + activity.getResources().getStringArray(R.array.faction)[0] + pref("ganesh");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // readAllBytes throws if the file was never written; otherwise the file must begin with
        // the JPEG marker.
        assertArrayEquals(JPEG, jpegMagic(Files.readAllBytes(saved.toPath())));
        assertEquals(boise.class.getName(), nextStarted().getComponent().getClassName());
        // The saved name, prefixed with the value under nerve, is stored under childs.
        assertEquals(pref("nerve") + name, pref("childs"));
    }

    @Test
    public void sharingOffersTheWrittenMediaRow() throws Exception {
        grantStorage();
        seconds activity = gallery();
        activity.findViewById(R.id.dehabhuj).performClick();
        idle();

        // Sharing starts a chooser that wraps an ACTION_SEND. The stream Uri is read back through
        // the resolver to prove the row holds JPEG bytes.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri row = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = activity.getContentResolver().openInputStream(row)) {
            assertArrayEquals(JPEG, jpegMagic(in.readAllBytes()));
        }
    }

    @Test
    public void firstFollowUpAsksForARatingAndFallsBackToTheStorePage() throws Exception {
        // The gallery starts first so the preferences the follow-up screen reads are filled.
        gallery();
        boise screen = followUp();
        assertEquals(pref("bansilal"), ((TextView) screen.findViewById(R.id.faith)).getText().toString());

        screen.findViewById(R.id.aims).performClick();
        // The result arrives off the main thread, so the test polls. peek leaves the intent in the
        // queue for the checks below.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        idle();

        // the review request fails under Robolectric, so the store page opens, once
        assertEquals(Uri.parse(pref("seether") + screen.getPackageName()), nextStarted().getData());
        // nextStarted removes what it returns, so null here means no second page was queued.
        assertNull(nextStarted());
        screen.findViewById(R.id.pain).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appListTilesOpenTheirStorePagesAndBothWaysOutClose() {
        gallery();
        bungalow list = Robolectric.buildActivity(bungalow.class).setup().get();
        // Tiles and package keys pair up by index. Each tile must open the seether prefix followed
        // by that package's value.
        int[] tiles = {R.id.preacher, R.id.network, R.id.lima, R.id.chandelier, R.id.attributes, R.id.wink, R.id.thiruvoli, R.id.simplify};
        String[] packages = {"briefly", "pendants", "thru", "charles", "hotjobs", "possesses", "turquoise", "coloured"};
        for (int i = 0; i < tiles.length; i++) {
            list.findViewById(tiles[i]).performClick();
            assertEquals(Uri.parse(pref("seether") + pref(packages[i])), nextStarted().getData());
        }
        assertEquals(pref("sachetan"), ((TextView) list.findViewById(R.id.grading)).getText().toString());

        list.findViewById(R.id.ranjit).performClick();
        assertTrue(list.isFinishing());
        // A fresh list is built because the first one is already finishing after ranjit; grading
        // must close it as well.
        bungalow again = Robolectric.buildActivity(bungalow.class).setup().get();
        again.findViewById(R.id.grading).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void galleryInterstitialIsPreloadedShownAndCounted() {
        seconds activity = gallery();
        String placement = pref("antarctica");
        // The reference is kept because gmsAd is cleared once the ad is shown, and the ad's
        // callback is fired later.
        InterstitialAd ad = mortality.gmsAd;
        // The gallery preloads on start, with the unit parsed from the record under insane11.
        assertEquals(new rocky(pref("insane11")).unitId, ad.getAdUnitId());

        // the gallery asks for an ad after it has built enough thumbnail views
        BaseAdapter adapter = (BaseAdapter) ((Gallery) activity.findViewById(R.id.francisco)).getAdapter();
        // Up to 33 thumbnail views are built, enough for the gallery to ask for its ad; idle then
        // lets the show complete.
        for (int i = 0; i < 33 && shows(placement) == 0; i++)
            adapter.getView(0, null, activity.findViewById(R.id.francisco));
        idle();

        assertEquals(1, shows(placement));
        assertEquals(1, shows(pref("hartford")));
        assertNull("a shown ad is used up", mortality.gmsAd);
        // Firing the kept ad's click callback counts one click under the placement id and one
        // under the hartford id, the same way the show is counted.
        ad.getFullScreenContentCallback().onAdClicked();
        assertEquals(1, clicks(placement));
        assertEquals(1, clicks(pref("hartford")));
    }

    @Test
    public void remoteConfigIsSeededThenANewerVersionReplacesTheLocalOne() {
        gallery();
        // The remote config node's path is these two preference values joined.
        String node = pref("ram") + pref("cation");
        long local = prefs().getLong("impartial", 0);
        // The gallery start seeded the empty database with the local config. Its version equals
        // impartial, and its grasp11 equals the record in the JSON under thrilled.
        maturity seeded = readNode(node);
        assertEquals(local, seeded.california);
        assertEquals(new Gson().fromJson(pref("thrilled"), coupons.class).grasp11, seeded.reynolds.grasp11);

        // The version is raised by 1 so the remote copy is newer, and grasp11 is changed so the
        // swap can be seen.
        seeded.california = local + 1;
        seeded.reynolds.grasp11 = "9,9,0,100,1,0," + pref("memory") + ",remote-gallery-unit";
        FirebaseDatabase.getInstance().getReference(node).setValue(seeded);
        // A second start reads the node again and, finding a newer version, replaces the local
        // version, the stored JSON and the preloaded unit.
        gallery();

        assertEquals(local + 1, prefs().getLong("impartial", 0));
        assertEquals(new Gson().toJson(seeded.reynolds), pref("thrilled"));
        assertEquals("remote-gallery-unit", mortality.gmsAd.getAdUnitId());
    }
}
