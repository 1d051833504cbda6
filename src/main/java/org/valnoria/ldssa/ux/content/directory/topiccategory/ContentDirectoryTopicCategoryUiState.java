/*
 * Bundles what the topic category content needs: a flag, three flows (scroll position and filter
 * text writable, directory map read-only here) and three callbacks. Equality, hashing and toString
 * cover all seven fields. Two states are equal only when each flow and each callback object is
 * equal, so a fresh lambda instance makes an otherwise identical state unequal.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class ContentDirectoryTopicCategoryUiState {
    public final StateFlow directoryMapFlow;
    public final boolean isTopicsAndQuestions;
    public final Function1 onItemClick;
    public final Function1 onScrollPositionChanged;
    public final MutableStateFlow scrollPositionFlow;
    public final Function1 setFilterText;
    public final MutableStateFlow filterTextFlow;

    /**
     * Parameter order differs from the field declaration order, and arguments are assigned by
     * name, so callers must follow this constructor order.
     */
    public ContentDirectoryTopicCategoryUiState(boolean isTopicsAndQuestions, MutableStateFlow scrollPositionFlow, MutableStateFlow filterTextFlow, StateFlow directoryMapFlow, Function1 setFilterText, Function1 onScrollPositionChanged, Function1 onItemClick) {
        this.isTopicsAndQuestions = isTopicsAndQuestions;
        this.scrollPositionFlow = scrollPositionFlow;
        this.filterTextFlow = filterTextFlow;
        this.directoryMapFlow = directoryMapFlow;
        this.setFilterText = setFilterText;
        this.onScrollPositionChanged = onScrollPositionChanged;
        this.onItemClick = onItemClick;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDirectoryTopicCategoryUiState)) {
            return false;
        }
        ContentDirectoryTopicCategoryUiState contentDirectoryTopicCategoryUiState = (ContentDirectoryTopicCategoryUiState) obj;
        // The cheap boolean check runs first; the flows and callbacks use their own equals, which
        // unless overridden is reference identity.
        if (this.isTopicsAndQuestions != contentDirectoryTopicCategoryUiState.isTopicsAndQuestions || !this.scrollPositionFlow.equals(contentDirectoryTopicCategoryUiState.scrollPositionFlow)) {
            return false;
        }
        return this.filterTextFlow.equals(contentDirectoryTopicCategoryUiState.filterTextFlow) && this.directoryMapFlow.equals(contentDirectoryTopicCategoryUiState.directoryMapFlow) && this.setFilterText.equals(contentDirectoryTopicCategoryUiState.setFilterText) && this.onScrollPositionChanged.equals(contentDirectoryTopicCategoryUiState.onScrollPositionChanged) && this.onItemClick.equals(contentDirectoryTopicCategoryUiState.onItemClick);
    }

    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false, multiplied by 31 as the
        // seed for the remaining fields.
        int m = Animation.m(this.scrollPositionFlow, (this.isTopicsAndQuestions ? 1231 : 1237) * 31, 31);
        return this.onItemClick.hashCode() + ((this.onScrollPositionChanged.hashCode() + ((this.setFilterText.hashCode() + Animation.m(this.directoryMapFlow, Animation.m(this.filterTextFlow, m, 31), 31)) * 31)) * 31);
    }

    public final String toString() {
        // Lists the fields in constructor order; the flows and callbacks print through their own
        // toString.
        return "ContentDirectoryTopicCategoryUiState(isTopicsAndQuestions=" + this.isTopicsAndQuestions + ", scrollPositionFlow=" + this.scrollPositionFlow + ", filterTextFlow=" + this.filterTextFlow + ", directoryMapFlow=" + this.directoryMapFlow + ", setFilterText=" + this.setFilterText + ", onScrollPositionChanged=" + this.onScrollPositionChanged + ", onItemClick=" + this.onItemClick + ")";
    }
}
