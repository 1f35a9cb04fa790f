/*
 * Checks the interstitial rules by building comma-separated placement records, passing them to
 * mortality.requestAd or preloadAd on a started gallery, running the main looper with idle, and
 * then reading the daily show and click counters. AppHarness keys those counters as a prefix, then
 * the yyyyMMdd date, then the placement id. A request's effect only shows after idle, because
 * loads and shows finish in posted main-looper callbacks. Several tests write the counters
 * directly first, to put a placement over its limit. Each pref lookup follows a gallery() call.
 */
package com.rallador.wallapaper.bestimages.hd.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.BaseAdapter;
import android.widget.Gallery;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The rules the interstitials rest on: records, the request cycle, daily limits, the networks. */
public class AdRulesTest extends AppHarness {

    /** A maxshows above every "salsa" seed that initAds draws, so the seed never holds a show back. */
    static long aboveEverySeed() {
        // Reads the number stored as a string under dheemant, or the string under reduce when
        // dheemant is unset. parseLong throws if neither holds a number, so the app's preferences
        // must already be filled. Adding 1 puts the result strictly above that bound.
        return Long.parseLong(prefs().getString("dheemant", pref("reduce"))) + 1;
    }

    /**
     * Lays the fields out in the eight-field order the parser expects, with the sixth fixed at 0.
     * For example, record(2, 1, 0, 41, 1, t, u) gives "2,1,0,41,1,0,t,u".
     */
    static String record(long shows, long clicks, long skip, long maxshows, long every, String type, String unit) {
        return shows + "," + clicks + "," + skip + "," + maxshows + "," + every + ",0," + type + "," + unit;
    }

    @Test
    public void recordsParseTheirEightFieldsOrNothing() {
        // Fields are trimmed, and the type and unit also lose inner spaces, with the type
        // lowercased: " Ad Mob " becomes admob and " unit 1 " becomes unit1. The ninth field is
        // ignored, and an interval of 0 is read as 1.
        rocky parsed = new rocky(" 3, 2 ,1, 40, 0, 7, Ad Mob , unit 1 ,extra");
        assertEquals(Arrays.asList(3L, 2L, 1L, 40L, 1L, 7L),
                Arrays.asList(parsed.showLimit, parsed.clickLimit, parsed.skipCount, parsed.maxShows, parsed.interval,
                        parsed.expand));
        assertEquals("admob", parsed.adType);
        assertEquals("unit1", parsed.unitId);
        // A negative interval is raised to 1 as well.
        assertEquals(1, new rocky("1,1,1,1,-5,0,t,u").interval);

        // too short, a non-numeric limit, an empty fourth field, non-numeric fourth to sixth fields
        for (String bad : new String[]{"1,2,3,4,5,6,admob", "1,x,3,4,5,6,admob,unit", "1,2,3, ,5,6,admob,unit",
                "1,2,3,x,5,6,admob,unit", "1,2,3,4,x,6,admob,unit", "1,2,3,4,5,x,admob,unit"}) {
            // Each of these resets every field to zero or empty rather than leaving the record
            // partly filled. The record string is the assertion message, so a failure names its
            // case.
            rocky nothing = new rocky(bad);
            assertEquals(bad, Arrays.asList(0L, 0L, 0L, 0L, 0L, 0L),
                    Arrays.asList(nothing.showLimit, nothing.clickLimit, nothing.skipCount, nothing.maxShows,
                            nothing.interval, nothing.expand));
            // Concatenating the two checks that both are empty strings; a null would print as
            // "null".
            assertEquals("", nothing.adType + nothing.unitId);
        }
    }

    @Test
    public void requestsShowOnTheCycleOfShouldShowUnlessTheSeedHoldsThemBack() {
        seconds activity = gallery();
        // two requests skipped, then every third shows
        String cycle = record(99, 99, 2, aboveEverySeed(), 3, pref("memory"), "cycle-unit");
        List<Integer> shown = new ArrayList<>();
        // With skip 2 and every 3, requests 1 and 2 are skipped, 3 shows, 4 and 5 wait, and 6
        // shows. Request 7 starts the next gap, so the expected [3, 6] also proves that 4, 5 and 7
        // stayed hidden.
        for (int request = 1; request <= 7; request++) {
            long before = shows("cycle");
            mortality.requestAd(activity, "cycle", cycle, "", null, "", null);
            // The show is only counted once the posted callbacks run, so idle must sit between the
            // request and the comparison.
            idle();
            if (shows("cycle") > before)
                shown.add(request);
        }
        assertEquals(Arrays.asList(3, 6), shown);

        // every seeded placement has a seed of at least 1, so a maxshows of 1 never shows
        String seeded = pref("antarctica");
        // With skip 0 and every 1, the first request would otherwise show, yet none of the three
        // requests is counted.
        for (int request = 1; request <= 3; request++) {
            mortality.requestAd(activity, seeded, record(99, 99, 0, 1, 1, pref("memory"), "held-unit"), "", null, "", null);
            idle();
        }
        assertEquals(0, shows(seeded));
    }

