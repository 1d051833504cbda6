/*
 * Shows a song's sheet music for accompaniment, either as MusicXML drawn by SeeScorePage or as PDF
 * pages drawn into ImageViews, inside a horizontal pager that repeats the song's pages.
 * MusicAccompanistScreen waits for both display-option flows, then picks the theme and background
 * and passes MusicAccompanistUiState down. The composables below read page data by collecting the
 * same uiState flows, so they stay in step with accompanistPageDataFlow. Page content reports the
 * song's page count upward through onPageChange, and MusicAccompanistContent uses it to size the
 * pager and to map pager indexes back to song pages. The display-options button calls
 * uiState.openDisplayOptions, and AccompanistOptionsBottomSheet shows its sheet from
 * openDisplayOptionsFlow.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.ColorMatrixColorFilter
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import okio.Path
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.ui.compose.MissingMusicEmptyState
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ux.content.item.DisplayOptionMode
import org.valnoria.seescore.MusicXmlSource
import org.valnoria.seescore.SeeScoreLicenceKey
import org.valnoria.seescore.SeeScorePage

/**
 * Nothing is shown until both the MusicXML and the PDF display options have been emitted.
 * darkTheme is then chosen from the settings that match the current display mode and passed both
 * to AppTheme and, as enabled, to the content.
 */
@Composable
fun MusicAccompanistScreen(
    controller: NavController,
    model: MusicAccompanistViewModel = hiltViewModel(),
) {
    val uiState = model.uiState

    // Collected with the lifecycle, so these values stop updating while the screen is below the
    // started state.
    val contentPdfDisplayOptionsData by uiState.contentPdfDisplayOptionsFlow.collectAsStateWithLifecycle()
    val contentMusicXmlDisplayOptionsData by uiState.contentMusicXmlDisplayOptionsFlow.collectAsStateWithLifecycle()
    val sheetPageData by uiState.accompanistPageDataFlow.collectAsStateWithLifecycle()

    // Because the also blocks are nested, a null value in either flow skips the whole screen,
    // including the bottom sheet.
    contentMusicXmlDisplayOptionsData?.also { musicXmlDisplayOptions ->
        contentPdfDisplayOptionsData?.also { pdfDisplayOptions ->
            val musicXmlDisplayOptionsSettings = musicXmlDisplayOptions.toMusicXmlDisplayOptionsSettings()
            val sheetMusicBackgroundType = musicXmlDisplayOptionsSettings.sheetMusicBackgroundType
            val sheetMusicBackgroundUseSystem = musicXmlDisplayOptionsSettings.sheetMusicBackgroundUseSystem
            val pdfDisplayOptionsSettings = pdfDisplayOptions.toPdfDisplayOptionsSettings()
            val displayOptionMode = sheetPageData?.displayOptionMode
            val systemInDarkTheme = isSystemInDarkTheme()

            // The PDF modes follow the PDF settings. Every other mode follows the sheet music
            // settings, and so does a null mode before page data arrives.
            val darkTheme = when (displayOptionMode) {
                DisplayOptionMode.PDF, DisplayOptionMode.PDF_NO_OPTIONS -> {
                    if (pdfDisplayOptionsSettings.contentBackgroundUseSystem) {
                        systemInDarkTheme
                    } else {
                        pdfDisplayOptionsSettings.contentBackgroundType.isDark()
                    }
                }

                else -> {
                    if (sheetMusicBackgroundUseSystem) {
                        systemInDarkTheme
                    } else {
                        // sheet music backgrounds at these positions of ContentBackgroundType use a light theme
                        when (sheetMusicBackgroundType.ordinal) {
                            // Only these ordinals give a light theme; any other, for example
                            // ordinal 3, gives a dark one. Reordering the enum's entries therefore
                            // changes the result.
                            0, 2, 5, 6 -> false
                            else -> true
                        }
                    }
                }
            }

            // PDF pages get plain black or white to match darkTheme. Other modes take the chosen
            // type's own background color, or DARK or LIGHT when following the system.
            val background = when (displayOptionMode) {
                DisplayOptionMode.PDF, DisplayOptionMode.PDF_NO_OPTIONS -> {
                    if (darkTheme) {
                        Color.Black
                    } else {
                        Color.White
                    }
                }

                else -> {
                    if (sheetMusicBackgroundUseSystem) {
                        (if (darkTheme) ContentBackgroundType.DARK else ContentBackgroundType.LIGHT).contentBackgroundColor()
                    } else {
                        sheetMusicBackgroundType.contentBackgroundColor()
                    }
                }
            }

            AppTheme(darkTheme = darkTheme) {
                // enabled receives darkTheme. Lower composables use it to pick colors and, for
                // PDFs, to decide whether to invert the page.
                MusicAccompanistContent(
                    uiState = uiState,
                    enabled = darkTheme,
                    backgroundColor = background,
                    onNavigationClick = { controller.popBackStack() },
                )
                // Composed after the content so that, when visible, the sheet sits over it.
                AccompanistOptionsBottomSheet(uiState = uiState)
            }
        }
    }
}

