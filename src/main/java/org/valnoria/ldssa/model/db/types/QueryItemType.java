/*
 * What a query points at: UNKNOWN, a collection or an item.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QueryItemType {
    UNKNOWN,
    COLLECTION,
    ITEM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    QueryItemType() {}
}
