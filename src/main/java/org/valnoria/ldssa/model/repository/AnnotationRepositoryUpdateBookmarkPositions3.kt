/*
 * Runs a caller-supplied suspend block, then writes each bookmark's new position and marks its
 * annotation dirty. It then schedules an annotation sync, refreshes the bookmark widget and
 * reports success through a shared Ref.BooleanRef.
 */
package org.valnoria.ldssa.model.repository

import kotlin.jvm.internal.Ref
import org.valnoria.ldssa.model.data.AnnotationItemPosition

internal class AnnotationRepositoryUpdateBookmarkPositions3(
    private val block: suspend () -> Unit,
    private val bookmarkPositionChanges: List<AnnotationItemPosition>,
    private val repository: AnnotationRepository,
    private val success: Ref.BooleanRef,
) {
    suspend operator fun invoke() {
        block()
        bookmarkPositionChanges.forEach { itemPosition ->
            val annotationId = itemPosition.annotationId
            repository.bookmarkDao().updatePosition(itemPosition.position, annotationId)
            repository.annotationDao().updateDirty(annotationId)
        }
        repository.scheduleAnnotationSync()
        repository.externalIntents.updateBookmarkWidget()
        // This is set only after every earlier step returns, so an exception anywhere leaves the
        // flag at its prior value.
        success.element = true
    }
}
