/*
 * Shows the search-suggestion list: it reads the current search text and a mixed list of
 * suggestion objects from SearchResultsUiState, then draws one row composable per item, picked by
 * runtime type. Taps on the rows go back into the same state object, through inline lambdas or
 * SearchResultsClickHandler instances. The keyboard focus is cleared while the list scrolls.
 * StyledSearchText dims the part of a suggestion that lies beyond what the user has typed.
 */
package org.valnoria.ldssa.ux.search.suggestions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.StickyNote2
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.NorthWest
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.CollectionsBookmark
import androidx.compose.material.icons.outlined.FindInPage
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Pageview
import androidx.compose.material.icons.outlined.SmartToy
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldssa.R
import org.valnoria.ldssa.search.FindOnXSearchSuggestion
import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.ui.compose.CoverArtListMediumImage
import org.valnoria.ldssa.ux.search.SearchResultsUiState
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.CommonTerm
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.ContentItem
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.FindOnX
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.Folder
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.FullSearch
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.Goto
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.History
import org.valnoria.ldssa.ux.search.SearchViewModel.SearchSuggestionsUiModel.Note

/**
 * A tap passes the whole FullSearch up; the screen then runs onCommonTermClick with its title, so
 * this row behaves like picking a common term.
 */
@Composable
fun FullSearchSuggestionItem(search: FullSearch, onClick: (FullSearch) -> Unit) {
    ListItem(
        headlineContent = {
            Text(text = search.fullSearchSuggestion.title)
        },
        leadingContent = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        },
        modifier = Modifier.clickable {
            onClick(search)
        }
    )
}

/**
 * Can emit two rows for one suggestion: a FIND_IN_SEARCH_ASSISTANT type first adds a
 * search-assistant row, and the find row always follows.
 */
@Composable
fun FindOnXSearchSuggestionItem(suggestion: FindOnXSearchSuggestion, onClick: (SearchSuggestionType) -> Unit, onSearchAssistantClick: (ItemId?) -> Unit) {
    // The icon is chosen once for the find row; only FIND_ON_PAGE gets FindInPage, and every other
    // type, search assistant included, gets Pageview.
    val findInPageIcon = when (suggestion.type) {
        SearchSuggestionType.FIND_ON_PAGE -> Icons.Outlined.FindInPage
        else -> Icons.Outlined.Pageview
    }
    if (suggestion.type == SearchSuggestionType.FIND_IN_SEARCH_ASSISTANT) {
        ListItem(
            headlineContent = {
                Text(text = stringResource(R.string.search_assistant))
            },
            leadingContent = {
                Icon(imageVector = Icons.Outlined.SmartToy, contentDescription = null)
            },
            modifier = Modifier.clickable {
                // itemId may be null; the screen passes SEARCH_ASSISTANT_CLICK here, and that
                // handler ignores a null id.
                onSearchAssistantClick(suggestion.itemId)
            }
        )
    }
    ListItem(
        headlineContent = {
            Text(text = if (suggestion.type == SearchSuggestionType.FIND_ON_PAGE) stringResource(R.string.find_on_page) else suggestion.contextTitle.orEmpty())
        },
        leadingContent = {
            Icon(imageVector = findInPageIcon, contentDescription = null)
        },
        modifier = Modifier.clickable {
            onClick(suggestion.type)
        }
    )
}

/**
 * A tap sends history.searchText to onItemClick, a long press opens a one-entry menu, and the
 * close icon sends the same text to onItemRemove.
 */
@Composable
fun SearchHistoryListItem(
    searchText: String,
    history: SearchHistory,
    onItemClick: (String) -> Unit,
    onItemRemove: (String) -> Unit,
    onMenuAction: (SearchHistory) -> Unit
) {
    // Remembered per row. A long press sets it true, and both dismissing the menu and choosing its
    // entry set it back to false.
    val expanded = remember { mutableStateOf(false) }
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxWidth()) {
        ListItem(
            headlineContent = {
                StyledSearchText(searchText, history.searchText)
            },
            leadingContent = {
                Icon(imageVector = Icons.Default.History, contentDescription = null)
            },
            trailingContent = {
                Icon(imageVector = Icons.Default.Close, contentDescription = null, modifier = Modifier.clickable { onItemRemove(history.searchText) })
            },
            modifier = Modifier.combinedClickable(
                onClick = { onItemClick(history.searchText) },
                onLongClick = {
                    expanded.value = true
                }
            )
        )
        // This zero-content box sits at the row's bottom-start, indented 16dp, and anchors the
        // dropdown there so the menu opens below the row's leading edge.
        Box(modifier = Modifier
            .align(Alignment.BottomStart)
            .padding(start = 16.dp)
        ) {
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }
            ) {
                // The menu closes before onMenuAction runs; the label is a literal string, not a
                // string resource.
                DropdownMenuItem(
                    text = { Text(text = "Pin to top") },
                    onClick = {
                        expanded.value = false
                        onMenuAction(history)
                    }
                )
            }
        }
    }
}

