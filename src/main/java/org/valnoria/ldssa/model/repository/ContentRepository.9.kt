/*
 * Routes content queries for a library item to the DAOs of that item's content database, which is
 * looked up again on every call from the item id. When no database or DAO resolves, the safe-call
 * chains fall back to a default: null for single lookups, an empty list for verse numbers, and
 * false for the availability checks. The class keeps no state beyond the injected
 * ContentDatabaseRepository, so its calls can be made in any order.
 */
package org.valnoria.ldssa.model.repository

import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldssa.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.model.db.content.contentmetadata.ContentMetaDataDao
import org.valnoria.ldssa.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.model.db.content.navitem.NavItemDao
import org.valnoria.ldssa.model.db.content.paragraphmetadata.ParagraphMetadataDao
import org.valnoria.ldssa.model.db.content.subitem.SubitemDao
import org.valnoria.ldssa.model.db.content.subitemmedia.SubitemMediaDao
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

@Singleton
class ContentRepository @Inject constructor(
    val contentDatabaseRepository: ContentDatabaseRepository,
) {

    // SubitemDao -------------------------------------------------------------------
    fun subitemDao(itemId: String?): SubitemDao? =
        contentDatabase(itemId)?.subitemDao()

    // SubitemMediaDao -------------------------------------------------------------------
    fun subitemMediaDao(itemId: String?): SubitemMediaDao? =
        contentDatabase(itemId)?.subitemMediaDao()

    // ParagraphMetadataDao ---------------------------------------------------------------------
    fun paragraphMetadataDao(itemId: String?): ParagraphMetadataDao? =
        contentDatabase(itemId)?.paragraphMetadataDao()

    // End Daos -------------------------------------------------------------------

    // Custom --------------------------------------------
    suspend fun getTitleAndNumber(libraryItemId: String?, subitemId: SubitemId) =
        subitemDao(libraryItemId)?.getTitleAndNumber(subitemId)

    /**
     * orEmpty turns a missing database into an empty list, so callers never see null here.
     */
    suspend fun getVerseNumbers(
        libraryItemId: String?,
        subitemId: SubitemId?,
        paragraphAids: List<ParagraphAid>,
    ): List<String> =
        paragraphMetadataDao(libraryItemId)?.findVerseNumbersByParagraphIds(subitemId, paragraphAids)
            .orEmpty()

    suspend fun getTitleNumberBySubitemId(libraryItemId: String?, subitemId: SubitemId): String? =
        subitemDao(libraryItemId)?.getTitleNumber(subitemId)

    suspend fun getVerseNumberByParagraphId(
        libraryItemId: String?,
        subitemId: SubitemId,
        paragraphId: ParagraphAid,
    ): String? =
        paragraphMetadataDao(libraryItemId)?.findVerseNumberByParagraphId(subitemId, paragraphId)

    suspend fun isAudioDownloadAvailable(collectionId: NavCollectionId, libraryItemId: String?): Boolean {
        // collection 1 counts every related audio item instead of filtering by collection
        val count = if (collectionId == NavCollectionId(1L)) {
            // A missing database or DAO yields a count of 0 here and below, which makes the check
            // false.
            contentDatabase(libraryItemId)?.relatedAudioItemDao()?.getCount() ?: 0
        } else {
            contentDatabase(libraryItemId)?.relatedAudioItemDao()?.getCountByNavCollectionId(collectionId.value) ?: 0
        }

        return count > 0
    }

    /**
     * A null result and a blank string both count as no PDF.
     */
    suspend fun isPdfAvailableForDownload(libraryItemId: String?, subitemId: SubitemId): Boolean =
        subitemMediaDao(libraryItemId)?.findBySubitemIdAndType(subitemId, SubitemMediaType.PDF)
            ?.isNotBlank()
            ?: false

    /**
     * The end date is compared against the current moment on each call, so the result can change
     * over time for the same item.
     */
    suspend fun isFixedDateStudyPlan(libraryItemId: String?): Boolean =
        navItemDao(libraryItemId)?.hasEndDateAfter(OffsetDateTime.now())
            ?: false

    /**
     * Unlike the other checks, this asks the database repository directly instead of going through
     * a DAO, and it needs a non-null id.
     */
    fun isItemInstalled(itemId: String): Boolean =
        contentDatabaseRepository.isDatabaseRegistered(itemId, true)

    /**
     * The let is not a safe call, so a null uri reaches the comparison and gives false.
     */
    suspend fun isTopicsAndQuestionsUri(libraryItemId: String?): Boolean =
        contentMetaDataDao(libraryItemId)?.findUri()
            .let { uri -> uri == "/manual/gospel-topics" }

    suspend fun sortBySubitemPosition(libraryItemId: String?, subitemIds: List<SubitemId>): List<SubitemId> {
        val positions = navItemDao(libraryItemId)?.findSubitemPositions() ?: emptyList()
        // If two positions share a subitem id, associateBy keeps the last one.
        val map = positions.associateBy { SubitemId(it.subitemId) }
        // Ids with no position map to null, which sortedBy places first, and the stable sort keeps
        // their input order; for example, [A, B, C] with A=2, C=1 and B missing becomes [B, C, A].
        return subitemIds.sortedBy { map[it]?.position }
    }

}
