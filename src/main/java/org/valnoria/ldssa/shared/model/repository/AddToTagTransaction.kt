/*
 * Runs the add and remove bodies for a tag-annotation link as single IMMEDIATE Room transactions,
 * so that the position shift, the insert or delete, and the modified stamps commit together or not
 * at all.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId

class AddToTagTransaction(
    private val repository: AnnotationRepository,
    private val tagId: TagId,
    private val annotationId: AnnotationId,
) : suspend (Transactor) -> Unit {
    override suspend fun invoke(p1: Transactor) {
        // The body is built fresh on each invoke and passed to withTransaction, which holds
        // SQLite's write lock from the start.
        AddToTagAnnotationTransaction(repository, tagId, annotationId).also {
            p1.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, it)
        }
    }
}

class RemoveFromTagTransaction(
    private val repository: AnnotationRepository,
    private val tagId: TagId,
    private val annotationId: AnnotationId,
) : suspend (Transactor) -> Unit {
    override suspend fun invoke(p1: Transactor) {
        RemoveFromTagAnnotationTransaction(repository, tagId, annotationId).also {
            p1.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, it)
        }
    }
}
