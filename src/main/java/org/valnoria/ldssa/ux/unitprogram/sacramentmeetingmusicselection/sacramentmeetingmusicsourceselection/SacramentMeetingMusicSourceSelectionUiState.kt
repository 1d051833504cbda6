/*
 * Bundles the state flows and callbacks that the music source selection screen needs into one
 * value. The screen reads the catalog items, list mode, topics, selected locale and tab position
 * from read-only flows. It reports user actions through the function fields, which the ViewModel
 * in this package wires back into its own mutable flows or into navigation.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.unitprogram.LocaleAndNativeName
import org.valnoria.ldssa.shared.model.domain.unitprogram.MusicContentItemsAvailableForLocale
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicCatalogSourceItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Only dialogUiStateFlow has a default, a fresh flow holding null, so every other member must be
 * passed in when the state is built.
 */
data class SacramentMeetingMusicSourceSelectionUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?> = MutableStateFlow(null),
    val sacramentMeetingMusicCatalogSourceItemsFlow: StateFlow<List<MusicContentItemsAvailableForLocale>?>,
    val listModeFlow: StateFlow<Boolean?>,
    val title: String,
    val filterTextFlow: MutableStateFlow<String>,
    val musicTopicsFlow: StateFlow<Map<String, List<SacramentMusicTopicListItem>>?>,
    val scrollPositionFlow: MutableStateFlow<ScrollPosition>,
    val selectedLocaleFlow: StateFlow<LocaleAndNativeName>,
    val selectedTabPositionFlow: StateFlow<Int?>,
    val onScrollPositionChanged: (ScrollPosition) -> Unit,
    val setFilterText: (String) -> Unit,
    val onSacramentMeetingMusicSourceSelectionItemClick: (LocaleIso3, SacramentMeetingMusicCatalogSourceItem) -> Unit,
    val onTopicClick: (SacramentMusicTopicListItem) -> Unit,
    val onTopicLocaleChanged: (LocaleIso3) -> Unit,
    val onSelectedTabPositionChanged: (Int) -> Unit
)