/**
 * Owns the song page count and the pager state that both renderers share. SheetMusic reports the
 * real count through onPageChange, and SongNavigationButtons shows it.
 */
@Composable
fun MusicAccompanistContent(
    uiState: MusicAccompanistUiState,
    enabled: Boolean,
    backgroundColor: Color,
    onNavigationClick: () -> Unit,
    maxPageCount: Int = 1000,
) {
    val pageData by uiState.accompanistPageDataFlow.collectAsStateWithLifecycle()
    // Reset to 1 whenever page data changes, so a new song starts with a single-page pager until
    // its content reports the real count.
    var pageCount by remember(pageData) { mutableIntStateOf(1) }

    // the pager repeats the song's pages, so its size is a multiple of the page count
    val sheetMusicPageCount = if (pageCount > 1) {
        (maxPageCount / pageCount) * pageCount
    } else {
        // With one page, the pager holds just that page.
        pageCount
    }
    // Worked example with maxPageCount 1000 and 3 pages: the pager holds (1000 / 3) * 3 = 999
    // entries. The half is then (999 - 1) / 2 = 499, and the adjustment below rounds it down to
    // 498.
    val sheetMusicHalfPage = if (sheetMusicPageCount % 2 == 0) {
        sheetMusicPageCount / 2
    } else {
        (sheetMusicPageCount - 1) / 2
    }
    // Rounding down to a multiple of pageCount makes the start index map to song page 0, while
    // leaving many copies on each side to swipe into. With 4 pages it is 500, and 500 % 4 = 0.
    val sheetMusicHalfPageAdj = if (pageCount > 1) {
        (sheetMusicHalfPage / pageCount) * pageCount
    } else {
        0
    }
    // initialPage applies only when the state is first created, so the effect below moves the
    // pager whenever the start index changes later.
    val sheetMusicPagerState =
        rememberPagerState(initialPage = sheetMusicHalfPageAdj) { sheetMusicPageCount }

    // Reruns whenever the computed start changes, for example after onPageChange updates
    // pageCount. It then jumps to the first page of the middle copy.
    LaunchedEffect(sheetMusicHalfPageAdj) {
        sheetMusicPagerState.scrollToPage(sheetMusicHalfPageAdj)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the music all the height left over after the navigation row below.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Composed before SheetMusic in the same Box, so SheetMusic draws over it wherever the
            // two overlap.
            MissingMusicEmptyState(
                uiState.showMusicUnavailableFlow,
                uiState.showMusicDownloadingFlow,
                uiState.showMusicDownloadPromptFlow,
                { uiState.onCancelMusicXmlDownload() },
                { uiState.onDownloadMusicXml() },
            )

            // onPageChange is the only place that writes pageCount after its reset.
            SheetMusic(
                uiState = uiState,
                pagerState = sheetMusicPagerState,
                enabled = enabled,
                modifier = Modifier.fillMaxSize(),
                onNavigationClick = onNavigationClick,
                onPageChange = { pageCount = it },
            )
        }

        // Maps the repeated pager index back to a song page. For example, pager page 499 with 3
        // pages is song page 1, which is shown as the number 2.
        val curPage = sheetMusicPagerState.currentPage % pageCount

        // The song buttons call uiState.onGoToPreviousPage and onGoToNextPage; they do not move
        // the pager themselves.
        SongNavigationButtons(
            uiState = uiState,
            count = pageCount,
            currentPage = curPage,
            onGoToPreviousSong = { uiState.onGoToPreviousPage() },
            onGoToNextSong = { uiState.onGoToNextPage() }
        )
    }
}

