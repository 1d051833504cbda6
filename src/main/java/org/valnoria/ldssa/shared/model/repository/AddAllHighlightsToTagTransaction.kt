/*
 * Wraps two transaction bodies, each built from a list of annotation ids, the annotation
 * repository and a tag id, so that a caller holding a Room Transactor can run them. On invoke,
 * each class builds its body and passes it to withTransaction as an IMMEDIATE transaction.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.sync.patriarchalblessing.PatriarchalBlessingSync.UpdateBlessingsTransaction
import org.valnoria.ldssa.sync.tips.HelpTipsSync.UpdateHighlightTagsTransaction

class AddAllHighlightsToTagTransaction(
    private val allAnnotationIds: List<AnnotationId>,
    private val repository: AnnotationRepository,
    private val tagId: TagId,
) : suspend (Transactor) -> Unit {
    override suspend fun invoke(p1: Transactor) {
        UpdateHighlightTagsTransaction(allAnnotationIds, repository, tagId).also {
            // IMMEDIATE takes SQLite's write lock when the transaction begins, so no other writer
            // can commit between the body's reads and writes.
            p1.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, it)
        }
    }
}

class UpdateAllHighlightsTagTransaction(
    private val allAnnotationIds: List<AnnotationId>,
    private val repository: AnnotationRepository,
    private val tagId: TagId,
) : suspend (Transactor) -> Unit {
    override suspend fun invoke(p1: Transactor) {
        UpdateBlessingsTransaction(allAnnotationIds, repository, tagId).also {
            p1.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, it)
        }
    }
}
