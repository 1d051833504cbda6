/*
 * Builds a table indexed by CatalogDirectoryItemType ordinal: CUSTOM_COLLECTION maps to case 1,
 * CUSTOM_COLLECTION_CONTENT_ITEM to 2, every other constant stays 0.
 */
package org.valnoria.ldssa.ux.customcollection;

import org.valnoria.ldssa.model.db.types.CatalogDirectoryItemType;

public abstract class CustomCollectionsCatalogDirectoryKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CatalogDirectoryItemType.values().length];
        // A constant missing at run time leaves its slot 0 instead of failing class
        // initialization.
        try {
            mapping[CatalogDirectoryItemType.CUSTOM_COLLECTION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