/**
 * Chooses the renderer from the display mode in accompanistPageDataFlow. PDF and PDF_NO_OPTIONS go
 * to the PDF page, while every other mode, and a null mode, go to the MusicXML page. Both
 * renderers share the pager and report the page count upward.
 */
@Composable
fun SheetMusic(
    uiState: MusicAccompanistUiState,
    pagerState: PagerState,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit,
    onPageChange: (Int) -> Unit,
) {
    val pageData by uiState.accompanistPageDataFlow.collectAsStateWithLifecycle()

    when (pageData?.displayOptionMode) {
        DisplayOptionMode.PDF, DisplayOptionMode.PDF_NO_OPTIONS -> {
            MusicPdfAccompanistPage(
                uiState = uiState,
                pagerState = pagerState,
                enabled = enabled,
                modifier = modifier,
                onPageChange = onPageChange,
                onNavigationClick = onNavigationClick,
            )
        }

        else -> {
            MusicXmlAccompanistPage(
                uiState = uiState,
                pagerState = pagerState,
                enabled = enabled,
                modifier = modifier,
                onPageChange = onPageChange,
                onNavigationClick = onNavigationClick,
            )
        }
    }
}

/**
 * Renders the song's MusicXML from a zip archive with SeeScorePage, with the top button row in a
 * Column above it. It returns without drawing anything while the display options, rendering data,
 * zip path or file name are null.
 */
@Composable
fun MusicXmlAccompanistPage(
    uiState: MusicAccompanistUiState,
    pagerState: PagerState,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onPageChange: ((Int) -> Unit)? = null,
    onNavigationClick: () -> Unit,
) {
    val contentMusicXmlDisplayOptionsData by uiState.contentMusicXmlDisplayOptionsFlow.collectAsStateWithLifecycle()
    val musicXmlDisplayOptionsSettings = (contentMusicXmlDisplayOptionsData ?: return)
        .toMusicXmlDisplayOptionsSettings()
    val sheetMusicBackgroundUseSystem = musicXmlDisplayOptionsSettings.sheetMusicBackgroundUseSystem
    val sheetMusicBackgroundType = musicXmlDisplayOptionsSettings.sheetMusicBackgroundType
    val sheetPageData by uiState.accompanistPageDataFlow.collectAsStateWithLifecycle()

    val renderingData = uiState.sheetRenderingDataFlow.collectAsStateWithLifecycle().value ?: return
    // With a system background, the music color is onSurface. Otherwise it is onSurface when
    // enabled matches the background's darkness and surface when it does not. For example, a dark
    // background gives onSurface with enabled true and surface with enabled false.
    val foregroundColor =
        if (sheetMusicBackgroundUseSystem) {
            MaterialTheme.colorScheme.onSurface
        } else {
            when {
                enabled -> {
                    if (sheetMusicBackgroundType.isDark()) {
                        MaterialTheme.colorScheme.onSurface
                    } else {
                        MaterialTheme.colorScheme.surface
                    }
                }

                else -> {
                    if (sheetMusicBackgroundType.isDark()) {
                        MaterialTheme.colorScheme.surface
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    }
                }
            }
        }

    // When following the system, the background is DARK if enabled is true and LIGHT otherwise. A
    // fixed choice uses its own color regardless of enabled.
    val backgroundColor =
        if (sheetMusicBackgroundUseSystem) {
            if (enabled) {
                ContentBackgroundType.DARK.contentBackgroundColor()
            } else {
                ContentBackgroundType.LIGHT.contentBackgroundColor()
            }
        } else {
            sheetMusicBackgroundType.contentBackgroundColor()
        }
    // Remembered here so the vertical scroll position survives recomposition of SeeScorePage.
    val scrollState = rememberScrollState()
    val zipFilePath = (sheetPageData?.musicXmlZipFile ?: return).toFile()
    val filename = (sheetPageData?.musicXmlFilenameInZip ?: return)
    val musicXmlSource: MusicXmlSource = MusicXmlSource.ZipFile(zipFilePath, filename)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AccompanistDisplayOptionsButtons(
            uiState = uiState,
            onClick = onNavigationClick,
        )

        // The two unnamed arguments are placed right after scrollStateVertical, so they must stay
        // in that position. onPageChange forwards each reported value, which upstream treats as
        // the page count, only when a callback was given.
        SeeScorePage(
            seeScoreKey = SeeScoreLicenceKey.GospelLibraryKey,
            musicXmlSource = musicXmlSource,
            typefaceLoader = renderingData.typefaceLoader,
            yScaleRatio = musicXmlDisplayOptionsSettings.sheetMusicXmlMagnification,
            modifier = modifier,
            pagerState = pagerState,
            songTitle = sheetPageData?.songTitle,
            backgroundColor = backgroundColor,
            musicColor = foregroundColor,
            scrollStateVertical = scrollState,
            false,
            true,
            onPageChange = { onPageChange?.invoke(it) },
            bottomContent = {},
        )
    }
}

