/*
 * Finds, removes and replaces annotations in caller-owned lists by matching the id field, acting
 * only on the first match in list order. Removal and replacement change the list passed in and
 * return whether a match was found.
 */
package org.valnoria.ldssa.util.annotations

import javax.inject.Inject
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

class AnnotationListUtil @Inject constructor() {
    fun annotationExistsInList(
        annotations: List<Annotation>,
        annotationId: String
    ): Boolean {
        // A blank id throws IllegalArgumentException before any search.
        require(annotationId.isNotBlank())
        return findAnnotationById(annotations, annotationId) != null
    }

    fun findAnnotationById(
        annotations: List<Annotation>,
        annotationId: String
    ): Annotation? {
        require(annotationId.isNotBlank())
        return annotations.firstOrNull { it.id == annotationId }
    }

    fun findAnnotationByAnnotationId(
        annotations: MutableList<Annotation>,
        annotationId: String
    ): Annotation? {
        require(annotationId.isNotBlank())
        return annotations.firstOrNull { it.id == annotationId }
    }

    fun removeAnnotationFromListByAnnotationId(
        annotations: MutableList<Annotation>,
        annotationId: String
    ): Boolean {
        require(annotationId.isNotBlank())
        // Removing through the iterator avoids ConcurrentModificationException, and returning at
        // the first hit leaves later entries with the same id in place.
        val iter = annotations.iterator()
        while (iter.hasNext()) {
            val annotation = iter.next()
            if (annotation.id == annotationId) {
                iter.remove()
                return true
            }
        }
        return false
    }

    fun replaceAnnotation(
        annotations: MutableList<Annotation>,
        updatedAnnotation: Annotation
    ): Boolean {
        annotations.forEachIndexed { index, annotation ->
            if (annotation.id == updatedAnnotation.id) {
                // Setting by index keeps the list's size and the element's position; unlike the
                // other methods, a blank id is not rejected here.
                annotations[index] = updatedAnnotation
                return true
            }
        }
        return false
    }
}
