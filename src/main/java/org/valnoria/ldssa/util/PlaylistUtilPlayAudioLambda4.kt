/*
 * Wraps a coroutine scope and the arguments of an audio play request as a no-argument callback.
 * Invoking it launches one of two playAudio coroutine blocks and returns without waiting for the
 * block to finish. classId 0 picks `PlaylistUtil$playAudio$1$5$1`, and any other value picks
 * `PlaylistUtil$playAudio$1$6$1`. Both blocks receive the same items, PlaylistUtil, flag, item id
 * and player state.
 */
package org.valnoria.ldssa.util

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlowImpl
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId

class PlaylistUtilPlayAudioLambda4 public constructor(
    val coroutineScope: CloseableCoroutineScope,
    val mutableAudioItems: List<*>,
    val playlistUtil: PlaylistUtil,
    val startAudioId: Boolean,
    val playlistItemId: PlaylistItemId,
    val audioPlayerState: StateFlowImpl<*>,
    val classId: Int
) : Function0<Unit> {
    public override operator fun invoke(): Unit {
        when(classId) {
            0 -> launchPlayAudioStep5()
            else -> launchPlayAudioStep6()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchPlayAudioStep5(): Unit {
        // Only this branch casts the list to ArrayList, so any other List type throws
        // ClassCastException before anything is launched.
        val audioItems = mutableAudioItems as ArrayList<*>
        val block = `PlaylistUtil$playAudio$1$5$1`(
            audioItems, playlistUtil, startAudioId, playlistItemId, audioPlayerState, null
        )
        coroutineScope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchPlayAudioStep6(): Unit {
        val block = `PlaylistUtil$playAudio$1$6$1`(
            mutableAudioItems, playlistUtil, startAudioId, playlistItemId, audioPlayerState, null
        )
        coroutineScope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }
}
