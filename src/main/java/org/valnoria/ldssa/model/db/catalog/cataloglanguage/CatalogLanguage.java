/*
 * Catalog language value type whose members read no fields: equals compares two zero language ids,
 * and toString is built from a zero id, with the other properties written as null or 0.
 */
package org.valnoria.ldssa.model.db.catalog.cataloglanguage;

import androidx.compose.animation.core.Animation;

import org.valnoria.ldssa.model.domain.inlinevalue.LanguageId;

public final class CatalogLanguage {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogLanguage)) {
            return false;
        }
        // The getClass call cannot throw here, because the instanceof check has already ruled out
        // null.
        obj.getClass();
        return LanguageId.equals_impl0(0L, 0L);
    }

    public final String toString() {
        return Animation.m("CatalogLanguage(id=", LanguageId.toString_impl(0L), ", lds=null, iso6393=null, bcp47=null, rootLibraryCollectionId=0)");
    }

    public final int hashCode() {
        throw null;
    }
}
