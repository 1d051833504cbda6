/*
 * Saves bookmark positions to the user data database, logging each change and making two DAO calls
 * per entry: first the bookmark's position, then the annotation's dirty bookmark position update.
 */
package org.valnoria.ldssa.shared.model.repository

import co.touchlab.kermit.Logger
import org.valnoria.ldssa.shared.model.domain.AnnotationItemPosition

internal class BookmarkPositionsUpdate(
    private val positions: ArrayList<AnnotationItemPosition>,
    private val repository: AnnotationRepository,
) {
    internal suspend fun run() {
        // Destructuring goes by component order, so the first component is used as the annotation
        // ID and the second as the position.
        positions.forEach { (annotationId, position) ->
            Logger.i { "updating bookmark: $annotationId -> position: $position" }
            repository.userDataDatabase.bookmarkDao().updatePosition(position, annotationId)
            repository.userDataDatabase.annotationDao().updateDirtyBookmarkPosition(annotationId)
        }
    }
}
