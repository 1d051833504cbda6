package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.TagId

suspend fun AnnotationRepository.mergeTags(tagName: String, tagIds: List<TagId>) {
    val trimmedTagName = tagName.trim()

    // No target tag means nothing is moved or deleted.
    val targetTag = findOrCreateTag(trimmedTagName) ?: return

    tagDao().insert(targetTag.copy(name = trimmedTagName))

    // merge tag associations
    tagIds.forEach { tagId ->
        if (tagId.value != targetTag.id) {
            tagAnnotationDao().moveTagAnnotations(targetTag.id, tagId.value)
        }
    }

    // delete the tags that were merged into the target tag
    val extraTagIds = tagIds.filter { it.value != targetTag.id }
    // Filtering out the target keeps it alive when tagIds includes it.
    deleteTags(extraTagIds)
}
