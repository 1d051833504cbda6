/*
 * Recomputes visibility of the content screen's media, search assistant and accompanist FABs from
 * one requested flag; each FAB is shown only when visible is true and its own condition also
 * holds.
 */
package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.shared.model.db.types.ContentType

internal suspend fun ContentViewModel.updateFabVisibility(visible: Boolean) {
    val itemId = itemId
    val locale = locale
    // The media FAB stays hidden while search matches are shown or the content is scrolled down
    val isEnabledFromScrolling = !currentScreenSearchMatchesVisible && scrollPosition < 5
    _mediaFabVisibleFlow.value = isEnabledFromScrolling && visible
    _searchAssistantFabVisibleFlow.value =
        searchAssistantAccessUtil.isSearchAssistantEnabledForContentItem(locale, itemId) && visible

    val isSheetMusicAvailable = sheetMusicUtil.itemHasSheetMusic(
        localeIso3 = locale,
        itemId = itemId,
        subitemId = selectedSubitemIdFlow.value,
    )

    val isVisible: Boolean
    if (visible) {
        val catalogDao = catalogRepository.itemDao(locale)
        val contentType = catalogDao?.findItemContentType(itemId)
        // The accompanist FAB needs the catalog content type to be MUSIC and sheet music for the
        // selected subitem; a missing DAO or content type counts as not music.
        isVisible = contentType == ContentType.MUSIC && isSheetMusicAvailable
    } else {
        isVisible = false
    }
    accompanistFabVisibleFlow.value = isVisible
}
