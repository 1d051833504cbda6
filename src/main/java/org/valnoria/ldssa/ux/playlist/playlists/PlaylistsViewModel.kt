/*
 * Builds the playlists screen state once, in init, from navigation arguments held in
 * SavedStateHandle and from flows and handlers that GetPlaylistsUiStateUseCase supplies. Settings,
 * sort preference and database flows are combined and exposed as state flows tied to
 * viewModelScope. Each UI callback is a lambda that forwards to the use case with the scope, the
 * shared dialog flow and the captured ids. Navigation goes through the ViewModelNav delegate.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.ext.getItemId
import org.valnoria.ldssa.ext.getLocale
import org.valnoria.ldssa.ext.getNavCollectionId
import org.valnoria.ldssa.ext.getSubitemId
import org.valnoria.ldssa.ext.requireBoolean
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@HiltViewModel
class PlaylistsViewModel @Inject constructor(
    playlistsUiStateUseCase: GetPlaylistsUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Assigned once at the end of init; nothing else in the class writes it.
     */
    val uiState: PlaylistsUiState

    init {
        // The two booleans are read with requireBoolean, while the locale and ids below may come
        // back null, which the null checks further down depend on.
        val promptUserNewPlaylist = savedStateHandle.requireBoolean("promptUserNewPlaylist")
        val addToPlaylistMode = savedStateHandle.requireBoolean("addToPlaylistMode")
        val locale = savedStateHandle.getLocale("locale")
        val itemId = savedStateHandle.getItemId("itemId")
        val subitemId = savedStateHandle.getSubitemId("subitemId")
        val navCollectionId = savedStateHandle.getNavCollectionId("navCollectionId")

        // Wrap the delegated ViewModelNav calls so the use case can pop back or navigate without
        // holding the view model itself.
        val popBack: () -> Unit = { popBackStack() }
        val navigateAction: (NavAction) -> Unit = { navAction -> navigate(navAction) }

        val playlistRepository = playlistsUiStateUseCase.playlistRepository
        // One dialog holder shared by the create, click, play, rename, share and delete handlers
        // below, so whichever dialog they set is the one the screen shows.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val settingsRepository = playlistsUiStateUseCase.settingsRepository
        val listModeFlow = settingsRepository.listModeFlow
        val playlistsSortTypeFlow = settingsRepository.devicePreferenceDataSource.playlistsSortTypePref.flow

        val appBarMenuItems = buildList {
            addAll(playlistsUiStateUseCase.commonMenu.getAppBarMenuOverflowItems({ navAction -> navigateAction(navAction) }))
        }

        val promptUserNewPlaylistFlow = MutableStateFlow(promptUserNewPlaylist)
        val addToPlaylistModeFlow = MutableStateFlow(addToPlaylistMode)

        val isNavCollection = navCollectionId != null
        // An item counts only when neither a subitem nor a nav collection is given; for example,
        // itemId and subitemId both set gives isItem false and isNavCollection false, so the flag
        // passed into the state is false.
        val isItem = itemId != null && navCollectionId == null && subitemId == null

        // Title of the content being added (subitem or nav collection)
        val title: String? = when {
            // The subitem branch is checked first, so when itemId, subitemId and navCollectionId
            // are all present the subitem title is used; runBlocking holds the constructing thread
            // until the lookup returns.
            itemId != null && subitemId != null -> runBlocking {
                playlistsUiStateUseCase.getSubitemTitle(itemId, subitemId)
            }
            itemId != null && navCollectionId != null -> runBlocking {
                playlistsUiStateUseCase.getNavCollectionTitle(itemId, navCollectionId)
            }
            else -> null
        }

        // Opens the create-playlist dialog right away when the screen was opened with the prompt
        // flag, then clears the local flag.
        if (promptUserNewPlaylistFlow.value) {
            playlistsUiStateUseCase.onCreatePlaylistClick(addToPlaylistModeFlow.value, { false }, dialogUiStateFlow, viewModelScope)
            promptUserNewPlaylistFlow.value = false
        }

        // Emits a freshly mapped playlist list whenever the sort preference, the playlists table
        // or the playlist items table emits, once each has emitted at least once.
        val playlistsFlow = combine(
            playlistsSortTypeFlow,
            playlistRepository.userDataDatabase.playlistDao().findAllFlow(),
            playlistRepository.userDataDatabase.playlistItemDao().findAllFlow(),
        ) { sortType, playlists, playlistItems ->
            playlistsUiStateUseCase.mapPlaylists(sortType, playlists, playlistItems, viewModelScope)
        }

        // Computed once, blocking, with the addToPlaylistMode value from the arguments; the audio
        // types handler below reuses this snapshot.
        val addToPlaylistItems = runBlocking {
            playlistsUiStateUseCase.getAddToPlaylistItems(addToPlaylistModeFlow.value, locale, itemId, subitemId)
        }

        // Passed both to the state and to onRefresh, so the use case can toggle the refresh
        // indicator the screen reads.
        val refreshingFlow = MutableStateFlow(false)

        uiState = PlaylistsUiState(
            dialogUiStateFlow,
            playlistsUiStateUseCase.showSignInEventFlow,
            playlistsUiStateUseCase.showSignInAgainEventFlow,
            playlistsUiStateUseCase.restartAppEventFlow,
            title,
            isNavCollection || isItem,
            addToPlaylistModeFlow.stateInDefault(viewModelScope, false),
            playlistsUiStateUseCase.audioTypesBottomSheetFlow.asStateFlow(),
            listModeFlow.stateInDefault(viewModelScope, null),
            appBarMenuItems,
            playlistsSortTypeFlow.stateInDefault(viewModelScope, PlaylistsSortType.MOST_RECENT),
            playlistsFlow.stateInDefault(viewModelScope, null),
            refreshingFlow,
            { sortType -> playlistsUiStateUseCase.onSortTypeChange(sortType) },
            { playlist ->
                playlistsUiStateUseCase.onPlaylistClick(
                    playlist,
                    addToPlaylistModeFlow.value,
                    viewModelScope,
                    dialogUiStateFlow,
                    locale,
                    itemId,
                    subitemId,
                    navCollectionId,
                    popBack,
                    navigateAction,
                )
            },
            { playlist -> playlistsUiStateUseCase.onPlayClick(playlist, viewModelScope, dialogUiStateFlow) },
            { playlist -> playlistsUiStateUseCase.onRenamePlaylistClick(playlist, viewModelScope, dialogUiStateFlow) },
            { playlist -> playlistsUiStateUseCase.onCopyPlaylistClick(playlist, viewModelScope) },
            { playlist -> playlistsUiStateUseCase.onSharePlaylistClick(playlist, viewModelScope, navigateAction, dialogUiStateFlow) },
            { playlist -> playlistsUiStateUseCase.onDownloadAudioClick(playlist, viewModelScope) },
            { playlist -> playlistsUiStateUseCase.onRemoveAudioClick(playlist, viewModelScope) },
            { playlistsUiStateUseCase.onCreatePlaylistClick(addToPlaylistModeFlow.value, { false }, dialogUiStateFlow, viewModelScope) },
            { playlist -> playlistsUiStateUseCase.onDeletePlaylistClick(playlist, viewModelScope, dialogUiStateFlow) },
            {
                playlistsUiStateUseCase.onAudioTypesClick(locale, itemId, viewModelScope, subitemId, title, addToPlaylistItems)
            },
            { screenId -> playlistsUiStateUseCase.saveScreenState(screenId, viewModelScope) },
            { playlistsUiStateUseCase.onRefresh(viewModelScope, refreshingFlow) },
            playlistsUiStateUseCase::onSignInSuccessful,
        )
    }
}
