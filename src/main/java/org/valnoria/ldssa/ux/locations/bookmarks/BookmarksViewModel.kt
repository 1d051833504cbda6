/*
 * Builds the bookmarks screen's UI state from the route arguments and a use case, and hands every
 * navigation call to a ViewModelNavImpl. The init block reads the locale and the optional
 * reference item, subitem and paragraph from the saved state, then wraps each user action in a
 * lambda that calls the use case with those values. A bookmark click calls back into navigate, so
 * the resulting navigation is emitted on navigationActionFlow for the screen to collect.
 */
package org.valnoria.ldssa.ux.locations.bookmarks

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.valnoria.ldssa.util.stateInDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.getSubitemId
import org.valnoria.ldssa.ext.getItemId

class BookmarksViewModel(
    bookmarksUiStateUseCase: GetBookmarksUiStateUseCase,
    savedStateHandle: SavedStateHandle,
    externalScope: CoroutineScope,
) : ViewModel(), ViewModelNav {

    /**
     * Holds the navigation events; each ViewModelNav override below only delegates to it.
     */
    val viewModelNav = ViewModelNavImpl()
    val uiState: BookmarksUiState

    init {
        // The locale is read with requireLocale while the reference values are read as nullable,
        // matching the route, where only locale lacks a null default.
        val locale = savedStateHandle.requireLocale("locale")
        val subitemId = savedStateHandle.getSubitemId("referenceSubitemId")
        val itemId = savedStateHandle.getItemId("referenceItemId")
        // The paragraph aid is read as a raw String and wrapped only when present, so a missing
        // argument leaves aid null.
        val aid = savedStateHandle.get<String>("referenceParagraphAid")?.let { ParagraphAid(it) }
        // The same flow is handed to uiState and the refresh callback, so a change made by the
        // refresh shows up in the UI state.
        val booleanStateFlow = MutableStateFlow(false)
        // Passed to the add-bookmark and menu-item callbacks and also placed in uiState, so both
        // work on the same dialog state.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        // stateInDefault starts collecting in externalScope, not a scope tied to this ViewModel. The
        // state is null until the first bookmark list arrives.
        val bookmarksFlow = bookmarksUiStateUseCase.annotationRepository.getBookmarksInOrderFlow()
        // The second argument is true only when a reference item id was given.
        uiState = BookmarksUiState(
            dialogUiStateFlow,
            itemId != null,
            bookmarksFlow.stateInDefault(externalScope, null),
            booleanStateFlow,
            { bookmarksUiStateUseCase.refresh(booleanStateFlow) },
            { bookmark: BookmarkViewItem -> bookmarksUiStateUseCase.onBookmarkClick(bookmark) { navigate(it, false) } },
            { bookmarksUiStateUseCase.onAddBookmarkClick(locale, itemId, subitemId, aid, dialogUiStateFlow) },
            { bookmarks: List<BookmarkViewItem> -> bookmarksUiStateUseCase.saveBookmarksOrder(bookmarks) },
            { _: List<BookmarkViewItem>, bookmark: BookmarkViewItem ->
                bookmarksUiStateUseCase.getMenuItems(bookmark, locale, itemId, subitemId, aid, dialogUiStateFlow)
            },
        )
    }

    override val navigationActionFlow
        get() = viewModelNav.navigationActionFlow

    override fun navigate(intent: Intent, options: Bundle?, popBackStack: Boolean) {
        viewModelNav.navigate(intent, options, popBackStack)
    }

    override fun navigate(route: NavRoute, popBackStack: Boolean) {
        viewModelNav.navigate(route, popBackStack)
    }

    override fun popBackStack(popToRouteDefinition: NavRouteDefinition?, inclusive: Boolean) {
        viewModelNav.popBackStack(popToRouteDefinition, inclusive)
    }

    override fun resetNavigate(navAction: NavAction) {
        viewModelNav.resetNavigate(navAction)
    }
}
