package org.valnoria.ldssa.shared.model.repository

import kotlin.time.Clock
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LinkId

/**
 * Removes the annotation's highlights, links, bookmark and note, detaches it from its tags and
 * folders (which are marked dirty), then trashes an annotation already synced to the server and
 * deletes any other outright. Callers run it on a writer connection.
 */
internal suspend fun UserDataDatabase.deleteAnnotation(annotationId: AnnotationId) {
    highlightDao().deleteAllByAnnotationId(annotationId)
    linkDao().deleteAllByAnnotationId(annotationId)
    bookmarkDao().deleteAllByAnnotationId(annotationId)
    noteDao().deleteByAnnotationId(annotationId)

    // Tag ids are read before their join rows go, so each affected tag can still be marked dirty.
    tagAnnotationDao().findTagIdsByAnnotationId(annotationId).forEach { tagId ->
        tagAnnotationDao().deleteByTagIdAndAnnotationId(tagId, annotationId)
        tagDao().updateDirty(tagId)
    }

    folderAnnotationDao().getAllFolderIdsByAnnotationId(annotationId).forEach { folderId ->
        folderAnnotationDao().deleteByFolderIdAndAnnotationId(folderId, annotationId)
        folderDao().updateLastModifiedAndDirty(folderId)
    }

    if (annotationDao().hasBeenSynced(annotationId) == true) {
        annotationDao().updateStatus(AnnotationStatusType.TRASHED, Clock.System.now(), annotationId)
    } else {
        annotationDao().deleteById(annotationId)
    }
}

internal suspend fun UserDataDatabase.deleteLink(linkId: LinkId) {
    linkDao().deleteById(linkId)
}
