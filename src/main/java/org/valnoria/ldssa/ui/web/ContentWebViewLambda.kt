/*
 * Packs many small one-argument callbacks into a single Function1, where the integer classId picks
 * which body runs, first and second hold the two values that body captured, and arg is the value
 * passed at call time. The bodies cover several areas: margin indicators and overlay views in the
 * content web view, SQLite inserts and deletes, Compose lazy-list builders, text layout and focus
 * handling, alarm permission results, developer mode, search-assistant feedback, sharing and
 * history, and folder and tag edits. Each branch casts first, second and arg to the types it
 * expects, so the classId must match what the caller supplies; otherwise invoke throws
 * ClassCastException. Branch 1 returns the inserted row id and branch 20 returns a new web view;
 * every other branch returns Unit.
 */
package org.valnoria.ldssa.ui.web

import android.content.Context
import android.content.Intent
import android.widget.AbsoluteLayout
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.`SnackbarKt$$ExternalSyntheticLambda5`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.toOffset
import androidx.datastore.core.`DataStoreImpl$writeData$2`
import androidx.lifecycle.viewModelScope
import androidx.media3.session.MediaSession
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.sqlite.SQLiteConnection
import com.google.accompanist.permissions.PermissionStatus
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.jsoup.nodes.Printer
import org.jsoup.safety.Safelist
import org.valnoria.documenteditor.DocumentEditorWebView
import org.valnoria.documenteditor.DocumentViewerWebView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.analytics.DefaultAnalyticsLambda
import org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.db.userdata.tagannotation.TagAnnotation
import org.valnoria.ldssa.shared.model.db.userdata.tagannotation.TagAnnotationDao_Impl
import org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday.VerseOfTheDayDao_Impl
import org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday.VerseOfTheDayEntity
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchMessage
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.annotation.WebViewAnnotation
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepositorySetForce0TokenAsyncLambda
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.webview.ParagraphAidPositionDto
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogInternalUiState
import org.valnoria.ldssa.ui.compose.dialog.LinkSelectContentContentTypeLambda
import org.valnoria.ldssa.ui.compose.dialog.LinkSelectContentItemContentLambda
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogInternalUiState
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.ui.notification.ui.AlarmMutablePermissionState
import org.valnoria.ldssa.util.AnalyticsUtilLogContentItemInstalledLambda
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.ux.about.AboutFragment
import org.valnoria.ldssa.ux.about.AboutViewModel
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsUiState
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantScreenLambda
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantUiState
import org.valnoria.ldssa.ux.aisearchassistant.GetAiSearchAssistantUiStateUseCase
import org.valnoria.ldssa.ux.annotations.aidannotation.web.AidAnnotationItemContentViewerViewModel
import org.valnoria.ldssa.ux.annotations.folders.FoldersViewModel
import org.valnoria.ldssa.ux.annotations.tags.TagsViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchUiState
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryUiState
import org.valnoria.ldssa.ux.search.SearchBarUiState
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.ext.toastLong

