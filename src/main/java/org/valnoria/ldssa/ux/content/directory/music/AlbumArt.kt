/*
 * Builds the music part of the content directory in Compose: a tab host that switches between a
 * numbered view, an alphabetical view and a topic-category view, and list and grid bodies that sit
 * under a filter field. Each screen takes its ContentDirectoryMusicUiState from its view model and
 * collects that state's flows with lifecycle awareness. It reports scroll position, filter text,
 * tab choice and keyboard-button taps back through the state's callbacks. The filter bar slides
 * away as content scrolls, but only while no filter text is entered. A modal bottom sheet is shown
 * whenever the state exposes sheet data. The album-art composables tint a gradient with the
 * dominant color of the loaded image.
 */
package org.valnoria.ldssa.ux.content.directory.music

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import coil3.toBitmap
import coil3.request.allowHardware
import coil3.request.ImageRequest
import coil3.compose.AsyncImage
import androidx.palette.graphics.Palette
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.CompositeImages
import org.valnoria.ldssa.ux.content.ContentDirectoryMusicScreenType
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryGrid
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryList
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryScreen
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Stacks the tinted art over the play and shuffle buttons, centred, with 36dp of bottom padding
 * below the buttons. The art sizes itself from the window, so the caller's modifier only shapes
 * the outer column.
 */
@Composable
fun AlbumArt(
    modifier: Modifier = Modifier,
    square: Boolean = false,
    renditions: ImageRenditions,
    id: ImageAssetId,
    onPlayClick: () -> Unit,
    onShuffleClick: () -> Unit,
) {
    Column(
        modifier = modifier.padding(bottom = 36.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AlbumArtWithGradientBackground(
            id = id,
            renditions = renditions,
            square = square,
        )

        PlayShuffleButtons(
            onPlayClick = onPlayClick,
            onShuffleClick = onShuffleClick,
        )
    }
}

/**
 * Sizes a full-width box from the window width and orientation, then layers a gradient under a
 * card that holds the image. The gradient's start color only exists after AlbumArtImage reports
 * it, so the first frames show the card on a plain background.
 */
@Composable
fun AlbumArtWithGradientBackground(
    id: ImageAssetId,
    renditions: ImageRenditions,
    square: Boolean,
    modifier: Modifier = Modifier,
) {
    // containerSize is in pixels; converting it through the current density gives dp, so the
    // multipliers below work in dp.
    val screenWidthDp = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Worked example: a 400dp-wide portrait window gives a 320dp-tall box and a card at most 256dp
    // wide; an 800dp-wide landscape window gives 320dp and 224dp.
    val imageHeight = if (isLandscape) screenWidthDp * 0.4f else screenWidthDp * 0.8f
    val imageWidth = if (isLandscape) imageHeight * 0.7f else imageHeight * 0.8f
    // rememberSaveable keeps the extracted Int color across configuration changes, so after a
    // rotation the gradient is drawn from the saved value while the image loads again.
    val dominantColor = rememberSaveable { mutableStateOf<Int?>(null) }
    // This is the gradient's end color, so the tint fades into the surface color at the bottom of
    // the box.
    val surfaceColor = MaterialTheme.colorScheme.surface

    // When square is false, the rounded clip also trims the gradient layer; when square is true,
    // the gradient keeps hard corners.
    Box(
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .height(imageHeight)
            .then(if (!square) Modifier.clip(RoundedCornerShape(20.dp)) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // While the color is null no gradient box is composed. Once it is set, the gradient is
        // declared before the card, so it draws underneath it.
        dominantColor.value?.let {
            // -1 (white) falls back to the theme's primary color
            val gradientStartColor = if (it == Color.White.toArgb()) {
                MaterialTheme.colorScheme.primary
            } else {
                Color(color = it)
            }
            // The start color is drawn at 70% alpha, which softens strong art colors before they
            // blend into the surface color.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                gradientStartColor.copy(alpha = 0.7f),
                                surfaceColor
                            )
                        )
                    )
            )
        }

        // Only the maximum width is capped; the card's height follows the image, which fills that
        // width with FillWidth scaling.
        ElevatedCard(
            modifier = Modifier.widthIn(max = imageWidth),
            shape = RoundedCornerShape(20.dp),
        ) {
            // The shared state holder lets the image write the color that this composable reads
            // above. That write is what triggers the recomposition that shows the gradient.
            AlbumArtImage(id, renditions, dominantColor)
        }
    }
}

