/*
 * Packs fifteen flow references and twenty-six MainViewModel$$ExternalSyntheticLambda0,
 * MainViewModel$$ExternalSyntheticLambda1 and MainViewModel$$ExternalSyntheticLambda2 references
 * into one immutable value that a caller builds once and passes on as a unit. The class never
 * collects a flow or invokes any stored object; it only keeps the references and gives the bundle
 * value semantics. equals, hashCode and toString each walk all forty-one fields in declaration
 * order. Whenever a field is added, removed or reordered, the field list, the constructor and
 * those three methods must change together.
 */
package org.valnoria.media.ux.mediaplayer;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

import org.valnoria.ldssa.ux.main.MainViewModel$$ExternalSyntheticLambda0;
import org.valnoria.ldssa.ux.main.MainViewModel$$ExternalSyntheticLambda1;
import org.valnoria.ldssa.ux.main.MainViewModel$$ExternalSyntheticLambda2;
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow;

/**
 * The class is final and has only public final fields with no setters, so an instance's references
 * are fixed at construction. The values carried by the state flows can still change over time,
 * because holding a reference to a state flow does not freeze its current value.
 */
public final class MediaPlayerState {
    /**
     * This field and the thirteen from currentMediaItemFlow through repeatModeFlow are typed as
     * ReadonlyStateFlow. That type exposes a state flow's value and its updates without letting
     * anyone holding this reference set the value.
     */
    public final ReadonlyStateFlow mediaPlayerVisibleFlow;
    /**
     * This is the one flow field typed as MutableEventStateFlow rather than ReadonlyStateFlow. It
     * is still compared, hashed and printed exactly like every other field.
     */
    public final MutableEventStateFlow requestMinimizePlayerFlow;
    public final ReadonlyStateFlow currentMediaItemFlow;
    public final ReadonlyStateFlow currentMediaItemsFlow;
    public final ReadonlyStateFlow mediaLibraryOverflowMenuFlow;
    public final ReadonlyStateFlow statusInfoFlow;
    public final ReadonlyStateFlow mediaPlaybackStateFlow;
    public final ReadonlyStateFlow mediaProgressFlow;
    public final ReadonlyStateFlow isPlayingFlow;
    public final ReadonlyStateFlow isCastingFlow;
    public final ReadonlyStateFlow audioPlaybackSpeedTypeFlow;
    public final ReadonlyStateFlow audioPlaybackSpeedCustomFlow;
    public final ReadonlyStateFlow shuffleModeButtonEnabledFlow;
    public final ReadonlyStateFlow shuffleModeEnabledFlow;
    public final ReadonlyStateFlow repeatModeFlow;
    /**
     * From here to the end of the list, the fields hold MainViewModel$$ExternalSyntheticLambda0,
     * MainViewModel$$ExternalSyntheticLambda1 or MainViewModel$$ExternalSyntheticLambda2 objects,
     * fourteen, eight and four of them respectively. No code in this class calls them, so what
     * they do and when they may be called is settled by whoever builds and reads this holder.
     */
    public final MainViewModel$$ExternalSyntheticLambda0 updateAudioPlayback;
    public final MainViewModel$$ExternalSyntheticLambda0 onCloseClick;
    public final MainViewModel$$ExternalSyntheticLambda0 onPlayPauseClick;
    public final MainViewModel$$ExternalSyntheticLambda0 onSkipPreviousClick;
    public final MainViewModel$$ExternalSyntheticLambda0 onSkipNextClick;
    public final MainViewModel$$ExternalSyntheticLambda0 onReplayTenClick;
    public final MainViewModel$$ExternalSyntheticLambda0 onForwardTenClick;
    public final MainViewModel$$ExternalSyntheticLambda1 onPreviousTextSegmentClick;
    public final MainViewModel$$ExternalSyntheticLambda1 onNextTextSegmentClick;
    public final MainViewModel$$ExternalSyntheticLambda0 onSeekStarted;
    public final MainViewModel$$ExternalSyntheticLambda1 onSeekEnded;
    public final MainViewModel$$ExternalSyntheticLambda2 onSeekTo;
    public final MainViewModel$$ExternalSyntheticLambda2 formatProgress;
    public final MainViewModel$$ExternalSyntheticLambda1 setAudioPlaybackSpeedType;
    public final MainViewModel$$ExternalSyntheticLambda1 setAudioPlaybackSpeedCustom;
    public final MainViewModel$$ExternalSyntheticLambda1 onSleepTimerTypeSelected;
    public final MainViewModel$$ExternalSyntheticLambda0 onShuffleClick;
    public final MainViewModel$$ExternalSyntheticLambda0 onRepeatModeClick;
    public final MainViewModel$$ExternalSyntheticLambda0 isPreviousAvailable;
    public final MainViewModel$$ExternalSyntheticLambda0 isNextAvailable;
    public final MainViewModel$$ExternalSyntheticLambda0 isPreviousParagraphAvailable;
    public final MainViewModel$$ExternalSyntheticLambda0 isNextParagraphAvailable;
    public final MainViewModel$$ExternalSyntheticLambda2 onPlayingNextListItemClick;
    public final MainViewModel$$ExternalSyntheticLambda1 removeMediaItem;
    public final MainViewModel$$ExternalSyntheticLambda2 moveMediaItem;
    public final MainViewModel$$ExternalSyntheticLambda1 onTitleClick;

