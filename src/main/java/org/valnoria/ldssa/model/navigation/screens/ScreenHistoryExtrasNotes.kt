/*
 * Holds the selected tab and scroll position of the notes screen and converts them to and from
 * keyed extras, rejecting a negative tab index on both read and write.
 */
package org.valnoria.ldssa.model.navigation.screens

import org.valnoria.ldssa.model.navigation.DtoNavigationHistoryItemExtra
import org.valnoria.ldssa.model.navigation.InvalidExtraException
import org.valnoria.ldssa.model.navigation.NavigationHistoryItemExtras

/**
 * The no-argument constructor leaves both values at zero, ready to be filled by assigning extras.
 */
class ScreenHistoryExtrasNotes() : NavigationHistoryItemExtras() {
    var selectedTabIndex = 0
    var scrollPosition = 0

    constructor(selectedTabIndex: Int, scrollPosition: Int) : this() {
        this.selectedTabIndex = selectedTabIndex
        this.scrollPosition = scrollPosition
    }

    override var extras: List<DtoNavigationHistoryItemExtra>
        get() = mutableListOf<DtoNavigationHistoryItemExtra>().apply {
        verifyRequiredExtras()

        add(DtoNavigationHistoryItemExtra(EXTRA_KEY_SELECTED_TAB_INDEX, selectedTabIndex))
        add(DtoNavigationHistoryItemExtra(EXTRA_KEY_SCROLL_POSITION, scrollPosition))
    }

        set(extrasList) {
        extrasList.forEach {
            when (it.key) {
                EXTRA_KEY_SELECTED_TAB_INDEX -> selectedTabIndex = it.valueAsInt
                EXTRA_KEY_SCROLL_POSITION -> scrollPosition = it.valueAsInt
            }
        }

        // Runs after all entries are applied, so on failure the fields already hold the new
        // values; for example, a list with selectedTabIndex -1 sets it to -1 and then throws.
        verifyRequiredExtras()
    }

    private fun verifyRequiredExtras() {
        if (selectedTabIndex < 0) {
            throw InvalidExtraException(EXTRA_KEY_SELECTED_TAB_INDEX, selectedTabIndex)
        }
    }

    companion object {
        private const val EXTRA_KEY_SELECTED_TAB_INDEX = "selectedTabIndex"
        private const val EXTRA_KEY_SCROLL_POSITION = "scrollPosition"
    }
}
