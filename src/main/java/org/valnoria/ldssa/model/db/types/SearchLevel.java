/*
 * Levels a search can work at, from UNKNOWN at ordinal 0 to NOTES at ordinal 4.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchLevel {
    UNKNOWN,
    CONTENT,
    ITEM,
    ITEM_CONTENT,
    NOTES;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    SearchLevel() {}
}
