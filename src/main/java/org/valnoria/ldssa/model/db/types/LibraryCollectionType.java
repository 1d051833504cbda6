/*
 * Library collection kinds, with UNKNOWN at ordinal 0 and GENERALCONFERENCE at ordinal 3.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LibraryCollectionType {
    UNKNOWN,
    DEFAULT,
    SCRIPTURES,
    GENERALCONFERENCE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    LibraryCollectionType() {}
}