/**
 * A tap on the row sends only the term text, while the info button sends the whole CommonTerm, so
 * the two can lead to different state calls.
 */
@Composable
fun SearchCommonTermListItem(
    searchCommonTerm: CommonTerm,
    searchText: String,
    onItemClick: (String) -> Unit,
    onItemButtonClick: (CommonTerm) -> Unit
) {
    ListItem(
        headlineContent = {
            StyledSearchText(searchText, searchCommonTerm.commonTermSearchSuggestion)
        },
        leadingContent = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        },
        modifier = Modifier.combinedClickable(onClick = { onItemClick(searchCommonTerm.commonTermSearchSuggestion) }),
        trailingContent = {
            IconButton(onClick = {
                onItemButtonClick(searchCommonTerm)
            }) {
                // The term itself is used as the content description, so accessibility services
                // read the info button as the term.
                Icon(imageVector = Icons.Outlined.Info, contentDescription = searchCommonTerm.commonTermSearchSuggestion)
            }
        }
    )
}

/**
 * The generic row for ContentItem, Goto, Note and Folder models; the screen routes the other known
 * kinds to their own rows first.
 */
@Composable
fun SearchSuggestionItem(
    suggestion: SearchSuggestionsUiModel,
    onSearchSuggestionClick: (SearchSuggestionsUiModel) -> Unit,
    onActionClick: (String) -> Unit,
) {
    // Any model type not listed here gets an empty title, which the arrow button would then send
    // as an empty string.
    val title = when(suggestion) {
        is ContentItem -> suggestion.contentItemSearchSuggestion.itemTitle
        is Goto -> suggestion.gotoSearchSuggestion.title
        is Note -> suggestion.noteSearchSuggestion.title
        is Folder -> suggestion.folderSearchSuggestion.name
        is CommonTerm -> suggestion.commonTermSearchSuggestion
        else -> ""
    }
    // Only ContentItem and Goto have a subtitle; for all others the blank value hides the
    // supporting text below.
    val subtitle = when(suggestion) {
        is ContentItem -> suggestion.contentItemSearchSuggestion.collectionTitle
        is Goto -> suggestion.gotoSearchSuggestion.subtitle
        else -> ""
    }
    // A tap on the row reports the whole model, but the north-west arrow reports only the title,
    // which the screen wires to AUTO_POPULATE_CLICK to put it in the search box.
    ListItem(
        headlineContent = {
            Text(text = title)
        },
        supportingContent = {
            if (subtitle.isNotBlank()) {
                Text(text = subtitle)
            }
        },
        leadingContent = {
            SearchSuggestionLeadingIcon(suggestion)
        },
        trailingContent = {
            IconButton(onClick = { onActionClick(title) }) {
                Icon(imageVector = Icons.Default.NorthWest, contentDescription = null)
            }
        },
        modifier = Modifier.clickable {
            onSearchSuggestionClick(suggestion)
        }
    )
}

/**
 * ContentItem and Goto show cover art only when both the asset id and the renditions are non-null;
 * `?: return` leaves the composable early, so the row then has no leading icon. Types other than
 * the four listed get no icon.
 */
@Composable
fun SearchSuggestionLeadingIcon(model: SearchSuggestionsUiModel) {
    when (model) {
        is ContentItem -> {
            // The content item's art gets no content description, while the Goto art below uses
            // its title.
            CoverArtListMediumImage(model.contentItemSearchSuggestion.imageAssetId ?: return, model.contentItemSearchSuggestion.imageRenditions ?: return, null)
        }
        is Goto -> {
            CoverArtListMediumImage(model.gotoSearchSuggestion.imageAssetId ?: return, model.gotoSearchSuggestion.imageRenditions ?: return, model.gotoSearchSuggestion.title)
        }
        is Note -> {
            Icon(imageVector = Icons.AutoMirrored.Outlined.StickyNote2, contentDescription = null)
        }
        is Folder -> {
            Icon(imageVector = Icons.Outlined.CollectionsBookmark, contentDescription = null)
        }
        else -> {}
    }
}