/**
 * Shows the song's PDF in the shared pager as one page or a facing pair per entry, with a tap and
 * key overlay on each entry and the top button row. It returns without drawing if the page data
 * has no PDF file.
 */
@Composable
fun MusicPdfAccompanistPage(
    uiState: MusicAccompanistUiState,
    pagerState: PagerState,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onPageChange: (Int) -> Unit,
    onNavigationClick: () -> Unit,
) {
    val sheetPageData by uiState.accompanistPageDataFlow.collectAsStateWithLifecycle()

    val sheetMusicPdfPath = (sheetPageData?.pdfFile ?: return)
    // Opens the PDF during composition only to read its page count. Both the descriptor and the
    // renderer are closed by use before any page is drawn.
    val pageCount = ParcelFileDescriptor.open(sheetMusicPdfPath.toFile(), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
        PdfRenderer(descriptor).use { renderer -> renderer.pageCount }
    }
    // Provides a scope for the overlay's page jumps, because scrollToPage suspends.
    val coroutineScope = rememberCoroutineScope()

    HorizontalPager(
        state = pagerState,
        verticalAlignment = Alignment.Top,
    ) { pageIndex ->
        LaunchedEffect(pageCount) {
            // Runs in each composed pager entry, so the count reaches MusicAccompanistContent as
            // soon as any entry is shown. Writing the same value again does not change that state.
            onPageChange(pageCount)
        }
        val curPage = pageIndex % pageCount
        // Finds the facing partner: an even page pairs with the next page and an odd page with the
        // previous one, for example 2 with 3.
        val otherPage = if (curPage % 2 == 0) curPage + 1 else curPage - 1
        Box(modifier = modifier) {
            // Pairs pages only when the PDF has an even number of pages and this is not page 0.
            // With 4 pages, song page 0 shows alone, page 1 shows pages 0 and 1, and pages 2 and 3
            // both show pages 2 and 3.
            if (pageCount % 2 == 0 && curPage > 0) {
                // min and max put the lower page index on the left, whichever of the two is
                // current.
                TwoPdfsPerPage(
                    path = sheetMusicPdfPath,
                    width = 1.dp,
                    enabled = enabled,
                    pageIndex = minOf(curPage, otherPage),
                    otherPageIndex = maxOf(curPage, otherPage),
                )
            } else {
                // The width serves only as the key in PdfPageLocal and does not size the page.
                PdfPageLocal(
                    path = sheetMusicPdfPath,
                    width = 1.dp,
                    pageIndex = curPage,
                    enabled = enabled,
                )
            }
            // Composed after the page so it lies on top and receives taps. enabled is fixed to
            // true, so it requests focus when first shown.
            ClickHandlingOverlay(
                enabled = true,
                onPreviousPage = {
                    coroutineScope.launch { pagerState.scrollToPage(pagerState.currentPage - 1) }
                },
                onNextPage = {
                    coroutineScope.launch { pagerState.scrollToPage(pagerState.currentPage + 1) }
                },
            )
        }
    }
    // Emitted into the caller's Box after the pager, so the back and options buttons float over
    // the top of the pages instead of taking space above them as in the MusicXML layout.
    AccompanistDisplayOptionsButtons(
        uiState = uiState,
        onClick = onNavigationClick,
    )
}

