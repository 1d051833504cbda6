/*
 * Saves how far playback of the current media item got: video through the media repository, and
 * audio through the manager, which also updates study plan progress. Both save methods need the
 * position and duration given at construction to be non-null, or the `!!` throws. A position
 * within MediaManager.MEDIA_POSITION_THRESHOLD of the duration counts as finished.
 */
package org.valnoria.ldssa.media

import androidx.media3.common.MediaItem
import org.valnoria.ldssa.media.getItemId
import org.valnoria.ldssa.media.getSubitemId
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType

internal class MediaManagerSaveCurrentPosition(
    private val manager: MediaManager,
    private val currentItem: MediaItem,
    private val currentPosition: Long?,
    private val duration: Long?,
) {
    suspend fun saveVideoPosition() {
        // The position and duration are narrowed to Int before comparing, because the repository
        // stores an Int position.
        val position = currentPosition!!.toInt()
        val duration = this.duration!!.toInt()
        // Playback that reached the end starts over next time
        val positionToSave = if (position + MediaManager.MEDIA_POSITION_THRESHOLD >= duration) 0 else position
        val mediaRepository = manager.mediaRepository
        val itemId = currentItem.getItemId()
        val subitemId = currentItem.getSubitemId()
        // If the item lacks either id, nothing is saved and no error is raised.
        if (itemId != null && subitemId != null) {
            mediaRepository.saveMediaPlaybackPosition(
                itemId,
                subitemId,
                ItemMediaType.VIDEO,
                currentItem.mediaId,
                positionToSave,
            )
        }
    }

    suspend fun saveAudioPosition() {
        val position = currentPosition!!
        val duration = this.duration!!
        val item = currentItem
        // The manager stores the position first. Completion is checked afterwards, on the Long
        // values, only while a study plan is active.
        manager.saveCurrentAudioPosition(item, position.toInt(), duration.toInt())
        val paneStudyPlanId = manager.activeStudyPlanId
        if (paneStudyPlanId != null) {
            val uri = item.getSubitemId()
            // The subitem id serves as the uri that the study plan marks complete.
            if (uri != null && position + MediaManager.MEDIA_POSITION_THRESHOLD >= duration) {
                manager.studyPlanRepository.markAsCompleted(paneStudyPlanId, uri)
            }
        }
    }
}