    /**
     * The constructor takes one argument per field, in exactly the field declaration order, and
     * stores each as given. Many parameters share a type; fourteen are ReadonlyStateFlow, for
     * example. A call that swaps two such neighbours still compiles, so callers must match each
     * name to its position. No argument is checked, yet equals and hashCode call methods on every
     * field of this instance, so a null for any of them makes those calls throw
     * NullPointerException.
     */
    public MediaPlayerState(
        ReadonlyStateFlow mediaPlayerVisibleFlow,
        MutableEventStateFlow requestMinimizePlayerFlow,
        ReadonlyStateFlow currentMediaItemFlow,
        ReadonlyStateFlow currentMediaItemsFlow,
        ReadonlyStateFlow mediaLibraryOverflowMenuFlow,
        ReadonlyStateFlow statusInfoFlow,
        ReadonlyStateFlow mediaPlaybackStateFlow,
        ReadonlyStateFlow mediaProgressFlow,
        ReadonlyStateFlow isPlayingFlow,
        ReadonlyStateFlow isCastingFlow,
        ReadonlyStateFlow audioPlaybackSpeedTypeFlow,
        ReadonlyStateFlow audioPlaybackSpeedCustomFlow,
        ReadonlyStateFlow shuffleModeButtonEnabledFlow,
        ReadonlyStateFlow shuffleModeEnabledFlow,
        ReadonlyStateFlow repeatModeFlow,
        MainViewModel$$ExternalSyntheticLambda0 updateAudioPlayback,
        MainViewModel$$ExternalSyntheticLambda0 onCloseClick,
        MainViewModel$$ExternalSyntheticLambda0 onPlayPauseClick,
        MainViewModel$$ExternalSyntheticLambda0 onSkipPreviousClick,
        MainViewModel$$ExternalSyntheticLambda0 onSkipNextClick,
        MainViewModel$$ExternalSyntheticLambda0 onReplayTenClick,
        MainViewModel$$ExternalSyntheticLambda0 onForwardTenClick,
        MainViewModel$$ExternalSyntheticLambda1 onPreviousTextSegmentClick,
        MainViewModel$$ExternalSyntheticLambda1 onNextTextSegmentClick,
        MainViewModel$$ExternalSyntheticLambda0 onSeekStarted,
        MainViewModel$$ExternalSyntheticLambda1 onSeekEnded,
        MainViewModel$$ExternalSyntheticLambda2 onSeekTo,
        MainViewModel$$ExternalSyntheticLambda2 formatProgress,
        MainViewModel$$ExternalSyntheticLambda1 setAudioPlaybackSpeedType,
        MainViewModel$$ExternalSyntheticLambda1 setAudioPlaybackSpeedCustom,
        MainViewModel$$ExternalSyntheticLambda1 onSleepTimerTypeSelected,
        MainViewModel$$ExternalSyntheticLambda0 onShuffleClick,
        MainViewModel$$ExternalSyntheticLambda0 onRepeatModeClick,
        MainViewModel$$ExternalSyntheticLambda0 isPreviousAvailable,
        MainViewModel$$ExternalSyntheticLambda0 isNextAvailable,
        MainViewModel$$ExternalSyntheticLambda0 isPreviousParagraphAvailable,
        MainViewModel$$ExternalSyntheticLambda0 isNextParagraphAvailable,
        MainViewModel$$ExternalSyntheticLambda2 onPlayingNextListItemClick,
        MainViewModel$$ExternalSyntheticLambda1 removeMediaItem,
        MainViewModel$$ExternalSyntheticLambda2 moveMediaItem,
        MainViewModel$$ExternalSyntheticLambda1 onTitleClick
    ) {
        // These are plain reference assignments. The holder shares the caller's flow and callback
        // objects rather than copying them, so anything a flow emits is seen by everyone holding
        // either reference.
        this.mediaPlayerVisibleFlow = mediaPlayerVisibleFlow;
        this.requestMinimizePlayerFlow = requestMinimizePlayerFlow;
        this.currentMediaItemFlow = currentMediaItemFlow;
        this.currentMediaItemsFlow = currentMediaItemsFlow;
        this.mediaLibraryOverflowMenuFlow = mediaLibraryOverflowMenuFlow;
        this.statusInfoFlow = statusInfoFlow;
        this.mediaPlaybackStateFlow = mediaPlaybackStateFlow;
        this.mediaProgressFlow = mediaProgressFlow;
        this.isPlayingFlow = isPlayingFlow;
        this.isCastingFlow = isCastingFlow;
        this.audioPlaybackSpeedTypeFlow = audioPlaybackSpeedTypeFlow;
        this.audioPlaybackSpeedCustomFlow = audioPlaybackSpeedCustomFlow;
        this.shuffleModeButtonEnabledFlow = shuffleModeButtonEnabledFlow;
        this.shuffleModeEnabledFlow = shuffleModeEnabledFlow;
        this.repeatModeFlow = repeatModeFlow;
        this.updateAudioPlayback = updateAudioPlayback;
        this.onCloseClick = onCloseClick;
        this.onPlayPauseClick = onPlayPauseClick;
        this.onSkipPreviousClick = onSkipPreviousClick;
        this.onSkipNextClick = onSkipNextClick;
        this.onReplayTenClick = onReplayTenClick;
        this.onForwardTenClick = onForwardTenClick;
        this.onPreviousTextSegmentClick = onPreviousTextSegmentClick;
        this.onNextTextSegmentClick = onNextTextSegmentClick;
        this.onSeekStarted = onSeekStarted;
        this.onSeekEnded = onSeekEnded;
        this.onSeekTo = onSeekTo;
        this.formatProgress = formatProgress;
        this.setAudioPlaybackSpeedType = setAudioPlaybackSpeedType;
        this.setAudioPlaybackSpeedCustom = setAudioPlaybackSpeedCustom;
        this.onSleepTimerTypeSelected = onSleepTimerTypeSelected;
        this.onShuffleClick = onShuffleClick;
        this.onRepeatModeClick = onRepeatModeClick;
        this.isPreviousAvailable = isPreviousAvailable;
        this.isNextAvailable = isNextAvailable;
        this.isPreviousParagraphAvailable = isPreviousParagraphAvailable;
        this.isNextParagraphAvailable = isNextParagraphAvailable;
        this.onPlayingNextListItemClick = onPlayingNextListItemClick;
        this.removeMediaItem = removeMediaItem;
        this.moveMediaItem = moveMediaItem;
        this.onTitleClick = onTitleClick;
    }

