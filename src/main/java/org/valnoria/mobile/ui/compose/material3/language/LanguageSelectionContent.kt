/*
 * Renders a filterable, grouped language list: a filter field sits above a lazy column built from
 * uiState's flows, with a header for each group and a check or delete button on each row. Text
 * changes and clicks go back to uiState, and row actions are routed through
 * LanguageSelectionContentAction objects that carry the item and the selection data. Clearing the
 * filter arms a flag, and the next language map then scrolls the list to its first item. Dialog
 * state from uiState is handled alongside the list.
 */
package org.valnoria.mobile.ui.compose.material3.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader

@Composable
fun <T : LanguageItem> LanguageSelectionContent(
    uiState: LanguageSelectionUiState<T>,
    languageSelectionData: LanguageSelectionData = mapOf(),
) {
    // Both flows are collected with lifecycle awareness, so the list and the field recompose
    // whenever uiState emits a new value.
    val languageMap by uiState.languageMapListFlow.collectAsStateWithLifecycle()
    val filterText by uiState.filterTextFlow.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current

    val listState: LazyListState = rememberLazyListState()
    // Only the clear action sets this flag, and the scroll resets it, so ordinary typing in the
    // filter never moves the list to the top.
    val scrollToTop = remember { mutableStateOf(false) }

    // Keyed on the scrolling flag, the effect restarts both when a scroll starts and when it ends,
    // and only the start clears focus.
    LaunchedEffect(listState.isScrollInProgress) {
        // hide the keyboard while the list is being scrolled
        if (listState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LanguageSelectionFilterTextField(
            value = filterText,
            onValueChange = { uiState.onFilterTextChanged(it) },
            onClear = {
                uiState.onFilterTextChanged("")
                scrollToTop.value = true
            }
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // Groups appear in the map's iteration order, each under its header. Each item takes its
            // group's type, which decides whether a delete button can appear.
            languageMap.forEach { (type, languageItems) ->
                if (languageItems.isNotEmpty()) item { ListItemTextHeader(stringResource(type.nameId)) }
                // Empty groups get neither a header nor rows. Each row gets two action objects:
                // the last argument 0 makes one call onLanguageClicked, and 1 makes the other call
                // onDeleteClicked.
                items(languageItems) { languageItem ->
                    LanguageSelectionItem(
                        item = languageItem,
                        type = type,
                        onClick = LanguageSelectionContentAction(uiState, languageItem, languageSelectionData, 0),
                        onDelete = LanguageSelectionContentAction(uiState, languageItem, languageSelectionData, 1),
                    )
                }
            }
        }
    }

    // Runs again for each new languageMap; once the flag is armed, it scrolls to index 0 and
    // resets, so later map changes keep the current scroll position.
    LaunchedEffect(languageMap) {
        // after the filter is cleared, show the list from its start again
        if (scrollToTop.value) {
            listState.scrollToItem(0)
            scrollToTop.value = false
        }
    }

    HandleDialogUiState(uiState.dialogUiStateFlow, null)
}

@Composable
fun LanguageSelectionFilterTextField(
    value: String?,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
) {
    FilterTextField(
        value = value.orEmpty(),
        onValueChange = { onValueChange(it) },
        placeholder = { Text(stringResource(R.string.section_tools_filter)) },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        onClearClick = onClear
    )
}

@Composable
fun LanguageSelectionItem(
    item: LanguageItem,
    type: LanguageItemType,
    onClick: (LanguageItem) -> Unit,
    onDelete: (LanguageItem) -> Unit,
) {
    // The check takes precedence, so a current language in the downloaded group shows only the
    // check, while rows outside that group that are not current get no trailing content.
    val trailingContent: (@Composable () -> Unit)? = when {
        item.isCurrentLanguage -> {
            { Icon(imageVector = Icons.Default.Check, contentDescription = null) }
        }
        type == LanguageItemType.DOWNLOADED -> {
            {
                IconButton(onClick = { onDelete(item) }) {
                    // The description includes the item title, so each delete button is announced
                    // with its own language.
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = stringResource(
                            R.string.uikit_accessibility_delete_x,
                            item.title
                        ),
                    )
                }
            }
        }
        else -> null
    }

    ListItem(
        modifier = Modifier.clickable { onClick(item) },
        headlineContent = {
            Text(item.title)
        },
        supportingContent = {
            Text(item.subtitle)
        },
        trailingContent = trailingContent,
    )
}
