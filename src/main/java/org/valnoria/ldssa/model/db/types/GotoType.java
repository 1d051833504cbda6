/*
 * Navigation targets. UNKNOWN comes first, followed by the collection and item targets.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GotoType {
    UNKNOWN,
    NAV_COLLECTION,
    NAV_ITEM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    GotoType() {}
}
