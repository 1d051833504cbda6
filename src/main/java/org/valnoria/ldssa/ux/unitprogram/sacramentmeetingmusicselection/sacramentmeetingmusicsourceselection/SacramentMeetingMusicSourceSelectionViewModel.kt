/*
 * Builds the screen state once, when the ViewModel is created, from navigation arguments in the
 * SavedStateHandle. Two local flows, the topic locale and the filter text, drive the topic list: a
 * change to either one runs a new query through the use case. The topic locale also drives the
 * native name lookup for the selected locale. Catalog items and list mode come from repositories
 * on the use case and start as null. Clicks navigate through the delegated ViewModelNav.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.mobile.ext.requireString
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.unitprogram.LocaleAndNativeName
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicRoute

@HiltViewModel
class SacramentMeetingMusicSourceSelectionViewModel @Inject constructor(
    getSacramentMeetingMusicSourceSelectionUiStateUseCase: GetSacramentMeetingMusicSourceSelectionUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * The opt-ins cover debounce and mapLatest, which are preview and experimental coroutine APIs;
     * run evaluates the block once, during construction.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val uiState = run {
        val locale = savedStateHandle.requireLocale("locale")
        val title = savedStateHandle.requireString("title")
        // Each of the three argument reads fails at construction if the key is absent; here
        // requireNotNull throws IllegalArgumentException with the message built for that key.
        val unitProgramSubitemSubType = requireNotNull(savedStateHandle.get<UnitProgramSubitemSubType>("unitProgramSubitemSubType")) {
            createSaveStateErrorMessage("unitProgramSubitemSubType")
        }
        // Wraps the delegated navigate so the use case and the click lambdas get a plain function
        // rather than the ViewModel.
        val onNavigate: (NavRoute) -> Unit = { route -> navigate(route) }

        // locale chosen for the topics tab, starts with the screen's locale
        val topicLocaleFlow = MutableStateFlow(locale)
        // Filter text is debounced by 300 ms before the topic query, so typing "a" then "ab"
        // within 300 ms queries only "ab"; the first query with "" also waits 300 ms.
        val filterTextFlow = MutableStateFlow("")
        // Scroll position starts at the top and changes only through onScrollPositionChanged; it
        // is not written to the SavedStateHandle.
        val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))

        // mapLatest cancels a native name lookup still running when the topic locale changes
        // again, and the name stays blank until the first lookup finishes. onTopicClick reads
        // topicLocaleFlow.value at click time, so the route uses the current topic locale. Tab
        // position is stored on the use case's flow, not in this ViewModel.
        SacramentMeetingMusicSourceSelectionUiState(
            sacramentMeetingMusicCatalogSourceItemsFlow = getSacramentMeetingMusicSourceSelectionUiStateUseCase(
                getSacramentMeetingMusicSourceSelectionUiStateUseCase.downloadCatalogRepository.getDownloadedCatalogLocalesFlow(),
                locale,
            ).stateInDefault(viewModelScope, null),
            listModeFlow = getSacramentMeetingMusicSourceSelectionUiStateUseCase.settingsRepository.listModeFlow.stateInDefault(viewModelScope, null),
            title = title,
            filterTextFlow = filterTextFlow,
            musicTopicsFlow = combine(topicLocaleFlow, filterTextFlow.debounce(300L)) { topicLocale, filterText ->
                getSacramentMeetingMusicSourceSelectionUiStateUseCase.getMusicTopics(topicLocale, filterText)
            }.stateInDefault(viewModelScope, null),
            scrollPositionFlow = scrollPositionFlow,
            selectedLocaleFlow = topicLocaleFlow.mapLatest { topicLocale ->
                getSacramentMeetingMusicSourceSelectionUiStateUseCase.getLocaleAndNativeName(topicLocale)
            }.stateInDefault(viewModelScope, LocaleAndNativeName(locale, "")),
            selectedTabPositionFlow = getSacramentMeetingMusicSourceSelectionUiStateUseCase.selectedTabPositionFlow,
            onScrollPositionChanged = { scrollPositionFlow.value = it },
            setFilterText = { filterTextFlow.value = it },
            onSacramentMeetingMusicSourceSelectionItemClick = { catalogSourceLocale, catalogSourceItem ->
                getSacramentMeetingMusicSourceSelectionUiStateUseCase.onCatalogSourceItemClick(catalogSourceLocale, catalogSourceItem, onNavigate)
            },
            onTopicClick = { musicTopic ->
                onNavigate(
                    SacramentMeetingMusicTopicRoute.createRoute(topicLocaleFlow.value, musicTopic.id, musicTopic.name, unitProgramSubitemSubType)
                )
            },
            onTopicLocaleChanged = { topicLocale ->
                topicLocaleFlow.value = topicLocale
            },
            onSelectedTabPositionChanged = { tab ->
                getSacramentMeetingMusicSourceSelectionUiStateUseCase.selectedTabPositionFlow.value = tab
            }
        )
    }
}
