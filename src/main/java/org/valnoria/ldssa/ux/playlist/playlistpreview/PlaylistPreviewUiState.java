/*
 * Carries what a playlist preview shows and does. It holds state flows for the dialog and screen
 * content, event flows for popping the back stack, sign-in prompts and restart, and callbacks for
 * playback, queueing and saving the shared playlist. It reuses the screen and row models from the
 * playlist package, so both state holders carry the same content types, but it has no menu,
 * refresh or editing members. Consumers collect the flows and invoke the callbacks. equals,
 * hashCode and toString cover all thirteen fields in declaration order.
 */
package org.valnoria.ldssa.ux.playlist.playlistpreview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow;
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState;
import org.valnoria.ldsaccount.model.domain.Username;
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistItemUiData;
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistScreenUiData;
import kotlin.Unit;
import org.slf4j.Logger$_CC;

/**
 * Holds references only and copies nothing, so state changes reach consumers only through the
 * flows.
 */
public final class PlaylistPreviewUiState {
        /**
         * Writable by any holder, like the playlist screen's dialog flow.
         */
        public final MutableStateFlow<DialogUiState<?>> dialogUiStateFlow;
        /**
         * Read-only here; only its producer can push new screen data.
         */
        public final StateFlow<PlaylistScreenUiData> playlistScreenUiDataFlow;
        /**
         * Boolean event flow that PlaylistUiState does not have, asking the consumer to leave this
         * screen.
         */
        public final MutableEventStateFlow<Boolean> popBackStackEventFlow;
        public final MutableEventStateFlow<Boolean> showSignInEventFlow;
        public final MutableEventStateFlow<Username> showSignInAgainEventFlow;
        public final MutableEventStateFlow<Boolean> restartAppEventFlow;
        /**
         * Whole-playlist actions take no argument; the three row actions below take the same
         * PlaylistItemUiData as the playlist screen.
         */
        public final Function0<Unit> onPlayClick;
        public final Function0<Unit> onShuffleClick;
        public final Function1<PlaylistItemUiData, Unit> onPlaylistItemClick;
        public final Function1<PlaylistItemUiData, Unit> onPlayNextClick;
        public final Function1<PlaylistItemUiData, Unit> onAddToQueueClick;
        /**
         * Takes no argument, so the shared playlist it saves must already be known to the function
         * itself.
         */
        public final Function0<Unit> onSaveSharedPlaylist;
        public final Function0<Unit> onSignInSuccessful;

        /**
         * Stores the thirteen references without null checks. A null makes hashCode throw later,
         * and equals too when the null sits in the receiving instance.
         */
        public PlaylistPreviewUiState(MutableStateFlow<DialogUiState<?>> dialogUiStateFlow, StateFlow<PlaylistScreenUiData> playlistScreenUiDataFlow, MutableEventStateFlow<Boolean> popBackStackEventFlow, MutableEventStateFlow<Boolean> showSignInEventFlow, MutableEventStateFlow<Username> showSignInAgainEventFlow, MutableEventStateFlow<Boolean> restartAppEventFlow, Function0<Unit> onPlayClick, Function0<Unit> onShuffleClick, Function1<PlaylistItemUiData, Unit> onPlaylistItemClick, Function1<PlaylistItemUiData, Unit> onPlayNextClick, Function1<PlaylistItemUiData, Unit> onAddToQueueClick, Function0<Unit> onSaveSharedPlaylist, Function0<Unit> onSignInSuccessful) {
            this.dialogUiStateFlow = dialogUiStateFlow;
            this.playlistScreenUiDataFlow = playlistScreenUiDataFlow;
            this.popBackStackEventFlow = popBackStackEventFlow;
            this.showSignInEventFlow = showSignInEventFlow;
            this.showSignInAgainEventFlow = showSignInAgainEventFlow;
            this.restartAppEventFlow = restartAppEventFlow;
            this.onPlayClick = onPlayClick;
            this.onShuffleClick = onShuffleClick;
            this.onPlaylistItemClick = onPlaylistItemClick;
            this.onPlayNextClick = onPlayNextClick;
            this.onAddToQueueClick = onAddToQueueClick;
            this.onSaveSharedPlaylist = onSaveSharedPlaylist;
            this.onSignInSuccessful = onSignInSuccessful;
        }

