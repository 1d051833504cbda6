/*
 * Carries the state for the sidebar view that shows content for a URI: live flows for dialog
 * state, text size and font family, the optional content data, and the back and related-content
 * callbacks. Equality, hashing and text output are hand-written over all seven properties, with
 * equals and hashCode reading the same fields so equal states always hash alike.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldssa.ux.content.item.sidebar.SidebarUriContentData

class SidebarUriContentUiState(
    val dialogUiStateFlow: StateFlow<*>,
    val uriContentData: SidebarUriContentData?,
    val textSizeFlow: StateFlow<*>,
    val fontFamilyFlow: StateFlow<*>,
    val closeOnBack: Boolean = true,
    val onBackClick: () -> Unit,
    val onRelatedContentClick: (modifyCurrentContent: Boolean, uriString: String) -> Unit,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SidebarUriContentUiState) return false

        if (dialogUiStateFlow != other.dialogUiStateFlow) return false
        if (uriContentData != other.uriContentData) return false
        if (closeOnBack != other.closeOnBack) return false
        if (textSizeFlow != other.textSizeFlow) return false
        if (fontFamilyFlow != other.fontFamilyFlow) return false
        // Callbacks are compared like any other property, so a state rebuilt with fresh lambdas is
        // unequal even when all of its data is the same.
        if (onBackClick != other.onBackClick) return false
        if (onRelatedContentClick != other.onRelatedContentClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dialogUiStateFlow.hashCode()
        // Null uriContentData contributes 0, so two states with no data and otherwise equal fields
        // produce the same hash.
        result = 31 * result + (uriContentData?.hashCode() ?: 0)
        result = 31 * result + closeOnBack.hashCode()
        result = 31 * result + textSizeFlow.hashCode()
        result = 31 * result + fontFamilyFlow.hashCode()
        result = 31 * result + onBackClick.hashCode()
        result = 31 * result + onRelatedContentClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "SidebarUriContentUiState(" +
            "dialogUiStateFlow=$dialogUiStateFlow, " +
            "uriContentData=$uriContentData, " +
            "closeOnBack=$closeOnBack, " +
            "textSizeFlow=$textSizeFlow, " +
            "fontFamilyFlow=$fontFamilyFlow, " +
            "onBackClick=$onBackClick, " +
            "onRelatedContentClick=$onRelatedContentClick" +
            ")"
    }
}
