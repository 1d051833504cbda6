/*
 * Holds the extra verses and the credits-and-links text that go with sheet music, as a value
 * object whose equality, hash and string form derive from both fields.
 */
package org.valnoria.ldssa.shared.model.domain.content;

import java.util.ArrayList;

public final class ExtraSheetMusicData {

    public final ArrayList extraVerses;
    public final String creditsAndLinks;

    /**
     * Credits come first here though extraVerses is declared first; the list is stored by
     * reference, so later changes by the caller show through this object.
     */
    public ExtraSheetMusicData(String creditsAndLinks, ArrayList extraVerses) {
        this.extraVerses = extraVerses;
        this.creditsAndLinks = creditsAndLinks;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraSheetMusicData)) {
            return false;
        }
        ExtraSheetMusicData extraSheetMusicData = (ExtraSheetMusicData) obj;
        // Both fields must be non-null, and the list comparison is element by element through
        // ArrayList.equals.
        return this.extraVerses.equals(extraSheetMusicData.extraVerses) && this.creditsAndLinks.equals(extraSheetMusicData.creditsAndLinks);
    }

    public final int hashCode() {
        return this.creditsAndLinks.hashCode() + (this.extraVerses.hashCode() * 31);
    }

    public final String toString() {
        return "ExtraSheetMusicData(extraVerses=" + this.extraVerses + ", creditsAndLinks=" + this.creditsAndLinks + ")";
    }
}
