package org.valnoria.ldssa.ux.catalog.browsecompose.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * Audio types action for a go-to search suggestion. Uses the content's locale, falling back
 * to the currently selected locale.
 */
internal suspend fun CatalogBrowserComposeSearchViewModel.gotoSearchSuggestionAudioTypes(
    item: CatalogBrowserComposeSearchAllUiModel,
) {
    // Only Goto items carry a go-to suggestion; any other item is ignored.
    if (item !is CatalogBrowserComposeSearchAllUiModel.Goto) return
    val itemId = item.gotoSearchSuggestion.itemId
    val subitemId = item.gotoSearchSuggestion.subitemId

    // The suggestion's own content locale wins; the selected search locale is used only when that
    // lookup returns null.
    val contentLocale = contentRepository.getLocale(itemId)?.let { LocaleIso3(it) } ?: localeFlow.value
    onAudioTypesClick(
        playlistId = playlistId,
        locale = contentLocale,
        itemId = itemId,
        itemSubId = subitemId,
        title = item.gotoSearchSuggestion.title,
    )
}

/**
 * "Add to playlist" action for a go-to search suggestion, run in the view model scope.
 */
internal suspend fun CatalogBrowserComposeSearchViewModel.gotoSearchSuggestionAddToPlaylist(
    item: CatalogBrowserComposeSearchAllUiModel,
) {
    // Only Goto items carry a go-to suggestion; any other item is ignored.
    if (item !is CatalogBrowserComposeSearchAllUiModel.Goto) return
    val itemId = item.gotoSearchSuggestion.itemId
    val subitemId = item.gotoSearchSuggestion.subitemId
    val contentLocale = contentRepository.getLocale(itemId)?.let { LocaleIso3(it) } ?: localeFlow.value
    // The locale is resolved in the caller's coroutine, but the add runs in viewModelScope, so it
    // keeps going if the caller is cancelled and may finish after this function returns.
    viewModelScope.launch {
        onAddItemToPlaylistClick(
            itemId,
            contentLocale,
            playlistId,
            subitemId,
        )
    }
}
