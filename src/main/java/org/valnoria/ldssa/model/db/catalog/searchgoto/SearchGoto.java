/*
 * Search go-to entry as a value type whose members read no fields. equals returns true for any
 * other SearchGoto. toString is built from text pieces with a null item id and a zero section id,
 * and every other property is written as null, 0 or false.
 */
package org.valnoria.ldssa.model.db.catalog.searchgoto;

import androidx.compose.animation.core.Animation;
import androidx.glance.GlanceModifier$_CC;

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId;
import org.valnoria.ldssa.model.domain.inlinevalue.NavSectionId;

public final class SearchGoto {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchGoto)) {
            return false;
        }
        obj.getClass();
        return true;
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        // The text comes from two nested helper calls: the inner call takes the pieces up to
        // "subitemId=", and the outer call adds "null" and the remaining properties.
        return Animation.m(GlanceModifier$_CC.m_2("SearchGoto(itemId=", ItemId.toString_impl(null), ", itemPosition=0, navSectionId=", NavSectionId.toString_impl(0L), ", navCollectionId=null, navPosition=0, subitemId="), "null", ", title=null, shortTitle=null, chapterCount=0, hasVerses=false)");
    }
}