/**
 * The main view model is taken from the activity, so its media player info is the one shared
 * across screens. model1 comes from the default hiltViewModel() owner and supplies this screen's
 * numbered-order state.
 */
@Composable
fun ContentDirectoryMusic123Screen(
    controller: NavController,
    model: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    model1: ContentDirectoryMusic123ViewModel = hiltViewModel(),
) {
    val uiState: ContentDirectoryMusicUiState = model1.uiState
    // Content, navigation handling and the bottom sheet all read the same uiState instance, so a
    // change made by one is seen by the others.
    ContentDirectoryMusic123Content(model.mainUiState.mediaPlayerInfoFlow, uiState)
    HandleNavigation(model1, controller)
    HandleAudioTypeBottomSheet(uiState)
}

@Composable
fun ContentDirectoryMusic123Content(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    uiState: ContentDirectoryMusicUiState
) {
    // listModeFlow has three values: null, true and false. Each one picks a different body below.
    val isInListMode = uiState.listModeFlow.collectAsStateWithLifecycle()

    // While the mode is still null, a background-colored box fills the space, so neither the list
    // nor the grid is built early with the wrong layout.
    if (isInListMode.value == null) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background, shape = RectangleShape)
        )
    } else if (isInListMode.value == true) {
        ContentDirectoryMusicList(mediaPlayerInfoFlow, uiState)
    } else {
        ContentDirectoryMusicGrid(mediaPlayerInfoFlow, uiState)
    }
}

/**
 * Same wiring as the numbered screen, but driven by ContentDirectoryMusicAbcViewModel, so it shows
 * the alphabetical ordering.
 */
@Composable
fun ContentDirectoryMusicAbcScreen(
    controller: NavController,
    model: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    model1: ContentDirectoryMusicAbcViewModel = hiltViewModel(),
) {
    val uiState: ContentDirectoryMusicUiState = model1.uiState
    ContentDirectoryMusicAbcContent(model.mainUiState.mediaPlayerInfoFlow, uiState)
    HandleNavigation(model1, controller)
    HandleAudioTypeBottomSheet(uiState)
}

@Composable
fun ContentDirectoryMusicAbcContent(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    uiState: ContentDirectoryMusicUiState
) {
    // Same three-way choice as the numbered content: null gives a blank background, true the list
    // and false the grid.
    val isInListMode = uiState.listModeFlow.collectAsStateWithLifecycle()

    if (isInListMode.value == null) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background, shape = RectangleShape)
        )
    } else if (isInListMode.value == true) {
        ContentDirectoryMusicList(mediaPlayerInfoFlow, uiState)
    } else {
        ContentDirectoryMusicGrid(mediaPlayerInfoFlow, uiState)
    }
}

/**
 * Tab host for the music directory. It reads the last selected tab and the tab titles from its
 * view model and composes the matching child screen under a tab row.
 */
