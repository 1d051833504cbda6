/*
 * Immutable value holder for the music directory screen, with six StateFlow streams (list mode,
 * scroll position, scroll section, filter text, result data, screen type) and four callbacks the
 * screen calls for filter edits, scroll changes, the keyboard button and item taps. The caller
 * builds every flow and handler. This class only stores them and bases equality, hashing and its
 * text form on all ten fields in declaration order.
 */
package org.valnoria.ldssa.ux.content.directory.music;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.ColumnScope$_CC;

import io.ktor.events.Events$$ExternalSynthetic$IA0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContentMusicDirectoryUiState {
    public final StateFlow listModeFlow;
    public final StateFlow scrollPositionFlow;
    public final StateFlow scrollSectionFlow;
    public final StateFlow filterTextFlow;
    public final StateFlow resultDataFlow;
    public final StateFlow screenTypeFlow;
    public final Function1 setFilterText;
    public final Function1 onScrollPositionChanged;
    public final Function0 onKeyboardFabClicked;
    public final Function1 onItemClicked;

    /**
     * The scroll position, filter text and screen type flows must be passed as MutableStateFlow,
     * but the fields hold them under the StateFlow type, so code reading them through this class
     * sees only the StateFlow interface.
     */
    public ContentMusicDirectoryUiState(StateFlow listModeFlow, MutableStateFlow scrollPositionFlow, StateFlow scrollSectionFlow, MutableStateFlow filterTextFlow, StateFlow resultDataFlow, MutableStateFlow screenTypeFlow, Function1 setFilterText, Function1 onScrollPositionChanged, Function0 onKeyboardFabClicked, Function1 onItemClicked) {
        // This is the only argument checked. A null here throws at once with the name
        // "scrollSectionFlow", while a null in any other argument is stored as given.
        Intrinsics.checkNotNullParameter(scrollSectionFlow, "scrollSectionFlow");
        this.listModeFlow = listModeFlow;
        this.scrollPositionFlow = scrollPositionFlow;
        this.scrollSectionFlow = scrollSectionFlow;
        this.filterTextFlow = filterTextFlow;
        this.resultDataFlow = resultDataFlow;
        this.screenTypeFlow = screenTypeFlow;
        this.setFilterText = setFilterText;
        this.onScrollPositionChanged = onScrollPositionChanged;
        this.onKeyboardFabClicked = onKeyboardFabClicked;
        this.onItemClicked = onItemClicked;
    }

    /**
     * Starts from listModeFlow.hashCode() * 31 and passes it through nested helper calls that take
     * scrollPositionFlow through onKeyboardFabClicked in declaration order, each with 31. It then
     * adds onItemClicked.hashCode(). The fields are the same ones equals compares. Both
     * listModeFlow and onItemClicked are dereferenced directly, so hashing needs both to be
     * non-null.
     */
    public final int hashCode() {
        int hashCode = this.listModeFlow.hashCode() * 31;
        return this.onItemClicked.hashCode() + ColumnScope$_CC.m(this.onKeyboardFabClicked, ColumnScope$_CC.m(this.onScrollPositionChanged, ColumnScope$_CC.m(this.setFilterText, Events$$ExternalSynthetic$IA0.m(this.screenTypeFlow, Events$$ExternalSynthetic$IA0.m(this.resultDataFlow, Events$$ExternalSynthetic$IA0.m(this.filterTextFlow, Events$$ExternalSynthetic$IA0.m(this.scrollSectionFlow, Events$$ExternalSynthetic$IA0.m(this.scrollPositionFlow, hashCode, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Lists every field as name=value in declaration order, for example
     * "ContentMusicDirectoryUiState(listModeFlow=..., scrollPositionFlow=..., ...,
     * onItemClicked=...)", with each flow and callback shown by its own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContentMusicDirectoryUiState(listModeFlow=");
        sb.append(this.listModeFlow);
        sb.append(", scrollPositionFlow=");
        sb.append(this.scrollPositionFlow);
        sb.append(", scrollSectionFlow=");
        sb.append(this.scrollSectionFlow);
        sb.append(", filterTextFlow=");
        sb.append(this.filterTextFlow);
        sb.append(", resultDataFlow=");
        sb.append(this.resultDataFlow);
        sb.append(", screenTypeFlow=");
        sb.append(this.screenTypeFlow);
        sb.append(", setFilterText=");
        sb.append(this.setFilterText);
        sb.append(", onScrollPositionChanged=");
        sb.append(this.onScrollPositionChanged);
        sb.append(", onKeyboardFabClicked=");
        sb.append(this.onKeyboardFabClicked);
        sb.append(", onItemClicked=");
        return Events$$ExternalSynthetic$IA0.m(sb, this.onItemClicked, ")");
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls the field's own equals.
     * The current values of the flows are never read, so whether two states match depends on the
     * flow and callback objects themselves.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentMusicDirectoryUiState)) {
            return false;
        }
        ContentMusicDirectoryUiState contentMusicDirectoryUiState = (ContentMusicDirectoryUiState) obj;
        if (!Intrinsics.areEqual(this.listModeFlow, contentMusicDirectoryUiState.listModeFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scrollPositionFlow, contentMusicDirectoryUiState.scrollPositionFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scrollSectionFlow, contentMusicDirectoryUiState.scrollSectionFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterTextFlow, contentMusicDirectoryUiState.filterTextFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultDataFlow, contentMusicDirectoryUiState.resultDataFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenTypeFlow, contentMusicDirectoryUiState.screenTypeFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setFilterText, contentMusicDirectoryUiState.setFilterText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onScrollPositionChanged, contentMusicDirectoryUiState.onScrollPositionChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onKeyboardFabClicked, contentMusicDirectoryUiState.onKeyboardFabClicked)) {
            return false;
        }
        return Intrinsics.areEqual(this.onItemClicked, contentMusicDirectoryUiState.onItemClicked);
    }
}
