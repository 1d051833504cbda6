/*
 * Source kinds for catalog items. Declaration order fixes the ordinals, from UNKNOWN at 0 to
 * FOREIGN at 3.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CatalogItemSourceType {
    UNKNOWN,
    DEFAULT,
    SECURE,
    FOREIGN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    CatalogItemSourceType() {}
}
