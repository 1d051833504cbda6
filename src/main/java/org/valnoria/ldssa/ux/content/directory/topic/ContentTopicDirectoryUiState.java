/*
 * Value holder for the topic directory screen, with three state flows (scroll position, filter
 * text, topic directory map) and three callbacks for filter edits, scroll changes and item taps.
 * It stores whatever the caller passes. Its equals, hashCode and toString all use the six fields
 * in declaration order.
 */
package org.valnoria.ldssa.ux.content.directory.topic;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.ColumnScope$_CC;

import io.ktor.events.Events$$ExternalSynthetic$IA0;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContentTopicDirectoryUiState {
    public final StateFlow scrollPositionFlow;
    public final StateFlow filterTextFlow;
    public final StateFlow topicDirectoryMapFlow;
    public final Function1 setFilterText;
    public final Function1 onScrollPositionChanged;
    public final Function1 onItemClicked;

    /**
     * The scroll position and filter text flows must be passed as MutableStateFlow but are held as
     * StateFlow. No argument is checked, so a null is stored silently and only shows up later, for
     * example when hashCode dereferences a null scrollPositionFlow or onItemClicked.
     */
    public ContentTopicDirectoryUiState(MutableStateFlow scrollPositionFlow, MutableStateFlow filterTextFlow, StateFlow topicDirectoryMapFlow, Function1 setFilterText, Function1 onScrollPositionChanged, Function1 onItemClicked) {
        this.scrollPositionFlow = scrollPositionFlow;
        this.filterTextFlow = filterTextFlow;
        this.topicDirectoryMapFlow = topicDirectoryMapFlow;
        this.setFilterText = setFilterText;
        this.onScrollPositionChanged = onScrollPositionChanged;
        this.onItemClicked = onItemClicked;
    }

    /**
     * Starts from scrollPositionFlow.hashCode() * 31 and threads it through nested helper calls
     * for filterTextFlow, topicDirectoryMapFlow, setFilterText and onScrollPositionChanged, each
     * with 31. It then adds onItemClicked.hashCode(). These are the same six fields that equals
     * checks.
     */
    public final int hashCode() {
        return this.onItemClicked.hashCode() + ColumnScope$_CC.m(this.onScrollPositionChanged, ColumnScope$_CC.m(this.setFilterText, Events$$ExternalSynthetic$IA0.m(this.topicDirectoryMapFlow, Events$$ExternalSynthetic$IA0.m(this.filterTextFlow, this.scrollPositionFlow.hashCode() * 31, 31), 31), 31), 31);
    }

    /**
     * Produces "ContentTopicDirectoryUiState(scrollPositionFlow=..., filterTextFlow=..., ...,
     * onItemClicked=...)" using each field's own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContentTopicDirectoryUiState(scrollPositionFlow=");
        sb.append(this.scrollPositionFlow);
        sb.append(", filterTextFlow=");
        sb.append(this.filterTextFlow);
        sb.append(", topicDirectoryMapFlow=");
        sb.append(this.topicDirectoryMapFlow);
        sb.append(", setFilterText=");
        sb.append(this.setFilterText);
        sb.append(", onScrollPositionChanged=");
        sb.append(this.onScrollPositionChanged);
        sb.append(", onItemClicked=");
        return Events$$ExternalSynthetic$IA0.m(sb, this.onItemClicked, ")");
    }

    /**
     * Checks the six fields in declaration order and stops at the first difference. The fields are
     * compared with null-safe Intrinsics.areEqual, so two nulls count as equal, and the values
     * emitted by the flows are never inspected.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentTopicDirectoryUiState)) {
            return false;
        }
        ContentTopicDirectoryUiState contentTopicDirectoryUiState = (ContentTopicDirectoryUiState) obj;
        if (!Intrinsics.areEqual(this.scrollPositionFlow, contentTopicDirectoryUiState.scrollPositionFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterTextFlow, contentTopicDirectoryUiState.filterTextFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topicDirectoryMapFlow, contentTopicDirectoryUiState.topicDirectoryMapFlow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setFilterText, contentTopicDirectoryUiState.setFilterText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onScrollPositionChanged, contentTopicDirectoryUiState.onScrollPositionChanged)) {
            return false;
        }
        return Intrinsics.areEqual(this.onItemClicked, contentTopicDirectoryUiState.onItemClicked);
    }
}
