package org.valnoria.ldssa.shared.model.repository

import androidx.room.useWriterConnection
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Clock
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.folder.Folder
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.TagId

@Singleton
class AnnotationRepository
@Inject
constructor(
    private val userDataDatabase: UserDataDatabase,
    private val scheduleAnnotationSync: () -> Unit,
) {

    // region Folder
    suspend fun removeFromFolder(annotationId: AnnotationId, folderId: FolderId) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.folderRefDao().removeFolderRef(annotationId, folderId)
            // Removing a folder ref also flags the annotation as changed, so the removal gets
            // synced.
            userDataDatabase.annotationDao().updateChanged(annotationId, true, Clock.System.now())
        }
        // Sync is scheduled only after the writer block returns, so a throwing write schedules
        // nothing.
        scheduleAnnotationSync()
    }
    // endregion

    // region Tag
    suspend fun removeTagFromAnnotation(annotationId: AnnotationId, tagId: TagId) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.tagRefDao().removeTagRef(annotationId, tagId)
            userDataDatabase.annotationDao().updateChanged(annotationId, true, Clock.System.now())
        }
        scheduleAnnotationSync()
    }
    // endregion

    // region Mutation
    suspend fun renameFolder(folderId: FolderId, name: String) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.folderDao().updateName(folderId, name, Clock.System.now(), true)
        }
        scheduleAnnotationSync()
    }

    suspend fun renameTag(tagId: TagId, name: String) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.tagDao().updateName(tagId, name, Clock.System.now(), true)
        }
        scheduleAnnotationSync()
    }

    suspend fun saveAnnotation(iso3: LocaleIso3, annotation: Annotation, scheduleSync: Boolean) {
        assignLocale(iso3, annotation)
        userDataDatabase.useWriterConnection {
            saveAnnotationInternal(annotation, scheduleSync)
        }
    }

    // This opens no writer connection itself; saveAnnotation wraps it in one.
    suspend fun saveAnnotationInternal(annotation: Annotation, scheduleSync: Boolean) {
        val annotationDao = userDataDatabase.annotationDao()
        // A new annotation is inserted as given; only an existing one gets a fresh modified time,
        // the version string and changed = true.
        if (!annotationDao.hasContent(annotation.id)) {
            annotationDao.insert(annotation)
        } else {
            // Existing annotation: record the app/OS version and mark it changed
            val appVersionHistory =
                "Android Gospel Library | App: ${Observable.versionName} | OS: ${Observable.osVersion}"
            annotationDao.insert(
                annotation.copy(
                    appVersionHistory = appVersionHistory,
                    annotationModified = Clock.System.now(),
                    changed = true,
                )
            )
        }

        // Link children to parents
        val annotationId = annotation.id
        // Every child gets this annotation's id before being written, whatever id it carried
        // before.
        annotation.bookmark?.annotationId = annotationId
        annotation.note?.annotationId = annotationId
        annotation.highlights.forEach { it.annotationId = annotationId }
        annotation.links.forEach { it.annotationId = annotationId }

        // Save annotation Bookmark
        annotation.bookmark?.let { userDataDatabase.bookmarkDao().insertOnReplace(it) }

        // Save annotation Note (an empty note is deleted instead)
        annotation.note?.let { note ->
            if (note.title.isNullOrBlank() && note.content.isNullOrBlank()) {
                // A note with blank title and content is deleted, and the caller's annotation no
                // longer holds it.
                userDataDatabase.noteDao().deleteNote(note)
                annotation.note = null
            } else {
                saveNoteRecord(note)
            }
        }

        // Save annotation Links
        userDataDatabase.linkDao().deleteByAnnotationId(annotationId)
        // With the delete above, the stored links become exactly this list; an empty list removes
        // them all.
        annotation.links.forEach { userDataDatabase.linkDao().insert(it) }

        // Save annotation Highlights
        userDataDatabase.highlightDao().deleteByAnnotationId(annotationId)
        // Highlights are replaced the same way as links.
        annotation.highlights.forEach { highlight ->
            userDataDatabase.highlightDao().insertOnReplace(highlight)
        }

        // With false, callers can save several annotations and schedule sync once.
        if (scheduleSync) {
            scheduleAnnotationSync()
        }
    }

    suspend fun saveFolder(folder: Folder) {
        userDataDatabase.folderDao().insert(folder.copy(modified = Clock.System.now(), changed = true))
        scheduleAnnotationSync()
    }
    // endregion
}