    @Test
    public void dailyShowAndClickLimitsPassTheRequestToTheNextPlacement() {
        seconds activity = gallery();
        // first allows 2 shows and 1 click a day; second's limits of 9 are not reached in this
        // test.
        String first = record(2, 1, 0, aboveEverySeed(), 1, pref("memory"), "first-unit");
        String second = record(9, 9, 0, aboveEverySeed(), 1, pref("clouds"), "second-unit");
        // yesterday's counts do not hold today's requests back
        String yesterday = day(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        // The counter keys are the prefix, the yyyyMMdd date and the placement id, the same layout
        // that shows and clicks read.
        prefs().edit().putLong("prithvi" + yesterday + "first", 99).putLong("jacking" + yesterday + "first", 99).apply();

        // first shows on the first two requests, which reaches its show limit of 2, so the third
        // request falls through to second.
        for (int request = 0; request < 3; request++) {
            mortality.requestAd(activity, "first", first, "second", second, "", null);
            idle();
        }
        assertEquals(2, shows("first"));
        assertEquals(1, shows("second"));

        // Today's shows are reset to 0, but clicks are set to 1, which is first's click limit. The
        // next request therefore goes to second even though first has shows left.
        prefs().edit().putLong("prithvi" + day(new Date()) + "first", 0).putLong("jacking" + day(new Date()) + "first", 1).apply();
        mortality.requestAd(activity, "first", first, "second", second, "", null);
        idle();
        assertEquals(0, shows("first"));
        assertEquals(2, shows("second"));

        // with ads off nothing is asked for
        mortality.adsEnabled = false;
        // Both calls are checked without idle because with ads off the answer is the return value
        // itself.
        assertFalse(mortality.requestAd(activity, "second", second, "", null, "", null));
        assertFalse(mortality.preloadAd(activity, "second", second, "", null, "", null, true));
    }

    @Test
    public void galleryThirdPlacementIsAUnityAdCountedOnceUnderItsOwnId() {
        seconds activity = gallery();
        assertEquals(pref("epilepsy"), new rocky(pref("insane13")).adType);
        String today = day(new Date());
        // Today's shows for the placements under antarctica and pile are set to 9999, so that with
        // those two over their show limits the gallery's request reaches the third placement.
        prefs().edit().putLong("prithvi" + today + pref("antarctica"), 9999).putLong("prithvi" + today + pref("pile"), 9999).apply();

        Gallery thumbnails = activity.findViewById(R.id.francisco);
        BaseAdapter adapter = (BaseAdapter) thumbnails.getAdapter();
        // Each getView call builds one thumbnail view, and the gallery asks for an ad once enough
        // have been built. The loop stops at the first counted show, or after 33 calls.
        for (int i = 0; i < 33 && shows(pref("earning")) == 0; i++) {
            adapter.getView(0, null, thumbnails);
            idle();
        }

        // The show is counted once under the id from earning and once under the id from hartford.
        assertEquals(1, shows(pref("earning")));
        assertEquals(1, shows(pref("hartford")));
    }

    @Test
    public void aShownUnityAdIsLoadedAfreshBeforeTheNextShow() {
        seconds activity = gallery();
        // The unit joins a game id and a placement with '#'. Compare no-game-id in the last test,
        // which has no '#'.
        String unity = record(9, 9, 0, aboveEverySeed(), 1, pref("epilepsy"), "game#placement");
        mortality.requestAd(activity, "unity", unity, "", null, "", null);
        idle();
        assertEquals(1, shows("unity"));

        // the shown ad is spent: the next request shows only once a new load has come in
        mortality.requestAd(activity, "unity", unity, "", null, "", null);
        // The count is still 1 straight after the request, because the show waits for a fresh load
        // that only completes when the looper runs.
        assertEquals(1, shows("unity"));
        idle();
        // After idle, the new load arrives and the pending request shows without being asked
        // again.
        assertEquals(2, shows("unity"));
    }

    @Test
    public void unitsThatStartNoLoadLeaveLaterLoadsFree() {
        seconds activity = gallery();
        // a Unity unit without a game id, then a type that names no network
        for (String type : new String[]{pref("epilepsy"), "othernetwork"}) {
            // The broken record is preloaded first. It must start no load that would keep the
            // following preload from going through.
            mortality.preloadAd(activity, "broken", record(9, 9, 0, 1, 1, type, "no-game-id"), "", null, "", null, false);
            mortality.preloadAd(activity, "next", record(9, 9, 0, 1, 1, pref("memory"), "next-" + type), "", null, "", null, false);
            idle();
            // gmsAd holds next's unit, so the second preload went through after the broken one.
            // This is checked both for a Unity record without a game id and for a type that names
            // no network.
            assertEquals("next-" + type, mortality.gmsAd.getAdUnitId());
        }
    }
}