@Composable
fun ContentDirectoryMusicChildScreen(
    controller: NavController,
    model: ContentDirectoryMusicChildViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    // The casts are unchecked, so the element types are not verified here; the ui state must
    // really hold an Int, a list of screen types and an (Int) -> Unit for these three values.
    @Suppress("UNCHECKED_CAST")
    val tabIndex = (uiState.lastContentDirectoryTabIndexFlow as StateFlow<Int>).collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val tabTitles = (uiState.tabTitlesFlow as StateFlow<List<ContentDirectoryMusicScreenType>>).collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val onTabSelected = uiState.onTabSelected as (Int) -> Unit

    Column(horizontalAlignment = Alignment.Start) {
        // With an empty title list, nothing is composed, neither tabs nor body.
        if (tabTitles.value.isNotEmpty()) {
            // A stored index that is out of range falls back to the first tab. For example, a
            // saved index of 2 with only two titles becomes 0.
            val index = if (tabIndex.value >= tabTitles.value.size) 0 else tabIndex.value

            // zIndex 3 draws the tab row after its sibling below. The filter bar, which slides
            // upward by a negative offset past its own bounds, then passes under the tabs instead
            // of over them.
            Box(modifier = Modifier.zIndex(3f), contentAlignment = Alignment.TopStart) {
                ContentMusicTabRow(index, tabTitles.value, onTabSelected)
            }
            // The body is chosen by position, not by the tab's type: 0 is numbered, 1 is
            // alphabetical, 2 is topic category, and any other index composes no body.
            when (index) {
                0 -> ContentDirectoryMusic123Screen(controller)
                1 -> ContentDirectoryMusicAbcScreen(controller)
                2 -> ContentDirectoryTopicCategoryScreen(controller)
            }
        }
    }
}

