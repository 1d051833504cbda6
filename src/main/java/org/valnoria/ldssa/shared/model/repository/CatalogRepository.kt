/*
 * Looks up catalog content for a locale across per-locale catalog databases, and keeps role
 * catalog state in the shared GlDatabase. Most methods get a DAO from the locale's CatalogDatabase
 * through catalogDatabaseRepository and chain on it with safe calls, so a missing database yields
 * null, an empty list or flow, 0, "" or false instead of an error. Several lookups search the
 * requested locale first and then the other downloaded locales from downloadCatalogRepository, in
 * the order that call returns them; the first hit wins. The paging methods wrap DAO paging sources
 * in a Pager of 25 rows a page. The music media methods pick between MusicXML and PDF media by
 * comparing media counts for an item.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import co.touchlab.kermit.Logger
import kotlin.time.Instant
import kotlinx.coroutines.flow.emptyFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabase
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.catalog.item.Item
import org.valnoria.ldssa.shared.model.db.catalog.publicationtopic.PublicationTopicCollectionType
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalog
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ItemSourceId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.PublicationTopicId
import org.valnoria.ldssa.shared.model.domain.SpeakerId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemIdAndLocale
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.shared.model.domain.content.DisplayContentAsType
import org.valnoria.ldssa.shared.model.domain.content.DisplayContentTypeOptions
import org.valnoria.ldssa.shared.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

/**
 * Holds no state of its own beyond the three sources it is built with; every call reads from them
 * afresh, so results follow whatever databases are registered or downloaded at that moment.
 */
