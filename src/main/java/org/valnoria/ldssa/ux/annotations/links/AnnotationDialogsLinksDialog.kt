package org.valnoria.ldssa.ux.annotations.links

import androidx.fragment.app.FragmentManager
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs

// The AnnotationDialogs members that open the view-based LinksDialog; they stand beside the
// dialog, so AnnotationDialogs itself needs only the compose link dialog.

/**
 * Opens the links of an annotation for editing.
 */
fun AnnotationDialogs.showLinksDialog(fragmentManager: FragmentManager, locale: LocaleIso3, annotationId: AnnotationId) {
    LinksDialog().apply {
        arguments = LinksDialog.fragmentArgs(locale = locale.value, annotationId = annotationId.value)
    }.show(fragmentManager, LinksDialog::class.java.name)
}

/**
 * Picks links for the given selected text; the chosen links are handed to onSelectedLinkResults
 * when the dialog finishes.
 */
fun AnnotationDialogs.showLinksDialog(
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
