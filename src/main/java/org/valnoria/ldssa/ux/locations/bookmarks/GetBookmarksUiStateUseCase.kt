/*
 * Carries out the bookmarks screen's actions; each method is given the flows or navigate callback
 * it must update and holds no screen state of its own. Work is launched in the application-wide
 * scope, so it runs on after the screen is gone; database and citation work runs on the io
 * dispatcher, while flow updates and navigation run on the main dispatcher. Input dialogs are put
 * into the given dialog flow, and on confirm they are dismissed before their write is launched.
 */
package org.valnoria.ldssa.ux.locations.bookmarks

import android.app.Application
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * The actions of the bookmarks screen: open a bookmark, add one at the reference paragraph, move
 * one there, rename, delete and reorder them, and sync them.
 */
class GetBookmarksUiStateUseCase(
    private val application: Application,
    val annotationRepository: AnnotationRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val citationUtil: CitationUtil,
    private val workScheduler: WorkScheduler,
    private val navigationUtil: NavigationUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    /**
     * Schedules a sync of the annotations; the refreshing indicator shows for a moment.
     */
    fun refresh(refreshingFlow: MutableStateFlow<Boolean>) {
        appScope.launch(mainDispatcher) {
            // The indicator is set before the sync is scheduled and cleared after a fixed pause,
            // not when the sync ends.
            refreshingFlow.value = true
            workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.NONE)
            delay(REFRESH_INDICATOR_MILLIS)
            refreshingFlow.value = false
        }
    }

    fun onBookmarkClick(bookmark: BookmarkViewItem, navigate: (NavRoute) -> Unit) {
        appScope.launch(mainDispatcher) {
            // The route is looked up off the main thread; with no route, nothing navigates.
            // Navigation then runs back on the main dispatcher.
            val route = withContext(ioDispatcher) { navigationUtil.getNavRouteFromBookmark(bookmark.annotationId, false) } ?: return@launch
            navigate(NavRoute(route))
        }
    }

    /**
     * Asks for a name (the paragraph's citation by default) and adds a bookmark at the reference
     * paragraph. Without a reference paragraph there is nothing to bookmark.
     */
    fun onAddBookmarkClick(
        locale: LocaleIso3,
        itemId: ItemId?,
        subitemId: SubitemId?,
        paragraphAid: ParagraphAid?,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    ) {
        // All three parts of the reference paragraph are needed; with any of them null, no dialog
        // is shown.
        if (itemId == null || subitemId == null || paragraphAid == null) return
        appScope.launch(mainDispatcher) {
            // A null citation becomes an empty starting name.
            val citation = withContext(ioDispatcher) {
                citationUtil.createCitationText(locale, itemId, subitemId, listOf(paragraphAid))
            }.orEmpty()
            // The dialog captures the locale and paragraph given now, so confirming later still
            // bookmarks that paragraph.
            dialogUiStateFlow.value = InputDialogUiState(
                title = { stringResource(R.string.add_bookmark) },
                initialValue = { citation },
                minLength = 1,
                onConfirm = { name ->
                    dialogUiStateFlow.dismissDialog()
                    appScope.launch(ioDispatcher) { annotationRepository.addBookmark(locale, name, itemId, subitemId, paragraphAid) }
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }

    fun saveBookmarksOrder(bookmarks: List<BookmarkViewItem>) {
        // The ids are copied first, so the write uses the order as given.
        val annotationIds = ArrayList(bookmarks.map { it.annotationId })
        appScope.launch(ioDispatcher) {
            // A bookmark's position is its index in the list: for [a, b, c], a gets 0, b gets 1
            // and c gets 2. An id not in the list gets -1, and a repeated id gets its first index.
            annotationRepository.updateBookmarkPositions(annotationIds) { id -> annotationIds.indexOf(id) }
        }
    }

    /**
     * Rename, update (only with a reference paragraph: the bookmark moves there) and delete.
     */
    fun getMenuItems(
        bookmark: BookmarkViewItem,
        locale: LocaleIso3,
        itemId: ItemId?,
        subitemId: SubitemId?,
        paragraphAid: ParagraphAid?,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    ): List<OverflowMenuItem> = buildList {
        // Rename always comes first and delete last; update sits between them only when it is
        // added.
        add(OverflowMenuItem.MenuItem(R.string.rename) { showRenameDialog(bookmark, dialogUiStateFlow) })
        // Update moves the bookmark to the paragraph these three values name, so it is offered
        // only when all three are present.
        if (itemId != null && subitemId != null && paragraphAid != null) {
            add(
                OverflowMenuItem.MenuItem(R.string.update_bookmark) {
                    appScope.launch(ioDispatcher) {
                        annotationRepository.updateBookmark(locale, bookmark.annotationId, itemId, subitemId, paragraphAid)
                    }
                },
            )
        }
        // Delete asks first, showing the bookmark's name; only the confirm button deletes.
        add(
            OverflowMenuItem.MenuItem(R.string.delete_bookmark) {
                showMessageDialog(
                    dialogUiStateFlow = dialogUiStateFlow,
                    title = { stringResource(R.string.delete_bookmark) },
                    text = { bookmark.name },
                    confirmButtonText = { stringResource(R.string.delete) },
                    onConfirm = { deleteBookmark(bookmark.annotationId) },
                )
            },
        )
    }

    private fun showRenameDialog(bookmark: BookmarkViewItem, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
        dialogUiStateFlow.value = InputDialogUiState(
            title = { stringResource(R.string.rename) },
            initialValue = { bookmark.name },
            minLength = 1,
            onConfirm = { name ->
                dialogUiStateFlow.dismissDialog()
                appScope.launch(ioDispatcher) {
                    // The bookmark is read again when the rename is confirmed, so the current row
                    // is the one copied.
                    val bookmarkDao = annotationRepository.userDataDatabase.bookmarkDao()
                    // If the bookmark is gone by then, nothing is written and no sync is
                    // scheduled.
                    bookmarkDao.findByAnnotationId(bookmark.annotationId)?.let { existing ->
                        bookmarkDao.insertOnReplace(existing.copy(name = name.trim()))
                        // Runs after the write so that the sync sends the new name.
                        annotationRepository.updateAnnotationLastModifiedAndScheduleSync(bookmark.annotationId)
                    }
                }
            },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
        )
    }

    private fun deleteBookmark(annotationId: AnnotationId) {
        appScope.launch(ioDispatcher) { annotationRepository.deleteAnnotation(annotationId) }
    }

    companion object {
        /**
         * How long the refreshing indicator stays on, in milliseconds.
         */
        private const val REFRESH_INDICATOR_MILLIS = 1_000L
    }
}
