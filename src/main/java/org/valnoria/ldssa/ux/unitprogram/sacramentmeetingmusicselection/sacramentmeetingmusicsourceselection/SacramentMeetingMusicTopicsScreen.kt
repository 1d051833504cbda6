/*
 * Builds the Compose screen for choosing sacrament meeting music, with a tab for music sources
 * grouped by language and a tab for music topics. The screen composable wraps a tab row and the
 * selected tab's content in the app scaffold. Each tab reads flows from the shared ui state,
 * collected with lifecycle awareness, and reports user actions back through that state's
 * callbacks. The topics tab lays a filter field and a language dropdown over its list. A nested
 * scroll connection slides that overlay out of view as the list scrolls, but only while the filter
 * is empty.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import java.util.ArrayList
import kotlin.math.roundToInt
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicCatalogSourceItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.MusicContentItemsAvailableForLocale
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Shows the sources in grid form, with one lazy item per locale laid out as fixed-width cover
 * tiles, followed by a note naming the languages that have no music.
 */
@Composable
fun MusicContentItemsGridMode(
    list: List<MusicContentItemsAvailableForLocale>,
    onItemClick: (LocaleIso3, SacramentMeetingMusicCatalogSourceItem) -> Unit,
) {
    // Fills the whole size, where the list form below only fills the width.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = {
            items(list.size) { index ->
                MusicContentItems(list[index], list, gridMode = true, onItemClick = onItemClick)
            }
            musicUnavailableForLocale(list)
        },
    )
}

/**
 * Uses the same structure as the grid form, but shows each source as a list row with a small cover
 * image.
 */
@Composable
fun MusicContentItemsListMode(
    list: List<MusicContentItemsAvailableForLocale>,
    onItemClick: (LocaleIso3, SacramentMeetingMusicCatalogSourceItem) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        content = {
            items(list.size) { index ->
                MusicContentItems(list[index], list, gridMode = false, onItemClick = onItemClick)
            }
            musicUnavailableForLocale(list)
        },
    )
}

/** The downloaded languages that have none of the music sources, after the sources. */
private fun LazyListScope.musicUnavailableForLocale(list: List<MusicContentItemsAvailableForLocale>) {
    // Keeps list order, so if locales A, B and C have 2, 0 and 0 sources, the result is the names
    // of B and C.
    val languagesWithoutMusic = list.filter { it.availableMusicItemsForLocale.isEmpty() }.map { it.localizedLanguageName }
    // When every locale has sources, no item is added and the list ends with the last locale's
    // sources.
    if (languagesWithoutMusic.isNotEmpty()) {
        // Copies the names into an ArrayList because MusicUnavailableForLocale takes that type.
        item { MusicUnavailableForLocale(ArrayList(languagesWithoutMusic)) }
    }
}

/**
 * The music sources of one locale, under the locale's name when several locales have sources.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MusicContentItems(
    musicContentItems: MusicContentItemsAvailableForLocale,
    allItems: List<MusicContentItemsAvailableForLocale>,
    gridMode: Boolean,
    onItemClick: (LocaleIso3, SacramentMeetingMusicCatalogSourceItem) -> Unit,
) {
    // size counts locales in allItems that have at least one item, not just this one.
    val size = allItems.count { it.availableMusicItemsForLocale.isNotEmpty() }

    // A locale with no sources renders as an empty Column; it is named in the trailing note
    // instead.
    Column {
        if (musicContentItems.availableMusicItemsForLocale.isNotEmpty()) {
            // Only show the locale name if there are multiple locales
            if (size > 1) {
                // Uses the native name here, while the unavailable note uses the localized name.
                // For example, if only one of three locales has sources, size is 1 and no header
                // is shown.
                ListItemTextHeader(musicContentItems.nativeLanguageName)
            }
            if (!gridMode) {
                // Each click reports this group's locale together with the clicked item, so the
                // handler knows which language the source belongs to.
                musicContentItems.availableMusicItemsForLocale.forEach { selectableItem ->
                    ListItem(
                        headlineContent = { Text(selectableItem.title.htmlToAnnotatedString()) },
                        modifier = Modifier.clickable { onItemClick(musicContentItems.locale, selectableItem) },
                        leadingContent = {
                            CoverArtImage(
                                imageAssetId = selectableItem.imageAssetId,
                                imageRenditions = selectableItem.imageRenditions,
                                contentDescription = null,
                                imageWidth = 35.dp,
                            )
                        },
                    )
                }
            } else {
                // Wraps the 104dp tiles onto as many rows as the width allows, 8dp apart
                // horizontally.
                FlowRow(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    musicContentItems.availableMusicItemsForLocale.forEach { selectableItem ->
                        Column(
                            modifier = Modifier
                                .width(104.dp)
                                .clickable { onItemClick(musicContentItems.locale, selectableItem) },
                        ) {
                            // The image width matches the tile width, so the cover spans the tile.
                            CoverArtImage(
                                imageAssetId = selectableItem.imageAssetId,
                                imageRenditions = selectableItem.imageRenditions,
                                contentDescription = null,
                                imageWidth = 104.dp,
                            )
                            // Titles longer than two lines are cut, which limits how tall a tile
                            // can get.
                            Text(
                                text = selectableItem.title.htmlToAnnotatedString(),
                                style = MaterialTheme.typography.bodySmall,
                                maxLines = 2,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a rounded shaded box with a heading and one light-weight line per language name. The outer
 * 16dp padding comes before the clip and background, so it acts as a margin, and the inner 8dp
 * padding comes after them.
 */
