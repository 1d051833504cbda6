/*
 * Acts as a three-argument suspend function that takes a playlist id, its image asset ids and a
 * continuation. Each call copies the captured scope, application and file system into a fresh
 * instance, stores the two arguments there, and starts a job that builds the playlist bitmap. The
 * call returns Unit at once and does not wait for that job.
 */
package org.valnoria.ldssa.inject

import android.app.Application
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt
import okio.FileSystem
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.util.`ImageUtil$createPlaylistBitmap$1`

class ProvidePlaylistRepositoryLambda(
    val appScope: CoroutineScope,
    val application: Application,
    val fileSystem: FileSystem,
    continuation: Continuation<Any?>?,
) : SuspendLambda(3, continuation), Function3<PlaylistId, List<ImageAssetId>, Continuation<Any?>?, Any> {

    /**
     * Set only on the fresh instance built in invoke; reading either one on an instance that was
     * never invoked throws UninitializedPropertyAccessException.
     */
    lateinit var playlistId: PlaylistId
    lateinit var imageAssetIds: List<ImageAssetId>

    override operator fun invoke(
        p1: PlaylistId,
        p2: List<ImageAssetId>,
        p3: Continuation<Any?>?
    ): Any {
        val lambda = ProvidePlaylistRepositoryLambda(appScope, application, fileSystem, p3)
        lambda.playlistId = p1
        lambda.imageAssetIds = p2
        lambda.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any {
        val playlistId = this.playlistId
        val imageAssetIds = this.imageAssetIds
        ResultKt.throwOnFailure(result)
        // Builds the playlist bitmap in the background on the app scope
        JobKt.`launch$default`(
            appScope,
            null,
            null,
            `ImageUtil$createPlaylistBitmap$1`(imageAssetIds, application, fileSystem, playlistId, null),
            3
        )
        return Unit
    }
}
