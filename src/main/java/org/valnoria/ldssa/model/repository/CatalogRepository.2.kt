/*
 * Serves catalog queries for one locale at a time by asking CatalogDatabaseRepository for that
 * locale's database, taking a DAO from it and running raw SQL wrapped in SimpleSQLiteQuery. The
 * raw SQL builds the speaker directory and the listings inside a library collection. When no
 * database exists for the locale, the flow methods return an empty flow and the lookup methods
 * return null. Subitem versions fall back to the other downloaded locales listed by
 * DownloadCatalogRepository. getCollectionInfoByUri combines the single-value lookups into one
 * CollectionInfo, starting from the collection id found by uri.
 */
package org.valnoria.ldssa.model.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.sqlite.db.SimpleSQLiteQuery
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.catalog.librarycollection.LibraryCollectionSectionItem
import org.valnoria.ldssa.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.model.db.catalog.subitemmetadata.SubitemMetadata
import org.valnoria.ldssa.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

/**
 * One instance is shared across injection sites, and it keeps no state beyond the two injected
 * repositories.
 */
@Singleton
class CatalogRepository @Inject constructor(
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
) {

    /**
     * Returns a paged speaker directory: an empty filterText gives the ranked listing, and any
     * other text gives a name search ordered by family name.
     */
    fun getAllSpeakerDirectoryItemsByKeywordFlow(locale: LocaleIso3, filterText: String): Flow<PagingData<SpeakerDirectoryItem>> {
        // With no database for the locale, no Pager is built and collectors get a flow that
        // completes without emitting.
        val dao = catalogDatabaseRepository.getDatabase(locale)?.speakerDao() ?: return emptyFlow()

        // Built as a local function so that the Pager factory gets a new PagingSource on each
        // call, which Paging requires after every invalidation. The unfiltered query stacks three
        // blocks. Speakers whose role sorts at or below "02" as text get rank 0, and role "03"
        // gets rank 1. Every speaker then appears again with rank 2 and the constant oRole "99"
        // and oSeniority "9999", so that block orders only by family name. A role "01" speaker
        // with 5 subitems therefore shows twice: rank 0 with count 5, then again in the rank 2
        // block. The inner join drops speakers that have no speaker_subitem rows.
        fun pagingSource() = if (filterText.isEmpty()) {
            // ranked speakers first (by role and seniority), then all speakers
            dao.getAllSpeakerDirectoryItemsBySpeakerType(
                SimpleSQLiteQuery(
                    """
                    |SELECT id, full_name, family_name, image_renditions, imageAssetId, uri, speakerId, speakerRankType, count
                    |   FROM (SELECT id,
                    |      full_name,
                    |      family_name,
                    |      role,
                    |      seniority,
                    |      image_renditions,
                    |      imageAssetId,
                    |      uri,
                    |      speakerId,
                    |      0                 AS speakerRankType,
                    |      speaker.role      AS oRole,
                    |      speaker.seniority AS oSeniority,
                    |      count(*) as count
                    |FROM speaker JOIN speaker_subitem
                    |on speaker.id = speaker_subitem.speaker_id
                    |WHERE speaker.role <= "02"
                    |GROUP BY speaker.id
                    |UNION
                    |SELECT id, full_name, family_name, role, seniority, image_renditions, imageAssetId, uri, speakerId, 1 AS speakerRankType, speaker.role AS oRole, speaker.seniority AS oSeniority, count (*) as count
                    |FROM speaker JOIN speaker_subitem
                    |on speaker.id = speaker_subitem.speaker_id
                    |WHERE speaker.role = "03"
                    |GROUP BY speaker.id
                    |UNION ALL
                    |SELECT id, full_name, family_name, role, seniority, image_renditions, imageAssetId, uri, speakerId, 2 AS speakerRankType, "99" AS oRole, "9999" AS oSeniority, count (*) as count
                    |FROM speaker JOIN speaker_subitem
                    |on speaker.id = speaker_subitem.speaker_id
                    |GROUP BY speaker.id
                    |ORDER BY speakerRankType ASC, oRole, oSeniority, speaker.family_name
                    |)
                    """.trimMargin()
                )
            )
        } else {
            // filterText is bound as a parameter and wrapped in '%' on both sides, so it matches
            // anywhere in full_name. For example, "son" matches "Anderson". All matches carry rank
            // 2, and count is the number of joined speaker_subitem rows per speaker.
            dao.getAllSpeakerDirectoryItemsBySpeakerType(
                SimpleSQLiteQuery(
                    """
                    |SELECT id,
                    |       full_name,
                    |       family_name,
                    |       image_renditions,
                    |       imageAssetId,
                    |       uri,
                    |       speakerId,
                    |       2 as speakerRankType,
                    |       count(*) as count
                    |FROM speaker JOIN speaker_subitem
                    |ON speaker.id = speaker_subitem.speaker_id
                    |WHERE speaker.full_name LIKE '%' || ? || '%'
                    |GROUP BY speaker.id
                    |ORDER BY speaker.family_name ASC
                    """.trimMargin(), arrayOf(
                        filterText
                    )
                )
            )
        }

        // Pages hold 25 rows, and the lambda calls pagingSource() each time Pager needs a fresh
        // source.
        return Pager(PagingConfig(25)) { pagingSource() }.flow
    }

    /**
     * Looks in the requested locale first, then in each other downloaded locale, and returns the
     * first non-empty list.
     */
    suspend fun getAllSubItemVersionsByItemId(localeAndItemId: LocaleAndItemId): List<SubitemMetadata> {
        // A missing DAO or an empty result both fall through to the fallback loop.
        subitemMetadataDao(localeAndItemId.locale)?.findAllSubitemVersionsByItemId(localeAndItemId.itemId)
            ?.also {
                if (it.isNotEmpty()) {
                    // Non-local return out of the inline also lambda, which ends the whole method.
                    return it
                }
            }

        // fall back to the other already downloaded locales
        downloadCatalogRepository.getDownloadedCatalogLocales().filter { it != localeAndItemId.locale }
            .forEach { anotherLocale ->
                subitemMetadataDao(anotherLocale)?.findAllSubitemVersionsByItemId(localeAndItemId.itemId)
                    ?.also {
                        // The order of getDownloadedCatalogLocales decides which locale wins when
                        // several hold versions. The requested locale is filtered out because it
                        // was already checked.
                        if (it.isNotEmpty()) {
                            return it
                        }
                    }
            }

        // Reached when no locale, including the requested one, has any versions for the item.
        return emptyList()
    }

    /**
     * Lists the direct content items and child collections of one collection as a single list,
     * ordered by section position and then by position within the section. In both queries the six
     * bind arguments follow the placeholder order of each half of the UNION: parent collection id,
     * locale, and collection id.
     */
    fun getCatalogDirectoryItemsFlow(libraryCollectionId: CollectionId, locale: LocaleIso3, showObsolete: Boolean): Flow<List<LibraryCollectionSectionItem>> {
        // With showObsolete, every item and child collection is included, and collection rows
        // carry a NULL uri.
        val flow = if (showObsolete) {
            catalogDatabaseRepository.getDatabase(locale)?.libraryCollectionDao()
                ?.findLibraryCollectionSectionItemsByListUri(
                    SimpleSQLiteQuery(
                        """
        |SELECT 0 AS id,
        |       '' AS uniqueId,
        |       ? AS parentCollectionId,
        |       library_item.title AS title,
        |       'default' AS collectionType,
        |       'COLLECTION_CONTENT_ITEM' AS type,
        |       item.uri AS uri,
        |       library_item.library_section_id AS librarySectionId,
        |       library_section.id AS sectionId,
        |       library_section.title AS sectionTitle,
        |       item.id AS itemId,
        |       item.image_renditions AS imageRenditions,
        |       item.imageAssetId AS imageAssetId,
        |       library_section.position AS sectionPosition,
        |       library_item.position AS itemPosition,
        |       ? as locale
        |FROM item
        |         JOIN library_item ON item.id = library_item.item_id
        |         JOIN library_section ON library_section.id = library_item.library_section_id
        |         JOIN library_collection ON library_collection.id = library_section.library_collection_id
        |WHERE library_collection_id = ?
        |UNION
        |SELECT library_collection.id AS id,
        |       '' AS uniqueId,
        |       ? AS parentCollectionId,
        |       library_collection.title AS title,
        |       library_collection.type AS collectionType,
        |       'COLLECTION' AS type,
        |       NULL AS uri,
        |       library_collection.library_section_id AS librarySectionId,
        |       library_section.id AS sectionId,
        |       library_section.title AS sectionTitle,
        |       '' AS itemId,
        |       library_collection.image_renditions AS imageRenditions,
        |       library_collection.imageAssetId AS imageAssetId,
        |       library_section.position AS sectionPosition,
        |       library_collection.position AS itemPosition,
        |       ? as locale
        |FROM library_collection
        |         JOIN library_section ON library_section.id = library_collection.library_section_id
        |WHERE library_collection_id = ?
        |ORDER BY sectionPosition, itemPosition
    """.trimMargin(), arrayOf(
                            libraryCollectionId.value, locale.value, libraryCollectionId.value,
                            libraryCollectionId.value, locale.value, libraryCollectionId.value
                        )
                    )
                )
        } else {
            // Without showObsolete, items with is_obsolete = 1 and archived collections are left
            // out. Unlike the other branch, collection rows here take their uri from
            // library_collection.uri.
            catalogDatabaseRepository.getDatabase(locale)?.libraryCollectionDao()
                ?.findLibraryCollectionSectionItemsByListUri(
                    SimpleSQLiteQuery(
                        """
        |SELECT 0 AS id,
        |       '' AS uniqueId,
        |       ? AS parentCollectionId,
        |       library_item.title AS title,
        |       'default' AS collectionType,
        |       'COLLECTION_CONTENT_ITEM' AS type,
        |       item.uri AS uri,
        |       library_item.library_section_id AS librarySectionId,
        |       library_section.id AS sectionId,
        |       library_section.title AS sectionTitle,
        |       item.id AS itemId,
        |       item.image_renditions AS imageRenditions,
        |       item.imageAssetId AS imageAssetId,
        |       library_section.position AS sectionPosition,
        |       library_item.position AS itemPosition,
        |       ? as locale
        |FROM item
        |         JOIN library_item ON item.id = library_item.item_id
        |         JOIN library_section ON library_section.id = library_item.library_section_id
        |         JOIN library_collection ON library_collection.id = library_section.library_collection_id
        |WHERE library_collection_id = ?
        |  AND item.is_obsolete != 1
        |UNION
        |SELECT library_collection.id AS id,
        |       '' AS uniqueId,
        |       ? AS parentCollectionId,
        |       library_collection.title AS title,
        |       library_collection.type AS collectionType,
        |       'COLLECTION' AS type,
        |       library_collection.uri AS uri,
        |       library_collection.library_section_id AS librarySectionId,
        |       library_section.id AS sectionId,
        |       library_section.title AS sectionTitle,
        |       '' AS itemId,
        |       library_collection.image_renditions AS imageRenditions,
        |       library_collection.imageAssetId AS imageAssetId,
        |       library_section.position AS sectionPosition,
        |       library_collection.position AS itemPosition,
        |       ? as locale
        |FROM library_collection
        |         JOIN library_section ON library_section.id = library_collection.library_section_id
        |WHERE library_collection_id = ?
        |AND is_archived = 0
        |ORDER BY sectionPosition, itemPosition
    """.trimMargin(), arrayOf(
                            libraryCollectionId.value, locale.value, libraryCollectionId.value,
                            libraryCollectionId.value, locale.value, libraryCollectionId.value
                        )
                    )
                )
        }

        // Null when the locale has no database, in which case the caller gets a flow that
        // completes without emitting.
        return flow ?: emptyFlow()
    }

    /**
     * Returns null when the locale has no database, as well as whatever the DAO yields for an
     * unknown uri.
     */
    suspend fun getCollectionImageAssetIdByUri(locale: LocaleIso3, collectionUri: String): ImageAssetId? {
        return libraryCollectionDao(locale)?.findImageAssetIdByUri(collectionUri)
    }

    /**
     * Uses a raw query with an exact uri match, and returns null when the locale has no database.
     */
    suspend fun getCollectionImageRenditionsByUri(locale: LocaleIso3, collectionUri: String): ImageRenditions? {
        return libraryCollectionDao(locale)
            ?.getCollectionImageRenditionsByUri(
                SimpleSQLiteQuery(
                    "SELECT image_renditions as imageRenditions FROM library_collection WHERE uri = ?", arrayOf(
                        collectionUri
                    )
                )
            )
    }

    /**
     * Runs four lookups one after another: the id by uri, the title by id, and the renditions and
     * asset id by uri.
     */
    suspend fun getCollectionInfoByUri(locale: LocaleIso3, collectionUri: String): CollectionInfo? {
        // Returns null only when the id lookup finds nothing. Past this point the title,
        // renditions and asset id may each be null on their own without stopping construction.
        val collectionId = getLibraryCollectionIdByUri(locale, collectionUri) ?: return null
        return CollectionInfo(
            collectionId = collectionId.value,
            title = getCollectionTitleById(collectionId, locale),
            imageRenditions = getCollectionImageRenditionsByUri(locale, collectionUri),
            imageAssetId = getCollectionImageAssetIdByUri(locale, collectionUri)?.value
        )
    }

}
