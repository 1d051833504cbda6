/*
 * Two ways to split conference subdirectories, SPEAKER or TOPIC, listed in declaration order.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConferenceSubdirectoryType {
    SPEAKER,
    TOPIC;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ConferenceSubdirectoryType() {}
}
