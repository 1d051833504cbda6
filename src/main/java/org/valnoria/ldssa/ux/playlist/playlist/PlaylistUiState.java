/*
 * Bundles what a playlist screen shows and every action it can trigger into one holder. It holds
 * read-only and writable state flows for the dialog, menu items, screen data and refresh status,
 * event flows for sign-in and restart prompts, and fourteen callbacks for user actions. A producer
 * builds it once with all twenty-one references. A consumer then collects the flows and invokes
 * the callbacks, so data travels out through the flows and user input comes back through the
 * functions. Equality, hashing and the string form all cover every field in declaration order, so
 * two holders match only when each reference matches.
 */
package org.valnoria.ldssa.ux.playlist.playlist;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow;
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem;
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState;
import org.valnoria.ldsaccount.model.domain.Username;
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId;
import org.valnoria.ldssa.shared.model.domain.ScreenId;
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem;
import org.valdaza.mobile.commons.data.AudioAssetId;
import java.util.List;
import kotlin.Unit;
import org.slf4j.Logger$_CC;

/**
 * Holds plain references and has no setters or copies, so any change a consumer sees must arrive
 * through the flows rather than by replacing a field.
 */
public final class PlaylistUiState {
        /**
         * Typed as MutableStateFlow, so any holder of this object can write the current dialog
         * state; the wildcard lets a dialog state with any payload type be stored.
         */
        public final MutableStateFlow<DialogUiState<?>> dialogUiStateFlow;
        /**
         * Read-only to holders, so the menu item list can only be observed here and its contents
         * are controlled by whoever built the flow.
         */
        public final StateFlow<List<AppBarMenuItem>> appBarMenuItemsFlow;
        /**
         * Read-only stream of the screen content; holders observe it but cannot push values into
         * it.
         */
        public final StateFlow<PlaylistScreenUiData> playlistScreenUiDataFlow;
        /**
         * Writable boolean state, unlike the two read-only flows above, so the refresh status can
         * be set by any holder of this object.
         */
        public final MutableStateFlow<Boolean> refreshingFlow;
        /**
         * The three event flows share one wrapper type; the sign-in-again flow carries a Username
         * payload instead of a Boolean.
         */
        public final MutableEventStateFlow<Boolean> showSignInEventFlow;
        public final MutableEventStateFlow<Username> showSignInAgainEventFlow;
        public final MutableEventStateFlow<Boolean> restartAppEventFlow;
        /**
         * Function0 callbacks take no argument, so whatever they act on must already be known to
         * the function itself.
         */
        public final Function0<Unit> onAddToPlaylistClick;
        public final Function0<Unit> onPlayClick;
        public final Function0<Unit> onShuffleClick;
        /**
         * These three take the UI row model, while the callbacks below take domain types
         * (PlaylistItem, PlaylistItemId, AudioAssetId), so callers must pass the matching model
         * for each action.
         */
        public final Function1<PlaylistItemUiData, Unit> onPlaylistItemClick;
        public final Function1<PlaylistItemUiData, Unit> onPlayNextClick;
        public final Function1<PlaylistItemUiData, Unit> onAddToQueueClick;
        public final Function1<PlaylistItem, Unit> onAddItemToPlaylistClick;
        /**
         * Removal is keyed by PlaylistItemId alone, and download removal below by AudioAssetId
         * alone, so neither needs the full item.
         */
        public final Function1<PlaylistItemId, Unit> onRemoveFromPlaylistClick;
        public final Function1<PlaylistItem, Unit> onDownloadSongClick;
        public final Function1<AudioAssetId, Unit> onRemoveDownloadClick;
        public final Function1<PlaylistItem, Unit> onGoToContentClick;
        /**
         * Takes a ScreenId, the only callback whose argument is not an item model or an id.
         */
        public final Function1<ScreenId, Unit> saveScreenState;
        /**
         * Invoking refresh only calls the function; this class never writes refreshingFlow itself,
         * so any progress has to be published through that flow by whoever holds it.
         */
        public final Function0<Unit> refresh;
        public final Function0<Unit> onSignInSuccessful;

