/*
 * Pairs a related-content filter type with a function that produces its display text, for a
 * multi-select dialog, and compares items by both.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.ux.content.item.ContentViewModel$RelatedContentFilterType;

public final class MultiSelectDataItem {

    public final ContentViewModel$RelatedContentFilterType item;
    public final Function2 text;

    public MultiSelectDataItem(ContentViewModel$RelatedContentFilterType item, Function2 text) {
        this.item = item;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MultiSelectDataItem)) {
            return false;
        }
        MultiSelectDataItem that = (MultiSelectDataItem) o;
        // Function2 objects without their own equals compare by identity, so items with the same
        // filter but separately created text functions can be unequal.
        return item.equals(that.item) && text.equals(that.text);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, with item weighted by 31, so equal
        // items get equal hashes.
        return text.hashCode() + item.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MultiSelectDataItem(item=" + item + ", text=" + text + ")";
    }
}
