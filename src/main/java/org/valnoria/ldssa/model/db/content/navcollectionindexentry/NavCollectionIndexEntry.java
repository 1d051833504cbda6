/*
 * Navigation collection index entry with no fields. Its text, equality and hash come from
 * constants, with navCollectionId formatted from 0L.
 */
package org.valnoria.ldssa.model.db.content.navcollectionindexentry;

import androidx.compose.animation.core.Animation;

import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId;

public final class NavCollectionIndexEntry {

    public final String toString() {
        // The entry id, position, title, listIndex, section and row are literal text. Only
        // navCollectionId goes through NavCollectionId.toString_impl.
        return Animation.m("NavCollectionIndexEntry(id=NavCollectionIndexId(value=0), navCollectionId=",
                NavCollectionId.toString_impl(0L), ", position=0, title=null, listIndex=0, section=0, row=0)");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavCollectionIndexEntry)) {
            return false;
        }
        // Both sides are 0L, so the result depends only on NavCollectionId.equals_impl0 for
        // identical inputs.
        if (!NavCollectionId.equals_impl0(0L, 0L)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Returning 0 fits an equals that reads no instance fields.
        return 0;
    }
}
