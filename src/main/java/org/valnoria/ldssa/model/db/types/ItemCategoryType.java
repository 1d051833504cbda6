/*
 * Content categories for items, 29 constants in all.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemCategoryType {
    /**
     * Declaration order fixes the ordinals, from UNKOWN at 0 to LESSONS at 28. Inserting or
     * reordering constants shifts ordinal() and the values() positions.
     */
    UNKOWN,
    SCRIPTURES,
    MUSIC,
    GENERAL_CONFERENCE,
    TEACHING_OF_PRESIDENTS,
    FAMILY,
    YOUTH,
    CHILDREN,
    MISSIONARY,
    TEMPLE_AND_FAMILY_HISTORY,
    LEADERSHIP,
    MELCHIZEDEK_PRIESTHOOD,
    AARONIC_PRIESTHOOD,
    RELIEF_SOCIETY,
    YOUNG_WOMEN,
    PRIMARY,
    SUNDAY_SCHOOL,
    SEMINARY,
    INSTITUTE,
    ENSIGN,
    NEW_ERA,
    FRIEND,
    LIAHONA,
    VIDEOS,
    HELP,
    TEST,
    SELF_RELIANCE,
    YOUNG_ADULTS,
    LESSONS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ItemCategoryType() {}
}
