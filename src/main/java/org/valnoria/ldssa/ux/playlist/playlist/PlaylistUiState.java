package org.valnoria.ldssa.ux.playlist.playlist;

import androidx.compose.animation.core.Animation;
import androidx.compose.material3.DatePickerKt$$ExternalSyntheticLambda45;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import org.valnoria.ldssa.auth.AccountUtil$$ExternalSyntheticLambda7;
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase$$ExternalSyntheticLambda6;
import org.valnoria.ldssa.ux.home.HomeScreenKt$$ExternalSyntheticLambda8;
import org.valnoria.media.ux.mediaplayer.PlayerFullBottomSheetKt$$ExternalSyntheticLambda10;
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow;
import org.slf4j.Logger$_CC;

/**
 * Immutable bundle of the playlist screen's state flows, one-shot event flows and user-action
 * callbacks, handed to the screen as a single value. All fields are final and public, so the
 * screen reads them directly. Equality, hashing and the text form all walk the same 21 fields in
 * declaration order. A field added here has to be added to the constructor, equals, hashCode and
 * toString together; otherwise two states that differ only in that field compare equal and hash
 * alike.
 */
public final class PlaylistUiState {
        public final StateFlowImpl dialogUiStateFlow;
        public final ReadonlyStateFlow appBarMenuItemsFlow;
        public final ReadonlyStateFlow playlistScreenUiDataFlow;
        public final StateFlowImpl refreshingFlow;
        public final MutableEventStateFlow showSignInEventFlow;
        public final MutableEventStateFlow showSignInAgainEventFlow;
        public final MutableEventStateFlow restartAppEventFlow;
        public final AccountUtil$$ExternalSyntheticLambda7 onAddToPlaylistClick;
        public final GetPlaylistUiStateUseCase$$ExternalSyntheticLambda9 onPlayClick;
        public final GetPlaylistUiStateUseCase$$ExternalSyntheticLambda9 onShuffleClick;
        public final DatePickerKt$$ExternalSyntheticLambda45 onPlaylistItemClick;
        public final GetPlaylistUiStateUseCase$$ExternalSyntheticLambda12 onPlayNextClick;
        public final GetPlaylistUiStateUseCase$$ExternalSyntheticLambda12 onAddToQueueClick;
        public final GetPlaylistUiStateUseCase$$ExternalSyntheticLambda5 onAddItemToPlaylistClick;
        public final PlayerFullBottomSheetKt$$ExternalSyntheticLambda10 onRemoveFromPlaylistClick;
        public final GetPlaylistUiStateUseCase$$ExternalSyntheticLambda6 onDownloadSongClick;
        public final GetPlaylistUiStateUseCase$$ExternalSyntheticLambda6 onRemoveDownloadClick;
        public final GetPlaylistUiStateUseCase$$ExternalSyntheticLambda5 onGoToContentClick;
        public final GetPlaylistUiStateUseCase$$ExternalSyntheticLambda6 saveScreenState;
        public final GetHomeUiStateUseCase$$ExternalSyntheticLambda6 refresh;
        public final HomeScreenKt$$ExternalSyntheticLambda8 onSignInSuccessful;

        /**
         * Arguments are stored as given, with no null checks. equals and hashCode call methods on
         * every field, so each argument must be non-null or those calls throw
         * NullPointerException.
         */
        public PlaylistUiState(StateFlowImpl dialogUiStateFlow, ReadonlyStateFlow appBarMenuItemsFlow, ReadonlyStateFlow playlistScreenUiDataFlow, StateFlowImpl refreshingFlow, MutableEventStateFlow showSignInEventFlow, MutableEventStateFlow showSignInAgainEventFlow, MutableEventStateFlow restartAppEventFlow, AccountUtil$$ExternalSyntheticLambda7 onAddToPlaylistClick, GetPlaylistUiStateUseCase$$ExternalSyntheticLambda9 onPlayClick, GetPlaylistUiStateUseCase$$ExternalSyntheticLambda9 onShuffleClick, DatePickerKt$$ExternalSyntheticLambda45 onPlaylistItemClick, GetPlaylistUiStateUseCase$$ExternalSyntheticLambda12 onPlayNextClick, GetPlaylistUiStateUseCase$$ExternalSyntheticLambda12 onAddToQueueClick, GetPlaylistUiStateUseCase$$ExternalSyntheticLambda5 onAddItemToPlaylistClick, PlayerFullBottomSheetKt$$ExternalSyntheticLambda10 onRemoveFromPlaylistClick, GetPlaylistUiStateUseCase$$ExternalSyntheticLambda6 onDownloadSongClick, GetPlaylistUiStateUseCase$$ExternalSyntheticLambda6 onRemoveDownloadClick, GetPlaylistUiStateUseCase$$ExternalSyntheticLambda5 onGoToContentClick, GetPlaylistUiStateUseCase$$ExternalSyntheticLambda6 saveScreenState, GetHomeUiStateUseCase$$ExternalSyntheticLambda6 refresh, HomeScreenKt$$ExternalSyntheticLambda8 onSignInSuccessful) {
            this.dialogUiStateFlow = dialogUiStateFlow;
            this.appBarMenuItemsFlow = appBarMenuItemsFlow;
            this.playlistScreenUiDataFlow = playlistScreenUiDataFlow;
            this.refreshingFlow = refreshingFlow;
            this.showSignInEventFlow = showSignInEventFlow;
            this.showSignInAgainEventFlow = showSignInAgainEventFlow;
            this.restartAppEventFlow = restartAppEventFlow;
            this.onAddToPlaylistClick = onAddToPlaylistClick;
            this.onPlayClick = onPlayClick;
            this.onShuffleClick = onShuffleClick;
            this.onPlaylistItemClick = onPlaylistItemClick;
            this.onPlayNextClick = onPlayNextClick;
            this.onAddToQueueClick = onAddToQueueClick;
            this.onAddItemToPlaylistClick = onAddItemToPlaylistClick;
            this.onRemoveFromPlaylistClick = onRemoveFromPlaylistClick;
            this.onDownloadSongClick = onDownloadSongClick;
            this.onRemoveDownloadClick = onRemoveDownloadClick;
            this.onGoToContentClick = onGoToContentClick;
            this.saveScreenState = saveScreenState;
            this.refresh = refresh;
            this.onSignInSuccessful = onSignInSuccessful;
        }

