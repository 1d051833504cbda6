/*
 * Immutable record of one directory entry: an id, a name and a count. Equality, hashing and the
 * text form all use all three fields.
 */
package org.valnoria.ldssa.model.domain.content;

import androidx.compose.animation.core.Animation;
import androidx.compose.ui.Modifier$_CC;
import androidx.glance.GlanceModifier$_CC;

import org.valnoria.ldssa.model.domain.inlinevalue.CategoryId;

public final class ContentCategoryDirectoryItem {
    public final long id;
    public final String name;
    public final long count;

    /**
     * The arguments come in the order id, count, name, which differs from the field order. Both id
     * and count are long, so swapping them still compiles.
     */
    public ContentCategoryDirectoryItem(long id, long count, String name) {
        this.id = id;
        this.name = name;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        // The same object is equal at once. Otherwise the other object must be of this class with
        // an equal id, name and count. name.equals is called on this object's name, so that name
        // must be non-null.
        if (this != o) {
            if (o instanceof ContentCategoryDirectoryItem) {
                ContentCategoryDirectoryItem item = (ContentCategoryDirectoryItem) o;
                if (this.id != item.id) {
                    return false;
                }
                if (this.name.equals(item.name) && this.count == item.count) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The id's high and low 32 bits are XORed into an int and multiplied by 31 before the name
        // is combined. For example, (1L << 32) | 5 folds to 1 ^ 5 = 4, then becomes 124.
        int hash = Modifier$_CC.m(((int) (id ^ (id >>> 32))) * 31, 31, this.name);
        long count = this.count;
        return ((int) (count ^ (count >>> 32))) + hash;
    }

    @Override
    public final String toString() {
        // The id is formatted through CategoryId.toString_impl, so it appears in that type's text
        // form rather than as a bare number.
        StringBuilder builder = GlanceModifier$_CC.m_2("ContentCategoryDirectoryItem(id=", CategoryId.toString_impl(this.id), ", name=", this.name, ", count=");
        return Animation.m(this.count, ")", builder);
    }
}