/**
 * Grid body: collects the state's flows, keeps a filter bar floating above a lazy grid, and keeps
 * the grid's scroll position in step with the ui state.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContentDirectoryMusicGrid(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    uiState: ContentDirectoryMusicUiState
) {
    val mediaPlayerInfoValue = mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    val scrollPosition = uiState.scrollPositionFlow.collectAsStateWithLifecycle()
    val scrollSection = uiState.scrollSectionFlow.collectAsStateWithLifecycle()
    val filterTextFlow = uiState.filterTextFlow.collectAsStateWithLifecycle()
    val resultDataFlow = uiState.resultDataFlow.collectAsStateWithLifecycle()
    val screenType = uiState.screenTypeFlow.collectAsStateWithLifecycle()
    // The numbered ordering gets a number keyboard and every other type gets a text keyboard. The
    // floating button below offers the other one.
    val keyboardType = if (screenType.value == ContentDirectoryMusicScreenType.MUSIC_ORDER_123) {
        KeyboardType.Number
    } else {
        KeyboardType.Text
    }
    val imageAssetId = uiState.imageAssetIdFlow.collectAsStateWithLifecycle()
    val imageRenditions = uiState.imageRenditionsFlow.collectAsStateWithLifecycle()

    val density = LocalDensity.current
    // Holds the filter bar's measured pixel size, which onSizeChanged fills in after the first
    // layout.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    // Recomputed whenever the measured size changes, and passed on as the grid's header offset so
    // the first items start below the bar. Example: 120px at density 2 gives 60dp.
    val filterHeight = remember(containerSize.value) {
        mutableStateOf(with(density) { containerSize.value.height.toDp() })
    }
    // Vertical pixel offset of the filter bar: 0 means fully shown and minus its height means
    // fully hidden.
    val offsetCoordinates = remember { mutableFloatStateOf(0f) }
    // Slides the filter bar out of view while scrolling, as long as no filter text is entered
    val nestedScrollConnection = remember(containerSize.value) {
        // The connection returns Offset.Zero and consumes nothing, so the grid still scrolls by
        // the full delta while the bar moves with it. Example: with a 120px bar at -100, a 50px
        // upward drag gives -150, which is clamped to -120.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (filterTextFlow.value.isEmpty()) {
                    val newOffset = offsetCoordinates.floatValue + available.y
                    offsetCoordinates.floatValue = newOffset.coerceIn(-containerSize.value.height.toFloat(), 0f)
                }
                return Offset.Zero
            }
        }
    }

    // The saved index and offset only seed the state when it is first remembered; later changes to
    // scrollPositionFlow do not move the grid.
    val gridState = rememberLazyGridState(scrollPosition.value.index, scrollPosition.value.offset)
    val focusManager = LocalFocusManager.current
    val keyboardFocusRequester = remember { FocusRequester() }
    // Tracks whether the filter field has focus. It hides the album art and decides whether the
    // keyboard-switch button shows.
    val mainSmFocusState = remember { mutableStateOf(false) }
    // Saveable so that a section jump already handled is not replayed after recreation.
    val lastScrollSection = rememberSaveable { mutableStateOf<Int?>(null) }
    // Set when the filter text changes. The next change in results then scrolls the grid back to
    // the top once.
    val focusFlag = remember { mutableStateOf(false) }
    // Keeps the floating button 8dp above the system bars.
    val bottomPadding = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp

    // derivedStateOf makes readers recompose only when the scrolling flag flips or the position
    // changes, rather than on every frame read from gridState.
    val isScrolling = remember { derivedStateOf { gridState.isScrollInProgress } }
    val scrollPosition2 = remember {
        derivedStateOf {
            ScrollPosition(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)
        }
    }
    // During any scroll, focus is cleared, which closes the keyboard. Once scrolling stops, the
    // composition reports the current position to the ui state.
    if (isScrolling.value) {
        focusManager.clearFocus()
    } else {
        uiState.onScrollPositionChanged(scrollPosition2.value)
    }

    // nestedScroll on the outer box receives the pre-scroll deltas of the grid nested inside it,
    // which drive the filter bar's slide.
    Box(modifier = Modifier
        .fillMaxSize()
        .nestedScroll(nestedScrollConnection), contentAlignment = Alignment.TopStart) {

        // zIndex 1 draws the filter over the grid, which is declared later in the same Box. The
        // lambda form of offset reads the state during layout, so sliding the bar does not
        // recompose this box.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .offset { IntOffset(x = 0, y = offsetCoordinates.floatValue.roundToInt()) }
                .onSizeChanged { containerSize.value = it },
            contentAlignment = Alignment.TopStart
        ) {
            FilterTextField(
                filterTextFlow.value,
                { text ->
                    if (text != filterTextFlow.value) {
                        focusFlag.value = true
                        offsetCoordinates.floatValue = 0f
                    }
                    uiState.setFilterText(text)
                },
                Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colorScheme.background, shape = RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .focusRequester(keyboardFocusRequester)
                    .onFocusChanged { mainSmFocusState.value = it.isFocused },
                placeholder = { Text(stringResource(R.string.filter)) },
                onClearClick = {
                    focusFlag.value = true
                    uiState.setFilterText("")
                },
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            )
        }

        // The album art shows only for music content, and only while the filter is neither focused
        // nor holding text.
        ContentDirectoryGrid(
            mediaPlayerInfo = mediaPlayerInfoValue.value,
            headerOffset = filterHeight.value,
            gridState = gridState,
            directoryItemsMap = resultDataFlow.value,
            renditions = imageRenditions.value,
            imageAssetId = imageAssetId.value,
            showAlbumArt = uiState.isMusicContentType && !mainSmFocusState.value && filterTextFlow.value.isEmpty(),
            onItemClick = uiState.onItemClick,
            onPlayClick = uiState.onPlayClick,
            onShuffleClick = uiState.onShuffleClick,
        )

        // The keyboard-switch button appears only while the soft keyboard is visible and the
        // filter field holds focus.
        if (
            WindowInsets.isImeVisible &&
            mainSmFocusState.value
        ) {
            // The label names the keyboard the user would switch to: the letters label on the
            // numbered screen and the digits label elsewhere.
            val keyboardLabel = if (screenType.value == ContentDirectoryMusicScreenType.MUSIC_ORDER_123) {
                stringResource(R.string.keyboard_abc)
            } else {
                stringResource(R.string.keyboard_123)
            }

            SmallFloatingActionButton(
                onClick = {
                    uiState.onKeyboardFabClick()
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(start = 8.dp, end = 8.dp, bottom = bottomPadding),
                shape = CircleShape
            ) {
                Text(keyboardLabel)
            }
        }
    }

    // Jumps to a requested section only when it is non-null and differs from the last one handled.
    // Requesting 5 and then 5 again scrolls once; requesting 5 and then 7 scrolls twice.
    LaunchedEffect(scrollSection.value) {
        val section = scrollSection.value
        if (section != null && section != lastScrollSection.value) {
            lastScrollSection.value = section
            gridState.scrollToItem(section)
        }
    }

    // Runs whenever a new results value arrives. If a filter edit set the flag, it jumps to the
    // first item and clears the flag, so later result updates leave the position alone.
    LaunchedEffect(resultDataFlow.value) {
        if (focusFlag.value) {
            gridState.scrollToItem(0)
            focusFlag.value = false
        }
    }
}

/**
 * List body: the same filter-bar, focus, scroll-report and section-jump logic as the grid, built
 * on a LazyListState and ContentDirectoryList.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContentDirectoryMusicList(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    uiState: ContentDirectoryMusicUiState
) {
    val mediaPlayerInfoValue = mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    val scrollPosition = uiState.scrollPositionFlow.collectAsStateWithLifecycle()
    val scrollSection = uiState.scrollSectionFlow.collectAsStateWithLifecycle()
    val filterTextFlow = uiState.filterTextFlow.collectAsStateWithLifecycle()
    val resultDataFlow = uiState.resultDataFlow.collectAsStateWithLifecycle()
    val screenType = uiState.screenTypeFlow.collectAsStateWithLifecycle()
    val keyboardType = if (screenType.value == ContentDirectoryMusicScreenType.MUSIC_ORDER_123) {
        KeyboardType.Number
    } else {
        KeyboardType.Text
    }
    val imageAssetId = uiState.imageAssetIdFlow.collectAsStateWithLifecycle()
    val imageRenditions = uiState.imageRenditionsFlow.collectAsStateWithLifecycle()

    val density = LocalDensity.current
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    val filterHeight = remember(containerSize.value) {
        mutableStateOf(with(density) { containerSize.value.height.toDp() })
    }
    val offsetCoordinates = remember { mutableFloatStateOf(0f) }
    // Slides the filter bar out of view while scrolling, as long as no filter text is entered
    val nestedScrollConnection = remember(containerSize.value) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (filterTextFlow.value.isEmpty()) {
                    val newOffset = offsetCoordinates.floatValue + available.y
                    offsetCoordinates.floatValue = newOffset.coerceIn(-containerSize.value.height.toFloat(), 0f)
                }
                return Offset.Zero
            }
        }
    }

    // As in the grid, the saved position only seeds the state on first composition.
    val lazyListState = rememberLazyListState(scrollPosition.value.index, scrollPosition.value.offset)
    val focusManager = LocalFocusManager.current
    val keyboardFocusRequester = remember { FocusRequester() }
    val mainSmFocusState = remember { mutableStateOf(false) }
    val lastScrollSection = rememberSaveable { mutableStateOf<Int?>(null) }
    val focusFlag = remember { mutableStateOf(false) }
    val bottomPadding = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp

    val isScrolling = remember { derivedStateOf { lazyListState.isScrollInProgress } }
    val scrollPosition2 = remember {
        derivedStateOf {
            ScrollPosition(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset)
        }
    }
    // Same rule as the grid: scrolling clears focus, and an idle list reports its position on each
    // recomposition.
    if (isScrolling.value) {
        focusManager.clearFocus()
    } else {
        uiState.onScrollPositionChanged(scrollPosition2.value)
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .nestedScroll(nestedScrollConnection), contentAlignment = Alignment.TopStart) {

        Box(
            modifier = Modifier
                .zIndex(1f)
                .offset { IntOffset(x = 0, y = offsetCoordinates.floatValue.roundToInt()) }
                .onSizeChanged { containerSize.value = it },
            contentAlignment = Alignment.TopStart
        ) {
            FilterTextField(
                filterTextFlow.value,
                { text ->
                    if (text != filterTextFlow.value) {
                        focusFlag.value = true
                        offsetCoordinates.floatValue = 0f
                    }
                    uiState.setFilterText(text)
                },
                Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colorScheme.background, shape = RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .focusRequester(keyboardFocusRequester)
                    .onFocusChanged { mainSmFocusState.value = it.isFocused },
                placeholder = { Text(stringResource(R.string.filter)) },
                onClearClick = {
                    focusFlag.value = true
                    uiState.setFilterText("")
                },
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            )
        }

        ContentDirectoryList(
            mediaPlayerInfo = mediaPlayerInfoValue.value,
            headerOffset = filterHeight.value,
            listState = lazyListState,
            directoryItemsMap = resultDataFlow.value,
            renditions = imageRenditions.value,
            imageAssetId = imageAssetId.value,
            showAlbumArt = uiState.isMusicContentType && !mainSmFocusState.value && filterTextFlow.value.isEmpty(),
            onItemClick = uiState.onItemClick,
            onPlayClick = uiState.onPlayClick,
            onShuffleClick = uiState.onShuffleClick,
        )

        if (
            WindowInsets.isImeVisible &&
            mainSmFocusState.value
        ) {
            val keyboardLabel = if (screenType.value == ContentDirectoryMusicScreenType.MUSIC_ORDER_123) {
                stringResource(R.string.keyboard_abc)
            } else {
                stringResource(R.string.keyboard_123)
            }

            SmallFloatingActionButton(
                onClick = {
                    uiState.onKeyboardFabClick()
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(start = 8.dp, end = 8.dp, bottom = bottomPadding),
                shape = CircleShape
            ) {
                Text(keyboardLabel)
            }
        }
    }

    // Same duplicate guard as the grid, keyed on the requested section.
    LaunchedEffect(scrollSection.value) {
        val section = scrollSection.value
        if (section != null && section != lastScrollSection.value) {
            lastScrollSection.value = section
            lazyListState.scrollToItem(section)
        }
    }

    // Same one-shot return to the top after a filter edit, keyed on new results.
    LaunchedEffect(resultDataFlow.value) {
        if (focusFlag.value) {
            lazyListState.scrollToItem(0)
            focusFlag.value = false
        }
    }
}

/**
 * Wraps the tabs in a Material 3 primary tab row, whose indicator follows the selected index.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentMusicTabRow(
    selectedTabIndex: Int,
    tabs: List<ContentDirectoryMusicScreenType>,
    onTabSelected: (Int) -> Unit,
) {
    PrimaryTabRow(selectedTabIndex = selectedTabIndex) {
        ContentMusicTabs(tabs, selectedTabIndex, onTabSelected)
    }
}

/**
 * One tab per screen type, selected when its position equals the selected index.
 */