    /**
     * Two states are equal only when each of the forty-one fields is equal by that field's own
     * equals. What equality means for the holder therefore rests entirely on how the flow and
     * MainViewModel$$ExternalSyntheticLambda types define equals.
     */
    public final boolean equals(Object obj) {
        // The identity check comes first, so comparing an instance with itself returns true
        // without touching any field.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for any other type, so equals(null) returns false
        // rather than throwing. Because the class is final, no subclass can make this check
        // asymmetric.
        if (!(obj instanceof MediaPlayerState)) {
            return false;
        }
        // The cast cannot fail, because the instanceof test above has already ruled out null and
        // every other type.
        MediaPlayerState otherState = (MediaPlayerState) obj;
        // The && chain stops at the first unequal field in declaration order. A mismatch in
        // mediaPlayerVisibleFlow is found after one call, while confirming full equality costs all
        // forty-one comparisons.
        return this.mediaPlayerVisibleFlow.equals(otherState.mediaPlayerVisibleFlow) &&
               this.requestMinimizePlayerFlow.equals(otherState.requestMinimizePlayerFlow) &&
               this.currentMediaItemFlow.equals(otherState.currentMediaItemFlow) &&
               this.currentMediaItemsFlow.equals(otherState.currentMediaItemsFlow) &&
               this.mediaLibraryOverflowMenuFlow.equals(otherState.mediaLibraryOverflowMenuFlow) &&
               this.statusInfoFlow.equals(otherState.statusInfoFlow) &&
               this.mediaPlaybackStateFlow.equals(otherState.mediaPlaybackStateFlow) &&
               this.mediaProgressFlow.equals(otherState.mediaProgressFlow) &&
               this.isPlayingFlow.equals(otherState.isPlayingFlow) &&
               this.isCastingFlow.equals(otherState.isCastingFlow) &&
               this.audioPlaybackSpeedTypeFlow.equals(otherState.audioPlaybackSpeedTypeFlow) &&
               this.audioPlaybackSpeedCustomFlow.equals(otherState.audioPlaybackSpeedCustomFlow) &&
               this.shuffleModeButtonEnabledFlow.equals(otherState.shuffleModeButtonEnabledFlow) &&
               this.shuffleModeEnabledFlow.equals(otherState.shuffleModeEnabledFlow) &&
               this.repeatModeFlow.equals(otherState.repeatModeFlow) &&
               this.updateAudioPlayback.equals(otherState.updateAudioPlayback) &&
               this.onCloseClick.equals(otherState.onCloseClick) &&
               this.onPlayPauseClick.equals(otherState.onPlayPauseClick) &&
               this.onSkipPreviousClick.equals(otherState.onSkipPreviousClick) &&
               this.onSkipNextClick.equals(otherState.onSkipNextClick) &&
               this.onReplayTenClick.equals(otherState.onReplayTenClick) &&
               this.onForwardTenClick.equals(otherState.onForwardTenClick) &&
               this.onPreviousTextSegmentClick.equals(otherState.onPreviousTextSegmentClick) &&
               this.onNextTextSegmentClick.equals(otherState.onNextTextSegmentClick) &&
               this.onSeekStarted.equals(otherState.onSeekStarted) &&
               this.onSeekEnded.equals(otherState.onSeekEnded) &&
               this.onSeekTo.equals(otherState.onSeekTo) &&
               this.formatProgress.equals(otherState.formatProgress) &&
               this.setAudioPlaybackSpeedType.equals(otherState.setAudioPlaybackSpeedType) &&
               this.setAudioPlaybackSpeedCustom.equals(otherState.setAudioPlaybackSpeedCustom) &&
               this.onSleepTimerTypeSelected.equals(otherState.onSleepTimerTypeSelected) &&
               this.onShuffleClick.equals(otherState.onShuffleClick) &&
               this.onRepeatModeClick.equals(otherState.onRepeatModeClick) &&
               this.isPreviousAvailable.equals(otherState.isPreviousAvailable) &&
               this.isNextAvailable.equals(otherState.isNextAvailable) &&
               this.isPreviousParagraphAvailable.equals(otherState.isPreviousParagraphAvailable) &&
               this.isNextParagraphAvailable.equals(otherState.isNextParagraphAvailable) &&
               this.onPlayingNextListItemClick.equals(otherState.onPlayingNextListItemClick) &&
               this.removeMediaItem.equals(otherState.removeMediaItem) &&
               this.moveMediaItem.equals(otherState.moveMediaItem) &&
               this.onTitleClick.equals(otherState.onTitleClick);
    }

