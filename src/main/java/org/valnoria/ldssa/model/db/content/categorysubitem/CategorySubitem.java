/*
 * Gives a category-and-subitem record a text form labelled categoryId and subitemId. The class
 * holds no fields, so its text uses only fixed inputs.
 */
package org.valnoria.ldssa.model.db.content.categorysubitem;

import androidx.glance.GlanceModifier$_CC;

import org.valnoria.ldssa.model.domain.inlinevalue.CategoryId;
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId;

public final class CategorySubitem {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategorySubitem)) {
            return false;
        }
        // With no fields to compare, any other CategorySubitem is equal once the instanceof check
        // passes.
        return true;
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        // The category id is formatted from 0L and the subitem id from null, so all instances
        // print the same text.
        return GlanceModifier$_CC.m("CategorySubitem(categoryId=", CategoryId.toString_impl(0L), ", subitemId=",
                SubitemId.toString_impl(null), ")");
    }
}
