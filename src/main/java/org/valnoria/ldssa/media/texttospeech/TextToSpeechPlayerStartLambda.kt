/*
 * Applies one fixed update to a TextToSpeechPlayer, chosen by the integer passed at construction.
 * The instance holds only that integer and the player, so a caller builds it and then calls run.
 * Most branches push a playback state, duration, progress or playlist into the player. Others
 * start speech from a paragraph index and then refresh the current item.
 */
package org.valnoria.ldssa.media.texttospeech

import androidx.media3.common.Player.STATE_BUFFERING
import androidx.media3.common.Player.STATE_ENDED
import androidx.media3.common.Player.STATE_IDLE
import androidx.media3.common.Player.STATE_READY
import androidx.media3.common.SimpleBasePlayer
import kotlinx.coroutines.CompletableDeferred

internal class TextToSpeechPlayerStartLambda(
    private val classId: Int,
    private val player: TextToSpeechPlayer,
) {
    /**
     * run returns whatever its branch returns. Any unlisted value falls to else, which acts like
     * 15. Several values share an effect: 0, 5 and 8 all set idle, and 13, 17 and 19 all set
     * ended, each with false.
     */
    suspend fun run() = when (classId) {
        1 -> {
            with(player) {
                // Duration and progress are set to zero before the state becomes ended.
                updateDuration(0)
                updateProgress(0, false)
                updatePlaybackState(STATE_ENDED, false)
            }
        }
        0 -> player.updatePlaybackState(STATE_IDLE, false)
        // The playlist is rebuilt with one entry per itemList item, keyed by its mediaId. The rest
        // of currentState is kept, and an empty itemList gives an empty playlist.
        3 -> player.postPlayerState(
            player.currentState.buildUpon().setPlaylist(player.itemList.map { item ->
                SimpleBasePlayer.MediaItemData.Builder(item.mediaId)
                    .setMediaItem(item)
                    .setMediaMetadata(item.mediaMetadata)
                    .build()
            }).build()
        )
        2 -> {
            with(player) {
                // Duration is set before progress is reported. Unlike 18, progress here is updated
                // with null instead of true.
                val duration = determineDuration()
                updateDuration(duration)
                val oldPosition = currentParagraphPosition
                updateProgress(oldPosition, null)
            }
        }
        4 -> player.updatePlaybackState(STATE_BUFFERING, player.playRequested)
        5 -> player.updatePlaybackState(STATE_IDLE, false)
        6 -> {
            val duration = player.determineDuration()
            player.updateDuration(duration)
        }
        7 -> {
            // This does what 3 does, and also sets the current index and buffering state in the
            // same single posted state.
            player.postPlayerState(
                player.currentState.buildUpon().setPlaylist(player.itemList.map { item ->
                    SimpleBasePlayer.MediaItemData.Builder(item.mediaId)
                        .setMediaItem(item)
                        .setMediaMetadata(item.mediaMetadata)
                        .build()
                })
                    .setCurrentMediaItemIndex(player.currentItemPosition)
                    .setPlaybackState(STATE_BUFFERING)
                    .build()
            )
        }
        8 -> player.updatePlaybackState(STATE_IDLE, false)
        9 -> player.updatePlaybackState(STATE_READY, false)
        10 -> {
            // Resume from the saved paragraph position when the current item can be resolved
            val data = player.currentItem?.let {
                player.mediaUtil.resolveItemAndSubitemIdsFromMediaItem(it)
            }
            val itemId = data?.itemId
            val subitemId = data?.subitemId
            // Speech starts at paragraph 0 when there is no current item or either id resolves to
            // null.
            val startingParagraphIndex = if (itemId != null && subitemId != null) {
                player.mediaRepository.getTextToSpeechPlaybackPosition(itemId, subitemId)
            } else {
                0
            }

            // contentReady gets a new, uncompleted deferred before speak, so an earlier completion
            // does not carry over.
            player.contentReady = CompletableDeferred()
            player.handleSetPlayWhenReady(player.playRequested)
            player.speak(startingParagraphIndex, player.playRequested)
            player.updateCurrentItem()
        }
        13 -> player.updatePlaybackState(STATE_ENDED, false)
        11, 12 -> {
            // Unlike 10, this always starts at paragraph 0, follows isPlaying rather than
            // playRequested, and leaves contentReady alone.
            player.handleSetPlayWhenReady(player.isPlaying)
            player.speak(0, player.isPlaying)
            player.updateCurrentItem()
        }
        14 -> player.performSpeakCompleted()
        15 -> player.updatePlaybackState(STATE_READY, true)
        16 -> player.updatePlaybackState(STATE_IDLE, true)
        17 -> player.updatePlaybackState(STATE_ENDED, false)
        18 -> {
            with(player) {
                val duration = determineDuration()
                updateDuration(duration)
                val oldPosition = currentParagraphPosition
                updateProgress(oldPosition, true)
            }
        }
        19 -> player.updatePlaybackState(STATE_ENDED, false)
        else -> player.updatePlaybackState(STATE_READY, true)
    }
}