@Composable
fun ContentMusicTabs(
    tabs: List<ContentDirectoryMusicScreenType>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Clearing focus before reporting the selection closes the filter's keyboard, so it does not
    // carry over to the next tab.
    val focusManager = LocalFocusManager.current
    tabs.forEachIndexed { index, type ->
        Tab(
            selected = selectedTabIndex == index,
            onClick = {
                focusManager.clearFocus()
                onTabSelected(index)
            },
            text = { Text(stringResource(type.titleResId)) },
        )
    }
}

/**
 * Two tonal icon buttons, 12dp apart, that forward taps to the play and shuffle callbacks; the
 * icons' content descriptions come from string resources.
 */
@Composable
fun PlayShuffleButtons(
    onPlayClick: () -> Unit,
    onShuffleClick: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FilledTonalButton(
            onClick = { onPlayClick() }
        ) {
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = stringResource(R.string.play)
            )
        }
        FilledTonalButton(
            onClick = { onShuffleClick() }
        ) {
            Icon(
                imageVector = Icons.Filled.Shuffle,
                contentDescription = stringResource(R.string.shuffle)
            )
        }
    }
}

/**
 * Shows a modal sheet whenever the ui state holds sheet data. skipPartiallyExpanded opens it
 * straight to full height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandleAudioTypeBottomSheet(
    uiState: ContentDirectoryMusicUiState,
    modifier: Modifier = Modifier,
) {
    val bottomSheetDataFlow = uiState.bottomSheetUiDataFlow.collectAsStateWithLifecycle()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A null value removes the sheet from composition. Dismissing it resets the data to close it,
    // so the sheet's visibility is owned by the ui state.
    bottomSheetDataFlow.value?.let {
        ModalBottomSheet(
            onDismissRequest = { uiState.resetBottomSheetUiData() },
            modifier = modifier,
            sheetState = sheetState,
        ) {
            // The sheet shows the data's title resource first and then its own composable content
            // below.
            Text(stringResource(it.bottomSheetTitleBarText), modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            it.bottomSheetContent()
        }
    }
}

/**
 * Uses the same window-based sizing and optional rounded clip as the single album art, but holds a
 * composite of several images.
 */