/**
 * The suppression covers the unchecked generic casts of the two flows below.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchSuggestionsScreen(
    searchResultsUiState: SearchResultsUiState
) {
    // The casts assume the state exposes StateFlows; any other Flow type would throw here, since
    // collectAsStateWithLifecycle on StateFlow needs no initial value.
    val searchText by (searchResultsUiState.searchTextFlow as StateFlow<String>).collectAsStateWithLifecycle()
    val searchSuggestionItems by (searchResultsUiState.searchSuggestionsFlow as StateFlow<List<Any>>).collectAsStateWithLifecycle()

    // This runs on every recomposition of the screen, not once as an effect, so the flag is reset
    // each time the list redraws.
    searchResultsUiState.setSearchInProgress(false)

    val localFocusManager = LocalFocusManager.current
    val lazyListState = rememberLazyListState()
    // derivedStateOf makes this read recompose the screen only when the scrolling flag flips, not
    // on every scroll frame.
    val isScrollInProgress by remember { derivedStateOf { lazyListState.isScrollInProgress } }

    // hide the keyboard while the list is being scrolled
    if (isScrollInProgress) {
        // Drops focus from the search field, which hides the soft keyboard, for as long as a
        // scroll is in progress.
        localFocusManager.clearFocus()
    }

    LazyColumn(
        state = lazyListState,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The items come as List<Any>. The when below has no else branch, so an element of any
        // type not matched renders nothing.
        items(items = searchSuggestionItems) { searchSuggestionItem ->
            when (searchSuggestionItem) {
                is FullSearch -> {
                    FullSearchSuggestionItem(searchSuggestionItem) { searchResultsUiState.onCommonTermClick(it.fullSearchSuggestion.title) }
                }

                is SearchHistory, is History -> {
                    // A History model wraps a SearchHistory, while a bare SearchHistory is used as
                    // is; both end up as the same row.
                    val history = (searchSuggestionItem as? History)?.searchHistory ?: searchSuggestionItem as SearchHistory
                    // A tap puts the history text into the search box, and the close icon removes
                    // that entry by its text.
                    SearchHistoryListItem(searchText, history,
                        onItemClick = SearchResultsClickHandler(searchResultsUiState, SearchResultsClickType.AUTO_POPULATE_CLICK),
                        onItemRemove = SearchResultsClickHandler(searchResultsUiState, SearchResultsClickType.REMOVE_HISTORY_ITEM_CLICK),
                        // The history keeps no pinned entries, so the menu action has nothing to do.
                        onMenuAction = {})
                }

                is CommonTerm -> {
                    // A tap fills the search box with the term, while the info button calls
                    // onCommonTermClick with the same term.
                    SearchCommonTermListItem(searchSuggestionItem, searchText,
                        onItemClick = SearchResultsClickHandler(searchResultsUiState, SearchResultsClickType.AUTO_POPULATE_CLICK),
                        onItemButtonClick = {
                            searchResultsUiState.onCommonTermClick(it.commonTermSearchSuggestion)
                        })
                }

                is FindOnX -> {
                    // The click ignores the type passed up by the row and hands the whole FindOnX
                    // suggestion to the state instead.
                    FindOnXSearchSuggestionItem(
                        suggestion = searchSuggestionItem.findOnXSearchSuggestion,
                        onClick = { searchResultsUiState.onFindOnXSearchSuggestionClick(searchSuggestionItem.findOnXSearchSuggestion) },
                        onSearchAssistantClick = SearchResultsClickHandler(searchResultsUiState, SearchResultsClickType.SEARCH_ASSISTANT_CLICK)
                    )
                }

                is SearchSuggestionsUiModel -> {
                    // Branches are checked in order, so FullSearch, CommonTerm and FindOnX are
                    // caught above and never reach this catch-all for the other suggestion models.
                    SearchSuggestionItem(
                        suggestion = searchSuggestionItem,
                        onSearchSuggestionClick = { suggestion ->
                            when (suggestion) {
                                is ContentItem -> searchResultsUiState.onContentItemClick(suggestion.contentItemSearchSuggestion.itemId)
                                is Goto -> searchResultsUiState.onGotoItemClick(suggestion.gotoSearchSuggestion, false)
                                is Note -> searchResultsUiState.onNoteClick(suggestion.noteSearchSuggestion.annotationId)
                                is Folder -> searchResultsUiState.onFolderClick(suggestion.folderSearchSuggestion.id)
                                else -> Unit
                            }
                        },
                        onActionClick = SearchResultsClickHandler(searchResultsUiState, SearchResultsClickType.AUTO_POPULATE_CLICK)
                    )
                }
            }
        }
    }
}

/**
 * When the typed text is a case-insensitive prefix of the term, that prefix is drawn normally and
 * the rest is dimmed. For example, searchText "fai" and term "Faithful" give "Fai" in full colour
 * and "thful" at half alpha. The prefix is taken from the term, so it keeps the term's own casing.
 * Empty search text, or a term that does not start with it, is drawn plain.
 */
@Composable
fun StyledSearchText(searchText: String, commonTerm: String) {
    val annotatedString = buildAnnotatedString {
        if (searchText.isNotEmpty() && commonTerm.startsWith(searchText, ignoreCase = true)) {
            append(commonTerm.substring(0, searchText.length))
            // Half the current content colour's alpha, so the dimmed tail follows whatever colour
            // the surrounding ListItem sets.
            withStyle(SpanStyle(color = LocalContentColor.current.copy(alpha = .5F))) {
                append(commonTerm.substring(searchText.length))
            }
        } else {
            append(commonTerm)
        }
    }
    Text(annotatedString)
}
