/*
 * Holds the state needed to return to a topic subdirectory screen and converts it to and from a
 * flat list of keyed extras. The getter writes all six fields in a fixed order, and the setter
 * reads them back through the same companion key strings. The zero and empty defaults let an
 * instance be created first and then filled by assigning extras.
 */
package org.valnoria.ldssa.model.navigation.screens

import org.valnoria.ldssa.model.navigation.DtoNavigationHistoryItemExtra
import org.valnoria.ldssa.model.navigation.NavigationHistoryItemExtras

class ScreenHistoryExtrasContentTopicSubdirectory(
    var collectionId: Long = 0,
    var itemId: String = "",
    var topicId: Long = 0,
    var topicName: String = "",
    var navCollectionId: Long = 0,
    var scrollPosition: Int = 0,
) : NavigationHistoryItemExtras() {

    /**
     * Builds a new list on each read, so changes to the returned list do not reach the fields.
     */
    override var extras: List<DtoNavigationHistoryItemExtra>
        get() = mutableListOf<DtoNavigationHistoryItemExtra>().apply {
        verifyRequiredExtras()

        add(DtoNavigationHistoryItemExtra(EXTRA_KEY_COLLECTION_ID, collectionId))
        add(DtoNavigationHistoryItemExtra(EXTRA_KEY_ITEM_ID, itemId))
        add(DtoNavigationHistoryItemExtra(EXTRA_KEY_NAV_COLLECTION_ID, navCollectionId))
        add(DtoNavigationHistoryItemExtra(EXTRA_KEY_SCROLL_POSITION, scrollPosition))
        add(DtoNavigationHistoryItemExtra(EXTRA_KEY_TOPIC_ID, topicId))
        add(DtoNavigationHistoryItemExtra(EXTRA_KEY_TOPIC_NAME, topicName))
    }

        set(extrasList) {
        // Keys that are not listed are ignored, and a missing key keeps its current value; if a
        // key repeats, the last entry wins because assignment follows list order.
        extrasList.forEach {
            when (it.key) {
                EXTRA_KEY_COLLECTION_ID -> collectionId = it.valueAsLong
                EXTRA_KEY_ITEM_ID -> itemId = it.value
                EXTRA_KEY_NAV_COLLECTION_ID -> navCollectionId = it.valueAsLong
                EXTRA_KEY_SCROLL_POSITION -> scrollPosition = it.valueAsInt
                EXTRA_KEY_TOPIC_ID -> topicId = it.valueAsLong
                EXTRA_KEY_TOPIC_NAME -> topicName = it.value
            }
        }

        verifyRequiredExtras()
    }

    private fun verifyRequiredExtras() {
    }

    companion object {
        private const val EXTRA_KEY_COLLECTION_ID = "collectionId"
        private const val EXTRA_KEY_ITEM_ID = "itemId"
        private const val EXTRA_KEY_TOPIC_ID = "topicId"
        private const val EXTRA_KEY_TOPIC_NAME = "topicName"
        private const val EXTRA_KEY_NAV_COLLECTION_ID = "navCollectionId"
        private const val EXTRA_KEY_SCROLL_POSITION = "scrollPosition"
    }
}