        /**
         * Stores all twenty-one references without checks. A null argument is accepted here but
         * makes hashCode throw NullPointerException later, and equals too when the null sits in
         * the receiving instance, since both call methods on every field.
         */
        public PlaylistUiState(MutableStateFlow<DialogUiState<?>> dialogUiStateFlow, StateFlow<List<AppBarMenuItem>> appBarMenuItemsFlow, StateFlow<PlaylistScreenUiData> playlistScreenUiDataFlow, MutableStateFlow<Boolean> refreshingFlow, MutableEventStateFlow<Boolean> showSignInEventFlow, MutableEventStateFlow<Username> showSignInAgainEventFlow, MutableEventStateFlow<Boolean> restartAppEventFlow, Function0<Unit> onAddToPlaylistClick, Function0<Unit> onPlayClick, Function0<Unit> onShuffleClick, Function1<PlaylistItemUiData, Unit> onPlaylistItemClick, Function1<PlaylistItemUiData, Unit> onPlayNextClick, Function1<PlaylistItemUiData, Unit> onAddToQueueClick, Function1<PlaylistItem, Unit> onAddItemToPlaylistClick, Function1<PlaylistItemId, Unit> onRemoveFromPlaylistClick, Function1<PlaylistItem, Unit> onDownloadSongClick, Function1<AudioAssetId, Unit> onRemoveDownloadClick, Function1<PlaylistItem, Unit> onGoToContentClick, Function1<ScreenId, Unit> saveScreenState, Function0<Unit> refresh, Function0<Unit> onSignInSuccessful) {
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
         * Equal when other is the same instance, or a PlaylistUiState whose twenty-one fields each
         * compare equal. Flows and callbacks use their own equals, so two holders built from
         * different lambda instances need not match.
         */
        public final boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof PlaylistUiState)) {
                    return false;
                }
                PlaylistUiState other2 = (PlaylistUiState) other;
                // The chain stops at the first mismatch, so fields after it are not examined; the
                // order follows the constructor's.
                if (!this.dialogUiStateFlow.equals(other2.dialogUiStateFlow) || !this.appBarMenuItemsFlow.equals(other2.appBarMenuItemsFlow) || !this.playlistScreenUiDataFlow.equals(other2.playlistScreenUiDataFlow) || !this.refreshingFlow.equals(other2.refreshingFlow) || !this.showSignInEventFlow.equals(other2.showSignInEventFlow) || !this.showSignInAgainEventFlow.equals(other2.showSignInAgainEventFlow) || !this.restartAppEventFlow.equals(other2.restartAppEventFlow) || !this.onAddToPlaylistClick.equals(other2.onAddToPlaylistClick) || !this.onPlayClick.equals(other2.onPlayClick) || !this.onShuffleClick.equals(other2.onShuffleClick) || !this.onPlaylistItemClick.equals(other2.onPlaylistItemClick) || !this.onPlayNextClick.equals(other2.onPlayNextClick) || !this.onAddToQueueClick.equals(other2.onAddToQueueClick) || !this.onAddItemToPlaylistClick.equals(other2.onAddItemToPlaylistClick) || !this.onRemoveFromPlaylistClick.equals(other2.onRemoveFromPlaylistClick) || !this.onDownloadSongClick.equals(other2.onDownloadSongClick) || !this.onRemoveDownloadClick.equals(other2.onRemoveDownloadClick) || !this.onGoToContentClick.equals(other2.onGoToContentClick) || !this.saveScreenState.equals(other2.saveScreenState) || !this.refresh.equals(other2.refresh) || !this.onSignInSuccessful.equals(other2.onSignInSuccessful)) {
                    return false;
                }
            }
            return true;
        }

        public final int hashCode() {
            // Each field after refreshingFlow is folded inline in declaration order: its hash is
            // added to the running value times 31. Example for the last two steps: a running value
            // of 1, refresh hashing to 2 and onSignInSuccessful to 3 gives 3 + 31 × (2 + 31 × 1) =
            // 1026. Overflow wraps as int arithmetic does.
            return this.onSignInSuccessful.hashCode() + ((this.refresh.hashCode() + ((this.saveScreenState.hashCode() + ((this.onGoToContentClick.hashCode() + ((this.onRemoveDownloadClick.hashCode() + ((this.onDownloadSongClick.hashCode() + ((this.onRemoveFromPlaylistClick.hashCode() + ((this.onAddItemToPlaylistClick.hashCode() + ((this.onAddToQueueClick.hashCode() + ((this.onPlayNextClick.hashCode() + ((this.onPlaylistItemClick.hashCode() + ((this.onShuffleClick.hashCode() + ((this.onPlayClick.hashCode() + ((this.onAddToPlaylistClick.hashCode() + ((this.restartAppEventFlow.hashCode() + ((this.showSignInAgainEventFlow.hashCode() + ((this.showSignInEventFlow.hashCode() + Animation.m(this.refreshingFlow, Animation.m(this.playlistScreenUiDataFlow, Animation.m(this.appBarMenuItemsFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
        }

        /**
         * Produces a name=value listing of every field, printing each flow and callback through
         * its own toString.
         */
        public final String toString() {
            MutableStateFlow dialogUiStateFlow = this.dialogUiStateFlow;
            StateFlow appBarMenuItemsFlow = this.appBarMenuItemsFlow;
            StateFlow playlistScreenUiDataFlow = this.playlistScreenUiDataFlow;
            MutableStateFlow refreshingFlow = this.refreshingFlow;
            MutableEventStateFlow showSignInEventFlow = this.showSignInEventFlow;
            MutableEventStateFlow showSignInAgainEventFlow = this.showSignInAgainEventFlow;
            MutableEventStateFlow restartAppEventFlow = this.restartAppEventFlow;
            Function0 onAddToPlaylistClick = this.onAddToPlaylistClick;
            Function0 onPlayClick = this.onPlayClick;
            Function0 onShuffleClick = this.onShuffleClick;
            Function1 onPlaylistItemClick = this.onPlaylistItemClick;
            Function1 onPlayNextClick = this.onPlayNextClick;
            Function1 onAddToQueueClick = this.onAddToQueueClick;
            Function1 onAddItemToPlaylistClick = this.onAddItemToPlaylistClick;
            Function1 onRemoveFromPlaylistClick = this.onRemoveFromPlaylistClick;
            Function1 onDownloadSongClick = this.onDownloadSongClick;
            Function1 onRemoveDownloadClick = this.onRemoveDownloadClick;
            Function1 onGoToContentClick = this.onGoToContentClick;
            Function1 saveScreenState = this.saveScreenState;
            Function0 refresh = this.refresh;
            Function0 onSignInSuccessful = this.onSignInSuccessful;
            StringBuilder sb = Logger$_CC.m("PlaylistUiState(dialogUiStateFlow=", dialogUiStateFlow, ", appBarMenuItemsFlow=", appBarMenuItemsFlow, ", playlistScreenUiDataFlow=");
            // From here each remaining field is appended right after its label, in declaration
            // order, and a closing parenthesis ends the text.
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
