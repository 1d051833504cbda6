/*
 * Shows a MusicXML score, read from an entry inside a zip archive, as systems laid out and drawn
 * with the SeeScore library on Compose canvases. SeeScorePage turns the source into a layout
 * function that reads the entry's bytes, loads them into an SScore and collects the systems for a
 * given pixel width. SeeScorePageContent calls that function with the measured width. It then
 * either packs the systems into height-limited pages for a horizontal pager or stacks them in one
 * vertically scrolling column. Both paths draw each system through SongSystem and can show the
 * song title, caller-supplied bottom content and a progress overlay. The zip helpers at the end
 * check for the score entry and extract it from compressed .mxl or plain .xml entries.
 */
package org.valnoria.seescore

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import uk.co.dolphin_com.sscore.LayoutCallback
import uk.co.dolphin_com.sscore.LayoutOptions
import uk.co.dolphin_com.sscore.LoadOptions
import uk.co.dolphin_com.sscore.SScore
import uk.co.dolphin_com.sscore.SSystem
import uk.co.dolphin_com.sscore.SScoreKey
import uk.co.dolphin_com.sscore.TypefaceLoader
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

@Composable
fun SeeScorePage(
    seeScoreKey: SScoreKey,
    musicXmlSource: MusicXmlSource,
    typefaceLoader: TypefaceLoader,
    yScaleRatio: Float,
    modifier: Modifier,
    pagerState: PagerState? = null,
    songTitle: String?,
    backgroundColor: Color,
    musicColor: Color,
    scrollStateVertical: ScrollState,
    isPortrait: Boolean = true,
    progressVisible: Boolean = false,
    onDoubleTap: (() -> Unit)? = null,
    onPageChange: ((Int) -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)?
) {
    // The device density is handed to the layout as the display dpi, so the drawn size of the
    // notation follows the screen's density.
    val displayDpi = LocalConfiguration.current.densityDpi
    // Remembered by value, so an equal source built anew on each recomposition keeps the layout
    // lambda, while a new song gives a new lambda and layout runs again.
    val currentMusicXmlSource = remember(musicXmlSource) { musicXmlSource }
    // The source is a sealed type with a single zip variant here, so this when is exhaustive and
    // yields the archive file to check.
    val file = when (musicXmlSource) {
        is MusicXmlSource.ZipFile -> musicXmlSource.file
    }
    // Throws IllegalStateException during composition if the archive is missing, before any layout
    // is attempted.
    check(file.exists()) { "File [${file.absoluteFile}] does not exist" }
    // The lambda runs only when SeeScorePageContent asks for a layout at a given width in pixels.
    // It returns an empty list when no matching entry yields bytes. Reading the whole entry inside
    // use closes the ZipFile before the score is parsed.
    SeeScorePageContent(
        layoutSystems = { widthPx ->
            val systems = mutableListOf<SSystem>()
            val xmlData = when (val source = currentMusicXmlSource) {
                is MusicXmlSource.ZipFile -> ZipFile(source.file).use { zipFile ->
                    zipFile.entries().asSequence().filter { it.name == source.filenameInZip }.firstNotNullOfOrNull { entry ->
                        readMusicXmlFileFromZipArchive(zipFile, entry)
                    }
                }
            }
            if (xmlData != null) {
                // The bytes are parsed as one score, and it is then laid out at the requested
                // pixel width scaled vertically by yScaleRatio.
                val score = SScore.loadXMLData(xmlData, LoadOptions(seeScoreKey, true, false))
                // The callback appends every system it is handed, so the list keeps the order in
                // which the layout delivers the systems.
                score.layout(null, typefaceLoader, displayDpi, widthPx, yScaleRatio, null, object : LayoutCallback {
                    override fun addSystem(system: SSystem): Boolean {
                        systems.add(system)
                        return true
                    }

                    override fun exit(): Boolean = false
                }, LayoutOptions())
            }
            systems
        },
        typefaceLoader = typefaceLoader,
        yScaleRatio = yScaleRatio,
        modifier = modifier,
        pagerState = pagerState,
        songTitle = songTitle,
        backgroundColor = backgroundColor,
        musicColor = musicColor,
        scrollStateVertical = scrollStateVertical,
        isPortrait = isPortrait,
        progressVisible = progressVisible,
        onDoubleTap = onDoubleTap,
        onPageChange = onPageChange,
        bottomContent = bottomContent
    )
}