class CatalogRepository(
    val glDatabase: GlDatabase,
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
) {

    /**
     * Returns null when no database is known for the locale; every DAO accessor below is built on
     * this, so a null here reaches all callers through the safe-call chains.
     */
    fun catalogDatabase(locale: LocaleIso3): CatalogDatabase? = catalogDatabaseRepository.getDatabase(locale)

    /**
     * Each DAO accessor opens nothing itself and simply asks the locale's database for that DAO,
     * giving null when the database is missing.
     */
    fun itemDao(locale: LocaleIso3) = catalogDatabase(locale)?.itemDao()

    fun itemMediaDao(locale: LocaleIso3) = catalogDatabase(locale)?.itemMediaDao()

    fun libraryCollectionDao(locale: LocaleIso3) = catalogDatabase(locale)?.libraryCollectionDao()

    fun subitemMetadataDao(locale: LocaleIso3) = catalogDatabase(locale)?.subitemMetadataDao()

    fun speakerDao(locale: LocaleIso3) = catalogDatabase(locale)?.speakerDao()

    fun catalogSourceDao(locale: LocaleIso3) = catalogDatabase(locale)?.catalogSourceDao()

    /**
     * Null both when the locale has no database and when the DAO finds no title.
     */
    suspend fun getSubitemTitleBySubitemId(locale: LocaleIso3, subitemId: SubitemId) = subitemMetadataDao(locale)?.getSubitemTitleBySubitemId(subitemId)

    /**
     * Returns the requested locale when its item DAO reports the item; otherwise it returns the
     * first other downloaded locale that has it. For example, asked for A with downloaded locales
     * [A, B, C] and the item only in B, A misses, A is filtered out, and B is returned. A locale
     * without a database gives null from the safe call, which is not == true, so it counts as a
     * miss; no match anywhere gives null.
     */
    suspend fun getLocaleByItemId(locale: LocaleIso3, itemId: ItemId): LocaleIso3? {
        if (itemDao(locale)?.itemExistsById(itemId) == true) return locale
        // fall back to the other downloaded catalogs
        return downloadCatalogRepository.getDownloadedCatalogLocales()
            .filter { it != locale }
            .firstNotNullOfOrNull { catLocale ->
                itemDao(catLocale)?.itemExistsById(itemId)
                    ?.takeIf { it }
                    ?.let { catLocale }
            }
    }

    /**
     * A null argument short-circuits to null. On a hit, the locale returned is whatever that
     * database's catalogLanguageDao reports, not the key used to find the database.
     */
    suspend fun getLocaleBySubitemId(localeAndSubitemId: SubitemIdAndLocale?): LocaleIso3? {
        localeAndSubitemId ?: return null
        // subitemExistsById yields a count; a missing database becomes 0, which fails the > 0 test
        // and sends the search on to the other catalogs.
        if ((subitemMetadataDao(localeAndSubitemId.locale)?.subitemExistsById(localeAndSubitemId.subitemId) ?: 0) > 0) return catalogDatabase(localeAndSubitemId.locale)?.catalogLanguageDao()?.getLocale()
        // The requested locale was already checked above, so it is dropped before the other
        // downloaded catalogs are scanned in order.
        val matchingLocale = downloadCatalogRepository.getDownloadedCatalogLocales()
            .filter { it != localeAndSubitemId.locale }
            .firstOrNull { locale ->
                val metadataCount = subitemMetadataDao(locale)?.subitemExistsById(localeAndSubitemId.subitemId) ?: 0
                metadataCount > 0
            } ?: return null
        // Null if the matched catalog's database has gone or its language DAO reports no locale.
        return catalogDatabase(matchingLocale)?.catalogLanguageDao()?.getLocale()
    }

    /**
     * Primary locale only; no fallback to other catalogs.
     */
    suspend fun getItemUriByItemId(locale: LocaleIso3, itemId: ItemId) = itemDao(locale)?.findUriById(itemId)

    /**
     * Empty string, not null, when the database is missing or the uri has no title, so callers
     * cannot tell those cases apart.
     */
    suspend fun getItemTitleByUri(locale: LocaleIso3, uri: String): String = itemDao(locale)?.findTitleByUri(uri) ?: ""

    /**
     * -1 marks a missing database, so it is distinct from a real catalog with 0 items.
     */
    suspend fun getItemCount(locale: LocaleIso3): Int = itemDao(locale)?.getItemCount() ?: -1

    /**
     * False covers both a missing database and a uri with no item.
     */
    suspend fun itemExistsByItemUri(locale: LocaleIso3, uri: String?): Boolean = itemDao(locale)?.itemExistsByUri(uri) ?: false

    /**
     * The raw DAO value is wrapped in ImageRenditions; when the requested locale has none, the
     * other downloaded locales are tried in turn and the first non-null result is wrapped and
     * returned.
     */
    suspend fun getImageRenditionsByItemId(locale: LocaleIso3, itemId: ItemId): ImageRenditions? {
        itemDao(locale)?.getImageRenditionsFromIdOrNull(itemId)?.let { return ImageRenditions(it) }
        return downloadCatalogRepository.getDownloadedCatalogLocales()
            .filter { it != locale }
            .firstNotNullOfOrNull { catLocale ->
                itemDao(catLocale)?.getImageRenditionsFromIdOrNull(itemId)?.let { ImageRenditions(it) }
            }
    }

    /**
     * Same fallback order as the renditions lookup: requested locale first, then each other
     * downloaded locale until one gives a cover asset id.
     */
    suspend fun getImageAssetIdByItemId(locale: LocaleIso3, itemId: ItemId): ImageAssetId? {
        itemDao(locale)?.findImageAssetIdCoverById(itemId)?.let { return it }
        return downloadCatalogRepository.getDownloadedCatalogLocales()
            .filter { it != locale }
            .firstNotNullOfOrNull { catLocale ->
                itemDao(catLocale)?.findImageAssetIdCoverById(itemId)
            }
    }

    /**
     * Null when the locale has no database.
     */
    suspend fun getVersion(locale: LocaleIso3) = catalogDatabase(locale)?.catalogMetaDataDao()?.getVersion()

    /**
     * Reads the source type from the catalog source DAO of the given locale only.
     */
    suspend fun getSourceTypeByItemId(locale: LocaleIso3, itemId: ItemId) = catalogSourceDao(locale)?.getSourceTypeByItemId(itemId)

    /**
     * Empty string when there is no database or no library title for the item.
     */
    suspend fun getLibraryItemTitle(locale: LocaleIso3, itemId: ItemId): String = itemDao(locale)?.findLibraryItemTitleById(itemId) ?: ""

    /**
     * Unlike the other fallbacks, this one runs only when the requested locale's database is
     * registered; if it is not, the method returns null without searching other catalogs.
     */
    suspend fun getItem(localeAndItemId: LocaleAndItemId): Item? {
        if (!catalogDatabaseRepository.isDatabaseRegistered(localeAndItemId.locale)) return null
        val item = itemDao(localeAndItemId.locale)?.getItem(localeAndItemId.itemId)
        if (item != null) return item
        // getLocaleByItemId checks the requested locale again before scanning the others; the item
        // is then fetched from whichever locale it names.
        val locale = getLocaleByItemId(localeAndItemId.locale, localeAndItemId.itemId) ?: return null
        return itemDao(locale)?.getItem(localeAndItemId.itemId)
    }

    /**
     * Requested locale only; use getItem for the cross-catalog fallback.
     */
    suspend fun getItemById(locale: LocaleIso3, itemId: ItemId): Item? = itemDao(locale)?.getItem(itemId)

    suspend fun getCollectionTitle(locale: LocaleIso3, collectionId: CollectionId): String? = libraryCollectionDao(locale)?.findCollectionTitleById(collectionId)

    /**
     * Note the argument order here: the source type id comes before the locale.
     */
    suspend fun getItemSourceTypeBySourceTypeId(sourceTypeId: ItemSourceId, locale: LocaleIso3): CatalogItemSourceType? = catalogSourceDao(locale)?.findTypeById(sourceTypeId)

    suspend fun getSourceTypeName(sourceTypeId: ItemSourceId, locale: LocaleIso3): String? = catalogSourceDao(locale)?.getSourceTypeName(sourceTypeId)

    /**
     * Role catalogs live in the shared GlDatabase rather than a per-locale catalog, so this DAO is
     * not nullable.
     */
    fun roleCatalogDao() = glDatabase.roleCatalogDao()

    /**
     * The name is a LIKE pattern; pages hold 25 rows, and a missing database gives an empty flow.
     */
    fun getSpeakerDirectoryItemPagingSource(locale: LocaleIso3, collectionId: CollectionId, name: String) =
        speakerDao(locale)
            ?.let { dao -> Pager(PagingConfig(pageSize = 25)) { dao.findAllSpeakersByNameLikeFlow(name) }.flow }
            ?: emptyFlow()

    /**
     * The topics whose name matches the LIKE pattern [name], as the speaker directory pages them:
     * 25 rows a page, and an empty flow without a database.
     */
    fun getTopicDirectoryItemPagingSource(locale: LocaleIso3, collectionId: CollectionId, name: String) =
        catalogDatabase(locale)?.topicDao()
            ?.let { dao -> Pager(PagingConfig(pageSize = 25)) { dao.findAllTopicDirectoryItemsByNameLike(name) }.flow }
            ?: emptyFlow()

    /** The older speaker directory screens' list: the First Presidency and the Twelve first, then every speaker. */
    suspend fun getAllSpeakers(locale: LocaleIso3) = speakerDao(locale)?.findAllOlderSpeakerDirectoryItems() ?: emptyList()

    /** The older speaker directory screens' list of the speakers whose full name contains [filterText]. */
    suspend fun getAllSpeakersWithFilterText(locale: LocaleIso3, filterText: String) =
        speakerDao(locale)?.findAllOlderSpeakerDirectoryItemsByName(filterText) ?: emptyList()

    /** The older topic directory screens' list: the topics whose name contains [filterText], in name order. */
    suspend fun getAllTopicsByKeyword(locale: LocaleIso3, filterText: String) =
        catalogDatabase(locale)?.topicDirectoryDao()?.findAllTopicDirectoryItemsByNameLike("%$filterText%") ?: emptyList()

    /**
     * Null when the locale has no database or the item has no title; no fallback.
     */
    suspend fun getItemTitle(localeAndItemId: LocaleAndItemId) = itemDao(localeAndItemId.locale)?.findTitleById(localeAndItemId.itemId)

    /**
     * 0 when the locale has no database.
     */
    suspend fun getSecureContentCount(locale: LocaleIso3): Int = catalogSourceDao(locale)?.getSecureContentCount() ?: 0

    /**
     * The primary lookup is skipped when the locale's database is not registered. With
     * primaryLocaleOnly false, the other downloaded catalogs are then searched and the first id
     * found is returned.
     */
    suspend fun getItemIdByUri(locale: LocaleIso3, uri: String?, primaryLocaleOnly: Boolean): ItemId? {
        if (catalogDatabaseRepository.isDatabaseRegistered(locale)) {
            itemDao(locale)?.findIdByUri(uri)?.let { return it }
        }

        // With primaryLocaleOnly true, only the requested locale is consulted.
        if (!primaryLocaleOnly) {
            downloadCatalogRepository.getDownloadedCatalogLocales()
                .filter { it != locale }
                .firstNotNullOfOrNull { catLocale ->
                    itemDao(catLocale)?.findIdByUri(uri)
                }?.let { return it }
        }
        // Reached only when every consulted catalog misses; the method then returns null.
        Logger.d("Failed to find itemId from uri: [$uri]... (not found in any downloaded catalog)")
        return null
    }

    /**
     * Reads the item id off the subitem's metadata row, trying the requested locale and then each
     * other downloaded locale in order.
     */
    suspend fun getItemIdBySubitemId(locale: LocaleIso3, subitemId: SubitemId): ItemId? {
        subitemMetadataDao(locale)?.findBySubitemId(subitemId)?.itemId?.let { return it }
        return downloadCatalogRepository.getDownloadedCatalogLocales()
            .filter { it != locale }
            .firstNotNullOfOrNull { catLocale ->
                subitemMetadataDao(catLocale)?.findBySubitemId(subitemId)?.itemId
            }
    }

    /**
     * Empty when the locale has no database.
     */
    suspend fun getAllItemIdsByUris(uris: List<String>, locale: LocaleIso3): List<ItemId> = itemDao(locale)?.getAllItemIdsByUris(uris) ?: listOf()

    /**
     * Empty string when the locale has no database or the speaker is not found.
     */
    suspend fun getSpeakerIdById(locale: LocaleIso3, speakerId: SpeakerId) = speakerDao(locale)?.getSpeakerIdById(speakerId) ?: ""

    /**
     * Also changes state: each role catalog stored for the locale whose name is not among the
     * catalog source filters is disabled as it is skipped. For example, stored names [a, b] with
     * filters [a] return [a] and disable b. With no catalog database, filters is null, so every
     * stored name is disabled and the result is empty.
     */
    suspend fun getAllRoleCatalogInstalledNames(locale: LocaleIso3): List<String> {
        val filters = catalogSourceDao(locale)?.getAllRoleCatalogFilters()

        // role catalogs no longer present in the catalog sources are disabled
        return glDatabase.roleCatalogDao().getAllRoleCatalogNamesForLocale(locale).mapNotNull { name ->
            if (filters?.contains(name) == true) {
                name
            } else {
                glDatabase.roleCatalogDao().disableRoleCatalog(locale, name)
                null
            }
        }
    }

    /**
     * Writes straight through to the GlDatabase role catalog table.
     */
    suspend fun updateRoleCatalogStatus(locale: LocaleIso3, name: String, status: String) {
        glDatabase.roleCatalogDao().updateRoleCatalogStatus(locale, name, status)
    }

    /**
     * An update is needed when no role catalog is stored under that locale and name, or when the
     * stored date string differs from updateDate in any way; identical strings return false.
     */
    suspend fun isRoleCatalogUpdateNeeded(locale: LocaleIso3, name: String, updateDate: String): Boolean {
        val roleCatalogExists = glDatabase.roleCatalogDao().roleCatalogExists(locale, name)
        if (roleCatalogExists) {
            val dateFromDb = glDatabase.roleCatalogDao().getRoleCatalogUpdateDate(locale, name)
            return dateFromDb != updateDate
        } else {
            return true
        }
    }

    /**
     * Inserts into GlDatabase; what happens on a duplicate is decided by the DAO.
     */
    suspend fun insertRoleCatalog(roleCatalog: RoleCatalog) {
        glDatabase.roleCatalogDao().insert(roleCatalog)
    }

    // walks up the uri path until an item is found
    suspend fun findItemIdByUriPath(
        locale: LocaleIso3,
        uriPath: String,
        primaryLocaleOnly: Boolean,
    ): ItemId? {
        // Each pass trims one trailing segment. For example, "/a/b/c" tries "/a/b/c", then "/a/b",
        // then "/a"; trimming "/a" gives "", so the loop returns null.
        var currentUri = uriPath
        while (true) {
            // Each attempt uses the full getItemIdByUri lookup, including the fallback to other
            // catalogs unless primaryLocaleOnly is set.
            getItemIdByUri(locale, currentUri, primaryLocaleOnly)?.let { return it }
            // substringBeforeLast returns the whole string when it has no "/", so the check below
            // is needed; without it a path with no slash would be retried forever.
            currentUri = currentUri.substringBeforeLast("/")
            // An empty or bare "/" remainder has no parent left to try.
            if (currentUri.isEmpty() || currentUri == "/") return null
            // A remainder with no slash ends the walk, which also stops the loop for the case
            // where substringBeforeLast changed nothing.
            currentUri.indexOf("/").let { if (it == -1) return null }
        }
    }

    /**
     * Queries by speaker only for SPEAKER with a speakerId, and by topic only for TOPIC with a
     * topicName. Any other combination gives an empty list, and orEmpty turns a missing database's
     * null into an empty list too.
     */
    suspend fun getConferenceSubdirectoryItems(
        locale: LocaleIso3,
        speakerId: SpeakerId?,
        topicName: TopicNameId?,
        type: ConferenceSubdirectoryType,
    ) = if (type == ConferenceSubdirectoryType.SPEAKER && speakerId != null) {
        catalogDatabase(locale)
            ?.conferenceSubdirectoryDao()
            ?.getConferenceSubdirectoryItemsBySpeaker(speakerId)
    } else if (type == ConferenceSubdirectoryType.TOPIC && topicName != null) {
        catalogDatabase(locale)
            ?.conferenceSubdirectoryDao()
            ?.getTopicDirectoryItemsByTopic(topicName)
    } else {
        emptyList()
    }.orEmpty()

    /**
     * An empty filterText pages every speaker; any other value goes to the LIKE query as given.
     * The check runs inside the Pager factory, so every paging source the Pager creates uses the
     * filterText fixed at this call.
     */
    fun getAllSpeakerDirectoryItemsByKeywordFlow(locale: LocaleIso3, filterText: String) = speakerDao(locale)
        ?.let { dao ->
            Pager(PagingConfig(pageSize = 25)) {
                if (filterText.isEmpty()) {
                    dao.findAllSpeakersFlow()
                } else {
                    dao.findAllSpeakersByNameLikeFlow(filterText)
                }
            }.flow
        }
        ?: emptyFlow()

    /**
     * The item id is looked up in the requested locale only, but the renditions and cover asset
     * lookups may still fall back to other downloaded catalogs. A missing title becomes "".
     */
    suspend fun getContentInfoByUri(locale: LocaleIso3, uri: String): ItemInfo? {
        val itemId = getItemIdByUri(locale, uri, primaryLocaleOnly = true) ?: return null
        val itemTitle = getLibraryItemTitle(locale, itemId)
        val imageRenditions = getImageRenditionsByItemId(locale, itemId)
        val imageAssetId = getImageAssetIdByItemId(locale, itemId)
        return ItemInfo(itemId, itemTitle, imageRenditions, imageAssetId)
    }

    /**
     * Null only when the uri maps to no collection; the title falls back to "", and the renditions
     * and asset id may be null.
     */
    suspend fun getCollectionInfoByUri(locale: LocaleIso3, uri: String): CollectionInfo? {
        val collectionId = getLibraryCollectionIdByUri(locale, uri) ?: return null
        val collectionTitle = getCollectionTitleById(locale, collectionId)
        val imageRenditions = getCollectionImageRenditionsByUri(locale, uri)
        val imageAssetId = libraryCollectionDao(locale)?.getImageAssetIdCoverByUri(uri)
        return CollectionInfo(collectionId, collectionTitle, imageRenditions, imageAssetId)
    }

    /**
     * The DAO's raw id is wrapped into a CollectionId.
     */
    suspend fun getLibraryCollectionIdByUri(locale: LocaleIso3, uri: String): CollectionId? = libraryCollectionDao(locale)?.findCollectionIdByUri(uri)?.let { CollectionId(it) }

    /**
     * Null when nothing is found, whereas the lookup by id below gives "".
     */
    suspend fun getCollectionTitleByUri(locale: LocaleIso3, uri: String): String? = libraryCollectionDao(locale)?.findCollectionTitleByUri(uri)

    suspend fun getCollectionTitleById(locale: LocaleIso3, collectionId: CollectionId): String = libraryCollectionDao(locale)?.findCollectionTitleById(collectionId) ?: ""

    /**
     * 0 covers both a missing database and an item with no primary category.
     */
    suspend fun getItemSearchPrimaryCategoryId(localeAndItemId: LocaleAndItemId) = itemDao(localeAndItemId.locale)?.findCategoryIdByItemId(localeAndItemId.itemId) ?: 0

    /**
     * 0 covers both a missing database and an item with no subcategory.
     */
    suspend fun getItemSearchSubCategoryId(localeAndItemId: LocaleAndItemId) = itemDao(localeAndItemId.locale)?.findSubCategoryIdByItemId(localeAndItemId.itemId) ?: 0
    /**
     * includeHidden chooses between the full and the non-hidden directory query; a missing
     * database gives an empty flow, so collectors simply see no emissions.
     */
    fun getCatalogDirectoryItemsFlow(locale: LocaleIso3, collectionId: CollectionId, includeHidden: Boolean) = if (includeHidden) {
        libraryCollectionDao(locale)?.getCatalogDirectoryItemsFlow(locale, collectionId)
    } else {
        libraryCollectionDao(locale)?.getNonHiddenCatalogDirectoryItemsFlow(locale, collectionId)
    } ?: emptyFlow()

    /**
     * Null when the locale has no database or the item has no default collection.
     */
    suspend fun getDefaultCollectionIdByItemId(locale: LocaleIso3, itemId: ItemId): CollectionId? = libraryCollectionDao(locale)?.findDefaultCollectionIdByItemId(itemId)

    /**
     * Read from the catalog's language DAO; null without a database.
     */
    suspend fun getRootCollectionId(locale: LocaleIso3): CollectionId? = catalogDatabase(locale)?.catalogLanguageDao()?.getRootCollectionId()

    /**
     * False when the locale has no database.
     */
    suspend fun isRootCollection(locale: LocaleIso3, collectionId: CollectionId): Boolean = catalogDatabase(locale)?.catalogLanguageDao()?.isRootCollection(collectionId) ?: false

    /**
     * Empty list when the locale has no database.
     */
    suspend fun getCurrentFirstPresidencyAndApostlesSpeakerNameIds(locale: LocaleIso3) = speakerDao(locale)?.getCurrentFirstPresidencyAndApostlesSpeakerNameIds() ?: listOf()

    /**
     * Requested locale only; no fallback to other catalogs.
     */
    suspend fun getCollectionImageRenditionsByUri(locale: LocaleIso3, uri: String): ImageRenditions? = libraryCollectionDao(locale)?.getCollectionImageRenditionsByUri(uri)

    /**
     * Empty when the locale has no database.
     */
    suspend fun getSubitemIdsByItemId(locale: LocaleIso3, itemId: ItemId) = subitemMetadataDao(locale)?.getSubitemIdsByItemId(itemId) ?: listOf()

    /**
     * 0 when the locale has no database.
     */
    suspend fun getSubitemCountByItemUri(locale: LocaleIso3, uri: String) = subitemMetadataDao(locale)?.getSubitemCountByItemUri(uri) ?: 0

    /**
     * The collection type is fixed to SACRAMENT_MUSIC, so only that collection's subitems for the
     * topic are returned.
     */
    suspend fun getAllMusicSubitemsForTopic(locale: LocaleIso3, topicId: PublicationTopicId, itemId: ItemId) = catalogDatabase(locale)?.publicationTopicDao()?.getMusicSubitemsByTopic(topicId, PublicationTopicCollectionType.SACRAMENT_MUSIC, itemId) ?: listOf()

    /**
     * Null when the locale has no database or the uri has no subitem title.
     */
    suspend fun getSubitemTitleByUri(locale: LocaleIso3, uri: String) = subitemMetadataDao(locale)?.getSubitemTitleByUri(uri)

    /**
     * Empty string when the locale has no database or no speaker is linked to the subitem.
     */
    suspend fun getSpeakerNameBySubitemId(locale: LocaleIso3, subitemId: SubitemId) = catalogDatabase(locale)?.speakerSubitemDao()?.getSpeakerNameBySubitemId(subitemId) ?: ""

    /**
     * 0 when the locale has no database.
     */
    suspend fun getSpeakersCount(locale: LocaleIso3) = speakerDao(locale)?.getSpeakersCount() ?: 0

    /**
     * Empty list when the locale has no database.
     */
    suspend fun getPublicationTopicsByCollectionType(locale: LocaleIso3, speakerId: String, collectionType: PublicationTopicCollectionType) = catalogDatabase(locale)?.publicationTopicDao()?.getPublicationTopicsBySpeakerAndCollectionType(speakerId, collectionType) ?: listOf()

    /**
     * Empty list when the locale has no database.
     */
    suspend fun getNewItemsForDate(locale: LocaleIso3, instant: Instant) = catalogDatabase(locale)?.libraryItemDao()?.getNewItemsForDate(instant) ?: listOf()

    /**
     * Each returned id is paired with the requested locale; a missing database gives an empty
     * list.
     */
    suspend fun getAllItemIdsByCollectionId(locale: LocaleIso3, collectionId: CollectionId, includeHidden: Boolean) = if (!includeHidden) {
        libraryCollectionDao(locale)?.getNonHiddenItemIdsByCollectionId(collectionId)
    } else {
        libraryCollectionDao(locale)?.getItemIdsByCollectionId(collectionId)
    }?.map { LocaleAndItemId(it, locale) } ?: listOf()

    /**
     * Empty when the locale has no database.
     */
    suspend fun getAllItemIdsBySourceType(locale: LocaleIso3, sourceType: CatalogItemSourceType): List<ItemId> = itemDao(locale)?.getItemIdsBySourceType(sourceType) ?: listOf()

    /**
     * Empty string when the locale has no database or the collection has no uri.
     */
    suspend fun getUriByCollectionId(locale: LocaleIso3, collectionId: CollectionId) = libraryCollectionDao(locale)?.getUriByCollectionId(collectionId) ?: ""

    /**
     * 0 when the locale has no database.
     */
    suspend fun getTopicsCount(locale: LocaleIso3) = catalogDatabase(locale)?.topicDao()?.getTopicsCount() ?: 0

    /**
     * Empty when the locale has no database.
     */
    suspend fun getSubitemIdsByItemIdOrderByPosition(locale: LocaleIso3, itemId: ItemId) = subitemMetadataDao(locale)?.getSubitemIdsByItemIdOrderByPosition(itemId) ?: emptyList()

    /**
     * An empty result, or a missing database, in the requested locale triggers the search of the
     * other catalogs. Inside it, ifEmpty { null } makes an empty list count as a miss, so the scan
     * goes on. For example, A empty, B empty and C [v] yields [v].
     */
    suspend fun getAllSubItemVersionsByItemId(localeAndItemId: LocaleAndItemId) = (subitemMetadataDao(localeAndItemId.locale)?.getAllSubItemVersionsByItemId(localeAndItemId.itemId) ?: listOf()).ifEmpty {
        downloadCatalogRepository.getDownloadedCatalogLocales()
            .filter { it != localeAndItemId.locale }
            .firstNotNullOfOrNull { locale ->
                subitemMetadataDao(locale)?.getAllSubItemVersionsByItemId(localeAndItemId.itemId)?.ifEmpty { null }
            }
            ?: listOf()
    }

    /**
     * The result pairs the metadata with the locale it was actually found in, so callers can tell
     * when a fallback catalog answered.
     */
    suspend fun getSubitemMetadataLanguageBySubitemId(locale: LocaleIso3, subitemId: SubitemId): SubitemMetadataLanguage? {
        subitemMetadataDao(locale)?.findBySubitemId(subitemId)?.let {
            return SubitemMetadataLanguage(locale, it)
        }
        return downloadCatalogRepository.getDownloadedCatalogLocales()
            .filter { it != locale }
            .firstNotNullOfOrNull { locale ->
                subitemMetadataDao(locale)?.findBySubitemId(subitemId)?.let {
                    SubitemMetadataLanguage(locale, it)
                }
            }
    }

    /**
     * Empty when the locale has no database.
     */
    suspend fun getSacramentMeetingMusicSourceItems(locale: LocaleIso3, uris: ArrayList<String>) = itemDao(locale)?.getSacramentMeetingMusicSourceItems(uris) ?: emptyList()

    /**
     * The three uris are tried in order, each in the requested locale only, and the first that
     * resolves to an item wins; null if none do.
     */
    suspend fun getSacramentMusicItemInfoByLocale(locale: LocaleIso3): ItemInfo? = getContentInfoByUri(locale, "/manual/hymns")
        ?: getContentInfoByUri(locale, "/manual/hymns-and-childrens-songs")
        ?: getContentInfoByUri(locale, "/manual/a-collection-of-hymns-and-childrens-songs")

    /**
     * The arguments are positional, so their order must match ContentDirectoryItem's constructor.
     * Fields the subitem metadata does not supply are fixed at 0, "", false or null; the rows share
     * one section, id 1 (a NavSectionId must be > 0). A null title becomes "" and fills three slots.
     */
    suspend fun getContentDirectoryBrowserItems(
        locale: LocaleIso3,
        itemId: ItemId,
        uri: String,
    ): List<ContentDirectoryItem> = subitemMetadataDao(locale)
        ?.getDownloadedItemSubitemsFromParent(itemId, uri)
        ?.map { metadata ->
            ContentDirectoryItem(
                0L,
                ContentDirectoryItemType.ITEM,
                NavSectionId(1L),
                0,
                "",
                0,
                false,
                0,
                metadata.imageRenditions,
                metadata.imageAssetId,
                metadata.title ?: "",
                metadata.title ?: "",
                metadata.subtitle,
                metadata.number,
                null,
                null,
                metadata.subitemUri,
                null,
                metadata.subitemId,
                metadata.title ?: "",
                null,
            )
        }
        ?: emptyList()

    /**
     * 0 for a missing database as well as for an item with no media of that type.
     */
    suspend fun getCountByItemIdAndType(localeAndItemId: LocaleAndItemId, type: ItemMediaType): Int = itemMediaDao(localeAndItemId.locale)?.findCountByItemIdAndType(localeAndItemId.itemId, type) ?: 0

    /**
     * SHEET_MUSIC prefers MUSIC_XML_ZIP and falls back to PDF_ZIP; any other display type tries
     * them in the reverse order. The result is null when neither count is above 0 or the database
     * is missing. For example, SHEET_MUSIC with 0 MusicXML and 2 PDF gives PDF_ZIP.
     */
    suspend fun getPreferredMusicMediaType(
        localeAndItemId: LocaleAndItemId,
        musicDisplayType: SheetMusicDisplayType,
    ) = if (musicDisplayType == SheetMusicDisplayType.SHEET_MUSIC) {
        // The count can be null from the safe call, so takeIf treats null as 0 before the > 0
        // test.
        itemMediaDao(localeAndItemId.locale)?.findCountByItemIdAndType(localeAndItemId.itemId, ItemMediaType.MUSIC_XML_ZIP)
            .takeIf { (it ?: 0) > 0 }
            ?.let { ItemMediaType.MUSIC_XML_ZIP }
            ?: itemMediaDao(localeAndItemId.locale)?.findCountByItemIdAndType(localeAndItemId.itemId, ItemMediaType.PDF_ZIP)
                .takeIf { (it ?: 0) > 0 }?.let { ItemMediaType.PDF_ZIP }
    } else {
        itemMediaDao(localeAndItemId.locale)?.findCountByItemIdAndType(localeAndItemId.itemId, ItemMediaType.PDF_ZIP)
            .takeIf { (it ?: 0) > 0 }
            ?.let { ItemMediaType.PDF_ZIP }
            ?: itemMediaDao(localeAndItemId.locale)?.findCountByItemIdAndType(localeAndItemId.itemId, ItemMediaType.MUSIC_XML_ZIP)
                .takeIf { (it ?: 0) > 0 }?.let { ItemMediaType.MUSIC_XML_ZIP }
    }

    suspend fun getPreferredMusicDisplayMediaType(
        localeAndItemId: LocaleAndItemId,
        musicDisplayType: SheetMusicDisplayType?,
        displayContentType: ItemMediaType,
    ): DisplayContentTypeOptions {
        // Both counts are read before any branch runs, and a missing database makes both 0, which
        // leads to UNKNOWN.
        val musicXmlCount = itemMediaDao(localeAndItemId.locale)?.findCountByItemIdAndType(localeAndItemId.itemId, ItemMediaType.MUSIC_XML_ZIP) ?: 0
        val displayedContentCount = itemMediaDao(localeAndItemId.locale)?.findCountByItemIdAndType(localeAndItemId.itemId, displayContentType) ?: 0

        // A null display type follows the same rules as SHEET_MUSIC. The second argument is true
        // only when the preferred format was chosen and the other format also has media. For
        // example, 3 MusicXML and 1 displayed-type media give MUSICXML with true.
        return if (musicDisplayType == null) {
            if (musicXmlCount > 0) {
                DisplayContentTypeOptions(
                    DisplayContentAsType.MUSICXML,
                    displayedContentCount > 0,
                )
            } else if (displayedContentCount > 0) {
                DisplayContentTypeOptions(
                    DisplayContentAsType.PDF,
                    false,
                )
            } else {
                DisplayContentTypeOptions(
                    DisplayContentAsType.UNKNOWN,
                    false,
                )
            }
        } else {
            // Any display type other than SHEET_MUSIC prefers the media counted by
            // displayContentType, which is reported as PDF, and offers MusicXML as the
            // alternative.
            when (musicDisplayType) {
                SheetMusicDisplayType.SHEET_MUSIC -> {
                    if (musicXmlCount > 0) {
                        DisplayContentTypeOptions(
                            DisplayContentAsType.MUSICXML,
                            displayedContentCount > 0,
                        )
                    } else if (displayedContentCount > 0) {
                        DisplayContentTypeOptions(
                            DisplayContentAsType.PDF,
                            false,
                        )
                    } else {
                        DisplayContentTypeOptions(
                            DisplayContentAsType.UNKNOWN,
                            false,
                        )
                    }
                }
                else -> {
                    if (displayedContentCount > 0) {
                        DisplayContentTypeOptions(
                            DisplayContentAsType.PDF,
                            musicXmlCount > 0,
                        )
                    } else if (musicXmlCount > 0) {
                        DisplayContentTypeOptions(
                            DisplayContentAsType.MUSICXML,
                            false,
                        )
                    } else {
                        DisplayContentTypeOptions(
                            DisplayContentAsType.UNKNOWN,
                            false,
                        )
                    }
                }
            }
        }
    }
}
