package org.valnoria.ldssa.model.navigation.screens

import org.valnoria.ldssa.model.navigation.DtoNavigationHistoryItemExtra
import org.valnoria.ldssa.model.navigation.NavigationHistoryItemExtras

/**
 * The extras of an older content directory screen's history entry: the item, the nav collection it
 * shows (by uri) and the scroll position. Every field has a default, so an instance can be built
 * empty and then filled by setExtras.
 */
class ScreenHistoryExtrasContentDirectory(
    var itemId: String = "",
    var navCollectionUri: String = "",
    var scrollPosition: Int = 0,
) : NavigationHistoryItemExtras() {

    override var extras: List<DtoNavigationHistoryItemExtra>
        get() = listOf(
            DtoNavigationHistoryItemExtra(EXTRA_KEY_ITEM_ID, itemId),
            DtoNavigationHistoryItemExtra(EXTRA_KEY_NAV_COLLECTION_URI, navCollectionUri),
            DtoNavigationHistoryItemExtra(EXTRA_KEY_SCROLL_POSITION, scrollPosition),
        )
        set(extrasList) {
            extrasList.forEach {
                when (it.key) {
                    EXTRA_KEY_ITEM_ID -> itemId = it.value
                    EXTRA_KEY_NAV_COLLECTION_URI -> navCollectionUri = it.value
                    EXTRA_KEY_SCROLL_POSITION -> scrollPosition = it.valueAsInt
                }
            }
        }

    companion object {
        private const val EXTRA_KEY_ITEM_ID = "itemId"
        private const val EXTRA_KEY_NAV_COLLECTION_URI = "navCollectionUri"
        private const val EXTRA_KEY_SCROLL_POSITION = "scrollPosition"
    }
}
