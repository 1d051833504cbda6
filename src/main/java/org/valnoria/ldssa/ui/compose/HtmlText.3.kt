package org.valnoria.ldssa.ui.compose

import android.content.Context
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import okio.Path
import okio.Path.Companion.toOkioPath
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.ui.web.ContentWebViewClient
import org.valnoria.ldssa.util.PDFDocumentAdapter
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun HandleKeepScreenOn(keepScreenOn: Boolean = true) {
    // Without an activity there is no window to flag, so nothing is done.
    val activity = LocalActivity.current ?: return
    val lifecycleOwner = LocalLifecycleOwner.current

    HandleLifecycle { _, event ->
        when (event) {
            // This flag is set on the whole window and is dropped on pause.
            Lifecycle.Event.ON_RESUME -> activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            Lifecycle.Event.ON_PAUSE -> activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else -> Unit
        }
    }

    // Runs once when entering composition and covers the case where the lifecycle is already
    // resumed at that point.
    LaunchedEffect(true) {
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandlePlaylistAudioOptionsBottomSheet(
    uiState: PlaylistAudioTypesBottomSheetUiState?,
    isPlaying: Boolean,
    mediaPlayerInfo: MediaPlayerInfo?,
    modifier: Modifier = Modifier,
) {
    // A null state shows no sheet.
    if (uiState != null) {
        val audioItems = uiState.audioItems
        val selectedItems by uiState.selectedItemsFlow.collectAsStateWithLifecycle()
        val itemTitle = uiState.itemTitle
        // The sheet opens fully expanded, with no half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        ModalBottomSheet(
            onDismissRequest = { uiState.onDismiss() },
            modifier = modifier,
            sheetState = sheetState,
        ) {
            PlaylistAudioOptionsContent(itemTitle, uiState, isPlaying, selectedItems, audioItems, mediaPlayerInfo)
        }
    }
}

@Composable
fun HandlePrintUiState(printDataStateFlow: StateFlow<PrintData?>) {
    val printData = printDataStateFlow.collectAsStateWithLifecycle().value

    // This runs on every composition while printData is non-null.
    printData?.let {
        SendPrintJob(it.title, it.htmlContent)
        it.onComplete()
    }
}