@Composable
fun MusicUnavailableForLocale(list: ArrayList<String>) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.downloaded_languages_without_music),
            style = MaterialTheme.typography.bodyLarge,
        )
        // Prints the names in the order given, with no sorting or removal of duplicates.
        list.forEach { languageName ->
            Text(
                text = languageName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Light,
                ),
            )
        }
    }
}

/**
 * Gets the view model from Hilt by default and passes only its ui state to the topic list.
 */
@Composable
fun SacramentMeetingMusicSelectionTopicList(
    model: SacramentMeetingMusicSourceSelectionViewModel = hiltViewModel(),
) =
    SacramentMeetingMusicSelectionTopicListContent(uiState = model.uiState)


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SacramentMeetingMusicSelectionTopicListContent(uiState: SacramentMeetingMusicSourceSelectionUiState) {
    with(uiState) {
        // Every flow is collected here so that a change in any of them recomposes the whole topic
        // tab.
        val filterText by filterTextFlow.collectAsStateWithLifecycle()
        val scrollPosition by scrollPositionFlow.collectAsStateWithLifecycle()
        val musicCatalogSourceItems by sacramentMeetingMusicCatalogSourceItemsFlow.collectAsStateWithLifecycle()
        val musicTopics by musicTopicsFlow.collectAsStateWithLifecycle()
        val selectedLocale by selectedLocaleFlow.collectAsStateWithLifecycle()
        // While topics are null, the function returns before drawing anything, so neither the
        // filter field nor the language menu appears.
        val _musicTopics = musicTopics ?: return

        val density = LocalDensity.current
        // Holds the measured pixel size of the overlay box, which onSizeChanged on that box
        // updates.
        val filterTextFieldSizePx = remember { mutableStateOf(IntSize.Zero) }
        // Recomputed only when the measured size changes, and converted to dp so it can serve as
        // the list's top padding.
        val filterTextFieldSizeDp = remember(filterTextFieldSizePx.value) {
            mutableStateOf(with(density) { filterTextFieldSizePx.value.height.toDp() })
        }
        // Vertical offset of the overlay in pixels, ranging from 0 when fully shown to minus its
        // height when fully hidden.
        val filterTextFieldOffsetHeightPx = remember { mutableFloatStateOf(0f) }

        // Keyed on the measured size so the clamp bound always uses the overlay's current height.
        val nestedScrollConnection = remember(filterTextFieldSizePx.value) {
            val filterTextFieldHeightPx = filterTextFieldSizePx.value.height.toFloat()
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // With a 200px overlay at offset 0, a scroll of -50 gives -50, a further -300
                    // clamps to -200, and then +80 gives -120.
                    if (filterText.isEmpty()) {
                        // Slide the filter field out of view only while no filter is entered
                        filterTextFieldOffsetHeightPx.floatValue =
                            (filterTextFieldOffsetHeightPx.floatValue + available.y)
                                .coerceIn(-filterTextFieldHeightPx, 0f)
                    }
                    // Consumes nothing, so the list still receives the whole scroll and the
                    // overlay only moves along with it.
                    return Offset.Zero
                }

                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // After the list scrolls, nothing is taken either, so any leftover scroll
                    // passes on unchanged.
                    return Offset.Zero
                }
            }
        }

        // The saved position is only used when the state is first created, so later emissions of
        // scrollPositionFlow do not move the list.
        val listState = rememberLazyListState(
            initialFirstVisibleItemIndex = scrollPosition.index,
            initialFirstVisibleItemScrollOffset = scrollPosition.offset,
        )
        val focusManager = LocalFocusManager.current
        // Set when the user edits or clears the filter; the effect at the end reads it to jump to
        // the top when the topics change.
        val focused = remember { mutableStateOf(false) }
        var expanded by remember { mutableStateOf(false) }

        // derivedStateOf makes recomposition happen only when these values change, not on every
        // scroll frame.
        val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
        val currentScrollPosition by remember {
            derivedStateOf { ScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
        }

        // Runs during composition. While the list moves, focus is cleared, which dismisses the
        // filter field's keyboard. When the list is idle, the position is reported so it can come
        // back through scrollPositionFlow as the initial position.
        if (isScrolling) {
            focusManager.clearFocus()
        } else {
            onScrollPositionChanged(currentScrollPosition)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection),
            contentAlignment = Alignment.TopStart,
        ) {
            // zIndex 1 draws the overlay above the list that shares this Box. The offset lambda
            // reads the float state during layout, so sliding moves the overlay without
            // recomposing it.
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .offset { IntOffset(x = 0, y = filterTextFieldOffsetHeightPx.floatValue.roundToInt()) }
                    .onSizeChanged { filterTextFieldSizePx.value = it },
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    FilterTextField(
                        value = filterText,
                        onValueChange = { value ->
                            if (value != filterText) {
                                // Any real edit brings the overlay fully back into view. Resetting
                                // the offset also matters because scrolling cannot move it while
                                // the filter has text.
                                filterTextFieldOffsetHeightPx.floatValue = 0f
                                focused.value = true
                            }
                            setFilterText(value)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = MaterialTheme.colorScheme.background)
                            .padding(horizontal = 8.dp, vertical = 8.dp),
                        placeholder = { Text(stringResource(R.string.filter)) },
                        onClearClick = {
                            focused.value = true
                            setFilterText("")
                        },
                    )

                    ExposedDropdownMenuBox(
                        expanded = expanded,
                        onExpandedChange = { expanded = !expanded },
                        modifier = Modifier
                            .clickable { }
                            .fillMaxWidth()
                            .background(color = MaterialTheme.colorScheme.background)
                            .padding(horizontal = 8.dp),
                    ) {

                        // Shows the selected locale's native name, or the generic language label
                        // when that name is empty. The field accepts no typing.
                        OutlinedTextField(
                            value = selectedLocale.nativeLanguageName.ifEmpty { stringResource(id = R.string.language) },
                            onValueChange = { },
                            enabled = false,
                            readOnly = true,
                            textStyle = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.menuAnchor(),
                            trailingIcon = {
                                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                            },
                        )

                        ExposedDropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false },
                        ) {
                            // Lists every locale among the catalog sources, including those with
                            // no music. When the sources are null, the menu is empty.
                            musicCatalogSourceItems?.forEach { item ->
                                val locale = item.locale
                                // The menu is closed before the locale change is reported, so the
                                // topic list can reload for the new language.
                                DropdownMenuItem(
                                    text = { Text(item.nativeLanguageName) },
                                    onClick = {
                                        expanded = false
                                        onTopicLocaleChanged(locale)
                                    })

                            }
                        }
                    }

                }

            }

            // The top padding equals the overlay height so the first row starts below the overlay.
            // The padding stays the same while the overlay slides away.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(top = filterTextFieldSizeDp.value),
                content = {
                    _musicTopics.forEach { (header, topics) ->
                        // An empty display name gets no sticky header, but its items are still
                        // listed.
                        if (header.isNotEmpty()) {
                            // The header is keyed by its text, so two groups with the same
                            // nonempty name would give duplicate keys, which LazyColumn does not
                            // allow.
                            stickyHeader(key = header, contentType = "Header") { ListItemTextHeader(header) }
                        }
                        // Topic rows carry no keys, so they are identified by their position.
                        items(topics.size) { index ->
                            SacramentMeetingMusicTopicListItem(
                                item = topics[index],
                                onItemClick = { topic -> onTopicClick(topic) },
                            )
                        }
                    }
                },
            )

        }

        // Relaunches whenever the topic list changes, for example after new filter results. It
        // scrolls to the top only if the user has touched the filter.
        LaunchedEffect(_musicTopics) {
            if (focused.value) {
                listState.scrollToItem(0)
            }
        }
    }
}

