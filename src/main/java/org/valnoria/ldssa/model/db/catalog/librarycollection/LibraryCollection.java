/*
 * Library collection value type whose members use only constants. equals compares two zero
 * collection ids, and hashCode is always 0. toString's text shows a zero id and writes every other
 * property as null, 0 or false.
 */
package org.valnoria.ldssa.model.db.catalog.librarycollection;

import androidx.glance.GlanceModifier$_CC;

import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId;

public final class LibraryCollection {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryCollection)) {
            return false;
        }
        obj.getClass();
        return CollectionId.equals_impl0(0L, 0L);
    }

    public final int hashCode() {
        return 0;
    }

    /**
     * The literal "null" for imageAssetId is passed as a separate argument, between the two text
     * pieces around it.
     */
    public final String toString() {
        return GlanceModifier$_CC.m("LibraryCollection(id=", CollectionId.toString_impl(0L), ", librarySectionId=null, position=0, title=null, imageRenditions=null, imageAssetId=", "null", ", type=null, uri=null, isArchived=false)");
    }
}