        /**
         * The same instance gives true at once; any other type, including null, gives false.
         */
        public final boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof PlaylistUiState)) {
                    return false;
                }
                PlaylistUiState other2 = (PlaylistUiState) other;
                // Each field is compared with its own equals, in declaration order, and the first
                // mismatch ends the chain. Whether two states built from separate flow or callback
                // instances count as equal therefore depends on how those types define equals.
                if (!this.dialogUiStateFlow.equals(other2.dialogUiStateFlow) || !this.appBarMenuItemsFlow.equals(other2.appBarMenuItemsFlow) || !this.playlistScreenUiDataFlow.equals(other2.playlistScreenUiDataFlow) || !this.refreshingFlow.equals(other2.refreshingFlow) || !this.showSignInEventFlow.equals(other2.showSignInEventFlow) || !this.showSignInAgainEventFlow.equals(other2.showSignInAgainEventFlow) || !this.restartAppEventFlow.equals(other2.restartAppEventFlow) || !this.onAddToPlaylistClick.equals(other2.onAddToPlaylistClick) || !this.onPlayClick.equals(other2.onPlayClick) || !this.onShuffleClick.equals(other2.onShuffleClick) || !this.onPlaylistItemClick.equals(other2.onPlaylistItemClick) || !this.onPlayNextClick.equals(other2.onPlayNextClick) || !this.onAddToQueueClick.equals(other2.onAddToQueueClick) || !this.onAddItemToPlaylistClick.equals(other2.onAddItemToPlaylistClick) || !this.onRemoveFromPlaylistClick.equals(other2.onRemoveFromPlaylistClick) || !this.onDownloadSongClick.equals(other2.onDownloadSongClick) || !this.onRemoveDownloadClick.equals(other2.onRemoveDownloadClick) || !this.onGoToContentClick.equals(other2.onGoToContentClick) || !this.saveScreenState.equals(other2.saveScreenState) || !this.refresh.equals(other2.refresh) || !this.onSignInSuccessful.equals(other2.onSignInSuccessful)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Must stay consistent with equals. It mixes exactly the fields equals compares, so equal
         * states always hash the same.
         */
        public final int hashCode() {
            // The running total is multiplied by 31 before each later field's hash is added, so
            // field order changes the result. For example, a running total of 5 followed by a
            // field hash of 2 gives 5 * 31 + 2 = 157. Int overflow wraps silently, which does no
            // harm to a hash.
            return this.onSignInSuccessful.hashCode() + ((this.refresh.hashCode() + ((this.saveScreenState.hashCode() + ((this.onGoToContentClick.hashCode() + ((this.onRemoveDownloadClick.hashCode() + ((this.onDownloadSongClick.hashCode() + ((this.onRemoveFromPlaylistClick.hashCode() + ((this.onAddItemToPlaylistClick.hashCode() + ((this.onAddToQueueClick.hashCode() + ((this.onPlayNextClick.hashCode() + ((this.onPlaylistItemClick.hashCode() + ((this.onShuffleClick.hashCode() + ((this.onPlayClick.hashCode() + ((this.onAddToPlaylistClick.hashCode() + ((this.restartAppEventFlow.hashCode() + ((this.showSignInAgainEventFlow.hashCode() + ((this.showSignInEventFlow.hashCode() + Animation.m(this.refreshingFlow, Animation.m(this.playlistScreenUiDataFlow, Animation.m(this.appBarMenuItemsFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
        }

        /**
         * Fields are copied to locals first, then printed as name=value pairs in declaration
         * order, each through its own toString.
         */
        public final String toString() {
            StateFlowImpl dialogUiStateFlow = this.dialogUiStateFlow;
            ReadonlyStateFlow appBarMenuItemsFlow = this.appBarMenuItemsFlow;
            ReadonlyStateFlow playlistScreenUiDataFlow = this.playlistScreenUiDataFlow;
            StateFlowImpl refreshingFlow = this.refreshingFlow;
            MutableEventStateFlow showSignInEventFlow = this.showSignInEventFlow;
            MutableEventStateFlow showSignInAgainEventFlow = this.showSignInAgainEventFlow;
            MutableEventStateFlow restartAppEventFlow = this.restartAppEventFlow;
            AccountUtil$$ExternalSyntheticLambda7 onAddToPlaylistClick = this.onAddToPlaylistClick;
            GetPlaylistUiStateUseCase$$ExternalSyntheticLambda9 onPlayClick = this.onPlayClick;
            GetPlaylistUiStateUseCase$$ExternalSyntheticLambda9 onShuffleClick = this.onShuffleClick;
            DatePickerKt$$ExternalSyntheticLambda45 onPlaylistItemClick = this.onPlaylistItemClick;
            GetPlaylistUiStateUseCase$$ExternalSyntheticLambda12 onPlayNextClick = this.onPlayNextClick;
            GetPlaylistUiStateUseCase$$ExternalSyntheticLambda12 onAddToQueueClick = this.onAddToQueueClick;
            GetPlaylistUiStateUseCase$$ExternalSyntheticLambda5 onAddItemToPlaylistClick = this.onAddItemToPlaylistClick;
            PlayerFullBottomSheetKt$$ExternalSyntheticLambda10 onRemoveFromPlaylistClick = this.onRemoveFromPlaylistClick;
            GetPlaylistUiStateUseCase$$ExternalSyntheticLambda6 onDownloadSongClick = this.onDownloadSongClick;
            GetPlaylistUiStateUseCase$$ExternalSyntheticLambda6 onRemoveDownloadClick = this.onRemoveDownloadClick;
            GetPlaylistUiStateUseCase$$ExternalSyntheticLambda5 onGoToContentClick = this.onGoToContentClick;
            GetPlaylistUiStateUseCase$$ExternalSyntheticLambda6 saveScreenState = this.saveScreenState;
            GetHomeUiStateUseCase$$ExternalSyntheticLambda6 refresh = this.refresh;
            HomeScreenKt$$ExternalSyntheticLambda8 onSignInSuccessful = this.onSignInSuccessful;
            // This call writes the class name, the first two fields and the third label. The value
            // for playlistScreenUiDataFlow is therefore the first thing appended below.
            StringBuilder sb = Logger$_CC.m("PlaylistUiState(dialogUiStateFlow=", dialogUiStateFlow, ", appBarMenuItemsFlow=", appBarMenuItemsFlow, ", playlistScreenUiDataFlow=");
            sb.append(playlistScreenUiDataFlow);
            sb.append(", refreshingFlow=");
            sb.append(refreshingFlow);
            sb.append(", showSignInEventFlow=");
            sb.append(showSignInEventFlow);
            sb.append(", showSignInAgainEventFlow=");
            sb.append(showSignInAgainEventFlow);
            sb.append(", restartAppEventFlow=");
            sb.append(restartAppEventFlow);
            sb.append(", onAddToPlaylistClick=");
            sb.append(onAddToPlaylistClick);
            sb.append(", onPlayClick=");
            sb.append(onPlayClick);
            sb.append(", onShuffleClick=");
            sb.append(onShuffleClick);
            sb.append(", onPlaylistItemClick=");
            sb.append(onPlaylistItemClick);
            sb.append(", onPlayNextClick=");
            sb.append(onPlayNextClick);
            sb.append(", onAddToQueueClick=");
            sb.append(onAddToQueueClick);
            sb.append(", onAddItemToPlaylistClick=");
            sb.append(onAddItemToPlaylistClick);
            sb.append(", onRemoveFromPlaylistClick=");
            sb.append(onRemoveFromPlaylistClick);
            sb.append(", onDownloadSongClick=");
            sb.append(onDownloadSongClick);
            sb.append(", onRemoveDownloadClick=");
            sb.append(onRemoveDownloadClick);
            sb.append(", onGoToContentClick=");
            sb.append(onGoToContentClick);
            sb.append(", saveScreenState=");
            sb.append(saveScreenState);
            sb.append(", refresh=");
            sb.append(refresh);
            sb.append(", onSignInSuccessful=");
            sb.append(onSignInSuccessful);
            sb.append(")");
            return sb.toString();
        }
    }
