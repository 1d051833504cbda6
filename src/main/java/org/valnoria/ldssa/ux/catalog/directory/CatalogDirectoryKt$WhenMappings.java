/*
 * Builds a table, once at class load, that maps CatalogDirectoryItemType ordinals to branch
 * numbers 1 to 4 for a switch over that type.
 */
package org.valnoria.ldssa.ux.catalog.directory;

import org.valnoria.ldssa.model.db.types.CatalogDirectoryItemType;

public abstract class CatalogDirectoryKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps each item type's ordinal to its when-branch index
    static {
        // The array is sized to every enum constant. Types without an entry stay 0, which matches
        // none of the numbered branches.
        int[] mapping = new int[CatalogDirectoryItemType.values().length];
        // A NoSuchFieldError for a missing constant leaves that slot at 0 instead of failing class
        // initialization.
        try {
            mapping[CatalogDirectoryItemType.CUSTOM_COLLECTION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CatalogDirectoryItemType.COLLECTION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
