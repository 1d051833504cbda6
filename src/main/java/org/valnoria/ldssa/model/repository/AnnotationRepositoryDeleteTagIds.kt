/*
 * Deletes each given tag in list order through deleteTagInternal; an empty list does nothing.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.TagId

suspend fun AnnotationRepository.deleteTagIds(tagIds: List<TagId>) {
    tagIds.forEach { tagId ->
        deleteTagInternal(tagId)
    }
}
