package com.rallador.wallapaper.bestimages.hd.wallpapers;

/**
 * Parses one comma-separated record of at least eight fields; anything shorter or failing the
 * checks leaves all numbers 0 and both strings empty.
 */
public class rocky {
    long first, second, third, fourth, fifth, sixth;
    String tag, label;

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
            // Only the first three fields are checked as numbers; fields four and five are only
            // checked as non-empty.
            if (isNumeric(segs[0].replace(" ", ""))
                    && isNumeric(segs[1].replace(" ", ""))
                    && isNumeric(segs[2].replace(" ", ""))
                    && !segs[3].replace(" ", "").equals("")
                    && !segs[4].replace(" ", "").equals("")) {

                first = Long.parseLong(segs[0].replace(" ", ""));
                second = Long.parseLong(segs[1].replace(" ", ""));
                third = Long.parseLong(segs[2].replace(" ", ""));
                fourth = Long.parseLong(segs[3].replace(" ", ""));
                fifth = Long.parseLong(segs[4].replace(" ", ""));
                // The fifth value is kept at least 1, so 0 or -5 become 1.
                if (fifth < 1) fifth = 1;

                sixth = Long.parseLong(segs[5].replace(" ", ""));
                // Spaces are removed everywhere, and the tag is also lowercased; "Ab C" becomes
                // "abc".
                tag = segs[6].replace(" ", "").toLowerCase();
                label = segs[7].replace(" ", "");
            } else {
                first = 0;
                second = 0;
                third = 0;
                fourth = 0;
                fifth = 0;
                sixth = 0;
                tag = "";
                label = "";
            }
        } else {
            first = 0;
            second = 0;
            third = 0;
            fourth = 0;
            fifth = 0;
            sixth = 0;
            tag = "";
            label = "";
        }
    }
}
