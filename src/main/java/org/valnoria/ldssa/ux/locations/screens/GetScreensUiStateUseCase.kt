/*
 * Builds ScreensUiState: a flow that reads the Screen table, a flow for the scroll position, and
 * callbacks that change screens. The data moves in one loop: a callback writes to the database on
 * appScope, the invalidation tracker sees the write, and getScreensFlow reads the table again, so
 * the list on screen follows every change. invoke must be given a scope that keeps its two flows
 * running, and each call gets its own dialog state. Writes go to appScope, not that scope, so they
 * finish even after the screen is gone.
 */
package org.valnoria.ldssa.ux.locations.screens

import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.db.userdata.screen.Screen
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenViewData
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.ScreenLauncherUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * The screens (open windows) of the app: the list with thumbnails, newest position last; opening,
 * adding, closing, duplicating, renaming and reordering them.
 */
class GetScreensUiStateUseCase(
    private val screensRepository: ScreensRepository,
    private val screenLauncherUtil: ScreenLauncherUtil,
    private val fileUtil: GLFileUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    /**
     * A getter, so the DAO is fetched from the repository's database each time it is used instead
     * of being stored.
     */
    private val screenDao get() = screensRepository.userDataDatabase.screenDao()

    operator fun invoke(
        coroutineScope: CoroutineScope,
        openUri: (String) -> Unit,
        openUriWithInterceptNav: (String) -> Unit,
    ): ScreensUiState {
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        // The flow starts right away in the caller's scope. null means nothing has loaded yet,
        // which is different from an empty list.
        val screensFlow = getScreensFlow().stateIn(coroutineScope, SharingStarted.Eagerly, null)
        // The list scrolls to the screen last shown.
        val scrollPositionFlow = screensFlow.map { screens ->
            val lastVisibleScreenId = screensRepository.getLastVisibleScreenId()
            // With screens [a, b, c] and b last visible, the result is 1. If the id is missing, -1
            // is coerced to 0, and a null list also gives 0.
            screens?.indexOfFirst { it.id == lastVisibleScreenId }?.coerceAtLeast(0) ?: 0
        }.stateIn(coroutineScope, SharingStarted.Eagerly, 0)

        // The arguments go in by position, so they must follow the order of ScreensUiState's
        // constructor.
        return ScreensUiState(
            dialogUiStateFlow,
            screensFlow,
            scrollPositionFlow,
            // An empty uri starts a new screen on the home route.
            { openUri("") },
            { taskId: AndroidTaskId?, screenId: ScreenId -> onScreenClick(taskId, screenId, openUriWithInterceptNav) },
            { currentTaskId: AndroidTaskId?, screenId: ScreenId -> closeScreen(currentTaskId, screenId) },
            { screenId: ScreenId -> duplicateScreen(screenId) },
            { currentScreenId: ScreenId?, currentTaskId: AndroidTaskId? -> removeAllScreens(currentScreenId, currentTaskId) },
            { screenId: ScreenId, name: String? -> showRenameDialog(screenId, name, dialogUiStateFlow) },
            { screens: List<ScreenViewData> -> saveScreensOrder(screens) },
        )
    }

    private fun getScreensFlow(): Flow<List<ScreenViewData>> =
        screensRepository.userDataDatabase.invalidationTracker.createFlow("Screen").map {
            // Sorted by stored position, smallest first. A blank name becomes null, so the view
            // cannot tell a blank name from no name at all.
            screenDao.findAll().sortedBy { it.position }.map { screen ->
                ScreenViewData(
                    id = screen.id,
                    androidTaskId = screen.androidTaskId,
                    name = screen.name?.takeUnless { it.isBlank() },
                    titleHtml = screen.title,
                    subtitleHtml = screen.subtitle,
                    position = screen.position,
                    thumbnailFile = fileUtil.getThumbsFile(screen.id),
                )
            }
        }

    /**
     * Brings the screen's task to the front when it still runs; otherwise the screen's route is
     * opened again.
     */
    private fun onScreenClick(taskId: AndroidTaskId?, screenId: ScreenId, openUriWithInterceptNav: (String) -> Unit) {
        // The screen is marked as selected before its task or route is resolved.
        appScope.launch {
            screensRepository.selectScreen(screenId)
            // The stored task id is dropped when it matches the caller's own task, so tapping the
            // current screen opens its route instead of moving a task. If getTask finds no task,
            // the route is opened as well.
            val task = withContext(ioDispatcher) { screenDao.findAndroidTaskIdById(screenId) }
                ?.takeIf { it != taskId }
                ?.let { screenLauncherUtil.getTask(it) }
            if (task != null) {
                task.moveToFront()
            } else {
                // The route goes to the callback given to invoke. Nothing happens if the screen
                // has no route.
                screensRepository.getScreenRoute(screenId)?.let { openUriWithInterceptNav(it.value) }
            }
        }
    }

    private fun closeScreen(currentTaskId: AndroidTaskId?, screenId: ScreenId) {
        // When the id is no longer in the table, nothing is removed.
        appScope.launch(ioDispatcher) {
            screenDao.findById(screenId)?.let { screensRepository.removeScreen(currentTaskId, it) }
        }
    }

    private fun duplicateScreen(screenId: ScreenId) {
        appScope.launch(ioDispatcher) {
            // The copy has no Android task, so it runs nowhere until it is opened. Its position is
            // the largest stored one, or 0 when that lookup returns null.
            val screen = screenDao.findById(screenId) ?: return@launch
            screenDao.insert(
                Screen(
                    androidTaskId = null,
                    deviceName = screen.deviceName,
                    name = screen.name,
                    position = screenDao.getMaxPosition() ?: 0,
                    title = screen.title,
                    subtitle = screen.subtitle,
                    route = screen.route,
                ),
            )
        }
    }

    /**
     * Closes every screen but the current one.
     */
    private fun removeAllScreens(currentScreenId: ScreenId?, currentTaskId: AndroidTaskId?) {
        appScope.launch(ioDispatcher) {
            // When currentScreenId is null, every screen is removed, including the current one.
            screenDao.findAll().filter { it.id != currentScreenId }.forEach { screensRepository.removeScreen(currentTaskId, it) }
        }
        // This is logged when the tap happens, while the removals may still be running.
        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.CLOSE_ALL_SCREENS)
    }

    private fun showRenameDialog(screenId: ScreenId, name: String?, dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
        // On confirm, the dialog closes before the write. The name is trimmed, so "  " is stored
        // as "", and the list then shows it as having no name.
        dialogUiStateFlow.value = InputDialogUiState(
            title = { stringResource(R.string.rename) },
            initialValue = { name.orEmpty() },
            onConfirm = { newName ->
                dialogUiStateFlow.dismissDialog()
                appScope.launch(ioDispatcher) { screenDao.updateName(screenId, newName.trim()) }
            },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
        )
    }

    private fun saveScreensOrder(screens: List<ScreenViewData>) {
        appScope.launch(ioDispatcher) {
            // Each screen's position becomes its index in the given list. With [c(2), a(0), b(1)],
            // c goes to 0, a to 1 and b to 2. Rows whose position already matches are skipped, and
            // any id not found is ignored.
            screens.forEachIndexed { index, screenViewData ->
                screenDao.findById(screenViewData.id)?.takeIf { it.position != index }?.let { screenDao.insert(it.copy(position = index)) }
            }
        }
    }
}
