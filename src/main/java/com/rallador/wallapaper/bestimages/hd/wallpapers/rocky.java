package com.rallador.wallapaper.bestimages.hd.wallpapers;

/**
 * Parses one comma-separated record of at least eight fields; anything shorter or failing the
 * checks leaves all numbers 0 and both strings empty.
 */
public class rocky {
    long deluxe, amanath, stack, hung, meridian, expand;
    String pravir, czech;

    /**
     * Long.parseLong rejects empty strings, a plus or minus sign alone and values outside the long
     * range.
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
        String[] segs = param.split(",");

        // Needs at least eight segments; any beyond the eighth are ignored.
        if (segs.length > 7) {
            // The first six fields are checked as numbers.
            if (isNumeric(segs[0].replace(" ", ""))
                    && isNumeric(segs[1].replace(" ", ""))
                    && isNumeric(segs[2].replace(" ", ""))
                    && isNumeric(segs[3].replace(" ", ""))
                    && isNumeric(segs[4].replace(" ", ""))
                    && isNumeric(segs[5].replace(" ", ""))) {

                deluxe = Long.parseLong(segs[0].replace(" ", ""));
                amanath = Long.parseLong(segs[1].replace(" ", ""));
                stack = Long.parseLong(segs[2].replace(" ", ""));
                hung = Long.parseLong(segs[3].replace(" ", ""));
                meridian = Long.parseLong(segs[4].replace(" ", ""));
                // The fifth value is kept at least 1, so 0 or -5 become 1.
                if (meridian < 1) meridian = 1;

                expand = Long.parseLong(segs[5].replace(" ", ""));
                // Spaces are removed everywhere, and the tag is also lowercased; "Ab C" becomes
                // "abc".
                pravir = segs[6].replace(" ", "").toLowerCase();
                czech = segs[7].replace(" ", "");
            } else {
                deluxe = 0;
                amanath = 0;
                stack = 0;
                hung = 0;
                meridian = 0;
                expand = 0;
                pravir = "";
                czech = "";
            }
        } else {
            deluxe = 0;
            amanath = 0;
            stack = 0;
            hung = 0;
            meridian = 0;
            expand = 0;
            pravir = "";
            czech = "";
        }
    }
}
