/*
 * Deletes the given tags through the repository inside one immediate Room transaction, so a
 * failing deletion rolls back the whole batch.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor
import androidx.room.immediateTransaction

import org.valnoria.ldssa.shared.model.domain.TagId

class DeleteTagsTransaction(
    private val tagIds: List<TagId>,
    private val repository: AnnotationRepository,
) {

    suspend operator fun invoke(transactor: Transactor) {
        transactor.immediateTransaction {
            tagIds.forEach { tagId -> repository.deleteTagInternal(tagId) }
        }
    }
}