    /**
     * The field hashes are folded in the same order that equals compares the fields. States that
     * equals reports as equal therefore get the same hash, as long as each field type keeps its
     * own equals and hashCode consistent.
     */
    public final int hashCode() {
        // The fold starts from the first field's hash rather than a separate seed. With hashes 1,
        // 2 and 3 for the first three fields, the running result goes 1, then 31*1+2 = 33, then
        // 31*33+3 = 1026.
        int result = mediaPlayerVisibleFlow.hashCode();
        // Each step multiplies by 31 and adds the next hash in int arithmetic, and overflow wraps
        // silently. The multiply makes order count: swapping two fields' values, with hashes a and
        // b, gives 31*b+a instead of 31*a+b, which differ unless a equals b.
        result = 31 * result + requestMinimizePlayerFlow.hashCode();
        result = 31 * result + currentMediaItemFlow.hashCode();
        result = 31 * result + currentMediaItemsFlow.hashCode();
        result = 31 * result + mediaLibraryOverflowMenuFlow.hashCode();
        result = 31 * result + statusInfoFlow.hashCode();
        result = 31 * result + mediaPlaybackStateFlow.hashCode();
        result = 31 * result + mediaProgressFlow.hashCode();
        result = 31 * result + isPlayingFlow.hashCode();
        result = 31 * result + isCastingFlow.hashCode();
        result = 31 * result + audioPlaybackSpeedTypeFlow.hashCode();
        result = 31 * result + audioPlaybackSpeedCustomFlow.hashCode();
        result = 31 * result + shuffleModeButtonEnabledFlow.hashCode();
        result = 31 * result + shuffleModeEnabledFlow.hashCode();
        result = 31 * result + repeatModeFlow.hashCode();
        result = 31 * result + updateAudioPlayback.hashCode();
        result = 31 * result + onCloseClick.hashCode();
        result = 31 * result + onPlayPauseClick.hashCode();
        result = 31 * result + onSkipPreviousClick.hashCode();
        result = 31 * result + onSkipNextClick.hashCode();
        result = 31 * result + onReplayTenClick.hashCode();
        result = 31 * result + onForwardTenClick.hashCode();
        result = 31 * result + onPreviousTextSegmentClick.hashCode();
        result = 31 * result + onNextTextSegmentClick.hashCode();
        result = 31 * result + onSeekStarted.hashCode();
        result = 31 * result + onSeekEnded.hashCode();
        result = 31 * result + onSeekTo.hashCode();
        result = 31 * result + formatProgress.hashCode();
        result = 31 * result + setAudioPlaybackSpeedType.hashCode();
        result = 31 * result + setAudioPlaybackSpeedCustom.hashCode();
        result = 31 * result + onSleepTimerTypeSelected.hashCode();
        result = 31 * result + onShuffleClick.hashCode();
        result = 31 * result + onRepeatModeClick.hashCode();
        result = 31 * result + isPreviousAvailable.hashCode();
        result = 31 * result + isNextAvailable.hashCode();
        result = 31 * result + isPreviousParagraphAvailable.hashCode();
        result = 31 * result + isNextParagraphAvailable.hashCode();
        result = 31 * result + onPlayingNextListItemClick.hashCode();
        result = 31 * result + removeMediaItem.hashCode();
        result = 31 * result + moveMediaItem.hashCode();
        result = 31 * result + onTitleClick.hashCode();
        // After wrapping the result may be negative, which hash-based collections accept like any
        // other int.
        return result;
    }

