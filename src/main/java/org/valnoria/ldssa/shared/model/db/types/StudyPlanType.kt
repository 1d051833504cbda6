package org.valnoria.ldssa.shared.model.db.types

/**
 * How a study plan is scheduled. Stored by name; declaration order sets ordinal().
 */
enum class StudyPlanType {
    CHECKLIST,
    END_DATE_SUBITEM,
    END_DATE_PARAGRAPH,
    FIXED_DATE,
}
