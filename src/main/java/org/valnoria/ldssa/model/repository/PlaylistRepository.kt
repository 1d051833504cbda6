/*
 * Stores and reads playlists and their items in the local user-data database, mapping entities to
 * domain objects and DTOs. Edits that a user makes to a playlist end in markAsDirty, which stamps
 * lastModified and calls scheduleSync. Edits that change which items a playlist holds, or their
 * order, also call updatePlaylistBitmap. That method passes the playlist's item image asset ids to
 * the injected updateBitmap callback. Rows that arrive from sync are written through
 * syncSavePlaylist, which refreshes the bitmap but never marks the playlist dirty. Adding,
 * removing and creating playlists or items also logs business analytics events.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.coroutines.createFlow
import androidx.room.useWriterConnection
import kotlin.time.Clock
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistEntity
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenDaoQuery
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistCardUiData
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.PlaylistDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.PlaylistItemDto
import org.valnoria.ldssa.util.UriUtil

/**
 * The three function parameters are the side channels the methods share. scheduleSync runs after
 * every user edit and after deletePlaylist. updateBitmap receives a playlist id with its items'
 * image asset ids. deleteBitmap is called only from purgePlaylist.
 */
class PlaylistRepository(
    private val analytics: Analytics,
    val userDataDatabase: UserDataDatabase,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val uriUtil: UriUtil,
    private val scheduleSync: () -> Unit,
    private val updateBitmap: suspend (PlaylistId, List<ImageAssetId>) -> Unit,
    private val deleteBitmap: (PlaylistId) -> Unit,
) {
    suspend fun getAllPlaylistItemsByPlaylistId(playlistId: PlaylistId): List<PlaylistItem> {
        return userDataDatabase.playlistItemDao()
            .selectAllByPlaylistId(playlistId)
            .map { it.toDomain() }
    }

    /**
     * Each list the DAO flow emits is mapped element by element, so every emission is a fresh
     * domain list.
     */
    fun getAllPlaylistItemsByPlaylistIdFlow(playlistId: PlaylistId): Flow<List<PlaylistItem>> {
        return userDataDatabase.playlistItemDao()
            .selectAllByPlaylistIdFlow(playlistId)
            .map { list -> list.map { it.toDomain() } }
    }

    suspend fun getCountByPlaylistId(playlistId: PlaylistId): Int {
        return userDataDatabase.playlistItemDao().selectCountByPlaylistId(playlistId)
    }

    /**
     * Returns the largest stored position as it stands, or 0 when the DAO finds no maximum (null)
     * for the playlist. For example, items at positions 0, 1 and 2 give 2.
     */
    suspend fun getNextPlaylistItemPosition(playlistId: PlaylistId): Int {
        return userDataDatabase.playlistItemDao().selectMaxPositionByPlaylistId(playlistId) ?: 0
    }

    /**
     * Returns null as soon as no playlist row exists, without reading items. Because of the safe
     * call on items, playlistItems is null only when the DAO returns null.
     */
    suspend fun getPlaylistDtoById(playlistId: PlaylistId): PlaylistDto? {
        val playlistDao = userDataDatabase.playlistDao()
        val playlist = playlistDao.selectById(playlistId) ?: return null

        val playlistItemDao = userDataDatabase.playlistItemDao()
        val items = playlistItemDao.selectAllByPlaylistId(playlistId)

        return PlaylistDto(
            id = playlist.id,
            title = playlist.title,
            description = playlist.description,
            position = playlist.position,
            playlistItems = items?.mapTo(ArrayList()) {
                // The arguments are positional, so their order must follow the PlaylistItemDto
                // constructor's parameter order exactly.
                PlaylistItemDto(
                    it.id,
                    it.playlistId,
                    it.position,
                    it.assetId,
                    it.title,
                    it.author,
                    it.publication,
                    it.mediaType,
                    it.locale,
                    it.imageAssetId,
                    it.shareUrl,
                    it.added,
                )
            },
            createdByApp = playlist.createdByApp,
            created = playlist.created,
            lastModified = playlist.lastModified,
            lastUsed = playlist.lastUsed,
            status = playlist.status,
        )
    }

    suspend fun getPlaylistItemByPlaylistItemId(playlistItemId: PlaylistItemId): PlaylistItem? {
        return userDataDatabase.playlistItemDao()
            .selectById(playlistItemId)
            ?.toDomain()
    }

    suspend fun getPlaylistSharedType(playlistId: PlaylistId): ShareType? {
        return userDataDatabase.playlistDao().selectSharedTypeByPlaylistId(playlistId)
    }

    suspend fun getPlaylistTitle(playlistId: PlaylistId): String? {
        return userDataDatabase.playlistDao().selectTitleByPlaylistId(playlistId)
    }

    /**
     * DATE_LAST_USED and MOST_RECENT share one query, so the two options list playlists
     * identically. The result type is whatever the DAO queries return.
     */
    suspend fun getPlaylists(sortBy: PlaylistsSortType) = when (sortBy) {
        PlaylistsSortType.ALPHABETICAL -> userDataDatabase.playlistDao().selectPlaylistsAlphabetized()
        PlaylistsSortType.DATE_CREATED -> userDataDatabase.playlistDao().selectPlaylistsCreated()
        PlaylistsSortType.DATE_LAST_USED, PlaylistsSortType.MOST_RECENT -> userDataDatabase.playlistDao().selectPlaylistsLastUsed()
    }

    /**
     * The playlists most recently used first, as getPlaylists(MOST_RECENT) reads them, re-read
     * whenever a playlist or playlist item changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPlaylistsLastUsedFlow(): Flow<List<PlaylistCardUiData>> =
        createFlow(userDataDatabase, false, arrayOf("Playlist", "PlaylistItem")) { connection ->
            ScreenDaoQuery(4)(connection) as List<PlaylistCardUiData>
        }

    /**
     * Order of steps: insert the item, then stamp lastModified and schedule a sync, then rebuild
     * the bitmap from the items now stored, then log the event. The item is stored as given, so
     * its own playlist id and position are not checked against playlistId.
     */
    suspend fun addItemToPlaylist(
        playlistId: PlaylistId,
        playlistItem: PlaylistItem,
    ) {
        userDataDatabase.playlistItemDao()
            .insert(playlistItem.toEntity())

        markAsDirty(playlistId)

        updatePlaylistBitmap(playlistId)

        // orEmpty keeps the URI parameter a non-null string when no URI can be derived from the
        // share URL.
        analytics.logAnalytic(
            AnalyticEvent(
                id = "Playlist Item Added",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf(
                    "Audio Type" to playlistItem.mediaType.toAnalyticsAudioType().value,
                    "URI" to (
                        uriUtil.getUriFromPlaylistItemShareUrl(playlistItem.shareUrl)
                            .orEmpty()
                        ),
                ),
            ),
        )
    }

    /**
     * Gathers display data for a catalog subitem and builds a PlaylistItem from it. The title
     * comes from content first, then from the catalog. The source type falls back to DEFAULT. The
     * image comes from the nav collection, then from the item. The finished item is then handed to
     * addItemToPlaylist, which stores it, syncs it and logs it.
     */
    suspend fun createAndAddPlaylistItem(
        playlistId: PlaylistId,
        locale: LocaleIso3,
        catalogItemId: ItemId,
        subitemId: SubitemId,
        media: AudioAssetId,
        mediaType: AudioPlaybackVoiceType,
    ) {
        val shareUrl =
            uriUtil.createShareableUri(
                contentLinkIncludeUri = emptyList(),
                catalogItemId,
                locale,
                subitemId,
            )
        // When the item has no nav collection DAO, or no matching row, navCollection is null. The
        // author then stays null and the image falls back to getItemImageAssetId.
        val navCollection =
            contentRepository.navCollectionDao(catalogItemId)?.selectBySubitemIdExternal(subitemId)
        val subitemTitle = contentRepository.getSubitemTitle(catalogItemId, subitemId)
            ?: catalogRepository.getSubitemTitleBySubitemId(locale, subitemId)
        val shareType = catalogRepository.getSourceTypeByItemId(locale, catalogItemId)
            ?: CatalogItemSourceType.DEFAULT
        val libraryTitle = catalogRepository.getLibraryItemTitle(locale, catalogItemId)

        // position takes getNextPlaylistItemPosition as it stands, and added is the current
        // instant.
        val item = PlaylistItem(
            id = playlistId,
            position = getNextPlaylistItemPosition(playlistId),
            assetId = media,
            title = subitemTitle.orEmpty(),
            author = navCollection?.contentAuthor,
            publication = libraryTitle,
            mediaType = mediaType,
            locale = locale,
            imageAssetId = navCollection?.imageAssetId
                ?: contentRepository.getItemImageAssetId(catalogItemId),
            shareUrl = shareUrl,
            added = Clock.System.now(),
            sourceType = shareType,
        )
        addItemToPlaylist(playlistId, item)
    }

    /**
     * Passes the title through to createNewPlaylist, which does the work.
     */
    suspend fun createPlaylist(playlistTitle: String): PlaylistId = createNewPlaylist(playlistTitle)

    /**
     * The active playlist with exactly this title, or null.
     */
    suspend fun getByTitle(title: String): PlaylistEntity? = userDataDatabase.playlistDao().selectByTitle(title)

    /**
     * clearPositions runs before the insert so that the new playlist is the one stored at position
     * 0. The parameter becomes the title, and description stays null. The id is a random UUID
     * string. created and lastUsed share one instant, while lastModified reads the clock again, so
     * it can be a little later. This path does not call scheduleSync.
     */
    suspend fun createNewPlaylist(description: String): PlaylistId {
        userDataDatabase.playlistDao().clearPositions()

        val created = Clock.System.now()
        val playlist = PlaylistEntity(
            id = PlaylistId(Uuid.random().toString()),
            title = description,
            description = null,
            position = 0,
            shareKey = null,
            status = AnnotationStatusType.ACTIVE,
            shareType = ShareType.PERSONAL,
            created = created,
            lastModified = Clock.System.now(),
            lastUsed = created,
        )

        userDataDatabase.playlistDao().insert(playlist)

        updatePlaylistBitmap(playlist.id)

        analytics.logAnalytic(
            AnalyticEvent(
                id = "Playlist Created",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
            ),
        )

        return playlist.id
    }

    /**
     * Fails with IllegalStateException unless the stored share type is PERSONAL. A missing
     * playlist gives a non-PERSONAL value too, so deleting one also throws. The playlist row and
     * its items are then deleted, and a sync is scheduled.
     */
    suspend fun deletePlaylist(playlistId: PlaylistId) {
        userDataDatabase.playlistDao().selectShareTypeById(playlistId)
            .also {
                check(it == ShareType.PERSONAL) {
                    "Cannot delete playlistId [$playlistId] because ShareType != PERSONAL.  Call SharedWithMeRepository.subscribeToPlaylist() instead."
                }
            }

        // Both deletes run inside one writer connection, so the playlist row and its items are
        // removed in the same connection scope.
        userDataDatabase.useWriterConnection {
            userDataDatabase.playlistDao().deleteById(playlistId)
            userDataDatabase.playlistItemDao().deleteAllByPlaylistId(playlistId)
        }

        scheduleSync()
    }

    /**
     * Returns early when the item is not found, so nothing is logged or synced. The item is read
     * before the delete because the analytics parameters need its media type and share URL.
     */
    suspend fun deletePlaylistItem(
        playlistId: PlaylistId,
        playlistItemId: PlaylistItemId,
    ) {
        val deletedPlaylistItem =
            getPlaylistItemByPlaylistItemId(playlistItemId)
                ?: return

        analytics.logAnalytic(
            AnalyticEvent(
                id = "Playlist Item Removed",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf(
                    "Audio Type" to deletedPlaylistItem.mediaType.toAnalyticsAudioType().value,
                    "URI" to (
                        uriUtil.getUriFromPlaylistItemShareUrl(deletedPlaylistItem.shareUrl)
                            .orEmpty()
                        ),
                ),
            ),
        )

        userDataDatabase.playlistItemDao().deleteById(playlistItemId)

        updatePlaylistBitmap(playlistId)

        markAsDirty(playlistId)
    }

    /**
     * Unlike deletePlaylistItem, this bulk removal logs no analytics. The ids are not checked to
     * belong to playlistId.
     */
    suspend fun deletePlaylistItemsByIds(
        playlistItemIds: List<PlaylistItemId>,
        playlistId: PlaylistId,
    ) {
        userDataDatabase.playlistItemDao().deleteByIds(playlistItemIds)

        updatePlaylistBitmap(playlistId)

        markAsDirty(playlistId)
    }

    /**
     * Removes the items, then the bitmap, then the playlist row. It returns true when at least one
     * playlist row was deleted. No share-type check and no sync happen here.
     */
    suspend fun purgePlaylist(playlistId: PlaylistId): Boolean {
        userDataDatabase.playlistItemDao().deleteAllByPlaylistId(playlistId)

        deleteBitmap(playlistId)

        return userDataDatabase.playlistDao().deleteById(playlistId) > 0
    }

    /**
     * Purges every playlist on the device, with its items and bitmap, without a sync: the
     * server keeps them.
     */
    suspend fun deleteAllPlaylists() {
        userDataDatabase.playlistDao().selectAllIds().forEach { purgePlaylist(it) }
    }

    /**
     * An unchanged title returns early, so lastModified is not bumped and no sync runs. A missing
     * playlist gives a null previous title, so the update still runs.
     */
    suspend fun renamePlaylist(playlistId: PlaylistId, title: String) {
        val previousTitle =
            userDataDatabase.playlistDao()
                .selectTitleByPlaylistId(playlistId)
        if (previousTitle == title) return

        userDataDatabase.playlistDao()
            .updateTitle(title, playlistId)

        markAsDirty(playlistId)
    }

    /**
     * Rewrites each item's position as its list index, for example [C, A, B] becomes C=0, A=1,
     * B=2, and writes them back through insertList. The list must not be empty, because first()
     * throws on an empty one. The playlist id is taken from the first item, so every item is
     * expected to share it.
     */
    suspend fun savePlaylistItemsOrder(playlistItems: List<PlaylistItem>) {
        val orderedPlaylistItems = playlistItems.mapIndexed { index, playlistItem ->
            playlistItem.copy(position = index)
        }

        userDataDatabase.playlistItemDao().insertList(orderedPlaylistItems.map { it.toEntity() })

        val playlistId = orderedPlaylistItems.first().playlistId

        updatePlaylistBitmap(playlistId)

        markAsDirty(playlistId)
    }

    /**
     * Writes a playlist received from the server without markAsDirty, so the DTO's lastModified is
     * kept and no new sync is scheduled. With null or empty items only the playlist row is written
     * and the bitmap is left alone.
     */
    suspend fun syncSavePlaylist(
        playlist: PlaylistDto,
        shareType: ShareType,
        sharedByAccountId: ShareKey?,
    ) {
        val entity = playlist.toEntity(
            sharedByAccountId = sharedByAccountId,
            shareType = shareType,
        )

        val items = playlist.playlistItems?.map { it.toEntity() }
        // The playlist row and its items are inserted within one writer connection.
        userDataDatabase.useWriterConnection {
            userDataDatabase.playlistDao().insert(entity)
            if (!items.isNullOrEmpty()) userDataDatabase.playlistItemDao().insertList(items)
        }

        if (!items.isNullOrEmpty()) {
            updatePlaylistBitmap(items.first().playlistId)
        }
    }

    /**
     * Only lastUsed changes here, so using a playlist neither marks it dirty nor schedules a sync.
     */
    suspend fun updateLastUsed(playlistId: PlaylistId) {
        userDataDatabase.playlistDao().updateLastUsed(playlistId = playlistId, lastUsed = Clock.System.now())
    }

    /**
     * Every user edit runs through this method. It stamps lastModified with the current time and
     * then requests a sync.
     */
    private suspend fun markAsDirty(playlistId: PlaylistId) {
        userDataDatabase.playlistDao().updateModified(playlistId = playlistId, lastModified = Clock.System.now())
        scheduleSync()
    }

    /**
     * Reads the image asset ids currently stored for the playlist's items and hands them to the
     * injected callback. Callers therefore run it after their item writes.
     */
    private suspend fun updatePlaylistBitmap(playlistId: PlaylistId) {
        val imageAssetIds = userDataDatabase
            .playlistItemDao()
            .selectImageAssetIdsByPlaylistId(playlistId = playlistId)

        updateBitmap(playlistId, imageAssetIds)
    }
}