/**
 * Shows the sources tab. A blank full-size box stands in while the sources are null or empty, or
 * while the list mode is still null. Otherwise the tab shows list form when the mode is true and
 * grid form when it is false.
 */
@Composable
fun SacramentMeetingMusicSourceList(uiState: SacramentMeetingMusicSourceSelectionUiState) {
    with(uiState) {
        val musicCatalogSourceItems by sacramentMeetingMusicCatalogSourceItemsFlow.collectAsStateWithLifecycle()
        val listMode by listModeFlow.collectAsStateWithLifecycle()

        when {
            musicCatalogSourceItems.isNullOrEmpty() -> {
                Box(modifier = Modifier.fillMaxSize(),)
            }

            else -> {
                when (listMode) {
                    null -> {
                        Box(modifier = Modifier.fillMaxSize(),)
                    }

                    true -> {
                        MusicContentItemsListMode(
                            list = musicCatalogSourceItems!!,
                            onItemClick = { localeIso3, item ->
                                onSacramentMeetingMusicSourceSelectionItemClick(localeIso3, item)
                            },
                        )
                    }

                    false -> {
                        // Gives the grid form the same click routing as the list form.
                        MusicContentItemsGridMode(
                            list = musicCatalogSourceItems!!,
                            onItemClick = { localeIso3, item ->
                                onSacramentMeetingMusicSourceSelectionItemClick(localeIso3, item)
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Places the tabbed content inside the app scaffold, using the ui state's title and a back arrow
 * that navigates up.
 */
@Composable
fun SacramentMeetingMusicSourceSelectionScreen(
    controller: NavController,
    model: SacramentMeetingMusicSourceSelectionViewModel = hiltViewModel(),
) {
    with(model.uiState) {
        // A null tab position is passed through and resolved to the first tab in the content
        // composable.
        val selectedTabPosition by selectedTabPositionFlow.collectAsStateWithLifecycle()

        MainAppScaffoldWithNavBar(
            title = title,
            onNavigationClick = { controller.navigateUp() },
            showNavBar = true,
            content = { contentPadding ->
                SacramentMeetingMusicSourceSelectionContent(
                    model.uiState,
                    contentPadding,
                    selectedTabPosition
                )
            }
        )
    }

    // Runs outside the scaffold and hands both the model and the controller to HandleNavigation.
    HandleNavigation(model, controller)
}

/**
 * Shows a topic as a plain row that reports the clicked topic.
 */
@Composable
fun SacramentMeetingMusicTopicListItem(
    item: SacramentMusicTopicListItem,
    onItemClick: (item: SacramentMusicTopicListItem) -> Unit,
) {
    ListItem(
        headlineContent = { Text(item.name) },
        modifier = Modifier.clickable { onItemClick(item) },
    )
}

@Composable
fun SacramentMusicSourceSelectionTabRow(
    selectedTabIndex: Int,
    list: List<SacramentMeetingMusicSourceSelectionScreenType>,
    onTabSelected: (index: Int) -> Unit,
) {
    // PrimaryTabRow marks the tab at selectedTabIndex as chosen.
    PrimaryTabRow(selectedTabIndex = selectedTabIndex) {
        SacramentMusicSourceSelectionTabs(
            list = list,
            selectedTabIndex = selectedTabIndex,
            onTabSelected = onTabSelected,
        )
    }
}

@Composable
fun SacramentMusicSourceSelectionTabs(
    list: List<SacramentMeetingMusicSourceSelectionScreenType>,
    selectedTabIndex: Int,
    onTabSelected: (index: Int) -> Unit,
) {
    // Clearing focus before reporting the index closes the filter field's keyboard when switching
    // tabs.
    val focusManager = LocalFocusManager.current
    list.forEachIndexed { index, type ->
        Tab(
            selected = selectedTabIndex == index,
            onClick = {
                focusManager.clearFocus()
                onTabSelected(index)
            },
            text = { Text(stringResource(type.resId)) },
        )
    }
}

/** The tabs of the music source selection: the music sources, then the music topics. */
enum class SacramentMeetingMusicSourceSelectionScreenType(@StringRes val resId: Int) {
    /**
     * The order of these entries sets the tab indexes, with music sources at 0 and topics at 1,
     * which the when in the content composable relies on.
     */
    MUSIC_SOURCES(R.string.music),
    TOPICS(R.string.content_directory_tab_topics_and_categories),
}

@Composable
fun SacramentMeetingMusicSourceSelectionContent(
    uiState: SacramentMeetingMusicSourceSelectionUiState,
    contentPadding: PaddingValues,
    selectedTabPosition: Int?,
) {
    // A null position falls back to the music sources tab.
    val selectedTabIndex = selectedTabPosition ?: 0
    Column(modifier = Modifier.padding(contentPadding)) {
        SacramentMusicSourceSelectionTabRow(
            selectedTabIndex = selectedTabIndex,
            list = SacramentMeetingMusicSourceSelectionScreenType.entries,
            onTabSelected = uiState.onSelectedTabPositionChanged,
        )
        // An index other than 0 or 1 leaves the tab row with no content under it.
        when (selectedTabIndex) {
            0 -> SacramentMeetingMusicSourceList(uiState)
            1 -> SacramentMeetingMusicSelectionTopicListContent(uiState)
        }
    }
}
