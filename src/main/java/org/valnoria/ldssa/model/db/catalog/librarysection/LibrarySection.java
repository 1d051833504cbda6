/*
 * Library section value type whose members use only constants. equals compares two zero collection
 * ids for any other LibrarySection. hashCode and toString likewise start from a zero id.
 */
package org.valnoria.ldssa.model.db.catalog.librarysection;

import androidx.compose.animation.core.Animation;

import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId;

public final class LibrarySection {

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LibrarySection) {
                obj.getClass();
                if (CollectionId.equals_impl0(0L, 0L)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // (int) 0L * 31 is 0, so the result is CollectionId's hash of 0 multiplied by 29791, which
        // is 31 cubed.
        return (CollectionId.hashCode_impl(0L) + (int) 0L * 31) * 29791;
    }

    public final String toString() {
        return Animation.m("LibrarySection(id=LibrarySectionId(value=0), libraryCollectionId=", CollectionId.toString_impl(0L), ", position=0, title=null, indexTitle=null)");
    }
}
