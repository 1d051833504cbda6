/*
 * Connects the user-data database with the annotation web service for playlists shared by or with
 * the user. Share keys are fetched from the server and cached on the playlist row. Previews are
 * mapped from server data without touching the database. Subscribing posts a new shared-with-me
 * record and stores what the server returns, while unsubscribing and purging delete the
 * shared-with-me row and the playlist rows matched by its share key. Server failures are logged
 * and reported as null or false, and the local writes in these flows run only after a successful
 * response.
 */
package org.valnoria.ldssa.model

import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldssa.model.repository.toAudioPlaybackVoiceType
import org.valnoria.ldssa.model.repository.toEntity
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.SharedWithMeId
import org.valnoria.ldssa.shared.model.domain.playlist.Playlist
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.playlist.PreviewPlaylistAndItems
import org.valnoria.ldssa.shared.model.domain.type.annotation.SharedWithMeType
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationService
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.SharedWithMeRequestDataDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.SharedWithMeRequestDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.SharedWithMeResponseDto
import org.valnoria.ldssa.sync.sharedwithme.toEntity

class SharedWithMeRepository(
    val userDataDatabase: UserDataDatabase,
    val annotationService: AnnotationService,
) {
    /**
     * Create a shared key for a playlist.
     *
     * @return A shared key for the playlist.
     */
    suspend fun createPlaylistShareKey(playlistId: PlaylistId): ShareKey? {
        // Reuse the key already stored for this playlist, if any
        userDataDatabase.playlistDao().getPlaylistShareKey(playlistId)?.let { return it }

        // This is reached only when no key is stored yet; a failed call returns null and leaves
        // the row unchanged, so the next call asks the server again.
        val response = annotationService.createPlaylistShareKey(playlistId.value)
        if (response !is ApiResponse.Success) return null

        val shareKey = response.data.key
        // Storing the key makes later calls for this playlist take the early return above instead
        // of calling the server.
        userDataDatabase.playlistDao().updateSharedKey(shareKey, playlistId)
        return shareKey
    }

    /**
     * Get a shared playlist preview for a shareKey.
     *
     * @return A preview playlist and items.
     */
    suspend fun getSharedPlaylistPreview(shareKey: ShareKey): PreviewPlaylistAndItems? {
        val response = annotationService.getSharedPlaylistPreview(shareKey)
        // Any non-Success response is logged; one that is neither Error nor Exception is logged
        // with a null message.
        if (response !is ApiResponse.Success) {
            Logger.e {
                val message = when (response) {
                    is ApiResponse.Failure.Error -> response.message
                    is ApiResponse.Failure.Exception -> response.message
                    else -> null
                }
                "cannot getSharedPlaylistPreview(${shareKey.value}): failed to get shared playlist preview (message: [$message])"
            }
            return null
        }

        // Only the first playlist in the response is used; a null or empty playlist list makes the
        // whole result null.
        return response.data
            .playlists?.firstOrNull()?.let {
                // A missing status defaults to ACTIVE; a Playlist is always typed PREVIEW.
                Playlist(
                    id = it.id,
                    title = it.title,
                    description = it.description,
                    position = it.position,
                    status = it.status ?: AnnotationStatusType.ACTIVE,
                    created = it.created,
                    lastModified = it.lastModified,
                    lastUsed = it.lastUsed
                )
            }?.let { playlist ->
                val items = response.data
                    .playlists?.firstOrNull()?.playlistItems
                    ?.mapTo(ArrayList()) {
                        // Every preview item gets sourceType DEFAULT. A null item list becomes an
                        // empty list.
                        PlaylistItem(
                            id = it.id,
                            playlistId = it.playlistId,
                            position = it.position,
                            assetId = it.assetId,
                            title = it.title,
                            author = it.author,
                            publication = it.publication,
                            mediaType = it.mediaType.toAudioPlaybackVoiceType(),
                            locale = it.locale,
                            imageAssetId = it.imageAssetId,
                            shareUrl = it.shareUrl,
                            added = it.added,
                            sourceType = CatalogItemSourceType.DEFAULT
                        )
                    } ?: emptyList()

                // The playlist is paired with its items; for example, one playlist with three
                // items yields a preview holding all three.
                PreviewPlaylistAndItems(
                    playlist,
                    items
                )
            }
    }

    /**
     * Purge a sharedWithMeId from the local database.
     *
     * @return true if the purge was successful, false otherwise.
     */
    suspend fun purge(sharedWithMeId: SharedWithMeId): Boolean {
        // The share key is read before the transaction, because deleting the shared-with-me row
        // first would leave nothing to look it up from.
        val shareKey = userDataDatabase.sharedWithMeDao()
            .getShareKey(sharedWithMeId)
        // The flag is set only after both deletes inside the writer connection have run; an
        // exception thrown inside it leaves this method instead of returning false.
        var success = false
        userDataDatabase.useWriterConnection {
            userDataDatabase.sharedWithMeDao().delete(sharedWithMeId)
            userDataDatabase.playlistDao().deleteByShareKey(shareKey)
            success = true
        }

        return success
    }

    /**
     * Purges every TRASHED or DELETED sharedWithMe row, with its playlist.
     */
    suspend fun removeDeletedSharedWithMeItems() {
        // Each id is purged separately, so each row and its playlist are removed in their own
        // writer connection.
        userDataDatabase.sharedWithMeDao().findIdsByStatus(AnnotationStatusType.TRASHED, AnnotationStatusType.DELETED)
            .forEach { purge(it) }
    }

    /**
     * Clears the dirty flags of the shared-with-me playlists once a sync has sent the changes.
     */
    suspend fun syncSetAllNotDirty() {
        // This clears the dirty flag on every playlist whose share type is SHARED_WITH_ME, and not
        // only on the ones that changed.
        userDataDatabase.playlistDao().updateAllNotDirty(ShareType.SHARED_WITH_ME)
    }

    suspend fun saveSharedWithMeData(sharedWithMeResponseDtos: List<SharedWithMeResponseDto>?) {
        // A null or empty list is a no-op.
        if (sharedWithMeResponseDtos.isNullOrEmpty()) return

        sharedWithMeResponseDtos.forEach { sharedWithMeResponseDto ->
            when (sharedWithMeResponseDto.sharedType) {
                // Only PLAYLIST entries are stored; entries of any other shared type are skipped.
                SharedWithMeType.PLAYLIST -> {
                    val shareKey = sharedWithMeResponseDto.key
                    val entity = sharedWithMeResponseDto.toEntity()
                    // The playlist entity carries the share key and the SHARED_WITH_ME type, which
                    // is how deleteByShareKey and syncSetAllNotDirty later find it.
                    val newPlaylist = sharedWithMeResponseDto.playlist?.toEntity(shareKey, shareType = ShareType.SHARED_WITH_ME)
                        ?: run {
                            Logger.e { "Playlist is null for sharedWithMeResponseDto: $sharedWithMeResponseDto" }
                            // This skips only the current entry, so the remaining entries are
                            // still saved.
                            return@forEach
                        }
                    // A missing item list yields an empty list, so the playlist is still inserted
                    // with no items.
                    val items = sharedWithMeResponseDto.playlist?.playlistItems?.map { it.toEntity() }.orEmpty()
                    // Both inserts share one writer connection so the shared-with-me row and its
                    // playlist are written together.
                    userDataDatabase.useWriterConnection {
                        userDataDatabase.sharedWithMeDao().insert(entity)
                        userDataDatabase.playlistDao().insertPlaylistAndItems(newPlaylist, items)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalTime::class, ExperimentalUuidApi::class)
    suspend fun subscribeToPlaylist(shareKey: ShareKey): Boolean {
        // One instant from the local system clock fills shareAccepted, lastModified and lastUsed, so all
        // three are equal.
        val serverTime = Clock.System.now()
        // A new random UUID serves as the record id, so each subscribe attempt sends a fresh id
        // even for the same share key.
        val sharedWithMeRequestDto = SharedWithMeRequestDto(
            sharedWithMeId = SharedWithMeId(Uuid.random().toString()),
            key = shareKey,
            shareAccepted = serverTime,
            lastModified = serverTime,
            lastUsed = serverTime
        )
        val sharedWithMeRequestData = SharedWithMeRequestDataDto(
            sharedWithMes = listOf(sharedWithMeRequestDto)
        )
        val serverResponse = annotationService.updateSharedWithMe(sharedWithMeRequestData)
        if (serverResponse !is ApiResponse.Success) {
            Logger.e {
                val message = when (serverResponse) {
                    is ApiResponse.Failure.Error -> serverResponse.message
                    is ApiResponse.Failure.Exception -> serverResponse.message
                    else -> null
                }
                "cannot subscribeToPlaylist($sharedWithMeRequestData): failed to subscribe to playlist (message: [$message])"
            }
            return false
        }
        val sharedWithMeResponseData = serverResponse.data
        // The records returned by the server are saved, not the request just sent; a null or empty
        // list saves nothing, yet this method still returns true.
        saveSharedWithMeData(sharedWithMeResponseData.sharedWithMes)
        return true
    }

    suspend fun unsubscribeToPlaylist(shareKey: ShareKey): Boolean {
        // Unsubscribing needs the local shared-with-me row; without it no server call is made and
        // false is returned.
        val sharedWithMeId = userDataDatabase.sharedWithMeDao()
            .getSharedWithMeId(shareKey)
            ?: run {
                Logger.w { "cannot unsubscribeToPlaylist(): sharedWithMeId is null for shareKey: ${shareKey.value}" }
                return false
            }
        // The server purge runs first, so a failed request leaves the local row and playlist in
        // place.
        val serverResponse = annotationService.purge(listOf(sharedWithMeId))
        if (serverResponse !is ApiResponse.Success) {
            Logger.w {
                val message = when (serverResponse) {
                    is ApiResponse.Failure.Error -> serverResponse.message
                    is ApiResponse.Failure.Exception -> serverResponse.message
                    else -> null
                }
                "cannot unsubscribeToPlaylist(): failed to delete sharedWithMeId: $sharedWithMeId (message: [$message])"
            }
            return false
        }

        // Unlike purge(), these two deletes are not wrapped in a writer connection, and the
        // playlist rows are matched by the caller's share key.
        userDataDatabase.sharedWithMeDao().delete(sharedWithMeId)
        userDataDatabase.playlistDao().deleteByShareKey(shareKey)

        return true
    }
}