        /**
         * Identity returns true at once. Otherwise every field must compare equal through its own
         * equals, checked in declaration order and stopping at the first mismatch.
         */
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlaylistPreviewUiState)) {
                return false;
            }
            PlaylistPreviewUiState playlistPreviewUiState = (PlaylistPreviewUiState) other;
            return this.dialogUiStateFlow.equals(playlistPreviewUiState.dialogUiStateFlow) && this.playlistScreenUiDataFlow.equals(playlistPreviewUiState.playlistScreenUiDataFlow) && this.popBackStackEventFlow.equals(playlistPreviewUiState.popBackStackEventFlow) && this.showSignInEventFlow.equals(playlistPreviewUiState.showSignInEventFlow) && this.showSignInAgainEventFlow.equals(playlistPreviewUiState.showSignInAgainEventFlow) && this.restartAppEventFlow.equals(playlistPreviewUiState.restartAppEventFlow) && this.onPlayClick.equals(playlistPreviewUiState.onPlayClick) && this.onShuffleClick.equals(playlistPreviewUiState.onShuffleClick) && this.onPlaylistItemClick.equals(playlistPreviewUiState.onPlaylistItemClick) && this.onPlayNextClick.equals(playlistPreviewUiState.onPlayNextClick) && this.onAddToQueueClick.equals(playlistPreviewUiState.onAddToQueueClick) && this.onSaveSharedPlaylist.equals(playlistPreviewUiState.onSaveSharedPlaylist) && this.onSignInSuccessful.equals(playlistPreviewUiState.onSignInSuccessful);
        }

        public final int hashCode() {
            // Same scheme as the playlist state: each field after playlistScreenUiDataFlow is
            // added to the running value times 31. Example of the last step: a running value of 2
            // and onSignInSuccessful hashing to 5 gives 5 + 31 × 2 = 67. Int overflow wraps.
            return this.onSignInSuccessful.hashCode() + ((this.onSaveSharedPlaylist.hashCode() + ((this.onAddToQueueClick.hashCode() + ((this.onPlayNextClick.hashCode() + ((this.onPlaylistItemClick.hashCode() + ((this.onShuffleClick.hashCode() + ((this.onPlayClick.hashCode() + ((this.restartAppEventFlow.hashCode() + ((this.showSignInAgainEventFlow.hashCode() + ((this.showSignInEventFlow.hashCode() + ((this.popBackStackEventFlow.hashCode() + Animation.m(this.playlistScreenUiDataFlow, this.dialogUiStateFlow.hashCode() * 31, 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
        }

        /**
         * Lists each field as name=value in declaration order, using each reference's own
         * toString.
         */
        public final String toString() {
            MutableStateFlow dialogUiStateFlow = this.dialogUiStateFlow;
            StateFlow playlistScreenUiDataFlow = this.playlistScreenUiDataFlow;
            MutableEventStateFlow popBackStackEventFlow = this.popBackStackEventFlow;
            MutableEventStateFlow showSignInEventFlow = this.showSignInEventFlow;
            MutableEventStateFlow showSignInAgainEventFlow = this.showSignInAgainEventFlow;
            MutableEventStateFlow restartAppEventFlow = this.restartAppEventFlow;
            Function0 onPlayClick = this.onPlayClick;
            Function0 onShuffleClick = this.onShuffleClick;
            Function1 onPlaylistItemClick = this.onPlaylistItemClick;
            Function1 onPlayNextClick = this.onPlayNextClick;
            Function1 onAddToQueueClick = this.onAddToQueueClick;
            Function0 onSaveSharedPlaylist = this.onSaveSharedPlaylist;
            Function0 onSignInSuccessful = this.onSignInSuccessful;
            StringBuilder sb = Logger$_CC.m("PlaylistPreviewUiState(dialogUiStateFlow=", dialogUiStateFlow, ", playlistScreenUiDataFlow=", playlistScreenUiDataFlow, ", popBackStackEventFlow=");
            // From popBackStackEventFlow on, each field is appended right after its label, and a
            // closing parenthesis ends the text.
            sb.append(popBackStackEventFlow);
            sb.append(", showSignInEventFlow=");
            sb.append(showSignInEventFlow);
            sb.append(", showSignInAgainEventFlow=");
            sb.append(showSignInAgainEventFlow);
            sb.append(", restartAppEventFlow=");
            sb.append(restartAppEventFlow);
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
            sb.append(", onSaveSharedPlaylist=");
            sb.append(onSaveSharedPlaylist);
            sb.append(", onSignInSuccessful=");
            sb.append(onSignInSuccessful);
            sb.append(")");
            return sb.toString();
        }
    }
