/*
 * Navigation section value whose toString, equals and hashCode use fixed zero, null and false
 * values in place of instance fields, so every instance prints, hashes and compares alike.
 */
package org.valnoria.ldssa.model.db.content.navsection;

import androidx.glance.GlanceModifier$_CC;

import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId;
import org.valnoria.ldssa.model.domain.inlinevalue.NavSectionId;

public final class NavSection {
    public final String toString() {
        return GlanceModifier$_CC.m("NavSection(id=", NavSectionId.toString_impl(0L), ", navCollectionId=", NavCollectionId.toString_impl(0L), ", position=0, indentLevel=0, title=null, isCollation=false)");
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NavSection) {
                ((NavSection) obj).getClass();
                if (NavCollectionId.equals_impl0(0L, 0L)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int idHash = NavSectionId.hashCode_impl(0L) * 31;
        // 923521 is 31 to the fourth power, which carries the two id hashes past four more 31-step
        // fields, and 1237 is what Boolean.hashCode returns for false.
        return (NavCollectionId.hashCode_impl(0L) + idHash) * 923521 + 1237;
    }
}