@Composable
fun SeeScorePageContent(
    layoutSystems: (Float) -> List<SSystem>,
    typefaceLoader: TypefaceLoader,
    yScaleRatio: Float,
    modifier: Modifier,
    pagerState: PagerState?,
    songTitle: String?,
    backgroundColor: Color,
    musicColor: Color,
    scrollStateVertical: ScrollState,
    isPortrait: Boolean,
    progressVisible: Boolean,
    onDoubleTap: (() -> Unit)?,
    onPageChange: ((Int) -> Unit)?,
    bottomContent: (@Composable () -> Unit)?
) {
    // Density converts between the pixel sizes SeeScore works in and the dp sizes Compose measures
    // in.
    val density = LocalDensity.current

    BoxWithConstraints (
        modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
    ) {
        val maxWidthPx = with(density) { maxWidth.toPx() }
        // The layout runs inside remember during composition, keyed by the lambda and the width. A
        // new song or a width change, such as after rotation, lays the score out again, while
        // other recompositions reuse the list.
        val systems = remember(layoutSystems, maxWidthPx) { layoutSystems(maxWidthPx) }

        if (pagerState != null) {
            // Page packing uses the full box height in pixels, as measured by BoxWithConstraints.
            val maxHeightPx = with(density) { maxHeight.toPx() }
            // Put as many systems on each page as fit into the available height
            val pages = remember(systems, maxHeightPx) {
                // Greedy packing: a system starts a new page only when the current page is
                // non-empty and adding it would exceed maxHeightPx. Example with max 1000 and
                // heights 400, 500, 300, 900, 1200: pages are [400, 500], [300], [900], [1200].
                // The 1200 system gets a page of its own even though it is taller than the page.
                // The non-empty check means no page is ever empty.
                val result = mutableListOf<List<SSystem>>()
                var page = mutableListOf<SSystem>()
                var usedHeight = 0f
                for (system in systems) {
                    val systemHeight = system.bounds().height
                    if (page.isNotEmpty() && usedHeight + systemHeight > maxHeightPx) {
                        result.add(page)
                        page = mutableListOf()
                        usedHeight = 0f
                    }
                    page.add(system)
                    usedHeight += systemHeight
                }
                // Flushes the last partly filled page; with no systems the result is an empty
                // list.
                if (page.isNotEmpty()) {
                    result.add(page)
                }
                result
            }
            // The same loader is passed for both the title font and the system drawing.
            SongSystemsHorizontal(
                pages,
                typefaceLoader,
                typefaceLoader,
                yScaleRatio,
                musicColor,
                pagerState,
                songTitle,
                onPageChange = onPageChange,
                bottomContent = bottomContent,
                isPortrait = isPortrait,
            )
        } else {
            SongSystemsVertical(
                systems,
                typefaceLoader,
                typefaceLoader,
                yScaleRatio,
                musicColor,
                songTitle,
                scrollStateVertical,
                onDoubleTap = onDoubleTap,
                bottomContent = bottomContent,
            )
        }
        // Placed after the score content, so the indicator draws on top of it, centred in the box.
        if (progressVisible) {
            CircularProgressIndicator(
                Modifier
                    .align(Alignment.Center)
            )
        }
    }
}

@Composable
fun SongSystem(
    system: SSystem,
    typefaceLoader: TypefaceLoader,
    musicColor: Color
) {
    val density = LocalDensity.current
    // The system's bounds are in pixels; converting them to dp makes the Canvas exactly the size
    // the layout gave the system.
    val bounds = system.bounds()
    val width = with(density) { bounds.width.toDp() }
    val height = with(density) { bounds.height.toDp() }
    // The system is recoloured on every draw, so a new musicColor shows at the next draw without
    // another layout.
    Canvas(
        modifier = Modifier.size(width, height),
        onDraw = {
            system.updateColors(musicColor.toArgb())
            system.drawSystem(drawContext.canvas.nativeCanvas, 0f, size.width, size.height, typefaceLoader, false, null)
        }
    )
}

