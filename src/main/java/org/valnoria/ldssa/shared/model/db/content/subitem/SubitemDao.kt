package org.valnoria.ldssa.shared.model.db.content.subitem

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.SubitemId

interface SubitemDao {
    suspend fun findImageAssetIdBySubitemId(subitemId: SubitemId): ImageAssetId?

    companion object {
        // region study plan items
        val DEFAULT_EXCLUDE_FROM_STUDY_PLAN_URI_SUFFIXES = listOf("/appendix", "/chron-order", "/illustrations", "/pronunciation", "/title-page", "/sources", "/index", "/reference")

        val ALL_STUDY_PLAN_ITEMS_QUERY: String

        val ALL_STUDY_PLAN_ITEMS_COUNT_QUERY: String

        init {
            val excludeFromStudyPlanWhereClause =
                DEFAULT_EXCLUDE_FROM_STUDY_PLAN_URI_SUFFIXES.joinToString(" AND ") {
                    "uri NOT LIKE '%$it'"
                }

            // The bound parameter is the lowest position to include. The count query has no such
            // bound, so it counts every eligible subitem.
            ALL_STUDY_PLAN_ITEMS_QUERY =
                "SELECT id FROM subitem WHERE position >= ? AND type != 'conferenceSession' AND $excludeFromStudyPlanWhereClause ORDER BY position"

            ALL_STUDY_PLAN_ITEMS_COUNT_QUERY =
                "SELECT count(1) FROM subitem WHERE type != 'conferenceSession' AND $excludeFromStudyPlanWhereClause"
        }
        // endregion
    }
}
