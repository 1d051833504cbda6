/*
 * Holds the state and callbacks for the sidebar view of an annotation. It carries read-only flows
 * for the annotation, display options and print state, plus handlers for the related-content,
 * share, print, delete and add-note actions. Each instance makes its own dialog flow, which starts
 * at null. equals, hashCode and toString are written by hand over the same ten properties, so a
 * property added to the constructor must also be added to all three.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

class SidebarAnnotationUiState(
    val aidAnnotationFlow: StateFlow<AidAnnotation?>,
    val contentDisplayOptionsFlow: StateFlow<ContentDisplayOptionsSettings?>,
    val printUiStateFlow: MutableStateFlow<*>,
    val onRelatedContentClick: (RelatedContentItem) -> Unit,
    val onShareMenuSelected: (Context) -> Unit,
    val onPrintClick: (RelatedContent.AssociatedText) -> Unit,
    val onDeleteAnnotationClick: () -> Unit,
    val onAddNoteClick: () -> Unit,
) {
    /**
     * Built fresh for each instance, with null meaning no dialog. It is typed as StateFlow, so
     * callers cannot set it through this property.
     */
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?> = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * Fixed at true for every instance, yet still part of equals and hashCode.
     */
    val closeOnBack: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SidebarAnnotationUiState) return false
        // Compares all ten properties, callbacks included, using each object's own equals, so two
        // states match only when every pair of flows and lambdas is equal.
        return dialogUiStateFlow == other.dialogUiStateFlow &&
            aidAnnotationFlow == other.aidAnnotationFlow &&
            contentDisplayOptionsFlow == other.contentDisplayOptionsFlow &&
            printUiStateFlow == other.printUiStateFlow &&
            closeOnBack == other.closeOnBack &&
            onRelatedContentClick == other.onRelatedContentClick &&
            onShareMenuSelected == other.onShareMenuSelected &&
            onPrintClick == other.onPrintClick &&
            onDeleteAnnotationClick == other.onDeleteAnnotationClick &&
            onAddNoteClick == other.onAddNoteClick
    }

    override fun hashCode(): Int {
        // Folds the same ten properties in equals order, multiplying by 31 before each add. For
        // example, hashes 1 then 2 give 1*31+2 = 33. Int overflow wraps silently, which is
        // harmless for a hash.
        var result = dialogUiStateFlow.hashCode()
        result = result * 31 + aidAnnotationFlow.hashCode()
        result = result * 31 + contentDisplayOptionsFlow.hashCode()
        result = result * 31 + printUiStateFlow.hashCode()
        result = result * 31 + closeOnBack.hashCode()
        result = result * 31 + onRelatedContentClick.hashCode()
        result = result * 31 + onShareMenuSelected.hashCode()
        result = result * 31 + onPrintClick.hashCode()
        result = result * 31 + onDeleteAnnotationClick.hashCode()
        result = result * 31 + onAddNoteClick.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists each property name with its value, and the flows and lambdas print whatever their
        // own toString returns.
        return "SidebarAnnotationUiState(dialogUiStateFlow=" + dialogUiStateFlow + ", aidAnnotationFlow=" +
            aidAnnotationFlow + ", contentDisplayOptionsFlow=" + contentDisplayOptionsFlow + ", printUiStateFlow=" +
            printUiStateFlow + ", closeOnBack=" + closeOnBack + ", onRelatedContentClick=" + onRelatedContentClick +
            ", onShareMenuSelected=" + onShareMenuSelected + ", onPrintClick=" + onPrintClick +
            ", onDeleteAnnotationClick=" + onDeleteAnnotationClick + ", onAddNoteClick=" + onAddNoteClick + ")"
    }
}
