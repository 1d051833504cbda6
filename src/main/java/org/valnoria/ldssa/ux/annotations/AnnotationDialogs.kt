package org.valnoria.ldssa.ux.annotations

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogUiState

object AnnotationDialogs {
    /**
     * The id and selected text default to null and pass unchanged into the dialog state.
     */
    fun showLinkDialog(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, iso: LocaleIso3?, id: AnnotationId? = null, sourceSelectedText: String? = null) {
        // every callback of the link dialog just closes it
        val dialogState = LinkDialogUiState(
            iso,
            id,
            sourceSelectedText,
            onConfirm = { dialogUiStateFlow.dismissDialog() },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() }
        )
        // Assigning the flow replaces any dialog state it held, so an open dialog is swapped for this
        // one.
        dialogUiStateFlow.value = dialogState
    }

    /**
     * Shows the link dialog for an annotation, in the annotation's own locale.
     */
    suspend fun showLinkDialog(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>, annotationRepository: AnnotationRepository, id: AnnotationId) {
        showLinkDialog(dialogUiStateFlow, annotationRepository.getLocaleByAnnotationId(id), id)
    }
}