@Composable
fun SongSystemsHorizontal(
    systems: List<List<SSystem>>,
    typefaceLoader: TypefaceLoader,
    tf: TypefaceLoader,
    yScaleRatio: Float,
    musicColor: Color,
    horizontalPager: PagerState,
    songTitle: String?,
    onPageChange: ((Int) -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
    isPortrait: Boolean
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // titleHeight starts at 0, so page 0 shows no title until the measurement has reported a
    // height.
    var titleHeight by remember { mutableFloatStateOf(0f) }

    if (songTitle != null) {
        // Measures the title off screen so that the pages know whether a title is shown
        MeasureViewHeight(
            viewToMeasure = {
                Text(
                    text = songTitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = musicColor,
                    fontSize = (30 * yScaleRatio).toInt().sp,
                    fontFamily = FontFamily(typefaceLoader.getTypeface(0, "", false, false)),
                    textAlign = TextAlign.Center
                )
            },
            content = { measuredHeight ->
                titleHeight = with(density) { measuredHeight.toDp().value }
            }
        )
    } else {
        // Resets the height when there is no title, so a height measured for an earlier title does
        // not linger.
        titleHeight = 0f
    }

    Column(
        Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BoxWithConstraints {
            val pageWidthPx = with(density) { maxWidth.toPx() }

            // Keyed on the current page, so the callback fires once on first composition and again
            // each time the pager settles on another page.
            LaunchedEffect(horizontalPager.currentPage) {
                onPageChange?.invoke(horizontalPager.currentPage)
            }

            // The pointerInput key is the page width, so the tap handler restarts after a resize
            // instead of comparing taps against a stale half-width. Example: at 1080 px, taps with
            // x below 540 go back a page and the rest go forward.
            HorizontalPager(state = horizontalPager, modifier = Modifier.fillMaxWidth()) { page ->
                HorizontalPageContent(
                    modifier = Modifier.pointerInput(pageWidthPx) {
                        // Tapping the left half goes back a page, the right half forward
                        detectTapGestures { offset ->
                            if (offset.x < pageWidthPx / 2) {
                                onPreviousClick(scope, horizontalPager)
                            } else {
                                onNextClick(scope, horizontalPager)
                            }
                        }
                    },
                    index = page,
                    systems = systems,
                    songTitle = songTitle,
                    titleHeight = titleHeight,
                    yScaleRatio = yScaleRatio,
                    typefaceLoader = typefaceLoader,
                    tf = tf,
                    musicColor = musicColor
                )
            }

            // In portrait the bottom content overlays the pager at its bottom centre; in landscape
            // it is not shown.
            if (isPortrait && bottomContent != null) {
                Box(Modifier.align(Alignment.BottomCenter)) {
                    bottomContent()
                }
            }
        }
    }
}

@Composable
fun HorizontalPageContent(
    modifier: Modifier = Modifier,
    index: Int,
    systems: List<List<SSystem>>,
    songTitle: String?,
    titleHeight: Float,
    yScaleRatio: Float,
    typefaceLoader: TypefaceLoader,
    tf: TypefaceLoader,
    musicColor: Color
) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title appears only on the first page, and only once a positive measured height has
        // been reported.
        if (index == 0 && songTitle != null && titleHeight > 0f) {
            Text(
                text = songTitle,
                modifier = Modifier.fillMaxWidth(),
                color = musicColor,
                fontSize = (30 * yScaleRatio).toInt().sp,
                fontFamily = FontFamily(typefaceLoader.getTypeface(0, "", false, false)),
                textAlign = TextAlign.Center
            )
        }
        // Guards against a pager index beyond the packed pages, for instance when the score
        // produced no systems; such a page then shows at most the title.
        if (index < systems.size) {
            for (system in systems[index]) {
                SongSystem(system, tf, musicColor)
            }
        }
    }
}

