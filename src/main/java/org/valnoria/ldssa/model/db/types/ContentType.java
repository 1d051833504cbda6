/*
 * Content kinds, with DEFAULT at ordinal 0 and MUSIC at ordinal 1.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType {
    DEFAULT,
    MUSIC;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ContentType() {}
}
