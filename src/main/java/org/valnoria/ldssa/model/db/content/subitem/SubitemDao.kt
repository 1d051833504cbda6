/*
 * Builds two SQL strings over the subitem table once, when the companion object is initialized.
 * One lists study plan ids and the other counts them. Both skip conference sessions and any uri
 * ending in a listed suffix.
 */
package org.valnoria.ldssa.model.db.content.subitem

import org.valnoria.ldssa.model.db.types.SubitemContentType

interface SubitemDao {

    companion object {
        val DEFAULT_EXCLUDE_FROM_STUDY_PLAN_URI_SUFFIXES = listOf(
            "/appendix",
            "/chron-order",
            "/illustrations",
            "/pronunciation",
            "/title-page",
            "/sources",
            "/index",
            "/reference",
        )

        val ALL_STUDY_PLAN_ITEMS_QUERY: String
        val ALL_STUDY_PLAN_ITEMS_COUNT_QUERY: String

        init {
            // Excludes subitems whose uri ends with any of the default suffixes
            val excludeFromStudyPlanUriSuffixesQuery =
                DEFAULT_EXCLUDE_FROM_STUDY_PLAN_URI_SUFFIXES
                    .joinToString(separator = " AND ") {
                        "uri NOT LIKE '%${it}'"
                    }

            // The single ? binds the starting position, so 5 returns the ids of eligible rows at
            // position 5 or later, in position order. The count query takes no parameter and
            // counts every eligible row.
            ALL_STUDY_PLAN_ITEMS_QUERY = "SELECT id FROM subitem WHERE position >= ? AND type != '${SubitemContentType.CONFERENCESESSION.dbText}' AND $excludeFromStudyPlanUriSuffixesQuery ORDER BY position"
            ALL_STUDY_PLAN_ITEMS_COUNT_QUERY = "SELECT count(1) FROM subitem WHERE type != '${SubitemContentType.CONFERENCESESSION.dbText}' AND $excludeFromStudyPlanUriSuffixesQuery"
        }
    }
}
