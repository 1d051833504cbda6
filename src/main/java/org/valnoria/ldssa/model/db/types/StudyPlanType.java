/*
 * Kinds of study plan: a checklist, two end-date kinds and a fixed-date kind, in declaration
 * order.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StudyPlanType {
    CHECKLIST,
    END_DATE_SUBITEM,
    END_DATE_PARAGRAPH,
    FIXED_DATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    StudyPlanType() {}
}
