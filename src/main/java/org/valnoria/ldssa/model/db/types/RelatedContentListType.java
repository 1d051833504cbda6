/*
 * Kinds of related content lists. Each has a display order that differs from its declaration
 * order.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RelatedContentListType {
    ANNOTATION(0),
    /**
     * RELATED_CONTENT is declared second but has displayOrder 5. Sorting by displayOrder gives
     * ANNOTATION, ASSOCIATED_VIDEO, the two image kinds, ASSOCIATED_TEXT, and RELATED_CONTENT
     * last.
     */
    RELATED_CONTENT(5),
    ASSOCIATED_VIDEO(1),
    ASSOCIATED_IMAGE_LANDSCAPE(2),
    ASSOCIATED_IMAGE_PORTRAIT(3),
    ASSOCIATED_TEXT(4);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int displayOrder;

    RelatedContentListType(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