/**
 * Lays two PDF pages side by side with equal widths. The left page aligns to its right edge and
 * the right page to its left edge, so the two meet in the middle.
 */
@Composable
fun TwoPdfsPerPage(
    modifier: Modifier = Modifier,
    path: Path,
    width: Dp,
    enabled: Boolean,
    pageIndex: Int,
    otherPageIndex: Int,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        PdfPageLocal(
            path = path,
            width = width,
            modifier = Modifier.weight(1f),
            alignment = Alignment.CenterEnd,
            pageIndex = pageIndex,
            enabled = enabled,
        )
        PdfPageLocal(
            path = path,
            width = width,
            modifier = Modifier.weight(1f),
            alignment = Alignment.CenterStart,
            pageIndex = otherPageIndex,
            enabled = enabled,
        )
    }
}

/**
 * Renders one PDF page into an Android ImageView. Each update reopens the file, renders the page
 * into a fresh bitmap and sets the color filter.
 */
@Composable
fun PdfPageLocal(
    path: Path,
    width: Dp,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    pageIndex: Int,
    enabled: Boolean,
    adjustViewBounds: Boolean = true,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = alignment,
    ) {
        // Changing width discards the ImageView and creates a new one.
        key(width) {
            // Read inside key so the fitted dimension follows rotation: landscape fills the height
            // and portrait fills the width. adjustViewBounds keeps the page's aspect ratio.
            val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        this.adjustViewBounds = adjustViewBounds
                    }
                },
                modifier = modifier.then(if (isLandscape) Modifier.fillMaxHeight() else Modifier.fillMaxWidth()),
                update = { imageView ->
                    ParcelFileDescriptor.open(path.toFile(), ParcelFileDescriptor.MODE_READ_ONLY).use { pageDescriptor ->
                        PdfRenderer(pageDescriptor).use { pageRenderer ->
                            pageRenderer.openPage(pageIndex).use { page ->
                                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                                // Pre-filled with white so any area the page leaves unpainted
                                // shows white, or black once inverted below.
                                bitmap.eraseColor(android.graphics.Color.WHITE)
                                // A null clip and a null transform draw the whole page to fill the
                                // bitmap, which is sized to the page's own width and height.
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                // The page, renderer and descriptor are each closed as their use
                                // blocks end, after the bitmap has been handed to the view.
                                imageView.setImageBitmap(bitmap)
                            }
                        }
                    }
                    // dark pages are shown with inverted colors
                    imageView.colorFilter = if (enabled) {
                        // Each color channel becomes 255 minus its value while alpha is kept.
                        // White (255) therefore turns to 0 and black notation to 255. enabled
                        // carries the dark theme flag from MusicAccompanistScreen.
                        ColorMatrixColorFilter(
                            floatArrayOf(
                                -1f, 0f, 0f, 0f, 255f,
                                0f, -1f, 0f, 0f, 255f,
                                0f, 0f, -1f, 0f, 255f,
                                0f, 0f, 0f, 1f, 0f,
                            )
                        )
                    } else {
                        // Clearing the filter shows the original colors when the theme is light on
                        // a reused view.
                        null
                    }
                },
            )
        }
    }
}

