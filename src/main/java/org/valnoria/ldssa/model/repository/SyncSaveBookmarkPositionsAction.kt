package org.valnoria.ldssa.model.repository

import co.touchlab.kermit.Logger
import org.valnoria.ldssa.model.data.AnnotationItemPosition

class SyncSaveBookmarkPositionsAction(
    private val positions: List<AnnotationItemPosition>,
    private val repository: AnnotationRepository,
) {
    suspend operator fun invoke() {
        // For each entry, the bookmark position is updated first, then the annotation with that
        // same id is marked dirty so the new position syncs.
        positions.forEach { (annotationId, position) ->
            Logger.i("updating bookmark: $annotationId -> position: $position")
            repository.bookmarkDao().syncUpdatePosition(annotationId, position)
            repository.annotationDao().updateDirtyBookmarkPosition(annotationId)
        }
    }
}
