/*
 * Opens the note editor for an annotation: it loads the full annotation by id and navigates to its
 * note route. If no annotation is found, nothing happens.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.ux.annotations.note.NoteRoute

internal class EditInlineNoteAction(private val model: ContentItemWebViewModel, private val annotationId: String) {

    suspend fun invoke() {
        model.annotationRepository.getFullAnnotationByAnnotationId(annotationId)
            ?.also { annotation -> model.navigate(NoteRoute.createRoute(annotation.id), false) }
    }
}