@Composable
fun SongSystemsVertical(
    systems: List<SSystem>,
    typefaceLoader: TypefaceLoader,
    tf: TypefaceLoader,
    yScaleRatio: Float,
    musicColor: Color,
    songTitle: String?,
    scrollState: ScrollState,
    onDoubleTap: (() -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
) {
    val scope = rememberCoroutineScope()
    // The clickable uses no indication and its own interaction source, so a double tap anywhere on
    // the column calls onDoubleTap with no ripple. The single-click handler is empty because
    // combinedClickable requires one.
    Column(
        Modifier
            .verticalScroll(scrollState)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onDoubleClick = { onDoubleTap?.invoke() },
                onClick = {}
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (songTitle != null) {
                Text(
                    text = songTitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = musicColor,
                    fontSize = (30 * yScaleRatio).toInt().sp,
                    fontFamily = FontFamily(typefaceLoader.getTypeface(0, "", false, false)),
                    textAlign = TextAlign.Center
                )
            }
            for (song in systems) {
                SongSystem(
                    system = song,
                    typefaceLoader = tf,
                    musicColor = musicColor
                )
            }

            // The whole full-width row, not only the button, jumps the column back to the top;
            // scrollTo moves there without animation.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = null, indication = null) {
                        scope.launch {
                            scrollState.scrollTo(0)
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                TextButton(
                    onClick = {
                    scope.launch {
                        scrollState.scrollTo(0)
                    }
                }) {
                    Text(text = "Back to top")
                }
            }

            // The bottom content sits after the systems, so it scrolls with the score and is only
            // seen at its end.
            if (bottomContent != null) {
                bottomContent()
            }
        }
    }
}

/**
 * Streams the archive entry by entry and stops at the first entry whose full name exactly and
 * case-sensitively equals the given name. An entry stored under a folder must be named with its
 * path.
 */
fun musicXmlFileExistsInMusicXmlZip(file: File, musicXmlFilenameInZip: String): Boolean {
    if (!file.exists()) {
        // A missing archive is logged and reported as false rather than thrown.
        Logger.e { "File [${file.absolutePath}] does NOT exist" }
        return false
    }
    // use closes the stream on both the early true return and the full scan.
    ZipInputStream(BufferedInputStream(FileInputStream(file))).use { inStream ->
        var ze: ZipEntry?

        while (inStream.nextEntry.also { ze = it } != null) {
            val filename = ze!!.name
            if (filename == musicXmlFilenameInZip) {
                return true
            }
        }
    }
    return false
}

/*
Reads the MusicXML either from an .mxl entry (compressed MusicXML - a zip file containing META-INF,
mimetype, container.xml and the score file itself) or from an .xml entry (uncompressed MusicXML).
*/
@Throws(IOException::class)
fun readMusicXmlFileFromZipArchive(zipFile: ZipFile, zipEntry: ZipEntry): ByteArray? {
    // Which branch runs depends only on the case-sensitive suffix of the entry name. Any other
    // name, including one ending in upper-case .MXL, gives null.
    if (zipEntry.name.endsWith(".mxl")) {
        // The .mxl entry is read as a nested zip stream without unpacking it to disk.
        ZipInputStream(BufferedInputStream(zipFile.getInputStream(zipEntry))).use { zipInStream ->
            var ze1: ZipEntry?

            while (zipInStream.nextEntry.also { ze1 = it } != null) {
                // Returns the first entry that is not metadata, so the result depends on entry
                // order. Example: entries mimetype, META-INF/container.xml and score.xml yield the
                // bytes of score.xml. If only metadata entries are present, the loop ends and null
                // is returned.
                if (!ze1!!.name.startsWith("META-INF") && ze1!!.name != "container.xml" && ze1!!.name != "mimetype") {
                    // On a ZipInputStream, readBytes stops at the end of the current entry, so
                    // only the score entry's data is returned.
                    return zipInStream.readBytes()
                }
            }
        }
    } else if (zipEntry.name.endsWith(".xml")) {
        // A plain .xml entry is returned whole as read from the archive.
        BufferedInputStream(zipFile.getInputStream(zipEntry)).use { xmlInStream ->
            return xmlInStream.readBytes()
        }
    }
    return null
}

/**
 * The target is computed from currentPage when the coroutine runs, and the scroll animates in the
 * caller's scope.
 */
fun onPreviousClick(scope: CoroutineScope, pagerState: PagerState) {
    scope.launch() { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
}

/**
 * Mirrors onPreviousClick, one page forward from the current page.
 */
fun onNextClick(scope: CoroutineScope, pagerState: PagerState) {
    scope.launch() { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
}