    /**
     * Builds a one-line description that names every field in declaration order, with each value
     * rendered by its own toString.
     */
    public final String toString() {
        // String concatenation prints a null field as the text null instead of throwing, so unlike
        // equals and hashCode this method still returns on a holder built with null arguments. The
        // output can be long, since it embeds the text of all forty-one objects.
        return "MediaPlayerState(mediaPlayerVisibleFlow=" + mediaPlayerVisibleFlow + 
               ", requestMinimizePlayerFlow=" + requestMinimizePlayerFlow + 
               ", currentMediaItemFlow=" + currentMediaItemFlow + 
               ", currentMediaItemsFlow=" + currentMediaItemsFlow + 
               ", mediaLibraryOverflowMenuFlow=" + mediaLibraryOverflowMenuFlow + 
               ", statusInfoFlow=" + statusInfoFlow + 
               ", mediaPlaybackStateFlow=" + mediaPlaybackStateFlow + 
               ", mediaProgressFlow=" + mediaProgressFlow + 
               ", isPlayingFlow=" + isPlayingFlow + 
               ", isCastingFlow=" + isCastingFlow + 
               ", audioPlaybackSpeedTypeFlow=" + audioPlaybackSpeedTypeFlow + 
               ", audioPlaybackSpeedCustomFlow=" + audioPlaybackSpeedCustomFlow + 
               ", shuffleModeButtonEnabledFlow=" + shuffleModeButtonEnabledFlow + 
               ", shuffleModeEnabledFlow=" + shuffleModeEnabledFlow + 
               ", repeatModeFlow=" + repeatModeFlow + 
               ", updateAudioPlayback=" + updateAudioPlayback + 
               ", onCloseClick=" + onCloseClick + 
               ", onPlayPauseClick=" + onPlayPauseClick + 
               ", onSkipPreviousClick=" + onSkipPreviousClick + 
               ", onSkipNextClick=" + onSkipNextClick + 
               ", onReplayTenClick=" + onReplayTenClick + 
               ", onForwardTenClick=" + onForwardTenClick + 
               ", onPreviousTextSegmentClick=" + onPreviousTextSegmentClick + 
               ", onNextTextSegmentClick=" + onNextTextSegmentClick + 
               ", onSeekStarted=" + onSeekStarted + 
               ", onSeekEnded=" + onSeekEnded + 
               ", onSeekTo=" + onSeekTo + 
               ", formatProgress=" + formatProgress + 
               ", setAudioPlaybackSpeedType=" + setAudioPlaybackSpeedType + 
               ", setAudioPlaybackSpeedCustom=" + setAudioPlaybackSpeedCustom + 
               ", onSleepTimerTypeSelected=" + onSleepTimerTypeSelected + 
               ", onShuffleClick=" + onShuffleClick + 
               ", onRepeatModeClick=" + onRepeatModeClick + 
               ", isPreviousAvailable=" + isPreviousAvailable + 
               ", isNextAvailable=" + isNextAvailable + 
               ", isPreviousParagraphAvailable=" + isPreviousParagraphAvailable + 
               ", isNextParagraphAvailable=" + isNextParagraphAvailable + 
               ", onPlayingNextListItemClick=" + onPlayingNextListItemClick + 
               ", removeMediaItem=" + removeMediaItem + 
               ", moveMediaItem=" + moveMediaItem + 
               ", onTitleClick=" + onTitleClick + ")";
    }
}
