/*
 * Forwards the music directory's state flows and callbacks, unchanged, to two composables with
 * identical parameter lists: ContentMusicDirectoryGridContent goes to ContentMusicDirectoryGrid
 * and ContentMusicDirectoryGridList goes to ContentMusicDirectoryList. Neither wrapper collects a
 * flow or invokes a callback itself. Reading the state and reacting to clicks, scrolling and
 * filter edits is left to the called composable.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.runtime.Composable
import coil.ImageLoaders
import coil.decode.DecodeUtils
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.util.ScrollPosition

/**
 * Entry point for composing the content music directory grid content.
 */
@Composable
internal fun ContentMusicDirectoryGridContent(
    resultDataFlow: StateFlow<List<SearchResultData>>,
    screenTypeFlow: StateFlow<ContentScreenType>,
    filterTextFlow: StateFlow<String>,
    setFilterText: (filterText: String) -> Unit,
    onItemClicked: (result: SearchResultData) -> Unit,
    scrollPositionFlow: StateFlow<ScrollPosition?>,
    scrollSectionFlow: StateFlow<Int?>,
    onScrollPositionChanged: (scrollPosition: ScrollPosition) -> Unit,
    onKeyboardFabClicked: () -> Unit,
) {
    // Every argument is passed by the same name to ContentMusicDirectoryGrid called on
    // ImageLoaders. Adding a parameter therefore means adding it to both wrappers and to their
    // targets.
    ImageLoaders.ContentMusicDirectoryGrid(
        resultDataFlow = resultDataFlow,
        screenTypeFlow = screenTypeFlow,
        filterTextFlow = filterTextFlow,
        setFilterText = setFilterText,
        onItemClicked = onItemClicked,
        scrollPositionFlow = scrollPositionFlow,
        scrollSectionFlow = scrollSectionFlow,
        onScrollPositionChanged = onScrollPositionChanged,
        onKeyboardFabClicked = onKeyboardFabClicked,
    )
}

/**
 * Entry point for composing the content music directory list.
 */
@Composable
internal fun ContentMusicDirectoryGridList(
    resultDataFlow: StateFlow<List<SearchResultData>>,
    screenTypeFlow: StateFlow<ContentScreenType>,
    filterTextFlow: StateFlow<String>,
    setFilterText: (filterText: String) -> Unit,
    onItemClicked: (result: SearchResultData) -> Unit,
    scrollPositionFlow: StateFlow<ScrollPosition?>,
    scrollSectionFlow: StateFlow<Int?>,
    onScrollPositionChanged: (scrollPosition: ScrollPosition) -> Unit,
    onKeyboardFabClicked: () -> Unit,
) {
    // Same pass-through as the grid wrapper, but to ContentMusicDirectoryList called on
    // DecodeUtils.
    DecodeUtils.ContentMusicDirectoryList(
        resultDataFlow = resultDataFlow,
        screenTypeFlow = screenTypeFlow,
        filterTextFlow = filterTextFlow,
        setFilterText = setFilterText,
        onItemClicked = onItemClicked,
        scrollPositionFlow = scrollPositionFlow,
        scrollSectionFlow = scrollSectionFlow,
        onScrollPositionChanged = onScrollPositionChanged,
        onKeyboardFabClicked = onKeyboardFabClicked,
    )
}