@Composable
fun PlaylistAlbumArt(
    imageAssetIds: List<ImageAssetId>,
    square: Boolean,
    modifier: Modifier = Modifier,
) {
    // Same sizing as AlbumArtWithGradientBackground. For example, a 360dp portrait window gives
    // 288dp of height and at most 230.4dp of width.
    val screenWidthDp = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val imageHeight = if (isLandscape) screenWidthDp * 0.4f else screenWidthDp * 0.8f
    val imageWidth = if (isLandscape) imageHeight * 0.7f else imageHeight * 0.8f
    val dominantColor = rememberSaveable { mutableStateOf<Int?>(null) }

    Box(
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .height(imageHeight)
            .then(if (!square) Modifier.clip(RoundedCornerShape(20.dp)) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        dominantColor.value?.let {
            // -1 (white) falls back to the theme's primary color
            val gradientStartColor = if (it == Color.White.toArgb()) {
                MaterialTheme.colorScheme.primary
            } else {
                Color(color = it)
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                gradientStartColor.copy(alpha = 0.7f),
                                MaterialTheme.colorScheme.surface
                            )
                        )
                    )
            )
        }

        // Both card colors are transparent, so the composite shows through without a card fill
        // behind it or a tint over it.
        Card(
            modifier = Modifier.widthIn(max = imageWidth),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent
            ),
        ) {
            PlaylistAlbumArtImages(imageAssetIds, dominantColor)
        }
    }
}

/**
 * The album art at the width of its card, loaded from [id], else from [renditions]. Once it is
 * loaded, its dominant color goes to [dominantColor] for the gradient behind the card.
 */
@Composable
fun AlbumArtImage(
    id: ImageAssetId?,
    renditions: ImageRenditions?,
    dominantColor: MutableState<Int?>,
) {
    // Data falls back to the renditions only when id is null. allowHardware(false) gives a
    // software bitmap whose pixels Palette can read.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(id ?: renditions)
            .allowHardware(false)
            .build(),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
        onSuccess = { state ->
            dominantColor.value = Palette.from(state.result.image.toBitmap()).generate().getDominantColor(Color.White.toArgb())
        },
    )
}

/**
 * A playlist's art: the composite of its images, square with rounded corners.
 */
@Composable
fun PlaylistAlbumArtImages(
    imageAssetIds: List<ImageAssetId>,
    dominantColor: MutableState<Int?>,
) {
    // aspectRatio(1f) makes the composite a square as wide as its card, clipped to the same 20dp
    // corners as the single art.
    CompositeImages(imageAssetIds, Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(20.dp)), 4.dp)
}
