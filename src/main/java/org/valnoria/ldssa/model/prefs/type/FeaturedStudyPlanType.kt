/*
 * Kinds of featured study plan, read and written through FeaturedStudyPlanTypeSerializer rather
 * than by default enum name.
 */
package org.valnoria.ldssa.model.prefs.type

import kotlinx.serialization.Serializable

@Serializable(with = FeaturedStudyPlanTypeSerializer::class)
enum class FeaturedStudyPlanType {
    UNKNOWN,
    CHECKLIST,
    FIXED_DATE,
    END_DATE_SUBITEM,
    END_DATE_PARAGRAPH,
    USER_DEFINED,
}
