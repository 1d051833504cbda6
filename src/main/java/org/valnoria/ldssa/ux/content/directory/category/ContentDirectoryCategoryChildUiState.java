/*
 * Value object holding the lastContentDirectoryTabIndexFlow and tabTitlesFlow flows and the
 * callback run when a tab is selected. It provides field-wise equals, hashCode and toString.
 */
package org.valnoria.ldssa.ux.content.directory.category;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;

import org.slf4j.Logger$_CC;

public final class ContentDirectoryCategoryChildUiState {
    public final StateFlow lastContentDirectoryTabIndexFlow;
    public final StateFlow tabTitlesFlow;
    public final Function1 onTabSelected;

    public ContentDirectoryCategoryChildUiState(StateFlow lastContentDirectoryTabIndexFlow,
            StateFlow tabTitlesFlow, Function1 onTabSelected) {
        this.lastContentDirectoryTabIndexFlow = lastContentDirectoryTabIndexFlow;
        this.tabTitlesFlow = tabTitlesFlow;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentDirectoryCategoryChildUiState)) {
            return false;
        }
        ContentDirectoryCategoryChildUiState state = (ContentDirectoryCategoryChildUiState) other;
        // Each field is compared with its own equals, so a null field on this side throws
        // NullPointerException.
        return lastContentDirectoryTabIndexFlow.equals(state.lastContentDirectoryTabIndexFlow)
                && tabTitlesFlow.equals(state.tabTitlesFlow) && onTabSelected.equals(state.onTabSelected);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the index flow's hash times 31 and ends by adding onTabSelected's
        // hash with no further multiply, so every field must be non-null.
        int result = lastContentDirectoryTabIndexFlow.hashCode() * 31;
        result = Animation.m(tabTitlesFlow, result, 31);
        return onTabSelected.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text ends with onTabSelected and a closing parenthesis.
        return Logger$_CC.m("ContentDirectoryCategoryChildUiState(lastContentDirectoryTabIndexFlow=",
                lastContentDirectoryTabIndexFlow, ", tabTitlesFlow=", tabTitlesFlow, ", onTabSelected=")
                .append(onTabSelected).append(")").toString();
    }
}
