/*
 * Saves one annotation for a locale by delegating to the repository's internal save with isNew set
 * to true, adding no logic of its own.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

internal class SaveAnnotationBlock(
    private val repository: AnnotationRepository,
    private val locale: String,
    private val annotation: Annotation,
) {
    suspend operator fun invoke() {
        repository.saveAnnotationInternal(locale = locale, annotation = annotation, isNew = true)
    }
}
