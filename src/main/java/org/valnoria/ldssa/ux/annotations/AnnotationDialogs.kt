package org.valnoria.ldssa.ux.annotations

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogUiState
import org.valnoria.ldssa.ux.annotations.links.LinkResult
import org.valnoria.ldssa.ux.annotations.links.LinksDialog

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
     * Opens the links of an annotation for editing.
     */
    fun showLinksDialog(fragmentManager: FragmentManager, locale: LocaleIso3, annotationId: AnnotationId) {
        LinksDialog().apply {
            arguments = LinksDialog.fragmentArgs(locale = locale.value, annotationId = annotationId.value)
        }.show(fragmentManager, LinksDialog::class.java.name)
    }

    /**
     * Picks links for the given selected text; the chosen links are handed to onSelectedLinkResults
     * when the dialog finishes.
     */
    fun showLinksDialog(
        fragmentManager: FragmentManager,
        localeId: LocaleIso3,
        content: String?,
        onSelectedLinkResults: (List<LinkResult>) -> Unit,
    ) {
        LinksDialog().apply {
            arguments = LinksDialog.fragmentArgs(locale = localeId.value, sourceSelectedText = content)
            this.onSelectedLinkResults = onSelectedLinkResults
        }.show(fragmentManager, LinksDialog::class.java.name)
    }
}
