/*
 * Holds a content screen's navigation state as five key/value extras for history storage and
 * restores it from them. itemId and subitemId must be non-blank, and scrollPosition must be
 * non-negative. Both the getter and the setter check these rules, so an instance made with the
 * default constructor throws InvalidExtraException when its extras are read until both ids are
 * set.
 */
package org.valnoria.ldssa.model.navigation.screens

import org.valnoria.ldssa.model.navigation.DtoNavigationHistoryItemExtra
import org.valnoria.ldssa.model.navigation.InvalidExtraException
import org.valnoria.ldssa.model.navigation.NavigationHistoryItemExtras

class ScreenHistoryExtrasContent(
    var itemId: String = "",
    var subitemId: String = "",
    var scrollPosition: Int = 0,
    var studyPlanElementId: String = "",
    var findOnPageText: String = "",
) : NavigationHistoryItemExtras() {

    override var extras: List<DtoNavigationHistoryItemExtra>
        get() {
            verifyRequiredExtras()
            val list = mutableListOf<DtoNavigationHistoryItemExtra>()
            list.add(DtoNavigationHistoryItemExtra(EXTRA_KEY_ITEM_ID, itemId))
            list.add(DtoNavigationHistoryItemExtra(EXTRA_KEY_SUBITEM_ID, subitemId))
            list.add(DtoNavigationHistoryItemExtra(EXTRA_KEY_SCROLL_POSITION, scrollPosition))
            list.add(DtoNavigationHistoryItemExtra(EXTRA_KEY_STUDY_PLAN_ITEM_ID, studyPlanElementId))
            list.add(DtoNavigationHistoryItemExtra(EXTRA_KEY_FIND_ON_PAGE_TEXT, findOnPageText))
            return list
        }
        set(extrasList) {
            // Fields are assigned one at a time before validation runs. If the check then throws,
            // the instance keeps whatever values were already applied.
            for (extra in extrasList) {
                when (extra.key) {
                    EXTRA_KEY_ITEM_ID -> itemId = extra.value
                    EXTRA_KEY_SUBITEM_ID -> subitemId = extra.value
                    EXTRA_KEY_SCROLL_POSITION -> scrollPosition = extra.valueAsInt
                    EXTRA_KEY_STUDY_PLAN_ITEM_ID -> studyPlanElementId = extra.value
                    EXTRA_KEY_FIND_ON_PAGE_TEXT -> findOnPageText = extra.value
                }
            }
            // The check runs after the loop, so it sees merged values. For example, a list holding
            // only scrollPosition 3 on a fresh instance leaves itemId blank, and this call throws.
            verifyRequiredExtras()
        }

    private fun verifyRequiredExtras() {
        if (itemId.isBlank()) throw InvalidExtraException(EXTRA_KEY_ITEM_ID, itemId)
        if (subitemId.isBlank()) throw InvalidExtraException(EXTRA_KEY_SUBITEM_ID, subitemId)
        // Zero is accepted. A value of -1 throws.
        if (scrollPosition < 0) throw InvalidExtraException(EXTRA_KEY_SCROLL_POSITION, scrollPosition)
    }

    companion object {
        private const val EXTRA_KEY_ITEM_ID = "itemId"
        private const val EXTRA_KEY_SUBITEM_ID = "subitemId"
        private const val EXTRA_KEY_SCROLL_POSITION = "scrollPosition"
        /**
         * This key differs from the property name studyPlanElementId. Saved JSON uses this string,
         * so keep it unchanged even if the property is renamed.
         */
        private const val EXTRA_KEY_STUDY_PLAN_ITEM_ID = "studyPlanItemId"
        private const val EXTRA_KEY_FIND_ON_PAGE_TEXT = "findOnPageText"
    }
}