/**
 * Builds the bottom row: a previous-song button, a scrollable row of page numbers with the current
 * one in bold, and a next-song button. Each button is disabled when its neighbour has no subitem
 * id, and a missing title shows as empty text.
 */
@Composable
fun SongNavigationButtons(
    uiState: MusicAccompanistUiState,
    count: Int,
    modifier: Modifier = Modifier,
    currentPage: Int,
    onGoToPreviousSong: () -> Unit,
    onGoToNextSong: () -> Unit,
) {
    val sheetPageData by uiState.accompanistPageDataFlow.collectAsStateWithLifecycle()
    val previousSongSubitemId = sheetPageData?.previousPageSubitem?.subItem?.id
    val nextSongSubitemId = sheetPageData?.nextPageSubitem?.subItem?.id
    val nextSongTitle = sheetPageData?.nextPageSubitem?.songTitle
    val prevSongTitle = sheetPageData?.previousPageSubitem?.songTitle

    val listState = rememberLazyListState()
    // Keeps the current page number scrolled into view whenever it changes. currentPage is already
    // reduced modulo the page count, so it is a valid index among the count items.
    LaunchedEffect(currentPage) {
        listState.scrollToItem(currentPage)
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(
                onClick = onGoToPreviousSong,
                enabled = previousSongSubitemId != null,
            ) {
                Text(text = prevSongTitle.orEmpty(), maxLines = 1)
            }
            LazyRow(
                state = listState,
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Numbers are shown 1-based while index stays 0-based, so index 0 shows 1.
                items(count) { index ->
                    Text(
                        text = (index + 1).toString(),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        fontWeight = if (index == currentPage) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
            TextButton(
                onClick = onGoToNextSong,
                enabled = nextSongSubitemId != null,
            ) {
                Text(text = nextSongTitle.orEmpty(), maxLines = 1)
            }
        }
    }
}

/**
 * Shows a modal bottom sheet while openDisplayOptionsFlow reports visible. Dismissing it calls
 * uiState.closeDisplayOptions. skipPartiallyExpanded opens it fully, and the transparent scrim
 * leaves the music undimmed behind it.
 */
@Composable
fun AccompanistOptionsBottomSheet(
    uiState: MusicAccompanistUiState,
) {
    val openDisplayOptions by uiState.openDisplayOptionsFlow.collectAsStateWithLifecycle()
    if (openDisplayOptions.visible) {
        val sheetMusicDisplayType by uiState.accompanistSheetMusicDisplayTypeFlow.collectAsStateWithLifecycle()
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = {
                uiState.closeDisplayOptions()
            },
            sheetState = sheetState,
            scrimColor = Color.Transparent,
        ) {
        }
    }
}

/**
 * Builds the top row, with a back arrow on the left and, on the right, the sheet type dropdown and
 * the display options button. The dropdown appears only in MUSIC_XML and PDF modes, so
 * PDF_NO_OPTIONS and a null mode show just the options button.
 */
@Composable
fun AccompanistDisplayOptionsButtons(
    uiState: MusicAccompanistUiState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val sheetPageData by uiState.accompanistPageDataFlow.collectAsStateWithLifecycle()
    val sheetMusicDisplayType by uiState.accompanistSheetMusicDisplayTypeFlow.collectAsStateWithLifecycle()
    val displayOptionMode = sheetPageData?.displayOptionMode

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = { onClick() },
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (displayOptionMode == DisplayOptionMode.MUSIC_XML || displayOptionMode == DisplayOptionMode.PDF) {
                SheetDisplayOptionsDropdown(
                    type = sheetMusicDisplayType,
                    onTypeSelected = { uiState.onSheetMusicDisplayTypeClick(it) },
                )
            }

            // Calls uiState.openDisplayOptions; AccompanistOptionsBottomSheet shows its sheet from
            // openDisplayOptionsFlow.
            DisplayOptionsButton(
                onClick = { uiState.openDisplayOptions() },
            )
        }
    }
}

