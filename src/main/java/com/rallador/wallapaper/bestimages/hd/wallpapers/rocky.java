/*
 * Parses a comma-separated string of at least eight fields into six numeric settings, an ad type
 * and a unit id, with spaces removed from every field first. If there are too few fields or any of
 * the first six is not a whole number, all values are zero or empty.
 */
package com.rallador.wallapaper.bestimages.hd.wallpapers;

public class rocky {
    long showLimit, clickLimit, skipCount, maxShows, interval, expand;
    String adType, unitId;

    /**
     * Accepts whatever Long.parseLong accepts, so a sign passes while empty text, decimals and
     * values outside the long range fail.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public rocky(String param) {
        // String.split drops trailing empty strings, so "1,2,3,4,5,6,x," yields seven parts and
        // takes the zero branch; parts beyond the eighth are ignored.
        String[] segs = param.split(",");

        if (segs.length > 7) {
            // The first six fields are checked as numbers.
            if (isNumeric(segs[0].replace(" ", ""))
                    && isNumeric(segs[1].replace(" ", ""))
                    && isNumeric(segs[2].replace(" ", ""))
                    && isNumeric(segs[3].replace(" ", ""))
                    && isNumeric(segs[4].replace(" ", ""))
                    && isNumeric(segs[5].replace(" ", ""))) {

                showLimit = Long.parseLong(segs[0].replace(" ", ""));
                clickLimit = Long.parseLong(segs[1].replace(" ", ""));
                skipCount = Long.parseLong(segs[2].replace(" ", ""));
                maxShows = Long.parseLong(segs[3].replace(" ", ""));
                interval = Long.parseLong(segs[4].replace(" ", ""));
                // An interval below 1 is raised to 1, e.g. "1,2,3,4,0,5,Ab C,x1" gives interval 1,
                // so only the fallback branches leave it at 0.
                if (interval < 1) interval = 1;

                expand = Long.parseLong(segs[5].replace(" ", ""));
                // Spaces are removed everywhere, and the type is also lowercased; "Ab C" becomes
                // "abc".
                adType = segs[6].replace(" ", "").toLowerCase();
                unitId = segs[7].replace(" ", "");
            } else {
                showLimit = 0;
                clickLimit = 0;
                skipCount = 0;
                maxShows = 0;
                interval = 0;
                expand = 0;
                adType = "";
                unitId = "";
            }
        } else {
            showLimit = 0;
            clickLimit = 0;
            skipCount = 0;
            maxShows = 0;
            interval = 0;
            expand = 0;
            adType = "";
            unitId = "";
        }
    }
}
