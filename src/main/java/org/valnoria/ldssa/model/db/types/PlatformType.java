/*
 * Platforms a value applies to, from NONE through ALL to one platform only.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlatformType {
    NONE,
    ALL,
    IOS_ONLY,
    ANDROID_ONLY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    PlatformType() {}
}
