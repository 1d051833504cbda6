/*
 * Navigation collection value with no fields. Its text, equality and hash come entirely from
 * constants.
 */
package org.valnoria.ldssa.model.db.content.navcollection;

import androidx.glance.GlanceModifier$_CC;

import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId;

public final class NavCollection {

    public final String toString() {
        // Only the id passes through NavCollectionId.toString_impl, fed 0L. Every other field
        // appears as a literal null inside the label string.
        return GlanceModifier$_CC.m("NavCollection(id=", NavCollectionId.toString_impl(0L),
                ", navSectionId=null, position=0, title=null, subtitle=null, uri=null, type=null, imageRenditions=null, imageAssetId=",
                "null", ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavCollection)) {
            return false;
        }
        // Both arguments are 0L, so the outcome depends only on how NavCollectionId.equals_impl0
        // treats two equal values.
        if (!NavCollectionId.equals_impl0(0L, 0L)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A constant hash fits equals, which never reads instance state.
        return 0;
    }
}
