/*
 * Holds what the sidebar view for a related content item needs: live flows for dialog state, text
 * size and font family, the titles and result data to show, and the back and related-content
 * callbacks. Equality, hashing and text output are written by hand over all nine properties, using
 * the same fields in each. The callbacks take part in equality too, so a state built with new
 * lambda instances never equals an earlier one.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldssa.ux.content.item.sidebar.SidebarRelatedContentItemRefs

class SidebarRelatedContentItemUiState(
    val dialogUiStateFlow: StateFlow<*>,
    val title: String,
    val refTitle: String?,
    val relatedContentItemResultData: SidebarRelatedContentItemRefs?,
    val textSizeFlow: StateFlow<*>,
    val fontFamilyFlow: StateFlow<*>,
    val closeOnBack: Boolean = true,
    val onBackClick: () -> Unit,
    val onRelatedContentClick: (modifyCurrentContent: Boolean, uriString: String) -> Unit,
) {
    /**
     * Checks one property at a time and stops at the first difference; the nullable refTitle and
     * relatedContentItemResultData are compared with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SidebarRelatedContentItemUiState) return false

        if (dialogUiStateFlow != other.dialogUiStateFlow) return false
        if (title != other.title) return false
        if (refTitle != other.refTitle) return false
        if (relatedContentItemResultData != other.relatedContentItemResultData) return false
        if (closeOnBack != other.closeOnBack) return false
        if (textSizeFlow != other.textSizeFlow) return false
        if (fontFamilyFlow != other.fontFamilyFlow) return false
        if (onBackClick != other.onBackClick) return false
        if (onRelatedContentClick != other.onRelatedContentClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dialogUiStateFlow.hashCode()
        result = 31 * result + title.hashCode()
        // A null refTitle adds 0 before the next multiply, e.g. a running result of 5 becomes
        // 31*5+0 = 155, which keeps states with two null titles hashing alike as equals requires.
        result = 31 * result + (refTitle?.hashCode() ?: 0)
        result = 31 * result + (relatedContentItemResultData?.hashCode() ?: 0)
        result = 31 * result + closeOnBack.hashCode()
        result = 31 * result + textSizeFlow.hashCode()
        result = 31 * result + fontFamilyFlow.hashCode()
        result = 31 * result + onBackClick.hashCode()
        result = 31 * result + onRelatedContentClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "SidebarRelatedContentItemUiState(" +
            "dialogUiStateFlow=$dialogUiStateFlow, " +
            "title=$title, " +
            "refTitle=$refTitle, " +
            "relatedContentItemResultData=$relatedContentItemResultData, " +
            "closeOnBack=$closeOnBack, " +
            "textSizeFlow=$textSizeFlow, " +
            "fontFamilyFlow=$fontFamilyFlow, " +
            "onBackClick=$onBackClick, " +
            "onRelatedContentClick=$onRelatedContentClick" +
            ")"
    }
}
