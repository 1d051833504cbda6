package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.search.OfflineSearchResult
import org.valnoria.ldssa.ux.search.OnlineSearchResult
import org.valnoria.ldssa.ux.search.OnlineSpellCheckResult
import org.valnoria.ldssa.ux.search.SearchMode
import org.valnoria.ldssa.ux.search.SearchResult
import org.valnoria.ldssa.ux.search.SearchResultsUiState
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.mobile.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

@Composable
fun SearchResultListItem(result: SearchResult, highlighted: Boolean = false, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .then(if (highlighted) Modifier.background(MaterialTheme.colorScheme.surfaceVariant) else Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = result.title.htmlToAnnotatedString(),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
            Text(
                text = result.count.toString(),
                modifier = Modifier
                    .background(if (highlighted) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceVariant, CircleShape)
                    .padding(horizontal = 3.dp)
                    .wrapContentSize(),
                style = MaterialTheme.typography.bodySmall
            )
        }
        when (result) {
            is OnlineSearchResult -> {
                Text(
                    text = result.subtitle ?: "",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            is OfflineSearchResult -> {
                Text(
                    text = when {
                        // The subtitle follows a fixed priority. With navItemSubtitle set, it is
                        // formatted with itemTitle. Otherwise both titles are shown only when they
                        // differ. If they are equal, libraryItemTitle alone is shown once.
                        result.navItemSubtitle != null -> {
                            stringResource(R.string.author_content_subtitle, result.navItemSubtitle, result.itemTitle)
                        }

                        // When itemTitle equals libraryItemTitle, this is skipped and the else
                        // branch shows that title alone.
                        result.libraryItemTitle != null && result.itemTitle != result.libraryItemTitle -> {
                            stringResource(R.string.author_content_subtitle, result.itemTitle, result.libraryItemTitle)
                        }

                        // A null itemTitle here falls through to the empty string below.
                        result.libraryItemTitle == null -> {
                            result.itemTitle
                        }

                        else -> {
                            result.libraryItemTitle
                        }
                    } ?: "",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            is OnlineSpellCheckResult -> Unit
        }
        Text(
            text = result.snippet.htmlToAnnotatedString(),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun SearchServiceMaintenanceMode() {
    ListItem(
        leadingContent = { FaceFrown(null) },
        headlineContent = { Text("Web Search Temporarily Unavailable") },
        supportingContent = { Text("Web Search is currently unavailable due to scheduled maintenance. While you can still perform simple searches using this app, search capabilities, including advanced filtering, are limited. For the best search experience, please visit library.example.") },
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RectangleShape,
            )
            .padding(bottom = 8.dp),
    )
}

@Composable
internal fun SearchSuggestionsAndResults(state: SearchResultsUiState) {
    val isNewSearch by state.newSearchFlow.collectAsStateWithLifecycle()
    val searchMode by state.searchModeFlow.collectAsStateWithLifecycle()
    when {
        isNewSearch -> {
            // Resetting the flag during composition means a new search always shows the full
            // results once, whatever the mode, and later recompositions fall through to the mode
            // check below.
            state.setNewSearch(false)
            FullSearchResultsScreen(state)
        }
        else -> {
            when (searchMode) {
                SearchMode.SUGGESTIONS_MODE -> {
                    SearchSuggestionsScreen(state)
                }

                SearchMode.RESULTS_MODE -> {
                    FullSearchResultsScreen(state)
                }
            }
        }
    }
}

@Composable
fun SelectHymnPlaceholder() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .size(width = 35.dp, height = 50.dp)
            .clip(MaterialTheme.shapes.extraSmall)
            .background(MaterialTheme.colorScheme.outlineVariant),
    ) {
        // align(Center) overrides the box's TopStart alignment for this icon.
        Icon(imageVector = Icons.Default.Add, contentDescription = null, modifier = Modifier.align(Alignment.Center), tint = MaterialTheme.colorScheme.surface)
    }
}

@Composable
fun SelectedHymnListItem(
    coverArt: ImageAssetId?,
    rendition: ImageRenditions?,
    title: AnnotatedString,
    isPaused: Boolean,
    buttonColor: Int,
    playbackButtonListener: () -> Unit,
    menuButtonListener: () -> Unit,
) {
    ListItem(
        leadingContent = { CompactSelectionListItem(coverArt, rendition) },
        headlineContent = { ViewAllHymnListItem(title) },
        trailingContent = { StudyPlanOverlayCard(menuButtonListener) },
        supportingContent = { AppBarMenuItemIcon(buttonColor) },
        modifier = Modifier.then(if (isPaused) Modifier.alpha(0.5f).clickable(onClick = playbackButtonListener) else Modifier.clickable(onClick = playbackButtonListener)),
    )
}
