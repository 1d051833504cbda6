/*
 * Renders a developer image-settings screen, single PDF pages and a scrollable column of all pages
 * of a PDF, and loads a bitmap through Coil. PdfPageColumn reads the page count and emits one
 * PdfPage per index. Each PdfPage hosts a PdfPageView and passes it the file, page and colors.
 * DevImagesSettingsScreen puts its content inside the app scaffold and handles dialog state
 * alongside it.
 */
package org.valnoria.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import java.io.File
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevImagesSettingsScreen(
    navController: NavController,
    viewModel: DevImagesSettingsViewModel = hiltViewModel(),
) {
    // Back navigation pops the nav stack, and the nav bar is hidden for this screen.
    MainAppScaffoldWithNavBar(
        title = "Images",
        onNavigationClick = { navController.popBackStack() },
        showNavBar = false,
    ) {
        DevImagesSettingsContent(viewModel)
    }

    // Dialog handling is called beside the scaffold rather than inside its content, and it
    // collects the view model's dialog state flow.
    HandleDialogUiState(viewModel.dialogUiStateFlow, null)
}

@Composable
fun DevImagesSettingsContent(viewModel: DevImagesSettingsViewModel) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        Setting.Header("Image Service")
        // The click only delegates to the view model, and the screen reads nothing back from it
        // directly.
        Setting.Clickable("Image Info", null, { viewModel.showImageInfo() })
    }
}

@Composable
fun PdfPage(
    file: File,
    modifier: Modifier = Modifier,
    page: Int,
    invertColors: Boolean,
    background: Color = Color.White,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)?,
) {
    // The factory runs once per view, so click listeners are bound only at creation. Update runs
    // again on each recomposition and redraws with the current file, page, invertColors and
    // background.
    AndroidView(
        factory = { context ->
            PdfPageView(context, enabled).apply {
                // With a null onClick no listener is attached, so the view keeps whatever click
                // behavior it was created with.
                if (onClick != null) {
                    setOnClickListener { onClick() }
                }
                if (onDoubleClick != null) {
                    doubleClickListener = { onDoubleClick() }
                }
            }
        },
        modifier = modifier.fillMaxSize(),
        update = { it.showPage(file, page, invertColors, background.toArgb()) }
    )
}

@Composable
fun PdfPageColumn(
    file: File,
    modifier: Modifier = Modifier,
    background: Color = Color.White,
    enabled: Boolean,
    verticalArrangement: Arrangement.Vertical,
    onDoubleClick: (() -> Unit)? = null,
) {
    // Remembering the scroll state keeps the scroll position across recompositions.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .verticalScroll(scrollState),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        // Opens the document only to read how many pages it has. This throws if the file is not a
        // readable PDF, so the column fails rather than showing nothing.
        val pageCount = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { parcelFileDescriptor ->
            PdfRenderer(parcelFileDescriptor).use { pdfRenderer -> pdfRenderer.pageCount }
        }

        // Each index from 0 to pageCount - 1 gets its own PdfPage, so a 3-page file shows pages 0,
        // 1 and 2, and a file with no pages leaves the column empty. Colors are never inverted
        // here, and no single-click handler is passed.
        for (i in 0 until pageCount) {
            PdfPage(
                file = file,
                page = i,
                invertColors = false,
                background = background,
                enabled = enabled,
                onDoubleClick = onDoubleClick,
            )
        }
    }
}

/**
 * Suspends while the shared Coil image loader executes the request, then returns null for an error
 * result instead of throwing.
 */
suspend fun getBitmapFromUrl(context: Context, data: String): Bitmap? {
    val request = ImageRequest.Builder(context)
        .data(data)
        .build()
    val image = SingletonImageLoader.get(context).execute(request)
    // The when needs no else branch because Coil's ImageResult is sealed with exactly these two
    // result types.
    val pdfBitmap = when (image) {
        is ErrorResult -> null
        is SuccessResult -> {
            // Converts Coil's image type to an Android Bitmap for callers that need one.
            image.image.toBitmap()
        }
    }
    return pdfBitmap
}
