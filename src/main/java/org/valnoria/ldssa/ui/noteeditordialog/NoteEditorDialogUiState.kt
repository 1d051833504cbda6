/*
 * Carries the ids a note editor dialog opens for, together with its confirm, dismiss and
 * dismiss-request callbacks, as a DialogUiState. Equality, hashing and toString are written by
 * hand over these values, with testTag fixed at null.
 */
package org.valnoria.ldssa.ui.noteeditordialog

import androidx.compose.runtime.Immutable
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@Immutable
class NoteEditorDialogUiState(
    val annotationId: AnnotationId?,
    val folderId: FolderId?,
    override val onConfirm: (Any?) -> Unit,
    override val onDismiss: () -> Unit,
    override val onDismissRequest: () -> Unit,
) : DialogUiState<Any?> {
    /**
     * This value is always null, so equals skips it.
     */
    override val testTag: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteEditorDialogUiState) return false

        if (annotationId != other.annotationId) return false
        if (folderId != other.folderId) return false
        // Lambdas use identity equality, so a state built with freshly created callbacks is never
        // equal to an earlier one, even when the ids match.
        if (onConfirm != other.onConfirm) return false
        if (onDismiss != other.onDismiss) return false
        if (onDismissRequest != other.onDismissRequest) return false

        return true
    }

    override fun hashCode(): Int {
        // This hashes the ids' values rather than the id objects. A null id hashes to 0 through
        // the nullable hashCode extension.
        var result = annotationId?.value.hashCode()
        result = 31 * result + folderId?.value.hashCode()
        // testTag is always null and contributes 0
        result = 31 * result
        result = 31 * result + onConfirm.hashCode()
        result = 31 * result + onDismiss.hashCode()
        result = 31 * result + onDismissRequest.hashCode()
        return result
    }

    override fun toString(): String = "NoteEditorDialogUiState(annotationId=$annotationId, folderId=$folderId, testTag=null, onConfirm=$onConfirm, onDismiss=$onDismiss, onDismissRequest=$onDismissRequest)"
}
