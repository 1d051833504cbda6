/*
 * Bundles four two-argument actions, with classId fixed at construction choosing which one runs.
 * The actions are: seek to an item picked from the shuffled queue, log a next-item tap, move a
 * queue item and log the reorder, or format a duration. Arguments arrive untyped and each branch
 * casts them, so a caller passing the wrong types for its classId gets a ClassCastException.
 * Branches 0 to 2 return Unit, while the fallback branch returns a String.
 */
package org.valnoria.ldssa.ux.main

import androidx.media3.common.MediaItem
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioControlType
import org.valnoria.media.common.TimeFormatUtil
import org.tukaani.xz.common.MediaItemExtras

class MainViewModelLambda2(private val model: MainViewModel, private val classId: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                val mediaIndex = p1 as Int
                val seekToMilliseconds = p2 as Long
                // With no current player nothing seeks, and the branch still returns Unit.
                model.mediaManager.currentPlayer()?.let { player ->
                    val mediaItems = MediaItemExtras.currentMediaItemsShuffled(player)
                    // mediaIndex counts positions in the shuffled order, not timeline windows, so
                    // an index outside that list throws before any seek.
                    val mediaItem = mediaItems[mediaIndex] as MediaItem
                    val currentTimeline = player.currentTimeline
                    // Map the item picked from the shuffled list back to its window index in the timeline
                    val targetMediaIndex =
                        if (currentTimeline.isEmpty) {
                            null
                        } else {
                            (0 until currentTimeline.windowCount).firstOrNull {
                                player.getMediaItemAt(it).mediaId == mediaItem.mediaId
                            }
                        }
                    // When the timeline is empty or no window matches, playback falls back to
                    // window 0 at position 0 and drops the requested offset.
                    player.seekTo(
                        targetMediaIndex ?: 0,
                        if (targetMediaIndex == null) 0L else seekToMilliseconds,
                    )
                }
                Unit
            }
            1 -> {
                // Only p2 is read; true logs PLAY and false logs PAUSE.
                val hasAudio = p2 as Boolean
                val type = if (hasAudio) AnalyticsAudioControlType.PLAY else AnalyticsAudioControlType.PAUSE
                model.analytics.logAnalytic(
                    AnalyticEvent(
                        "Audio Playing Next Item Tapped",
                        AnalyticsScopeLevel.BUSINESS,
                        mapOf("Audio Control Type" to type.value),
                    )
                )
                Unit
            }
            2 -> {
                val from = p1 as Int
                val to = p2 as Int
                // The move happens only when a player exists, but the reorder event is logged
                // either way.
                model.mediaManager.currentPlayer()?.moveMediaItem(from, to)
                model.analytics.logAnalytic(
                    AnalyticEvent("Audio Playing Next Reordered", AnalyticsScopeLevel.BUSINESS, null)
                )
                Unit
            }
            else -> {
                val duration = p1 as Long
                val isSecondary = p2 as Boolean
                // Text-to-speech items show whole seconds by integer division, so 61500 ms becomes
                // "61". Other items go through TimeFormatUtil with the isSecondary flag.
                if (model.mediaManager.itemsContainTextToSpeech) {
                    (duration / 1000).toString()
                } else {
                    TimeFormatUtil.formatMs(duration, isSecondary)
                }
            }
        }
    }
}
