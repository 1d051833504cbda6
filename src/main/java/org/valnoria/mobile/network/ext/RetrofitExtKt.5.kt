/*
 * Compose building blocks for a content sidebar, a sleep-timer picker and a speaker filter chip.
 * SidebarUriContentScreen reads its flows from the sidebar view model's UI state and draws nothing
 * until content data arrives. Once it does, the data goes to SidebarUriContentListItem inside a
 * Scaffold with a pinned top bar. A tap on the item's title block is sent back through
 * contentSidebarUiState::onSidebarUriContentClick along with the item's closeOnBack flag. The
 * sleep-timer list and the filter chip hold no state of their own; they only show what the caller
 * passes in and report taps through callbacks.
 */
package org.valnoria.mobile.network.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.FormatListBulleted
import androidx.compose.material.icons.outlined.PersonSearch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

/**
 * Shows one URI content entry: a tappable title and subtitle header, then each annotated string in
 * order, all in a vertically scrolling column with 16.dp side padding.
 */
@Composable
fun SidebarUriContentListItem(
    item: SidebarViewModel.SidebarUriContentData?,
    fontFamily: FontFamily?,
    textSize: TextUnit,
    onClick: (SidebarViewModel.SidebarUriContentData, Boolean) -> Unit,
) {
    Column {
        // A null item leaves only the empty outer Column, so callers may pass data that has not
        // loaded yet.
        item?.also {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = remember(it, onClick) { { onClick.invoke(it, it.closeOnBack) } }),
                ) {
                    Text(
                        text = it.title.htmlToAnnotatedString(),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // A null subtitle falls back to an empty AnnotatedString, so the second Text
                    // is still composed rather than dropped.
                    Text(
                        text = it.subtitle?.htmlToAnnotatedString() ?: AnnotatedString(""),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                // Every body string is drawn with FontStyleType.SERIF, using the caller's font
                // family (which may be null) and text size.
                it.annotatedStrings.forEach { item ->
                    AidAnnotatedStringText(
                        modifier = Modifier.padding(vertical = 4.dp),
                        annotatedString = item,
                        fontFamily = fontFamily,
                        fontSize = textSize,
                        fontStyleType = FontStyleType.SERIF,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SidebarUriContentScreen(
    contentViewModel: ContentViewModel,
    sidebarViewModel: SidebarViewModel,
) {
    val sidebarUriContentUiState = sidebarViewModel.sidebarUriContentUiState
    val contentSidebarUiState = contentViewModel.contentSidebarUiState
    // Full-screen state is collected with lifecycle awareness and then handed to the top bar.
    val isFullscreen by contentViewModel.isFullscreenFlow.collectAsStateWithLifecycle()
    // Nullable flows start at null until their first emission; textSizeFlow is collected without
    // an initial value, which requires a StateFlow with a current value.
    val uriContentData by sidebarUriContentUiState.uriContentDataFlow.collectAsState(null)
    val title by sidebarUriContentUiState.titleFlow.collectAsState(null)
    val textSize by sidebarUriContentUiState.textSizeFlow.collectAsState()
    val fontFamily by sidebarUriContentUiState.fontFamilyFlow.collectAsState(null)
    // The single extra app-bar action opens the related-content drawer on the sidebar UI state.
    val actions = listOf(
        AppBarMenuItem.Icon(
            icon = Icons.AutoMirrored.Outlined.FormatListBulleted,
            labelRes = R.string.related_content,
            onClick = sidebarUriContentUiState::openDrawer,
        ),
    )
    // This is read before the null check below; while data is missing it falls back to false.
    val closeOnBack = uriContentData?.closeOnBack ?: false
    // With no content data, the screen emits nothing at all. The collections above stay active, so
    // a later emission recomposes the screen and gets past this check.
    if (uriContentData == null) return

    // Pinned behavior keeps the top bar in place; the nestedScroll connection only lets the bar
    // react to content scrolling, for example by changing color.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            SidebarTopAppBar(
                title = title,
                closeOnBack = closeOnBack,
                sidebarUiState = contentSidebarUiState,
                additionalMenuItems = actions,
                isFullscreen = isFullscreen,
                scrollBehavior = scrollBehavior,
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal),
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            SidebarUriContentListItem(
                item = uriContentData,
                fontFamily = fontFamily,
                textSize = textSize,
                onClick = contentSidebarUiState::onSidebarUriContentClick,
            )
        }
    }
}

/**
 * Radio list of sleep-timer choices; a row is marked selected when its type equals
 * currentSleepTimeType.
 */
@Composable
fun SleepTimerBottomSheetContent(
    currentSleepTimeType: MediaLibrarySleepTimerType,
    sleepTimerTypes: ArrayList<MediaLibrarySleepTimerType>,
    onSleepTimeTypeSelected: (MediaLibrarySleepTimerType) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.navigationBarsPadding(),
    ) {
        // Each type is its own lazy-list key, so a type must appear at most once in
        // sleepTimerTypes.
        items(
            items = sleepTimerTypes,
            key = { it },
        ) {
            RadioSelector(
                leadingContent = null,
                text = {
                    Text(stringResource(it.label))
                },
                selected = currentSleepTimeType == it,
                onClick = { onSleepTimeTypeSelected(it) },
            )
        }
    }
}

/**
 * The chip counts as selected whenever at least one speaker filter is active.
 */
@Composable
fun SpeakerFilterChip(
    speakerFilters: StateFlow<List<SpeakerFilter>>,
    onSpeakerFilterChipClick: () -> Unit,
) {
    val speakerFiltersVal by speakerFilters.collectAsStateWithLifecycle()
    FilterChip(
        selected = speakerFiltersVal.isNotEmpty(),
        onClick = remember(onSpeakerFilterChipClick) { { onSpeakerFilterChipClick() } },
        label = {
            Text(
                text = if (speakerFiltersVal.isEmpty()) {
                    stringResource(R.string.people)
                } else {
                    // Names are joined with joinToString's default ", " separator, so filters
                    // named A and B give the label "A, B".
                    speakerFiltersVal.joinToString { it.name }
                },
            )
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.Outlined.PersonSearch,
                contentDescription = null,
            )
        },
        shape = MaterialTheme.shapes.small,
    )
}
