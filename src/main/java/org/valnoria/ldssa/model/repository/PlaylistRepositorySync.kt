package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType

/**
 * Clears the dirty flags of the playlists the last sync sent (those listed in the sync status
 * table).
 */
suspend fun PlaylistRepository.syncSetAllNotDirty() {
    userDataDatabase.playlistDao().updateAllSyncSuccess(SyncItemType.PLAYLIST)
}

/**
 * Runs after the sent changes were marked clean: drops the playlists' sync status rows and the
 * deleted playlists of [type] whose deletion was sent.
 */
suspend fun PlaylistRepository.syncCleanUp(type: ShareType) {
    userDataDatabase.syncStatusDao().deleteAll(SyncItemType.PLAYLIST)
    removeDeletedPlaylists(type)
}

/**
 * Purges every TRASHED or DELETED playlist of [type], with its items and bitmap.
 */
suspend fun PlaylistRepository.removeDeletedPlaylists(type: ShareType) {
    userDataDatabase.playlistDao().findIdsByStatus(type, AnnotationStatusType.TRASHED, AnnotationStatusType.DELETED)
        .forEach { purgePlaylist(it) }
}
