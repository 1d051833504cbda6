package org.valnoria.ldssa.inject

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.FileSystem
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.util.ImageUtil

/**
 * PlaylistRepository's updateBitmap, in source form (ProvidePlaylistRepositoryLambda is its
 * lowered form): it launches the building of the playlist's cover bitmap on the app scope and
 * returns without waiting for it.
 */
class `RepositoryModule$providePlaylistRepository$2`(
    private val appScope: CoroutineScope,
    private val application: Application,
    private val fileSystem: FileSystem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PlaylistId, List<ImageAssetId>) -> Unit {
    override suspend fun invoke(playlistId: PlaylistId, imageAssetIds: List<ImageAssetId>) {
        appScope.launch {
            ImageUtil.createPlaylistBitmap(imageAssetIds.map { it.value }, application, fileSystem, playlistId)
        }
    }
}
