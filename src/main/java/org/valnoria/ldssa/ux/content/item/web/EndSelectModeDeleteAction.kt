/*
 * Deletes a selection's annotation through the model; it is used when select mode ends on an
 * unsaved annotation.
 */
package org.valnoria.ldssa.ux.content.item.web

internal class EndSelectModeDeleteAction(private val model: ContentItemWebViewModel, private val data: SelectedAnnotationData) {

    suspend fun invoke() {
        model.deleteAnnotation(data.annotation)
    }
}
