/*
 * Holds the conference-subdirectory screen's navigation state and flattens it into five key/value
 * extras for history storage, then restores the state from those extras. The getter emits every
 * field under its key. The setter applies only keys it recognizes and skips unknown ones. A key
 * missing from the list leaves its field at its current value, which is the constructor default on
 * a fresh instance.
 */
package org.valnoria.ldssa.model.navigation.screens

import org.valnoria.ldssa.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.model.navigation.DtoNavigationHistoryItemExtra
import org.valnoria.ldssa.model.navigation.NavigationHistoryItemExtras

class ScreenHistoryExtrasConferenceSubdirectory(
    var collectionId: Long = 0L,
    var conferenceSubdirectoryType: ConferenceSubdirectoryType = ConferenceSubdirectoryType.SPEAKER,
    var scrollPosition: Int = 0,
    var speakerId: Long = 0L,
    var topicId: Long = 0L,
) : NavigationHistoryItemExtras() {

    override var extras: List<DtoNavigationHistoryItemExtra>
        get() {
            verifyRequiredExtras()
            val list = mutableListOf<DtoNavigationHistoryItemExtra>()
            list.add(DtoNavigationHistoryItemExtra(EXTRA_KEY_COLLECTION_ID, collectionId))
            // The enum is stored by its name, so the setter's valueOf throws
            // IllegalArgumentException when a saved name matches no current constant.
            list.add(DtoNavigationHistoryItemExtra(EXTRA_KEY_CONFERENCE_SUBDIRECTORY_TYPE, conferenceSubdirectoryType.name))
            list.add(DtoNavigationHistoryItemExtra(EXTRA_KEY_SCROLL_POSITION, scrollPosition))
            list.add(DtoNavigationHistoryItemExtra(EXTRA_KEY_SPEAKER_ID, speakerId))
            list.add(DtoNavigationHistoryItemExtra(EXTRA_KEY_TOPIC_ID, topicId))
            return list
        }
        set(extrasList) {
            // If a key appears more than once, the last occurrence wins.
            for (extra in extrasList) {
                when (extra.key) {
                    EXTRA_KEY_COLLECTION_ID -> collectionId = extra.valueAsLong
                    EXTRA_KEY_CONFERENCE_SUBDIRECTORY_TYPE -> conferenceSubdirectoryType = ConferenceSubdirectoryType.valueOf(extra.value)
                    EXTRA_KEY_SCROLL_POSITION -> scrollPosition = extra.valueAsInt
                    EXTRA_KEY_SPEAKER_ID -> speakerId = extra.valueAsLong
                    EXTRA_KEY_TOPIC_ID -> topicId = extra.valueAsLong
                }
            }
            verifyRequiredExtras()
        }

    private fun verifyRequiredExtras() {
    }

    companion object {
        /**
         * These strings are written into saved JSON. If one is changed, existing saved entries
         * under the old key are skipped, and that field stays at its default.
         */
        private const val EXTRA_KEY_COLLECTION_ID = "collectionId"
        private const val EXTRA_KEY_CONFERENCE_SUBDIRECTORY_TYPE = "conferenceSubdirectoryType"
        private const val EXTRA_KEY_SCROLL_POSITION = "scrollPosition"
        private const val EXTRA_KEY_SPEAKER_ID = "speakerId"
        private const val EXTRA_KEY_TOPIC_ID = "topicId"
    }
}
