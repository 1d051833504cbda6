/*
 * Resolves study plan, subitem, navigation and paragraph lookups for one search library at a time.
 * Each method first uses its search library id to fetch a DAO through paragraphMetadataDao,
 * subitemDao or navItemDao, then hands a single query to it. When no DAO is available for that id,
 * a lookup returns null, and a study plan request returns an empty list. The class keeps no state
 * beyond its two database repositories.
 */
package org.valnoria.ldssa.model.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import java.time.LocalDate
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.model.db.content.subitem.Subitem
import org.valnoria.ldssa.model.db.content.subitem.SubitemDao
import org.valnoria.ldssa.model.domain.inlinevalue.BookId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.NavId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

// Lookups that read study plan, subitem, navigation and title data from the content and catalog databases.
class ContentRepository(
    val catalogDatabaseRepository: CatalogDatabaseRepository,
    val contentDatabaseRepository: ContentDatabaseRepository,
) {

    // Store
    suspend fun getStartIndexByParagraphId(searchLibraryId: String, subitemId: SubitemId, paragraphId: ParagraphId?): Int? {
        return paragraphMetadataDao(searchLibraryId)?.findStartIndexByParagraphId(subitemId, paragraphId)
    }
    // /Store

    // UI
    suspend fun getStudyPlanSubitemIds(searchLibraryId: String, startingSubitemId: SubitemId?): List<SubitemId> {
        var resolvedStartingPosition = 0
        startingSubitemId?.let {
            // The position stays 0 when no starting id is given, when the DAO is missing, or when
            // the id has no stored position. The plan then starts from position 0.
            resolvedStartingPosition = subitemDao(searchLibraryId)?.findPositionById(startingSubitemId) ?: 0
        }

        // The fixed-date branch hands the position straight to its DAO method. The other branch
        // binds it as the only argument of the raw ALL_STUDY_PLAN_ITEMS_QUERY statement.
        val subitemIds = if (!isFixedDateStudyPlan(searchLibraryId)) {
            subitemDao(searchLibraryId)?.findAllStudyPlanSubitemIds(
                SimpleSQLiteQuery(SubitemDao.ALL_STUDY_PLAN_ITEMS_QUERY, listOf(resolvedStartingPosition).toTypedArray())
            ).orEmpty()
        } else {
            subitemDao(searchLibraryId)?.findFixedDateStudyPlanSubitemIds(resolvedStartingPosition).orEmpty()
        }
        return subitemIds.orEmpty()
    }

    // /UI

    // Util
    suspend fun getSubitemIdByDate(searchLibraryId: String, date: LocalDate): SubitemId? {
        return subitemDao(searchLibraryId)?.findSubitemIdByDate(date)
    }

    suspend fun getSubitemIdByUri(searchLibraryId: String, uri: String): SubitemId? {
        return subitemDao(searchLibraryId)?.findIdByUri(uri)
    }

    /**
     * This lookup goes through the navigation item DAO rather than the subitem DAO, matching the
     * book id and chapter title there.
     */
    suspend fun getSubitemIdByChapter(bookId: BookId, searchLibraryId: String, chapterTitle: String): SubitemId? {
        return navItemDao(searchLibraryId)?.findSubitemIdByChapter(bookId, chapterTitle)
    }

    suspend fun getSubitemById(searchLibraryId: String, subitemId: SubitemId?): Subitem? {
        return subitemDao(searchLibraryId)?.findById(subitemId)
    }

    suspend fun getSubitemUri(searchLibraryId: String, subitemId: SubitemId?): String? {
        return subitemDao(searchLibraryId)?.findUriById(subitemId)
    }

    suspend fun getSubitemTitle(searchLibraryId: String, subitemId: SubitemId?): String? {
        return subitemDao(searchLibraryId)?.findTitleById(subitemId)
    }
    // /Util
}
