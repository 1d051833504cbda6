/*
 * Removes an annotation's highlights, links, bookmarks and notes, unlinks it from its tags and
 * folders, then trashes or purges the annotation itself. The result is Unit when trashed, else
 * whatever purgeAnnotation returns.
 */
package org.valnoria.ldssa.model.repository

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

internal suspend fun AnnotationRepository.deleteAnnotationTransaction(annotationId: AnnotationId): Any? {
    highlightDao().deleteAllByAnnotationId(annotationId = annotationId)
    linkDao().deleteAllByAnnotationId(annotationId = annotationId)
    bookmarkDao().deleteAllByAnnotationId(annotationId = annotationId)
    noteDao().deleteAllByAnnotationId(annotationId = annotationId)

    // Tag ids are read first, then each join row is removed and that tag is flagged dirty.
    tagAnnotationDao().findTagIdsByAnnotationId(annotationId = annotationId).forEach { tagId ->
        tagAnnotationDao().deleteByTagIdAndAnnotationId(tagId = tagId, annotationId = annotationId)
        tagDao().updateDirty(tagId = tagId)
    }

    // Same pattern for folders, which also get a new last-modified time.
    folderAnnotationDao().findAllFolderIdsByAnnotationId(annotationId = annotationId).forEach { folderId ->
        folderAnnotationDao().deleteByFolderIdAndAnnotationId(folderId = folderId, annotationId = annotationId)
        folderDao().updateLastModifiedAndDirty(folderId = folderId)
    }

    // Annotations already synced to the server are marked trashed; others are purged
    return if (annotationDao().findSyncedToServer(annotationId = annotationId) == true) {
        annotationDao().markTrashed(status = AnnotationStatusType.TRASHED, lastModified = OffsetDateTime.now(), annotationId = annotationId)
        Unit
    } else {
        // A null from findSyncedToServer also lands here, since only true selects the trash
        // branch.
        purgeAnnotation(annotationId)
    }
}
