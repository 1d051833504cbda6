/*
 * Value object for a search content row. Equality, hashing and the text form all depend only on
 * subitemId and itemId.
 */
package org.valnoria.ldssa.model.db.search.searchcontent;

import androidx.compose.ui.Modifier$_CC;
import androidx.glance.GlanceModifier$_CC;

public final class SearchContentFts {
    public final String subitemId;
    public final String itemId;

    /**
     * Both fields are final and this is the only constructor, so every instance holds two empty
     * strings and any two instances are equal.
     */
    public SearchContentFts() {
        subitemId = "";
        itemId = "";
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SearchContentFts) {
                SearchContentFts fts = (SearchContentFts) o;
                fts.getClass();
                // Only the two ids are compared. The other columns named in toString play no part
                // in equality.
                if (subitemId.equals(fts.subitemId) && itemId.equals(fts.itemId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes subitemId's hash, times 31, with itemId through a shared helper. It reads the same
        // two fields as equals, so equal objects get equal hashes.
        return Modifier$_CC.m(subitemId.hashCode() * 31, 28629151, itemId);
    }

    @Override
    public final String toString() {
        // The other columns are printed as fixed text, with rowId always shown as 0.
        return GlanceModifier$_CC.m("SearchContentFts(rowId=0, subitemId=", subitemId, ", itemId=", itemId,
                ", title=, navItemSubtitle=, itemTitle=, libraryItemTitle=, html=)");
    }
}
