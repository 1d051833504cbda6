package org.valnoria.mobile.network.ext

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import co.touchlab.kermit.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody
import org.valnoria.ldssa.ui.compose.HandleCaptureScreenState
import org.valnoria.ldssa.ui.compose.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ui.menu.AppBarMenu
import org.valnoria.ldssa.ui.nav.HandleNavigation
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItem
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsUiState
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import retrofit2.Response

@Composable
fun StudyPlanItemsContent(state: StudyPlanItemsUiState) {
    val studyPlanItemsList by state.studyPlanItemsListFlow.collectAsStateWithLifecycle()
    val scrollPosition by state.scrollPositionFlow.collectAsStateWithLifecycle()
    val scrollToInitialPosition by state.scrollToInitialPositionFlow.collectAsStateWithLifecycle()
    // These initial values are read only on first composition; later saved positions need the
    // explicit scroll below.
    val lazyListState = rememberLazyListState(scrollPosition.index, scrollPosition.offset)

    // Remember the scroll position whenever scrolling starts or stops
    LaunchedEffect(lazyListState.isScrollInProgress) {
        // Also runs on first composition, storing the starting position.
        if (!lazyListState.isScrollInProgress) {
            state.onScrollPositionChanged(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset)
        }
    }

    // Restore the saved scroll position when requested
    LaunchedEffect(scrollToInitialPosition) {
        // The effect reruns only when the flag changes, so it must go false before another restore
        // can fire.
        if (scrollToInitialPosition) {
            lazyListState.scrollToItem(scrollPosition.index, scrollPosition.offset)
        }
    }

    LazyColumn(state = lazyListState) {
        items(studyPlanItemsList) { item ->
            StudyPlanItem(item, state)
        }
    }
}

@Composable
fun StudyPlanItemsScreen(
    navController: NavHostController,
    viewModel: StudyPlanItemsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    val navBarInfo by uiState.navBarInfoFlow.collectAsStateWithLifecycle()
    val appBarMenuItems by uiState.appBarMenuItemsFlow.collectAsStateWithLifecycle()

    MainAppScaffoldWithNavBar(
        title = navBarInfo?.title?.removeHtml() ?: "",
        subtitle = navBarInfo?.subtitle,
        onNavigationClick = { navController.popBackStack() },
        actions = { AppBarMenu(appBarMenuItems) },
    ) {
        StudyPlanItemsContent(uiState)
    }

    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(viewModel, navController)
    HandleCaptureScreenState(viewModel::onCaptureScreenState)
}

/**
 * Returns true only after the body was copied and the file exists; false for a missing body, an
 * existing file that cannot be deleted, or an IOException.
 */
fun Response<ResponseBody>.saveBodyToFile(file: File): Boolean {
    Logger.d { "Saving response [${raw().request.url.toUrl()}] to file [${file.absolutePath}]..." }
    try {
        // Remove any existing file
        if (file.exists()) {
            if (!file.delete()) {
                Logger.e { "Failed to save stream to [${file.absoluteFile}]... file already exists and cannot be deleted" }
                return false
            }
        }

        // The `use` chain is null only when there is no body, so this returns false only then; an
        // empty body still creates an empty file.
        body()?.source()?.inputStream()
            ?.use { input ->
                // Create Streams to write the file
                FileOutputStream(file)
                    .use { output ->
                        input.copyTo(output, bufferSize = 8 * 1024)
                        output.flush()
                    }
            } ?: return false

        return file.exists()
    } catch (e: IOException) {
        Logger.e(e) { "Failed to save response stream to [${file.name}]" }
        // Deletes a partly written file so a failed copy leaves nothing behind; a failed delete
        // here is ignored and the result is still false.
        try {
            if (file.exists()) {
                file.delete()
            }
        } catch (ignore: Exception) {
        }
    }

    return false
}
