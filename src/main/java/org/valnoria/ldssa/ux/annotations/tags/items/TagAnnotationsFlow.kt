/*
 * Builds flows for a tag's screen from the user data database. One rebuilds the tag's whole
 * annotation list each time the TagAnnotation or Annotation table changes. The other watches a
 * single Tag row's name.
 */
package org.valnoria.ldssa.ux.annotations.tags.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.ldssa.shared.model.db.util.observeOne
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.util.AnnotatedStringUtil

/**
 * The annotations of the tag in the tag's order, re-read whenever a tag assignment or an
 * annotation changes.
 */
internal fun tagAidAnnotationsFlow(
    annotationRepository: AnnotationRepository,
    annotatedStringUtil: AnnotatedStringUtil,
    tagId: TagId,
): Flow<List<AidAnnotation>> {
    val userDataDatabase = annotationRepository.userDataDatabase
    // Any change to either table reloads the full list, even an edit to an annotation outside this
    // tag.
    return userDataDatabase.invalidationTracker.createFlow("TagAnnotation", "Annotation").map {
        // getOrder gives the ids in the tag's order; ids with no full annotation are dropped, so
        // the list can be shorter than the order.
        userDataDatabase.tagAnnotationDao().getOrder(tagId).mapNotNull { annotationId ->
            annotationRepository.getFullAnnotationByAnnotationId(annotationId)
                ?.let { annotatedStringUtil.loadAidAnnotation(true, it, true) }
        }
    }
}

/**
 * The tag's name, empty when the tag is gone.
 */
internal fun tagNameFlow(annotationRepository: AnnotationRepository, tagId: TagId): Flow<String> =
    annotationRepository.userDataDatabase.observeOne(
        arrayOf("Tag"),
        "SELECT name FROM Tag WHERE id = ?",
        { it.bindText(1, tagId.value) },
    ) { it.getText(0) }.map { it.orEmpty() }
