/*
 * Reads the route arguments from saved state and builds one ui state when it is constructed. The
 * item list comes from a single use case call that runs the first time the list is collected. The
 * download state is checked again each time the installed item ids flow emits, and mapLatest
 * cancels a check still running when a newer emission arrives. Picking an item pops back to the
 * music admin route with the item's uri and locale as results, and download-all is handed to the
 * use case along with the dialog flow.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.shared.model.domain.PublicationTopicId
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.ext.createSaveStateErrorMessage
import org.valnoria.mobile.ext.requireString
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.PopResultKeyValue
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@HiltViewModel
class SacramentMeetingMusicTopicViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getSacramentMeetingMusicTopicUiStateUseCase: GetSacramentMeetingMusicTopicUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * A plain value set once in init, and the screen reads it directly; the parts that change are
     * carried by its flows.
     */
    val uiState: SacramentMeetingMusicTopicUiState

    init {
        val locale = savedStateHandle.requireLocale(SacramentMeetingMusicTopicRoute.locale)
        // The route stores the topic id as a Long. If it is missing, requireNotNull throws
        // IllegalArgumentException with the saved-state error message.
        val topicId = requireNotNull(savedStateHandle.get<Long>(SacramentMeetingMusicTopicRoute.topicId)?.let { PublicationTopicId(it) }) {
            savedStateHandle.createSaveStateErrorMessage(SacramentMeetingMusicTopicRoute.topicId)
        }
        val title = savedStateHandle.requireString(SacramentMeetingMusicTopicRoute.title)
        // Starts as null and is shared by the ui state, which the screen shows, and by the
        // download-all call, so the use case can post dialogs.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        // Read once when the view model is built, and this same list is passed to both the item
        // query and the downloaded check.
        val urls = getSacramentMeetingMusicTopicUiStateUseCase.remoteConfig.sacramentMeetingMusicUris.map { it.uri }

        uiState = SacramentMeetingMusicTopicUiState(
            dialogUiStateFlow = dialogUiStateFlow,
            title = title,
            sacramentMeetingMusicCatalogSourceItemsFlow = flow { emit(getSacramentMeetingMusicTopicUiStateUseCase.getPublicationSubitemsForTopic(locale, urls, topicId)) }.stateIn(viewModelScope, SharingStarted.Lazily, null),
            allMusicPublicationsForTopicAndLocaleDownloadedFlow = getSacramentMeetingMusicTopicUiStateUseCase.downloadRepository.getAllInstalledItemIdsFlow()
                .mapLatest { getSacramentMeetingMusicTopicUiStateUseCase.areAllMusicPublicationsDownloaded(locale, urls) }
                .stateInDefault(viewModelScope, null),
            onSubitemClick = { item ->
                // The picked song goes back to the music admin screen, as from the other music
                // lists of the picker.
                popBackStackWithResult(
                    SacramentMeetingMusicAdminRoute.routeDefinition,
                    listOf(
                        PopResultKeyValue(item.uri, "selectedSubitemUri"),
                        PopResultKeyValue(locale.value, "selectedSubitemLocale"),
                    ),
                )
            },
            onDownloadAllMusicPublications = {
                getSacramentMeetingMusicTopicUiStateUseCase.downloadAllMusicPublications(viewModelScope, dialogUiStateFlow, locale)
            }
        )
    }
}
