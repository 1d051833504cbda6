/*
 * Builds the browsable tree and the play queues that an Android Auto media session shows, from the
 * user's history, bookmarks, study plans and playlists and from catalog content. A small static
 * tree of section folders is built lazily and cached; all deeper levels are computed on each
 * request from repositories. Every node is identified by a path-like media id, and the first path
 * segment selects which builder produces its children or, when it is played, which expansion
 * builds the queue. Builders and expanders must agree on the segment layout of each id. Items are
 * built for a single locale, resolved once.
 */
package org.valnoria.ldssa.media.library.androidauto

import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import co.touchlab.kermit.Logger
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.media.getAudioType
import org.valnoria.ldssa.media.getSubitemId
import org.valnoria.ldssa.ux.main.getLocale
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import kotlinx.serialization.decodeFromString
import okio.FileSystem
import org.valnoria.ldssa.GetPlaylistMediaItemsUseCase
import org.valnoria.ldssa.R
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.MediaHistoryRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.domain.AutoUri
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAndroidAutoItemPlayedSection
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.ImageUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.util.StudyPlanUiUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.main.GetMediaItemsUseCase

/**
 * Retrieves and organizes content for Android Auto
 */
class AndroidAutoMediaItemTree(
    private val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val application: Application,
    private val annotationRepository: AnnotationRepository,
    private val catalogRepository: CatalogRepository,
    private val comeFollowMeCardRepository: ComeFollowMeCardRepository,
    private val contentRepository: ContentRepository,
    private val historyRepository: HistoryRepository,
    private val mediaHistoryRepository: MediaHistoryRepository,
    private val mediaRepository: MediaRepository,
    internal val screensRepository: ScreensRepository,
    private val studyPlanRepository: StudyPlanRepository,
    private val studyPlanUiUtil: StudyPlanUiUtil,
    private val playlistRepository: PlaylistRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val generalConferenceUtil: GeneralConferenceUtil,
    private val mediaUtil: MediaUtil,
    internal val startupUtil: StartupUtil,
    private val uriUtil: UriUtil,
    private val remoteConfig: RemoteConfig,
    private val fileSystem: FileSystem,
    private val getMediaItemsUseCase: GetMediaItemsUseCase,
    private val getPlaylistMediaItemsUseCase: GetPlaylistMediaItemsUseCase,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val appScope: CoroutineScope,
) {
    /**
     * Prefixes of every id that this class itself creates. In getChildren, an id that starts with
     * none of them is treated as a bare catalog item id. For example, "abc123" is browsed as an
     * item, while "/item/abc/def", which is a playable leaf, gets an empty list.
     */
    val androidAutoPrefixes = listOf(
        "/$ROOT",
        "/$RECENTS",
        "/$LIBRARY",
        "/$CONTINUE_LISTENING",
        "/$BOOKMARKS",
        "/$STUDY_PLANS",
        "/$PLAYLIST",
        "/$STUDY_PLAN_SECTION",
        "/$SCRIPTURES",
        "/$GENERAL_CONFERENCE",
        "/$COME_FOLLOW_ME",
        "/$MUSIC",
        "/$ITEM",
        "/$CONTENT_COLLECTION",
        "/$CATALOG_COLLECTION",
    )

    /**
     * A static folder and the items listed under it. Children are stored as MediaItems rather than
     * nodes, so only one level is kept per entry.
     */
    inner class MediaItemNode(item: MediaItem) {
        // The folder's own item, which is returned as a child of its parent and, for the root, by
        // getRootItem.
        val item = item
        // Filled by addTreeNode as each child is registered, in call order, which is the order the
        // host shows.
        val children: MutableList<MediaItem> = ArrayList()
    }

    /**
     * Guards initializeStaticTree so the sections are built once. clearCache resets it.
     */
    var isInitialized = false

    /**
     * Static nodes keyed by their media id, such as "/root" or "/recents". It is empty until the
     * first browse or after clearCache.
     */
    val staticTreeNodes = mutableMapOf<String, MediaItemNode>()
    /**
     * The locale of the last visible screen (or the device's; English when neither is known). It
     * is resolved once on first use and kept for this object's lifetime, so later locale changes
     * are not seen here.
     */
    val locale: LocaleIso3 by lazy { runBlocking { lastVisibleScreenLocaleOrFallback() } ?: LocaleIso3("eng") }

    /**
     * Registers a folder under id and links it into rootId's children. The parent must already be
     * registered: if it is missing, the node is stored but never listed, so parents have to be
     * added before their children.
     */
    fun addTreeNode(rootId: String, id: String, title: String) {
        // A second call with the same id replaces the node. However, the parent keeps the earlier
        // item as well, so its children would list both.
        staticTreeNodes[id] = MediaItemNode(
            buildMediaItem(
                mediaId =      id,
                title =        title.removeHtml(),
                isPlayable =   false,
                isBrowsable =  true,
                mediaType =    MediaMetadata.MEDIA_TYPE_FOLDER_MIXED,
            )
        )
        // The parent is looked up after the new node is stored, so a node can never be linked as
        // its own child unless rootId equals id.
        val rootNode = staticTreeNodes[rootId] ?: return
        // Only the child's item is added, not its node, so later changes to the child's own
        // children list are not reflected here.
        staticTreeNodes[id]?.let { rootNode.children.add(it.item) }
    }

    /**
     * Every item in the tree goes through this builder, so HTML is stripped from all titles and
     * artists in one place. A null artist or artwork simply leaves that metadata field unset.
     */
    private fun buildMediaItem(
        mediaId: String,
        title: String,
        isPlayable: Boolean,
        isBrowsable: Boolean,
        mediaType: @MediaMetadata.MediaType Int,
        artist: String? = null,
        artworkUri: Uri? = null,
        extras: Bundle? = null,
    ): MediaItem {
        // Browsable and playable are set independently. Folders here are browsable only, and
        // leaves are playable only.
        val metadata: MediaMetadata = MediaMetadata.Builder()
            .setTitle(title.removeHtml())
            .setArtist(artist?.removeHtml())
            .setIsBrowsable(isBrowsable)
            .setIsPlayable(isPlayable)
            .setArtworkUri(artworkUri)
            .setMediaType(mediaType)
            .setExtras(extras)
            .build()
        // The media id is the only key the host sends back in getChildren and expandMediaItemList,
        // so it must carry every segment those methods parse.
        return MediaItem.Builder()
            .setMediaId(mediaId)
            .setMediaMetadata(metadata)
            .build()
    }

    /**
     * Builds the static sections once: the root holds Recents and Library, Recents the
     * listener's own lists and Library the catalog sections.
     */
    private fun initializeStaticTree() {
        // Returning early keeps the root's children list from gaining duplicate entries on
        // repeated browses.
        if (isInitialized) return
        // The root is stored directly because it has no parent. It must come first, because every
        // addTreeNode call below links into it or into its children.
        staticTreeNodes["/$ROOT"] = MediaItemNode(
            buildMediaItem(
                mediaId = "/$ROOT",
                title = "",
                isPlayable = false,
                isBrowsable = true,
                mediaType = MediaMetadata.MEDIA_TYPE_FOLDER_MIXED,
            )
        )
        // Recents and Library are registered under the root before their own children, as
        // addTreeNode requires.
        addTreeNode("/$ROOT", "/$RECENTS", application.getString(R.string.recents))
        addTreeNode("/$ROOT", "/$LIBRARY", application.getString(R.string.library))
        addTreeNode("/$RECENTS", "/$CONTINUE_LISTENING", application.getString(R.string.continue_listening))
        addTreeNode("/$RECENTS", "/$BOOKMARKS", application.getString(R.string.bookmarks))
        addTreeNode("/$RECENTS", "/$STUDY_PLANS", application.getString(R.string.study_plans))
        addTreeNode("/$RECENTS", "/$PLAYLIST", application.getString(R.string.playlists))
        addTreeNode("/$LIBRARY", "/$SCRIPTURES", application.getString(R.string.scriptures))
        addTreeNode("/$LIBRARY", "/$GENERAL_CONFERENCE", application.getString(R.string.general_conference))
        addTreeNode("/$LIBRARY", "/$COME_FOLLOW_ME", application.getString(R.string.come_follow_me))
        addTreeNode("/$LIBRARY", "/$MUSIC", application.getString(R.string.music))
        // Set only after all sections are added.
        isInitialized = true
    }

    /**
     * The root item that browsing starts from.
     */
    fun getRootItem(): MediaItem {
        // Building here means the first browse works without a separate setup call.
        initializeStaticTree()
        // getValue cannot fail here, because the call above always stores "/root".
        return staticTreeNodes.getValue("/$ROOT").item
    }

    /**
     * The children of [parentId]: a static section, a section filled from the user's data or the
     * catalog, or a dynamic node found by its id's prefix. An id with none of the prefixes is a
     * catalog item id. [targetPackage] is granted read access to playlist artwork.
     */
    suspend fun getChildren(parentId: String, targetPackage: String = application.packageName): List<MediaItem> {
        // Built here as well, because a host may ask for children before it asks for the root.
        initializeStaticTree()
        // The order of the branches matters. Exact section ids are matched first, then prefixed
        // ids with a trailing slash, and the catch-all for item ids comes last.
        return when {
            // The three fixed folders are served from the cache. Every other section is queried
            // again on each call, so it reflects current data.
            parentId == "/$ROOT" || parentId == "/$RECENTS" || parentId == "/$LIBRARY" ->
                staticTreeNodes[parentId]?.children.orEmpty()
            parentId == "/$CONTINUE_LISTENING" -> getContinueListeningChildren()
            parentId == "/$BOOKMARKS" -> getBookmarksChildren()
            parentId == "/$STUDY_PLANS" -> getStudyPlansChildren()
            parentId == "/$PLAYLIST" -> getPlaylistsChildren(targetPackage)
            parentId == "/$SCRIPTURES" -> getScripturesChildren()
            parentId == "/$GENERAL_CONFERENCE" -> getGeneralConferenceChildren()
            parentId == "/$COME_FOLLOW_ME" -> getComeFollowMeChildren()
            parentId == "/$MUSIC" -> getMusicChildren()
            // Prefixes keep their trailing slash, so "/studyPlans" itself goes to the exact match
            // above and "/studyPlans/7" comes here.
            parentId.startsWith("/$STUDY_PLAN_SECTION/") -> getDynamicStudyPlanSectionItems(parentId)
            parentId.startsWith("/$STUDY_PLANS/") -> getDynamicChildrenForStudyPlans(parentId)
            parentId.startsWith("/$PLAYLIST/") -> getDynamicChildrenForPlaylists(parentId)
            parentId.startsWith("/$CONTENT_COLLECTION/") -> getDynamicChildrenForContentCollection(parentId)
            parentId.startsWith("/$CATALOG_COLLECTION/") -> getDynamicChildrenForCatalogCollection(parentId)
            // For example, "/playlists/7" was handled above, while "x9" reaches this line and is
            // browsed as a catalog item.
            androidAutoPrefixes.none { parentId.startsWith(it) } -> getDynamicChildrenForItem(parentId)
            else -> emptyList()
        }
    }

    /**
     * Drops the built tree, so the next browse builds it again (with the current strings).
     */
    fun clearCache() {
        // The next getRootItem or getChildren call rebuilds the sections.
        staticTreeNodes.clear()
        isInitialized = false
    }

    /**
     * Turns the items the host asked to play into a queue. For each one, it adds that item
     * followed by the items after it in the same source, whether that is a playlist, a study plan,
     * Come Follow Me, or the item's own subitems. Entries that cannot be resolved add nothing, so
     * the result can be shorter than the input or empty.
     */
    suspend fun expandMediaItemList(
        mediaItemList: List<MediaItem>,
    ): List<MediaItem> {
        // Collects the queues of all requested items in request order.
        val expandedMediaItemList = mutableListOf<MediaItem>()

        // Expand each requested item into the items that follow it
        for (mediaItem in mediaItemList) {
            val mediaId = mediaItem.mediaId
            // An empty id comes from a voice search. Only the query is logged, and no items are
            // queued for it.
            if (mediaId.isEmpty()) {
                val query = mediaItem.requestMetadata.searchQuery
                Logger.i { "Android Auto voice assistant search performed: $query" }
                continue
            }

            // Parsed as a URI so that the id's segments can be read by index.
            val mediaUri = mediaId.toUri()

            // This check must run before the install below. Playlist ids are a playlist's browse id
            // "/playlists/{playlistId}" or one of its items, "/item/playlists/{playlistId}/position/{n}/itemUri/{encoded}",
            // so segment 1 is not an item id, and would otherwise be read as an ItemId.
            if (mediaId.contains("/${PLAYLIST}")) {
                // For an item id, the segments are [item, playlists, {id}, position, {n}, itemUri,
                // {encoded}], so index 6 is the encoded URI. A browse id "/playlists/7" has no
                // index 6, so no play is logged for it.
                expandPlaylistItems(mediaUri, expandedMediaItemList)
                // The last segment of an item's id is its encoded item URI
                mediaUri.pathSegments.getOrNull(6)?.let { logAndroidAutoItemPlayed(mediaId, it.decodeURLQueryComponent()) }
                continue
            }

            // Non-playlist ids have the form "/item/{itemId}/{subitemId}/...". Segment 1 is the
            // item id and segment 2 is the subitem id.
            val itemId = ItemId(mediaUri.pathSegments[1])
            // The item's content is installed or updated first, because the expansions below read
            // it from local storage.
            if (!catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(itemId = itemId, locale = locale))) {
                // Install appears to have failed. Can't do anything else -- just skip this entry
                continue
            }

            // Read only after a successful install. It selects where in the source the queue
            // starts.
            val subitemId = SubitemId(mediaUri.pathSegments[2])

            // The section named after the subitem id decides where the queue comes from. Study
            // plan ids are tested before Come Follow Me ids, and all other ids (bookmarks,
            // continue listening, conference, collections) queue the item's own media.
            if (mediaId.contains("/${STUDY_PLANS}")) {
                expandStudyPlanItems(mediaUri, subitemId, expandedMediaItemList)
            } else if (mediaId.contains("/$COME_FOLLOW_ME")) {
                expandComeFollowMeItems(mediaUri, subitemId, expandedMediaItemList)
            } else {
                expandMediaItems(expandedMediaItemList, itemId, subitemId)
            }

            // The played item is logged by its subitem URI. If no URI is found, nothing is logged.
            contentRepository.getSubitemUri(itemId, subitemId)?.let { subitemUri ->
                logAndroidAutoItemPlayed(mediaId, subitemUri)
            }
        }

        return expandedMediaItemList
    }

    /**
     * Set while a play event is being logged. A second call arriving during that time is dropped
     * rather than waiting.
     */
    private val analyticInProgress = AtomicBoolean(false)
    /**
     * Starts at construction time, so plays within the first wait period after creation are not
     * logged.
     */
    private var lastAnalyticLogInstant = Clock.System.now()

    /**
     * Logs at most one play per ANALYTIC_WAIT_TIME, because a single selection can arrive here
     * more than once. For example, with the last log at t, a call at t+0.1s is skipped and a call
     * at t+0.3s is logged and moves the mark.
     */
    private fun logAndroidAutoItemPlayed(mediaId: String, uri: String) {
        try {
            if (analyticInProgress.compareAndSet(false, true)) {
                val now = Clock.System.now()
                if (now >= lastAnalyticLogInstant + ANALYTIC_WAIT_TIME) {
                    // Substring tests run in this order, so an id carrying "/continueListening" is
                    // counted there first. Ids from the catalog sections, such as Scriptures,
                    // Music, collections, Come Follow Me and General Conference, fall to LIBRARY.
                    val section = when {
                        mediaId.contains("/$CONTINUE_LISTENING") -> AnalyticsAndroidAutoItemPlayedSection.CONTINUE_LISTENING
                        mediaId.contains("/$STUDY_PLANS") -> AnalyticsAndroidAutoItemPlayedSection.STUDY_PLANS
                        mediaId.contains("/$BOOKMARKS") -> AnalyticsAndroidAutoItemPlayedSection.BOOKMARKS
                        mediaId.contains("/$PLAYLIST") -> AnalyticsAndroidAutoItemPlayedSection.PLAYLISTS
                        else -> AnalyticsAndroidAutoItemPlayedSection.LIBRARY
                    }
                    analyticsUtil.logAndroidAutoItemPlayed(section, uri)

                    // Read again after logging, so the wait is measured from when the event was
                    // sent.
                    lastAnalyticLogInstant = Clock.System.now()
                }
            }
        } finally {
            analyticInProgress.set(false)
        }
    }

    /**
     * Queues the item's media from the requested subitem onward and records only the requested one
     * as played.
     */
    private suspend fun expandMediaItems(
        expandedMediaItemList: MutableList<MediaItem>,
        itemId: ItemId,
        subitemId: SubitemId,
    ) {
        // The use case returns all media for the item in playback order.
        val items = getMediaItemsUseCase(locale, itemId, subitemId)
        // This is -1 when the subitem is not among the items. Every index is then >= -1, so all
        // items are queued and none is saved to history.
        val subitemIndex = items.indexOfFirst { splitScreenMediaItem -> splitScreenMediaItem.getSubitemId() == subitemId }
        items.forEachIndexed { index, item ->
            if (index >= subitemIndex) {
                expandedMediaItemList.add(item)

                if (index == subitemIndex) {
                    // Only the started item goes into media history, not the ones queued after it.
                    mediaHistoryRepository.saveMediaItemPlayedAsync(item)
                }
            }
        }
    }

    /**
     * Queues a playlist from a start position and marks the playlist as used. Both the browse id
     * and the item ids are accepted.
     */
    private suspend fun expandPlaylistItems(
        mediaUri: Uri,
        expandedMediaItemList: MutableList<MediaItem>,
    ) {
        // The playlist id follows "playlists" and the position follows "position"; a playlist's
        // browse id has no position and plays from its first item.
        val segments = mediaUri.pathSegments
        // Found by name rather than by index, because the playlist segment sits at index 0 in
        // "/playlists/7" and at index 1 in "/item/playlists/7/...". Both give 7.
        val playlistId = PlaylistId(segments[segments.indexOf(PLAYLIST) + 1])
        // For example, ".../position/3/..." starts at index 3 of the playlist's media list, and a
        // browse id starts at 0. A start beyond the list's end queues nothing.
        val playlistSubitemIndex = if (POSITION in segments) segments[segments.indexOf(POSITION) + 1].toInt() else 0
        val playlistItems = playlistRepository.getAllPlaylistItemsByPlaylistId(playlistId)
        // The playlist rows are converted to playable items in the order the repository returns
        // them. That order is what the position indexes.
        val items = getPlaylistMediaItemsUseCase(playlistItems)
        items.forEachIndexed { index, item ->
            if (index >= playlistSubitemIndex) {
                expandedMediaItemList.add(item)

                if (index == playlistSubitemIndex) {
                    mediaHistoryRepository.saveMediaItemPlayedAsync(item)
                }
            }
        }

        // Runs even when nothing was queued, so starting a playlist always refreshes its last-used
        // time.
        playlistRepository.updateLastUsed(playlistId)
    }

    /**
     * Queues the plan's items from the requested document onward, installing each book's content
     * before reading its audio.
     */
    private suspend fun expandStudyPlanItems(
        mediaUri: Uri,
        itemIdSubitemId: SubitemId,
        expandedMediaItemList: MutableList<MediaItem>,
    ) {
        // Study plan ids are "/item/{bookId}/{docId}/studyPlans/{planId}", so segment 4 is the
        // plan id.
        val studyPlanId = StudyPlanId(mediaUri.pathSegments[4])
        val studyPlanItems = studyPlanRepository.getStudyPlanItems(studyPlanId)
        // The requested subitem is matched against each plan item's document id. If no item
        // matches, the index is -1, every item is processed and none is recorded.
        val subitemIndex = studyPlanItems.indexOfFirst { studyPlanItem -> studyPlanItem.docId == itemIdSubitemId }
        studyPlanItems.forEachIndexed { index, item ->
            if (index < subitemIndex) return@forEachIndexed
            // Plan items without a book cannot be installed or played, so they are skipped.
            val bookId = item.bookId ?: return@forEachIndexed

            val installedOrUpdated = catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(bookId, locale))
            if (!installedOrUpdated) {
                // This leaves the whole method, not just this item. Items added before the failure
                // stay queued, and later ones are not reached.
                return
            }

            // An item with no audio media is left out, and the queue continues with the next item.
            val mediaItem = mediaRepository.getAudioMediaItem(locale, bookId, item.docId)
            if (mediaItem != null) {
                expandedMediaItemList.add(mediaItem)

                // Only record first media item after click
                if (index == subitemIndex) {
                    mediaHistoryRepository.saveMediaItemPlayedAsync(mediaItem)
                }
            }
        }
    }

    /**
     * Queues the week's card audio when the requested subitem is the card's entry for that date,
     * then the day's other items from the requested one onward.
     */
    private suspend fun expandComeFollowMeItems(
        mediaUri: Uri,
        itemIdSubitemId: SubitemId,
        expandedMediaItemList: MutableList<MediaItem>,
    ) {
        // Come Follow Me ids end with "/comeFollowMe/{date}" in ISO form (segment 4), as written
        // by getAllComeFollowMeCardsForDate.
        val date = LocalDate.parse(mediaUri.pathSegments[4])
        val comeFollowMeCardContentItem = comeFollowMeCardRepository.getComeFollowMeCardItemByDate(date)
        val cardItemId = comeFollowMeCardContentItem?.itemId
        // Maps the date to the subitem that the card's item holds for that day. With no card, this
        // and the card step below are skipped.
        val cardSubitemId = cardItemId?.let {
            contentRepository.getSubitemIdByDate(cardItemId, date)
        }

        // The card is queued only when it is the item that was tapped. When another item was
        // tapped, the queue starts with that one instead.
        if (cardItemId != null && cardSubitemId != null && cardSubitemId == itemIdSubitemId) {
            mediaRepository.getAudioMediaItem(locale, cardItemId, cardSubitemId)?.let {
                expandedMediaItemList.add(it)
            }
        }

        // Only the flow's first emission is used, which gives a one-time snapshot of the day's
        // items.
        val comeFollowMeCardsContentItems = comeFollowMeCardRepository.getComeFollowMeItemsByDateFlow(date).first()
        // When the tapped item was the card, it is usually not in this list, so the index is -1.
        // All items then follow the card, and the card itself is not saved to history.
        val subitemIndex = comeFollowMeCardsContentItems.indexOfFirst { comeFollowMeCardContentItem -> comeFollowMeCardContentItem.subitemId == itemIdSubitemId }
        comeFollowMeCardsContentItems.forEachIndexed { index, item ->
            if (index < subitemIndex) return@forEachIndexed

            // Items without audio are skipped, and the rest keep their order.
            val mediaItem = mediaRepository.getAudioMediaItem(locale, item.itemId, item.subitemId) ?: return@forEachIndexed
            expandedMediaItemList.add(mediaItem)

            // Only record first media item after click
            if (index == subitemIndex) {
                mediaHistoryRepository.saveMediaItemPlayedAsync(mediaItem)
            }
        }
    }

    /**
     * Gives the position to resume an item from, in milliseconds. It is 0 when the item has no
     * locale or its ids cannot be resolved.
     */
    suspend fun getAudioStartPositionMs(item: MediaItem?): Long {
        val iso3Locale = item?.getLocale() ?: return 0L
        val itemSubitemIds = mediaUtil.resolveItemAndSubitemIdsFromMediaItem(item) ?: return 0L
        // Text-to-speech and recorded audio keep separate saved positions, so the mode decides
        // which store is read.
        return if (mediaUtil.shouldPlayTextToSpeech(iso3Locale, itemSubitemIds.itemId, itemSubitemIds.subitemId)) {
            // Text-to-speech positions are returned as stored, without the threshold check below.
            mediaRepository.getTextToSpeechPlaybackPosition(itemSubitemIds.itemId, itemSubitemIds.subitemId).toLong()
        } else {
            val audioType = item.getAudioType()
            // The audio type is passed so that each audio variant of the same subitem resumes from
            // its own position.
            val startPositionMs = mediaRepository.getAudioPlaybackPosition(itemSubitemIds.itemId, itemSubitemIds.subitemId, audioType).toLong()
            // A position at or below MEDIA_POSITION_THRESHOLD restarts from 0, so an item barely
            // started plays from the beginning.
            if (startPositionMs > MediaManager.MEDIA_POSITION_THRESHOLD) startPositionMs else 0L
        }
    }

    /**
     * Lists the catalog items in a collection whose id is "/catalogCollection/{n}", with n read as
     * a Long from segment 1.
     */
    suspend fun getDynamicChildrenForCatalogCollection(catalogCollectionId: String): List<MediaItem> {
        val collectionId = CollectionId(catalogCollectionId.toUri().pathSegments[1].toLong())
        val catalogItemOrCollections = catalogRepository.getAllItemIdsByCollectionId(locale, collectionId, false)
        return buildList {
            // Each entry is resolved to a catalog item in the current locale. Entries with no item
            // are skipped.
            catalogItemOrCollections.forEach { catalogItemOrCollection ->
                val item = catalogRepository.getItem(LocaleAndItemId(catalogItemOrCollection.itemId, locale))
                if (item != null) {
                    val artworkUri = MediaUtil.getImageUri(item.imageAssetId, item.imageRenditions)
                    val isBrowsable = true
                    // The bare item id is used as the media id, so browsing this child reaches
                    // getDynamicChildrenForItem through getChildren's fallback.
                    add(
                        buildMediaItem(
                            mediaId = item.id.value,
                            title = item.title,
                            isPlayable = false,
                            isBrowsable = isBrowsable,
                            mediaType = 0,
                            artworkUri = artworkUri
                        )
                    )
                }
            }
        }
    }

    /**
     * Browses a catalog item, after installing it, into its sub-collections and playable subitems.
     * An item that fails to install shows as empty.
     */
    suspend fun getDynamicChildrenForItem(itemId: String): List<MediaItem> {
        val itId = ItemId(itemId)

        val installedOrUpdated = catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(itId, locale))
        if (!installedOrUpdated) {
            return listOf()
        }

        // The items come back in the repository's order. Only the collection and item types are
        // kept below.
        val autoCollectionItems = contentRepository.getAutoCollectionItems(itemId = ItemId(itemId))
        return buildList {
            autoCollectionItems.forEach { autoCollectionItem ->
                val subitemId = if (autoCollectionItem.type == ContentDirectoryItemType.ITEM) autoCollectionItem.subitemId else null
                // The id's form routes the child. A collection becomes
                // "/contentCollection/{itemId}/{collectionId}" and goes back into getChildren,
                // while an item becomes "/item/{itemId}/{subitemId}" and goes to
                // expandMediaItemList.
                val mediaId = when (autoCollectionItem.type) {
                    ContentDirectoryItemType.COLLECTION -> "/$CONTENT_COLLECTION/$itemId/${autoCollectionItem.collectionId.value}"
                    ContentDirectoryItemType.ITEM -> "/$ITEM/$itemId/${subitemId?.value}"
                    else -> return@forEach
                }
                val title = autoCollectionItem.title
                val isPlayable = autoCollectionItem.type == ContentDirectoryItemType.ITEM
                val isBrowsable = autoCollectionItem.type == ContentDirectoryItemType.COLLECTION
                // A number, when one is present, is shown in place of the subtitle.
                val artist = autoCollectionItem.number ?: autoCollectionItem.subtitle
                add(
                    buildMediaItem(
                        mediaId = mediaId,
                        title = title,
                        isPlayable = isPlayable,
                        isBrowsable = isBrowsable,
                        mediaType = 0,
                        artist = artist
                    )
                )
            }
        }
    }

    /**
     * Lists the playable subitems of one navigation collection inside an item. The id is
     * "/contentCollection/{itemId}/{collectionId}", so segments 1 and 2 are read.
     */
    suspend fun getDynamicChildrenForContentCollection(contentCollectionId: String): List<MediaItem> {
        val contentCollectionUri = contentCollectionId.toUri()
        val itemId = ItemId(contentCollectionUri.pathSegments[1])
        val collectionId = NavCollectionId(contentCollectionUri.pathSegments[2].toLong())
        val items = mediaRepository.getAutoItemListForCollection(itemId, collectionId)
        return items.map {
            buildMediaItem(
                mediaId = "/$ITEM/${itemId.value}/${it.subitemId.value}/$CONTENT_COLLECTION",
                title = it.title,
                isPlayable = true,
                isBrowsable = false,
                mediaType = 0
            )
        }
    }

    /**
     * Lists a playlist's entries as playable items whose ids carry the playlist, the position and
     * the encoded item URI.
     */
    suspend fun getDynamicChildrenForPlaylists(playlistId: String): List<MediaItem> =
        buildList {
            val uri = playlistId.toUri()
            // The browse id is "/playlists/{id}", so segment 1 is the playlist id.
            val playlistIdValue = uri.pathSegments[1]
            val playlistItems = playlistRepository.getAllPlaylistItemsByPlaylistId(PlaylistId(playlistIdValue))
            playlistItems.forEach {
                val itemPosition = it.position
                // URL-encoding keeps the URI's own slashes inside one path segment.
                // expandMediaItemList decodes it from segment 6 for analytics.
                val encodedItemUri = uriUtil.getUriFromPlaylistItemShareUrl(it.shareUrl)?.encodeURLParameter()
                // For example, "/item/playlists/7/position/3/itemUri/..." is read by
                // expandPlaylistItems as playlist 7, starting at index 3.
                val mediaId = "/$ITEM/$PLAYLIST/$playlistIdValue/$POSITION/$itemPosition/$ITEM_URI/$encodedItemUri"
                val artworkUri = MediaUtil.getImageUri(it.imageAssetId, null)
                add(
                    buildMediaItem(
                        mediaId = mediaId,
                        title = it.title,
                        isPlayable = true,
                        isBrowsable = false,
                        mediaType = 0,
                        artist = it.author,
                        artworkUri = artworkUri
                    )
                )
            }
        }

    /**
     * Lists a plan either as its open items directly or as date sections, depending on
     * hasStudyPlan. Either kind of child routes back through this class.
     */
    suspend fun getDynamicChildrenForStudyPlans(studyPlanId: String): List<MediaItem> =
        buildList {
            // The id is "/studyPlans/{planId}", so segment 1 is the plan id.
            val planId = studyPlanId.toUri().pathSegments[1]
            val studyPlanDao = studyPlanRepository.userDataDatabase.studyPlanDao()
            if (studyPlanDao.hasStudyPlan(StudyPlanId(planId))) {
                val studyPlanItemsAll = studyPlanRepository.getStudyPlanItems(StudyPlanId(planId))
                // Completed items are hidden, so the list shrinks as the plan progresses.
                val uncompletedStudyPlanItems = studyPlanItemsAll.filter { !it.completed }
                uncompletedStudyPlanItems.forEach {
                    val bookId = it.bookId ?: return@forEach

                    // Segment 4 of this id is the plan id that expandStudyPlanItems reads when the
                    // item is played.
                    val mediaId = "/$ITEM/${bookId.value}/${it.docId.value}/$STUDY_PLANS/$planId"
                    val artworkUri = MediaUtil.getImageUri(it.imageAssetId, it.imageRenditions)
                    add(
                        buildMediaItem(
                            mediaId = mediaId,
                            title = it.title,
                            isPlayable = true,
                            isBrowsable = false,
                            mediaType = 0,
                            artist = it.subtitle,
                            artworkUri = artworkUri
                        )
                    )
                }
            } else {
                // One section is created per section start date. Its id carries that day's start
                // in epoch milliseconds, which getDynamicStudyPlanSectionItems converts back to a
                // date.
                val studyPlanSectionDates = studyPlanDao.getStudyPlanSectionDates(StudyPlanId(planId))
                studyPlanSectionDates.forEach {
                    // The plan is looked up for every date, and a missing plan or type leaves out
                    // each of its sections.
                    val studyPlan = studyPlanRepository.getStudyPlan(StudyPlanId(planId)) ?: return@forEach
                    val studyPlanType = studyPlan.type ?: return@forEach
                    // Start of the day in the device's current zone. For example, a section
                    // starting on a given date gets the epoch milliseconds of local midnight on
                    // that date.
                    val timeMs = it.sectionStartDate.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds()
                    val endTimeMs = it.sectionStartDate.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds()
                    val mediaId = "/$STUDY_PLAN_SECTION/$planId/$timeMs"
                    addMediaItemSectionForStudyPlanItems(this, mediaId, studyPlanType, timeMs, endTimeMs)
                }
            }
        }

    /**
     * Adds one browsable section item to list when the plan type has a title format. Other types
     * add nothing.
     */
    private fun addMediaItemSectionForStudyPlanItems(list: MutableList<MediaItem>, mediaId: String, studyPlanType: StudyPlanType, timeMs: Long, endTimeMs: Long) {
        // The section title format depends on the position of the plan type
        val title: String? = when (studyPlanType.ordinal) {
            // These types show a single date with its year.
            1,
            2,
                -> DateUtils.formatDateTime(
                application,
                timeMs,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )

            // This type shows a date range from timeMs to endTimeMs.
            3 ->
                DateUtils.formatDateRange(
                    application,
                    timeMs,
                    endTimeMs,
                    DateUtils.FORMAT_SHOW_DATE
                )

            else -> null
        }
        // With no title there is no item, so a type outside these cases lists no sections at all.
        title?.let {
            list.add(
                buildMediaItem(
                    mediaId = mediaId,
                    title = it,
                    isPlayable = false,
                    isBrowsable = true,
                    mediaType = 0,
                )
            )
        }
    }

    /**
     * Lists the open items of one study plan section. The id is
     * "/studyPlanSection/{planId}/{startOfDayMs}".
     */
    suspend fun getDynamicStudyPlanSectionItems(studyPlanSectionId: String): List<MediaItem> =
        buildList {
            val uri = studyPlanSectionId.toUri()
            val planId = uri.pathSegments[1]
            // This is the value written by getDynamicChildrenForStudyPlans.
            val expandedTimeMs = studyPlanSectionId.toUri().pathSegments[2].toLong()
            // Converted in the same system zone used to build the id, so the start-of-day
            // milliseconds round-trip to the same local date.
            val expandedDate = Instant.fromEpochMilliseconds(expandedTimeMs).toLocalDateTime(TimeZone.currentSystemDefault()).date
            val studyPlanItems = studyPlanRepository.userDataDatabase.studyPlanItemDao().getStudyPlanItemsByDate(StudyPlanId(planId), expandedDate)
            studyPlanItems.forEach {
                // Completed items and items without a book are hidden, as in the plan's direct
                // listing.
                if (it.completed) return@forEach
                val bookId = it.bookId ?: return@forEach

                // This has the same form as the plan's direct items, so playing from a section
                // queues the rest of the whole plan.
                val mediaId = "/$ITEM/${bookId.value}/${it.docId.value}/$STUDY_PLANS/$planId"
                val artworkUri = MediaUtil.getImageUri(it.imageAssetId, it.imageRenditions)
                add(
                    buildMediaItem(
                        mediaId = mediaId,
                        title = it.title,
                        isPlayable = true,
                        isBrowsable = false,
                        mediaType = 0,
                        artist = it.subtitle,
                        artworkUri = artworkUri
                    )
                )
            }
        }

    /**
     * Lists the week's card for a date first, then that date's other Come Follow Me items. Every
     * id ends with the date in ISO form, which expandComeFollowMeItems parses.
     */
    private suspend fun getAllComeFollowMeCardsForDate(epochDay: LocalDate): List<MediaItem> =
        buildList {
            val comeFollowMeCardContentItem = comeFollowMeCardRepository.getComeFollowMeCardItemByDate(epochDay)
            if (comeFollowMeCardContentItem != null) {
                // The install result is not checked here. The card is listed whenever a subitem is
                // found for the date.
                catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(comeFollowMeCardContentItem.itemId, locale))
                val subitemId = contentRepository.getSubitemIdByDate(comeFollowMeCardContentItem.itemId, epochDay)
                if (subitemId != null) {
                    val mediaId = "/$ITEM/${comeFollowMeCardContentItem.itemId.value}/${subitemId.value}/$COME_FOLLOW_ME/$epochDay"
                    // A card without a title is listed with an empty title.
                    val title = comeFollowMeCardContentItem.title ?: ""
                    val artworkUri = MediaUtil.getImageUri(comeFollowMeCardContentItem.imageAssetId, null)
                    add(
                        buildMediaItem(
                            mediaId = mediaId,
                            title = title,
                            isPlayable = true,
                            isBrowsable = false,
                            mediaType = 0,
                            artworkUri = artworkUri
                        )
                    )
                }
            }

            // Only the flow's first emission is used, so the listing is a one-time snapshot.
            val comeFollowMeCardContentItems = comeFollowMeCardRepository.getComeFollowMeItemsByDateFlow(epochDay).first()
            comeFollowMeCardContentItems.forEach {
                val installedOrUpdated = catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(it.itemId, locale))
                // Items whose content fails to install are left out. The install also makes their
                // audio readable when they are played.
                if (!installedOrUpdated) return@forEach

                val mediaId = "/$ITEM/${it.itemId.value}/${it.subitemId.value}/$COME_FOLLOW_ME/$epochDay"
                // Artwork falls back to the catalog item's image when the entry has none.
                val imageAssetId = it.imageAssetId
                    ?: catalogRepository.getImageAssetIdByItemId(locale, it.itemId)
                val imageRenditions = it.imageRenditions
                    ?: catalogRepository.getImageRenditionsByItemId(locale, it.itemId)
                val artworkUri = MediaUtil.getImageUri(imageAssetId, imageRenditions)
                add(
                    buildMediaItem(
                        mediaId = mediaId,
                        title = it.title,
                        isPlayable = true,
                        isBrowsable = false,
                        mediaType = 0,
                        artworkUri = artworkUri
                    )
                )
            }
        }

    /**
     * Shows the current week and the following one: today's date in the system zone, then the same
     * weekday seven days later.
     */
    suspend fun getComeFollowMeChildren(): List<MediaItem> = buildList {
        val epochDay = Clock.System.todayIn(TimeZone.currentSystemDefault())
        addAll(getAllComeFollowMeCardsForDate(epochDay))

        val nextWeekEpochDay = epochDay.plus(1, DateTimeUnit.WEEK)
        addAll(getAllComeFollowMeCardsForDate(nextWeekEpochDay))
    }

    /**
     * Lists the current conference's entries. It returns empty when there is no current conference
     * item, its install fails, or it is not in the catalog.
     */
    suspend fun getGeneralConferenceChildren(): List<MediaItem> {
        val collectionInfo = generalConferenceUtil.getCurrentGeneralConference(locale)
        val catalogItemId = collectionInfo.itemId ?: return emptyList()

        val installedOrUpdated = catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(catalogItemId, locale))
        if (!installedOrUpdated) {
            return listOf()
        }

        val item = catalogRepository.getItem(LocaleAndItemId(catalogItemId, locale)) ?: return emptyList()
        return buildList {
            contentRepository.getAutoCollectionItems(itemId = item.id).forEach {
                // Each entry's item id is looked up from its subitem, because the entries may
                // belong to other catalog items.
                val itemId = it.subitemId?.let { subitemId -> catalogRepository.getItemIdBySubitemId(locale, subitemId) }
                // The trailing section matches no special branch in expandMediaItemList, so
                // playing an entry queues its own item's media from that subitem on.
                val mediaId = "/$ITEM/${itemId?.value}/${it.subitemId?.value}/$GENERAL_CONFERENCE"
                val title = it.title
                val isPlayable = it.type == ContentDirectoryItemType.ITEM
                val isBrowsable = it.type == ContentDirectoryItemType.COLLECTION
                val artist = it.subtitle
                val artworkUri = MediaUtil.getImageUri(it.imageAssetId, it.imageRenditions)
                add(
                    buildMediaItem(
                        mediaId = mediaId,
                        title = title,
                        isPlayable = isPlayable,
                        isBrowsable = isBrowsable,
                        mediaType = 0,
                        artist = artist,
                        artworkUri = artworkUri
                    )
                )
            }
        }
    }

    /**
     * Lists the active plans as browsable folders. A null first emission gives an empty list.
     */
    suspend fun getStudyPlansChildren(): List<MediaItem> = buildList {
        // This return leaves the function rather than the builder, so no partial list is produced.
        val curentPlans = studyPlanUiUtil.getAllActivePlansFlow().first() ?: return listOf()
        curentPlans.forEach {
            // Routed by getChildren to getDynamicChildrenForStudyPlans.
            val mediaId = "/$STUDY_PLANS/${it.studyPlanListItem.studyPlanId.value}"
            val artworkUri = MediaUtil.getImageUri(it.studyPlanListItem.imageAssetId, it.studyPlanListItem.imageRenditions)
            val isBrowsable = true
            add(
                buildMediaItem(
                    mediaId = mediaId,
                    title = it.studyPlanListItem.name,
                    isPlayable = false,
                    isBrowsable = isBrowsable,
                    mediaType = 0,
                    artworkUri = artworkUri
                )
            )
        }
    }

    /**
     * Lists playlists, most recent first, each with its generated cover image shared through the
     * app's FileProvider.
     */
    suspend fun getPlaylistsChildren(targetPackage: String): List<MediaItem> = buildList {
        val allPlaylists = playlistRepository.getPlaylists(PlaylistsSortType.MOST_RECENT)
        allPlaylists.forEach {
            val mediaId = "/$PLAYLIST/${it.id.value}"

            // The cover is a file on local storage. FileProvider turns it into a content URI that
            // another app can read once it is granted access.
            val playlistBitmap = ImageUtil.getPlaylistBitmapFile(fileSystem, it.id)
            val authority = application.getString(R.string.file_provider)
            val baseUri = FileProvider.getUriForFile(application, authority, playlistBitmap.toFile())
            // The current time is added as a query parameter, so the artwork URI differs on every
            // listing even when the file path does not.
            val artworkUri = baseUri.buildUpon()
                .appendQueryParameter("timestamp", System.currentTimeMillis().toString())
                .build()

            // Grant the target package read access to the artwork URI
            if (artworkUri.scheme == ContentResolver.SCHEME_CONTENT && artworkUri.authority == authority) {
                try {
                    application.grantUriPermission(
                        targetPackage,
                        artworkUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                } catch (e: SecurityException) {
                    Logger.e(e) { "Failed to grant URI permission for $artworkUri to $targetPackage" }
                }
            }

            val isBrowsable = true
            add(
                buildMediaItem(
                    mediaId = mediaId,
                    title = it.title,
                    isPlayable = false,
                    isBrowsable = isBrowsable,
                    mediaType = 0,
                    artworkUri = artworkUri
                )
            )
        }
    }

    /**
     * Lists bookmarks in the repository's order. A bookmark whose subitem maps to no item in the
     * current locale is left out.
     */
    suspend fun getBookmarksChildren(): List<MediaItem> = buildList {
        annotationRepository.getBookmarksInOrder().forEach {
            val itemId = catalogRepository.getItemIdBySubitemId(locale, it.subitemId) ?: return@forEach
            val imageAssetId = catalogRepository.getImageAssetIdByItemId(locale, itemId)
            val imageRenditions = catalogRepository.getImageRenditionsByItemId(locale, itemId)
            // Playing a bookmark goes through the default branch of expandMediaItemList, which
            // queues its item's media from the bookmarked subitem onward.
            val mediaId = "/$ITEM/${itemId.value}/${it.subitemId.value}/$BOOKMARKS"
            val artworkUri = MediaUtil.getImageUri(imageAssetId, imageRenditions)
            add(
                buildMediaItem(
                    mediaId = mediaId,
                    title = it.name,
                    isPlayable = true,
                    isBrowsable = false,
                    mediaType = 0,
                    artist = it.citation,
                    artworkUri = artworkUri
                )
            )
        }
    }

    /**
     * Merges media history and reading history into one list. Each entry carries its creation time
     * in the "dateTime" extra, which the final sort reads.
     */
    suspend fun getContinueListeningChildren(): List<MediaItem> = buildList {
        // Media history entries already hold their item and subitem ids.
        mediaHistoryRepository.userDataDatabase.mediaHistoryDao().getAll().forEach {
            val mediaId = "/$ITEM/${it.itemId.value}/${it.subitemId.value}/$CONTINUE_LISTENING"
            val date = bundleOf("dateTime" to it.created.toString())
            val artworkUri = MediaUtil.getImageUri(it.imageAssetId, it.imageRenditions)
            add(
                buildMediaItem(
                    mediaId = mediaId,
                    title = it.title,
                    isPlayable = true,
                    isBrowsable = false,
                    mediaType = 0,
                    extras = date,
                    artworkUri = artworkUri
                )
            )
        }

        // Reading history is addressed by route. Entries without a route are skipped.
        historyRepository.getMostRecentHistory().forEach { item ->
            val uri = item.route?.toUri() ?: return@forEach
            // Segments 2 and 4 of the route are read as the item and subitem ids.
            val itemId = ItemId(uri.pathSegments[2])
            val subitemId = SubitemId(uri.pathSegments[4])
            val mediaId = "/$ITEM/${itemId.value}/${subitemId.value}/$CONTINUE_LISTENING"
            val date = bundleOf("dateTime" to item.created.toString())
            val artworkUri = MediaUtil.getImageUri(item.imageAssetId, item.imageRenditions)
            add(
                buildMediaItem(
                    mediaId = mediaId,
                    title = item.title,
                    isPlayable = true,
                    isBrowsable = false,
                    mediaType = 0,
                    extras = date,
                    artworkUri = artworkUri
                )
            )
        }

        // Most recent first
        if (size > 1)
            // The times are compared as strings in descending order. An entry with no "dateTime"
            // extra has a null key.
            sortWith(compareByDescending<MediaItem> { it.mediaMetadata.extras?.getString("dateTime") })
    }

    /**
     * Lists the music sources configured remotely as a JSON array of catalog URIs, in
     * configuration order.
     */
    suspend fun getMusicChildren(): List<MediaItem> = buildList {
        val musicCatalogUris = remoteConfig.getString("carMusicUris")
        // A value that is not a JSON array of strings makes decoding throw, and the listing fails.
        val musicAutoUris = remoteConfig.json.decodeFromString<List<String>>(musicCatalogUris).map { AutoUri(it) }
        musicAutoUris.forEach {
            val itemId = catalogRepository.findItemIdByUriPath(locale, it.value, true)
            val collectionInfo = catalogRepository.getCollectionInfoByUri(locale, it.value)
            // A URI that resolves to an installed-catalog item is listed as that item, followed by
            // its collection if any. A URI with no item is listed as its collection alone.
            if (itemId != null) {
                val catalogItem = catalogRepository.getItem(LocaleAndItemId(itemId, locale))
                // An item id without a catalog item adds nothing, not even the collection.
                if (catalogItem != null) {
                    val artworkUri = MediaUtil.getImageUri(catalogItem.imageAssetId, catalogItem.imageRenditions)
                    add(
                            buildMediaItem(
                                    mediaId = catalogItem.id.value,
                                    title = catalogItem.title,
                                    isPlayable = false,
                                    isBrowsable = true,
                                    mediaType = 0,
                                    artworkUri = artworkUri
                            )
                    )
                    addCollectionItem(collectionInfo)
                }
            } else {
                addCollectionItem(collectionInfo)
            }
        }
    }

    /**
     * Adds a browsable "/catalogCollection/{id}" entry, which getChildren routes to
     * getDynamicChildrenForCatalogCollection. Null info or a null collection id adds nothing.
     */
    private fun MutableList<MediaItem>.addCollectionItem(collectionInfo: CollectionInfo?) {
        if (collectionInfo != null) {
            val collectionId = collectionInfo.collectionId
            if (collectionId != null) {
                val artworkUri = MediaUtil.getImageUri(collectionInfo.imageAssetId, collectionInfo.imageRenditions)
                add(
                        buildMediaItem(
                                mediaId = "/$CATALOG_COLLECTION/${collectionId.value}",
                                title = collectionInfo.title,
                                isPlayable = false,
                                isBrowsable = true,
                                mediaType = 0,
                                artworkUri = artworkUri
                        )
                )
            }
        }
    }

    /**
     * Lists the scripture books configured remotely as a JSON array of catalog URIs, in
     * configuration order. URIs that do not resolve to a catalog item are skipped.
     */
    suspend fun getScripturesChildren(): List<MediaItem> = buildList {
        val scriptureCatalogUris = remoteConfig.getString("carScriptureUris")
        val scriptureAutoUris = remoteConfig.json.decodeFromString<List<String>>(scriptureCatalogUris).map { AutoUri(it) }
        scriptureAutoUris.forEach {
            val itemId = catalogRepository.findItemIdByUriPath(locale, it.value, true) ?: return@forEach
            val catalogItem = catalogRepository.getItem(LocaleAndItemId(itemId, locale)) ?: return@forEach
            val artworkUri = MediaUtil.getImageUri(catalogItem.imageAssetId, catalogItem.imageRenditions)
            add(
                buildMediaItem(
                    mediaId = catalogItem.id.value,
                    title = catalogItem.title,
                    isPlayable = false,
                    isBrowsable = true,
                    mediaType = 0,
                    artworkUri = artworkUri
                )
            )
        }
    }

    companion object {
        /**
         * The shortest gap between two logged plays in logAndroidAutoItemPlayed.
         */
        private val ANALYTIC_WAIT_TIME = 0.25.seconds

        /**
         * The values below are used as path segments of media ids. Changing one changes every id
         * built from it, so it must stay in step with the parsing code.
         */
        private const val ROOT = "root"
        private const val RECENTS = "recents"
        private const val LIBRARY = "library"
        private const val CONTINUE_LISTENING = "continueListening"
        private const val BOOKMARKS = "bookmarks"
        private const val STUDY_PLANS = "studyPlans"
        /**
         * This name also appears inside playlist item ids, and the code finds the playlist id
         * right after it.
         */
        private const val PLAYLIST = "playlists"
        private const val STUDY_PLAN_SECTION = "studyPlanSection"
        private const val SCRIPTURES = "scriptures"
        private const val GENERAL_CONFERENCE = "generalConference"
        private const val COME_FOLLOW_ME = "comeFollowMe"
        private const val MUSIC = "music"
        private const val ITEM = "item"
        private const val CONTENT_COLLECTION = "contentCollection"
        private const val CATALOG_COLLECTION = "catalogCollection"
        /**
         * Only used in playlist item ids. The number after it is the list index that playback
         * starts from.
         */
        private const val POSITION = "position"
        /**
         * The segment after this one holds the item's URL-encoded URI, which is read back only for
         * analytics.
         */
        private const val ITEM_URI = "itemUri"
    }
}