/**
 * An icon button with the tune icon that invokes onClick, labelled from R.string.display_options
 * for accessibility.
 */
@Composable
fun DisplayOptionsButton(
    onClick: () -> Unit,
) {
    IconButton(
        onClick = { onClick() }
    ) {
        Icon(
            imageVector = Icons.Default.Tune,
            contentDescription = stringResource(R.string.display_options),
        )
    }
}

/**
 * Shows a button with the current sheet type's enum name and a menu listing every
 * SheetMusicDisplayType. Picking an entry calls onTypeSelected and closes the menu. While type is
 * null no button is drawn, so the menu cannot be opened.
 */
@Composable
fun SheetDisplayOptionsDropdown(
    type: SheetMusicDisplayType?,
    onTypeSelected: (SheetMusicDisplayType) -> Unit,
) {
    // Held locally, so the open state is lost if this composable leaves composition.
    var showMenu by remember { mutableStateOf(false) }

    Box {
        type?.also {
            TextButton(
                onClick = { showMenu = true },
            ) {
                // Uses the enum constant's name directly as the label.
                Text(it.name)
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = stringResource(R.string.sheet_selection),
                )
            }
        }

        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false }
        ) {
            SheetMusicDisplayType.entries.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item.name) },
                    onClick = {
                        onTypeSelected(item)
                        showMenu = false
                    },
                )
            }
        }
    }
}

/**
 * A full-size invisible layer that turns pages three ways: the left and right arrow keys, taps on
 * the outer quarters of its width, and accessibility custom actions. When enabled, it takes focus
 * on first composition so key events reach it without a prior tap.
 */
@Composable
fun ClickHandlingOverlay(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onPreviousPage: () -> Unit,
    onNextPage: () -> Unit,
) {
    val previousPageLabel = stringResource(R.string.previous_page)
    val nextPageLabel = stringResource(R.string.next_page)

    // Accessibility actions return whether they handled the request, and these always report true.
    // Each is remembered per callback, so a new lambda is built only when the callback changes.
    val previousPageAction: () -> Boolean = remember(onPreviousPage) {
        {
            onPreviousPage()
            true
        }
    }
    val nextPageAction: () -> Boolean = remember(onNextPage) {
        {
            onNextPage()
            true
        }
    }

    val focusRequester = remember { FocusRequester() }

    // Keyed on the remembered requester, so this runs only once. Later changes to enabled do not
    // request focus.
    LaunchedEffect(focusRequester) {
        if (enabled) {
            focusRequester.requestFocus()
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .focusRequester(focusRequester)
            .focusable(true)
            .onKeyEvent { keyEvent ->
                if (keyEvent.type == KeyEventType.KeyDown) {
                    // Only key-down events turn a page; key-up returns false and is passed on.
                    when (keyEvent.key) {
                        Key.DirectionLeft -> {
                            onPreviousPage()
                            true
                        }

                        Key.DirectionRight -> {
                            onNextPage()
                            true
                        }

                        else -> false
                    }
                } else {
                    false
                }
            }
            .pointerInput(Unit) {
                // taps on the outer quarters turn the page
                awaitEachGesture {
                    // Because the block is keyed on Unit, it is not restarted on recomposition and
                    // keeps calling the callbacks captured when it started. Only the first touch
                    // of each gesture is examined, and it is not consumed.
                    val down = awaitFirstDown()
                    // With a width of 1000 px, touches left of 250 go back and touches right of
                    // 750 go forward. The middle half does nothing.
                    if (down.position.x < size.width / 4) {
                        onPreviousPage()
                    } else if (down.position.x > 3 * size.width / 4) {
                        onNextPage()
                    }
                }
            }
            .semantics {
                // Next is listed before previous. Both labels come from string resources read
                // during composition.
                customActions = listOf(
                    CustomAccessibilityAction(nextPageLabel, nextPageAction),
                    CustomAccessibilityAction(previousPageLabel, previousPageAction),
                )
            }
    )
}
