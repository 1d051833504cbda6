/*
 * Turns a bookmark id into a new screen for the bookmark's language, or signals that the startup
 * flow should be shown instead. routeBookmark resolves the bookmark, then its annotation's locale,
 * then the language id, and stops at the first missing link.
 */
package org.valnoria.ldssa.ui.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.db.userdata.screen.Screen
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.EmptySingleLiveEvent
import org.valnoria.mobile.livedata.SingleLiveEvent

class BookmarkRouterViewModel(
    private val annotationRepository: AnnotationRepository,
    private val languageRepository: LanguageRepository,
    private val screensRepository: ScreensRepository,
) : BaseViewModel<BookmarkRouterViewModel.Event>() {

    /**
     * Posted only when every lookup succeeds, carrying the new screen.
     */
    val bookmarkRoutedEvent = SingleLiveEvent<BookmarkData>()
    /**
     * Posted for a negative id or when any lookup returns null.
     */
    val showStartupEvent = EmptySingleLiveEvent()

    data class BookmarkData(val bookmarkId: Long, val screen: Screen)

    sealed class Event

    /**
     * Returns the launched Job so a caller can wait for or cancel the routing.
     */
    fun routeBookmark(bookmarkId: Long): Job = viewModelScope.launch {
        // A negative id, for example -1, skips all lookups.
        if (bookmarkId < 0) {
            showStartupEvent.postCall()
            return@launch
        }
        val bookmark = annotationRepository.getBookmarkById(bookmarkId)
        if (bookmark == null) {
            showStartupEvent.postCall()
            return@launch
        }
        // The locale is looked up through the bookmark's annotationId.
        val locale = annotationRepository.getLocaleById(bookmark.annotationId)
        if (locale == null) {
            showStartupEvent.postCall()
            return@launch
        }
        val languageId = languageRepository.getIdByLocale(locale)
        if (languageId == null) {
            showStartupEvent.postCall()
            return@launch
        }
        // The repository creates a screen for the resolved language id.
        val newScreen = screensRepository.newScreen(languageId)
        bookmarkRoutedEvent.postValue(BookmarkData(bookmarkId, newScreen))
    }
}