/**
 * Several single-argument lambdas merged into one class; [classId] selects which body runs,
 * [first] and [second] are the values each body captured.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
@OptIn(ExperimentalTime::class)
class ContentWebViewLambda(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Takes second first and classId last, then forwards them to the primary constructor in
     * (classId, first, second) order; flag does not reach any property.
     */
    constructor(second: Any?, flag: Boolean, first: Any?, classId: Int) : this(classId, first, second)

    /**
     * Chooses the body by classId; a classId outside 0 to 28 falls through to the else branch,
     * which builds the conference subdirectory list.
     */
    override fun invoke(arg: Any?): Any? {
        return when (classId) {
            0 -> {
                // Pairs each paragraph position reported by the page with every indicator on the
                // same paragraph. Two indicators on one paragraph give two divs at the same
                // height, and an indicator with no reported position draws nothing.
                val indicators = first as List<ContentRepository.AssociatedContentMarginIndicatorData>
                val webView = second as ContentWebView
                val positionList = arg as List<ParagraphAidPositionDto>
                for (position in positionList) {
                    for (indicator in indicators) {
                        if (indicator.paragraphAid == position.paragraphAid) {
                            val positionY = position.positionY
                            val type = indicator.type
                            val id = indicator.id
                            // The second argument is a fixed '0', and every value is inserted into
                            // the script as a quoted string, so positionY reaches the page as
                            // text. For example, positionY 240 gives '240'.
                            webView.executeJavascript("javascript:LDS.annotation.createMarginIndicatorDiv('$positionY', '0', '$type', '$id')", null)
                        }
                    }
                }
                Unit
            }
            1 -> {
                val dao = first as TagAnnotationDao_Impl
                val tagAnnotation = second as TagAnnotation
                // Runs inside a database transaction or connection block that supplies the
                // SQLiteConnection as arg.
                val connection = arg as SQLiteConnection
                // The new row id from insertAndReturnId becomes the result of invoke, so callers
                // of this branch can read the id.
                dao.__insertAdapterOfTagAnnotation.insertAndReturnId(connection, tagAnnotation)
            }
            2 -> {
                val tagId = first as TagId
                val annotationId = second as AnnotationId
                val connection = arg as SQLiteConnection
                // The delete needs both ids to match. If no row matches, step changes nothing and
                // the branch still returns Unit.
                val statement = connection.prepare("DELETE FROM TagAnnotation WHERE tagId = ? AND annotationId = ?")
                try {
                    // SQLite bind indexes start at 1, so tagId fills the first ? and annotationId
                    // fills the second.
                    statement.bindText(1, tagId.value)
                    statement.bindText(2, annotationId.value)
                    statement.step()
                } finally {
                    // Closing in finally releases the prepared statement even when bind or step
                    // throws.
                    statement.close()
                }
                Unit
            }
            3 -> {
                val dao = first as VerseOfTheDayDao_Impl
                val entities = second as ArrayList<VerseOfTheDayEntity>
                val connection = arg as SQLiteConnection
                // Inserts the whole list through the adapter on the same connection. An empty list
                // inserts no rows.
                dao.__insertAdapterOfVerseOfTheDayEntity.insert(connection, entities)
                Unit
            }
            4 -> {
                val lastVisibleCharIndex = first as MutableIntState
                val layoutResultState = second as MutableState<TextLayoutResult?>
                val layoutResult = arg as TextLayoutResult
                val multiParagraph = layoutResult.multiParagraph
                // Takes the visible end of the final line and subtracts 1 to get the index of the
                // last shown character. For example, if the last line ends at offset 120, the
                // index becomes 119.
                lastVisibleCharIndex.intValue = multiParagraph.getLineEnd(multiParagraph.lineCount - 1, true) - 1
                // The layout is stored after the index, so anything reading both sees the index
                // for this layout.
                layoutResultState.value = layoutResult
                Unit
            }
            5 -> {
                val focusManager = first as FocusManager
                val searchBarUiState = second as SearchBarUiState
                // Clears focus before starting the search, which drops the keyboard focus from the
                // field when the search runs.
                focusManager.clearFocus()
                searchBarUiState.onSearchClick()
                Unit
            }
            6 -> {
                val onResult = first as Function1<Any?, Any?>
                // Ignores arg and calls the captured callback with the captured second value.
                onResult(second)
                Unit
            }
            7 -> {
                val foldersState = first as State<List<Any?>>
                val uiState = second as FolderSelectionDialogInternalUiState
                val content = arg as LazyListScope
                // Reads the folder list from State once, when the list content is built, and uses
                // that snapshot for both the count and the item lambdas.
                val folders = foldersState.value
                // A null key leaves item identity to list position. The content-type and item
                // lambdas share the same folders list, so the index the list passes in selects a
                // valid element.
                content.items(
                    folders.size,
                    null,
                    LinkSelectContentContentTypeLambda(3, folders),
                    composableLambdaInstance(802480018, true, LinkSelectContentItemContentLambda(folders, uiState, 1)) as (@Composable LazyItemScope.(Int) -> Unit),
                )
                Unit
            }
            8 -> {
                val items = first as List<Any?>
                val onItemClick = second
                val content = arg as LazyListScope
                // Same layout as the folder branch, but the list is already plain and the second
                // value is handed to each item as its click target.
                content.items(
                    items.size,
                    null,
                    LinkSelectContentContentTypeLambda(4, items),
                    composableLambdaInstance(802480018, true, LinkSelectContentItemContentLambda(items, onItemClick, 2)) as (@Composable LazyItemScope.(Int) -> Unit),
                )
                Unit
            }
            9 -> {
                val tagsState = first as State<List<Any?>>
                val uiState = second as TagSelectionDialogInternalUiState
                val content = arg as LazyListScope
                val tags = tagsState.value
                // Same pattern as the folder branch for tags: one snapshot of the State value
                // drives the count and every row.
                content.items(
                    tags.size,
                    null,
                    LinkSelectContentContentTypeLambda(6, tags),
                    composableLambdaInstance(802480018, true, LinkSelectContentItemContentLambda(tags, uiState, 3)) as (@Composable LazyItemScope.(Int) -> Unit),
                )
                Unit
            }
            10 -> {
                val printer = first as Printer
                val dialogUiStateFlow = second as MutableStateFlow<DialogUiState<*>?>
                val unitInfo = arg as UnitInfo
                (printer.accum as SettingsRepository).setPreferredUnitNumberAsync(unitInfo.unitNumber)
                (printer.root as DefaultAnalytics).logAnalytic(AnalyticEvent("Home Card Unit Changed", AnalyticsScopeLevel.BUSINESS, null))
                // Dismisses the unit picker only after the async save has been started and the
                // analytic logged, so the dialog closes without waiting for the save.
                dismissDialog(dialogUiStateFlow)
                Unit
            }
            11 -> {
                val dragDropState = first as GridDragDropState
                val key = second
                // Starts a drag for the item whose key was captured in second, and opens the menu
                // first.
                dragDropState.expandedMenu = true
                val gridState = dragDropState.state
                val draggedItem = gridState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }
                // If the keyed item is not currently visible, firstOrNull gives null, so
                // draggingItemIndex becomes null.
                dragDropState.draggingItemIndex = draggedItem?.index
                val draggingItemIndex = dragDropState.draggingItemIndex
                // position of the dragged item within the visible items
                val visibleIndex = if (draggingItemIndex != null) draggingItemIndex - gridState.firstVisibleItemIndex else 0
                // Uses the visible slot's offset as the drag start. For example, dragged index 7
                // with first visible index 4 gives slot 3. A null dragging index uses slot 0.
                dragDropState.draggingItemInitialOffset = gridState.layoutInfo.visibleItemsInfo[visibleIndex].offset.toOffset()
                Unit
            }
            12 -> {
                val permissionState = first as AlarmMutablePermissionState
                val onResult = second as Function1<Any?, Any?>
                val result = arg as Boolean
                // Sets the status from the platform's alarm-and-reminder check, whatever the
                // Boolean result says, so the stored status follows the actual system setting.
                permissionState.status = if (MediaSession.Api31.isAppAlarmAndRemindersEnabled(permissionState.context)) {
                    PermissionStatus.Granted
                } else {
                    PermissionStatus.Denied(false)
                }
                // The callback runs after status is updated, so it already sees the new permission
                // state.
                onResult(result)
                Unit
            }
            13 -> {
                val annotation = first as WebViewAnnotation
                val webView = second as ContentWebView
                val topMargin = arg as Int
                val annotationId = annotation.annotationId
                // Drops any earlier overlay for this annotation before adding a new one, so
                // repeated calls do not stack views.
                webView.removeViewWithTag(annotationId.value)
                val annotationView = ComposeView(webView.context)
                annotationView.tag = annotationId
                // -2 is WRAP_CONTENT for both sizes. The view sits at x 0 and y equal to
                // topMargin, and both values go through the web view's dpToPx.
                annotationView.layoutParams = AbsoluteLayout.LayoutParams(-2, -2, webView.dpToPx(0), webView.dpToPx(topMargin))
                annotationView.setContent(annotationViewContent)
                webView.addView(annotationView)
                Unit
            }
            14 -> {
                val viewModel = first as AboutViewModel
                val fragment = second as AboutFragment
                // every fifth tap toggles developer mode
                if ((arg as Int) % 5 == 0) {
                    // Reads the current developer-mode flag by blocking the calling thread until
                    // the lambda's result is ready, then saves the opposite value on the app
                    // scope.
                    val enabled = runBlocking(EmptyCoroutineContext, DefaultAnalyticsLambda(viewModel, null, 21)) as Boolean
                    val devSettingsRepository = viewModel.devSettingsRepository
                    devSettingsRepository.appScope.launch(block = DevSettingsRepositorySetForce0TokenAsyncLambda(devSettingsRepository, !enabled, null, 6))
                    // The message describes the new state. If enabled was false, the flag is set
                    // to true and the toast says "Developer Mode Enabled".
                    val message = if (!enabled) "Developer Mode Enabled" else "Developer Mode Disabled"
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                }
                Unit
            }
            15 -> {
                val groupsState = first as State<Map<String, List<Any?>>>
                val uiState = second as AppDetailsUiState
                val content = arg as LazyListScope
                // Walks the groups in map iteration order. A group named with an empty string gets
                // no header, but its entries are still listed.
                for ((groupName, entries) in groupsState.value) {
                    if (groupName.isNotEmpty()) {
                        // Adds a single header item showing the group name before the group's
                        // entries. For example, {"": [a], "Libs": [b, c]} gives a, the Libs
                        // header, b, c.
                        content.item(
                            content = composableLambdaInstance(-1476782743, true, `SnackbarKt$$ExternalSyntheticLambda5`(groupName, 12)) as (@Composable LazyItemScope.() -> Unit),
                        )
                    }
                    content.items(
                        entries.size,
                        null,
                        LinkSelectContentContentTypeLambda(7, entries),
                        composableLambdaInstance(802480018, true, LinkSelectContentItemContentLambda(entries, uiState, 4)) as (@Composable LazyItemScope.(Int) -> Unit),
                    )
                }
                Unit
            }
            16 -> {
                val aiSearchMessages = first as LazyPagingItems<AiSearchMessage>
                val uiState = second as AiSearchAssistantUiState
                val content = arg as LazyListScope
                // The count comes from the paging items, and keys and content types come from the
                // paging helpers, so items keep stable identity as more pages load.
                content.items(
                    aiSearchMessages.itemCount,
                    aiSearchMessages.itemKey(),
                    aiSearchMessages.itemContentType(),
                    composableLambdaInstance(2132669259, true, AiSearchAssistantScreenLambda(0, aiSearchMessages, uiState)) as (@Composable LazyItemScope.(Int) -> Unit),
                )
                Unit
            }
            17 -> {
                val useCase = first as GetAiSearchAssistantUiStateUseCase
                val sourceMessage = second as AiSearchMessage
                val text = arg as String
                val repository = useCase.aiSearchAssistantRepository
                // Sends the feedback text and source message on the repository's app scope with
                // its IO dispatcher. The dialog is dismissed and the toast is shown right away,
                // without waiting for this write.
                repository.appScope.launch(repository.ioDispatcher, block = `DataStoreImpl$writeData$2`(false, text, sourceMessage, repository, null))
                dismissDialog(useCase.dialogUiStateFlow)
                useCase.application.toastLong(R.string.thank_you_for_feedback)
                Unit
            }
            18 -> {
                val useCase = first as GetAiSearchAssistantUiStateUseCase
                val onNavAction = second as Function1<NavAction, Any?>
                val assistantMessage = arg as AiSearchMessage
                val shareUtil = useCase.shareUtil
                val application = useCase.application
                // The message HTML is turned into share text by formatShareText before it is
                // placed in the plain-text send intent.
                val sharedText = useCase.formatShareText(assistantMessage.contentHtml)
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, sharedText)
                val sharePendingIntent = ShareUtil.getSharePendingIntent(application, null, "Search Assistant")
                val subject = application.getString(R.string.ai_search_assistant)
                // Wraps the send intent with the assistant title as subject and a pending intent
                // tagged "Search Assistant". The result is given to navigation instead of being
                // started here.
                val shareIntent = shareUtil.getShareIntent(intent, subject, sharePendingIntent)
                onNavAction(NavAction.NavigateIntent(shareIntent, null))
                Unit
            }
            19 -> {
                val safelist = first as Safelist
                val onNavAction = second as Function1<NavAction, Any?>
                val selectedThreadId = arg as AiSearchThreadId
                (safelist.tagNames as DefaultAnalytics).logAnalytic(AnalyticEvent("Search Assistant History Item Tapped", AnalyticsScopeLevel.BUSINESS, null))
                val repository = safelist.attributes as AiSearchAssistantRepository
                // Records the current time as the last view of a thread before switching the
                // current thread id and popping the screen.
                repository.lastViewedThread = Clock.System.now()
                (safelist.enforcedAttributes as SettingsRepository).setCurrentAiSearchAssistantThreadIdAsync(selectedThreadId)
                onNavAction(NavAction.Pop())
                Unit
            }
            20 -> {
                val onClick = first as Function1<Any?, Any?>?
                val note = second as Note
                val context = arg as Context
                // Acts as a view factory and returns the new web view as the result. It builds a
                // DocumentViewerWebView but types it as the editor web view.
                val webView: DocumentEditorWebView = DocumentViewerWebView(context)
                if (onClick != null) {
                    // A listener is attached only when a callback exists. Each single click passes
                    // the captured note, not the click event.
                    webView.setSingleClickListener { onClick(note) }
                }
                webView
            }
            21 -> {
                val aidAnnotation = first as AidAnnotation
                val uiModel = second as AidAnnotationItemContentViewerViewModel.AnnotationContentUiModel.Content
                val webView = arg as AnnotationContentWebView
                // The annotation is set before the page load starts, so the web view already has
                // it when the content arrives.
                webView.aidAnnotation = aidAnnotation
                val contentData = uiModel.contentData
                // Loads the HTML with the content's base URL so relative references resolve
                // against it; the history URL is null.
                webView.loadDataWithBaseURL(contentData.baseUrl, contentData.content, "text/html", "utf-8", null)
                Unit
            }
            22 -> {
                val onSelectionChange = first as Function2<Any?, Any?, Any?>
                val item = second as FolderViewItem
                // Calls the selection callback with false and this folder's id to deselect it.
                onSelectionChange(false, item.folderId)
                Unit
            }
            23 -> {
                val viewModel = first as FoldersViewModel
                val item = second as FolderViewItem
                val text = arg as String
                val folderId = item.folderId
                // Starts the folder update with the entered text in viewModelScope and closes the
                // dialog right away, without waiting for the coroutine.
                viewModel.viewModelScope.launch(block = AnalyticsUtilLogContentItemInstalledLambda(viewModel, folderId, text, null, 18))
                dismissDialog(viewModel.dialogUiStateFlow)
                Unit
            }
            24 -> {
                val viewModel = second as FoldersViewModel
                val ids = first as List<Any?>
                val text = arg as String
                // Works on the whole selected id list. It passes the raw text without trimming,
                // unlike the tag branch.
                viewModel.viewModelScope.launch(block = AnalyticsUtilLogContentItemInstalledLambda(viewModel, text, ids, null, 16))
                // Clears the multi-selection before the dialog closes, so no folders stay selected
                // afterwards.
                viewModel.selectedFolderIdsFlow.value = emptyList()
                dismissDialog(viewModel.dialogUiStateFlow)
                Unit
            }
            25 -> {
                val onSelectionChange = first as Function2<Any?, Any?, Any?>
                val item = second as TagViewItem
                // Deselects this tag by passing false and its id.
                onSelectionChange(false, item.tagId)
                Unit
            }
            26 -> {
                val viewModel = first as TagsViewModel
                val item = second as TagViewItem
                val text = arg as String
                val tagId = item.tagId
                // Launches the tag change with the entered text in viewModelScope; the dialog
                // closes immediately after.
                viewModel.viewModelScope.launch(block = AnalyticsUtilLogContentItemInstalledLambda(viewModel, tagId, text, null, 26))
                dismissDialog(viewModel.dialogUiStateFlow)
                Unit
            }
            27 -> {
                val viewModel = second as TagsViewModel
                val ids = first as List<Any?>
                val text = arg as String
                // The name is trimmed before use. For example, "  Study  " becomes "Study".
                val name = text.trim()
                viewModel.viewModelScope.launch(block = AnalyticsUtilLogContentItemInstalledLambda(viewModel, name, ids, null, 25))
                // Clears the selected tag ids so the next selection starts empty.
                viewModel.selectedTagIdsFlow.value = emptyList()
                dismissDialog(viewModel.dialogUiStateFlow)
                Unit
            }
            28 -> {
                val uiState = first as CatalogBrowserComposeSearchUiState
                val isSearching = second as MutableState<Boolean>
                val value = arg as String
                // Sets the searching flag before applying the filter text, so the searching state
                // is already set when the new filter is applied.
                isSearching.value = true
                uiState.setFilterText(value)
                Unit
            }
            else -> {
                val itemsState = first as State<List<Any?>>
                val uiState = second as ConferenceSubdirectoryUiState
                val content = arg as LazyListScope
                // Builds the conference list from one snapshot of the State value, with
                // position-based identity because the key is null.
                val items = itemsState.value
                content.items(
                    items.size,
                    null,
                    LinkSelectContentContentTypeLambda(14, items),
                    composableLambdaInstance(802480018, true, LinkSelectContentItemContentLambda(items, uiState, 5)) as (@Composable LazyItemScope.(Int) -> Unit),
                )
                Unit
            }
        }
    }
}
