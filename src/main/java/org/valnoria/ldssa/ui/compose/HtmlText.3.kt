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
fun FourImageGrid(
    imageAssetId1: ImageAssetId,
    imageAssetId2: ImageAssetId,
    imageAssetId3: ImageAssetId,
    imageAssetId4: ImageAssetId,
    modifier: Modifier,
    spacing: Dp,
    onPalette: (Any?) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // the same weight is shared by both rows and by every image in them
        val weightModifier = Modifier.weight(1f)
        Row(
            modifier = weightModifier,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Only the first image reports a palette.
            PlaylistImageWithPalette(imageAssetId1, weightModifier, onPalette)
            PlaylistImage(imageAssetId2, weightModifier)
        }
        Row(
            modifier = weightModifier,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            PlaylistImage(imageAssetId3, weightModifier)
            PlaylistImage(imageAssetId4, weightModifier)
        }
    }
}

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
fun HandlePrintHtml(printHtmlStateFlow: MutableEventStateFlow<String?>) {
    val context = LocalContext.current.requireActivity()
    val printHtml by printHtmlStateFlow.collectAsStateWithLifecycle()
    // reset is handed the value just read, so the reset applies to the emission being handled in
    // this composition.
    printHtmlStateFlow.reset(printHtml)

    printHtml?.let { html ->
        val webView = WebView(context)
        webView.webViewClient = ContentWebViewClient(context)
        // relative css references in the html resolve against the app files directory
        val baseUrl = Uri.fromFile(context.filesDir.toOkioPath().resolve("css").resolve("index.html").toFile()).toString()
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
    }
}

@Composable
fun HandlePrintPdf(printPdfFileFlow: MutableEventStateFlow<Path?>) {
    val pdfFile by printPdfFileFlow.collectAsStateWithLifecycle()
    printPdfFileFlow.reset(pdfFile)

    pdfFile?.let { path ->
        val activity = LocalContext.current.requireActivity()
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAdapter = PDFDocumentAdapter(path)
        val printAttributes = PrintAttributes.Builder().build()
        // Default print attributes are used; "Document" is the print job name.
        printManager.print("Document", printAdapter, printAttributes)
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

@Composable
fun HtmlText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    // Size and color are applied only when the TextView is created; later style changes are not
    // picked up, only text is updated.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                textSize = style.fontSize.value
                setTextColor(style.color.toArgb())
            }
        },
        modifier = modifier,
        update = { textView ->
            textView.text = text
        }
    )
}

@Composable
fun KeepScreenOn() {
    val view = LocalView.current
    // This flag is on the view only and is cleared when this leaves composition.
    DisposableEffect(Unit) {
        view.keepScreenOn = true
        onDispose {
            view.keepScreenOn = false
        }
    }
}
