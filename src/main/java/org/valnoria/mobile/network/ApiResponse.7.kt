/*
 * Shows a local PDF as a horizontal pager that turns each page into a bitmap inside an ImageView,
 * and also supplies a lesson list item and a sidebar image screen. MusicPdfAccompanistPage reads
 * page data from the UI state flow and opens the PDF once to count its pages. It then hands each
 * pager index to PdfPageLocal, which reopens the file and renders only that page. Page clicks
 * report the index, whether it is the last page, and a composition-scoped coroutine scope. The
 * sidebar screen collects fullscreen and image flows and passes their values to the app bar and
 * content composables.
 */
package org.valnoria.mobile.network

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.accompanist.MusicAccompanistUiState
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.ldssa.ux.home.AccompanistDisplayOptionsButtons
import org.valnoria.mobile.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import java.io.File

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun MusicPdfAccompanistPage(
    uiState: MusicAccompanistUiState,
    pagerState: PagerState,
    isFullscreen: Boolean,
    modifier: Modifier,
    onPageClick: (MusicPagerPage) -> Unit,
    onNavigationClick: () -> Unit,
) {
    val pageData = uiState.accompanistPageDataFlow.collectAsStateWithLifecycle().value
    // When there is no page data or no file, the composable returns early and draws nothing, not
    // even the display option buttons.
    val pdfFile = pageData?.pdfFile ?: return

    // Get page count
    val pageCount = with(
        ParcelFileDescriptor.open(
            pdfFile,
            ParcelFileDescriptor.MODE_READ_ONLY,
        )
    ) {
        // The descriptor is closed here only when the renderer cannot be built, because `use` only
        // guards the renderer once it exists. The exception is rethrown after the close.
        try {
            PdfRenderer(this)
        } catch (e: Exception) {
            close()
            throw e
        }.use { pdfDoc ->
            pdfDoc.pageCount
        }
    }

    // The scope is tied to this composable's time in composition and goes out with each click so
    // the handler can launch work.
    val scope = rememberCoroutineScope()

    // The number of pages in the pager comes from pagerState; the count read above only decides
    // isLastPage.
    HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { index ->
        PdfPageLocal(
            file = pdfFile,
            spacing = 50.dp,
            modifier = modifier.clickable {
                // With pageCount 4, index 3 gives 3 >= 3, so isLastPage is true; index 2 gives
                // false.
                onPageClick(
                    MusicPagerPage(
                        index = index,
                        isLastPage = index >= pageCount - 1,
                        scope = scope,
                    )
                )
            },
            alignment = Alignment.Top,
            pageIndex = index,
            isFullscreen = isFullscreen,
        )
    }

    AccompanistDisplayOptionsButtons(uiState = uiState, onNavigationClick = onNavigationClick)
}

@Composable
fun PdfPageLocal(
    file: File,
    spacing: Dp,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    pageIndex: Int,
    isFullscreen: Boolean,
    adjustViewBounds: Boolean = true,
) {
    // The caller's modifier, including its clickable, is applied to both this Box and the
    // AndroidView inside it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = alignment,
    ) {
        // A change in spacing drops this subtree and builds a new ImageView.
        key(spacing) {
            // Landscape fills the height and portrait fills the width; with adjustViewBounds the
            // other side follows the bitmap's aspect ratio.
            val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

            AndroidView(
                modifier = modifier.then(
                    if (isLandscape) {
                        Modifier.fillMaxHeight()
                    } else {
                        Modifier.fillMaxWidth()
                    }
                ),
                factory = remember(adjustViewBounds) {
                    { context: Context ->
                        ImageView(context).apply { this.adjustViewBounds = adjustViewBounds }
                    }
                },
                update = remember(file, pageIndex, isFullscreen) {
                    { imageView: ImageView ->
                        // Render the requested PDF page into the view
                        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                            PdfRenderer(descriptor).use { renderer ->
                                renderer.openPage(pageIndex).use { page ->
                                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                                    // A new bitmap starts transparent, so it is filled with white
                                    // first; otherwise empty areas of the page would show through.
                                    bitmap.eraseColor(android.graphics.Color.WHITE)
                                    // With null clip and transform the whole page fills the bitmap
                                    // at one pixel per point. A 612x792 page makes a 612x792
                                    // bitmap of about 1.9 MB at 4 bytes per pixel.
                                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                    // Each update replaces the bitmap, and the page, renderer and
                                    // descriptor are closed when their use blocks end.
                                    imageView.setImageBitmap(bitmap)
                                }
                            }
                        }
                    }
                },
            )
        }
    }
}


@Composable
fun SelectedEldersQuorumAndReliefSocietyLessonViewAllListItem(
    imageAssetId: ImageAssetId?,
    renditions: ImageRenditions?,
    headline: String?,
    supportingText: String?,
    onClick: () -> Unit,
) {
    // A null headline or supporting text shows as empty text rather than removing the slot, and
    // the whole row handles the click.
    ListItem(
        headlineContent = { Text(headline.orEmpty()) },
        supportingContent = { Text(supportingText.orEmpty()) },
        leadingContent = { CompactSelectionListItemImage(imageAssetId, renditions) },
        modifier = Modifier.clickable(onClick = onClick),
    )
}


@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SidebarAssociatedImageScreen(
    contentViewModel: ContentViewModel,
    sidebarViewModel: SidebarViewModel,
) {
    val sidebarAssociatedImageUiState = sidebarViewModel.sidebarAssociatedImageUiState
    val contentSidebarUiState = contentViewModel.contentSidebarUiState

    // Fullscreen state is collected with lifecycle awareness, while the image flow starts at null.
    // Until its first value arrives, the content gets null.
    val isFullscreen = contentViewModel.isFullscreenFlow.collectAsStateWithLifecycle()
    val associatedImage = sidebarAssociatedImageUiState.associatedImageFlow.collectAsState(null)

    // The single related-content action is rebuilt on each recomposition and forwards its click to
    // the sidebar state.
    val menuItems = listOf(
        AppBarMenuItem.Icon(
            labelId = R.string.related_content,
            imageVector = Icons.AutoMirrored.Filled.FormatListBulleted,
            onClick = sidebarAssociatedImageUiState::onRelatedContentClick,
        ),
    )

    // The pinned behavior is connected through nestedScroll below, so the app bar responds to
    // scrolling in the content.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    // Content padding receives only the horizontal safe-drawing insets, together with whatever the
    // Scaffold adds for its top bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            SidebarAssociatedImageAppBar(scrollBehavior, contentSidebarUiState, menuItems, isFullscreen.value)
        },
        contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal),
    ) { innerPadding ->
        SidebarAssociatedImageContent(associatedImage.value, contentSidebarUiState, Modifier.padding(innerPadding))
    }
}
