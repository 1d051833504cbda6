/*
 * Pairs the list of extra verses with a credits-and-links string. Both fields feed equality,
 * hashing and printing.
 */
package org.valnoria.ldssa.ui.web;

import java.util.ArrayList;

public final class ExtraSheetMusicData {
    public final ArrayList extraVerses;
    public final String creditsAndLinks;

    /**
     * Arguments come credits first and list second, the reverse of the field and toString order,
     * so positional calls must follow this signature.
     */
    public ExtraSheetMusicData(String creditsAndLinks, ArrayList extraVerses) {
        this.extraVerses = extraVerses;
        this.creditsAndLinks = creditsAndLinks;
    }

    @Override
    public final String toString() {
        return "ExtraSheetMusicData(extraVerses=" + this.extraVerses + ", creditsAndLinks=" + this.creditsAndLinks + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.extraVerses.hashCode();
        // Combines the list hash times 31 with the string hash, so swapping verse order changes
        // the result.
        result = (result * 31) + this.creditsAndLinks.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExtraSheetMusicData)) {
            return false;
        }
        ExtraSheetMusicData extraSheetMusicData = (ExtraSheetMusicData) other;
        // List equality is order-sensitive, so the same verses reordered compare unequal.
        if (!this.extraVerses.equals(extraSheetMusicData.extraVerses)) {
            return false;
        }
        return this.creditsAndLinks.equals(extraSheetMusicData.creditsAndLinks);
    }
}
