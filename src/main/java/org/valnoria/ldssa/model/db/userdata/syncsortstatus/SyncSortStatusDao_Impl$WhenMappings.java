/*
 * Builds a lookup table from each SyncItemType ordinal to a fixed case number from 1 to 13. The
 * table is built once, when the class initializes, so a switch over the enum can branch on these
 * small numbers rather than on raw ordinals. The array is sized to the enum's current constant
 * count, and any constant not listed keeps the default 0.
 */
package org.valnoria.ldssa.model.db.userdata.syncsortstatus;

import org.valnoria.ldssa.model.db.types.SyncItemType;

// Maps SyncItemType ordinals to switch case indexes
public abstract class SyncSortStatusDao_Impl$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SyncItemType.values().length];
        // Each assignment has its own try block. If a constant is missing from the SyncItemType
        // loaded at run time, NoSuchFieldError skips only that entry, which stays 0, and the
        // remaining entries are still filled.
        try {
            mapping[SyncItemType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.ANNOTATION_SET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.ANNOTATION_SET_SORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.ANNOTATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.ANNOTATION_BOOKMARK_SORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.FOLDER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.FOLDER_SORT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.TAG.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.SCREEN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.CUSTOM_COLLECTION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.CUSTOM_COLLECTION_SORT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.STUDY_PLAN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyncItemType.STUDY_PLAN_SORT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
