package org.valnoria.ldssa.shared.model.repository

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.folder.Folder
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.annotation.WebViewAnnotation
import org.valnoria.ldssa.shared.util.CitationUtil

@OptIn(ExperimentalTime::class)
class AnnotationRepository(
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val citationUtil: CitationUtil,
    private val userDataDatabase: UserDataDatabase,
    private val onBookmarkUpdated: () -> Unit,
    private val scheduleAnnotationSync: () -> Unit,
) {
    private suspend fun createInverseLinkWebViewAnnotationsForSubitemId(itemId: ItemId, subitemId: SubitemId): List<WebViewAnnotation> {
        val links = userDataDatabase.linkDao().findAllInverseLinksBySubitemId(subitemId)
        // Links that produce no annotation are dropped, so the list can be shorter than the link
        // count.
        return links.mapNotNull { link -> createInverseLinkWebViewAnnotation(itemId, subitemId, link) }
    }

    private suspend fun deleteFolderInternal(folderId: FolderId) {
        // Annotation links are removed before the folder in both branches, so a trashed folder
        // keeps no annotations.
        userDataDatabase.folderAnnotationDao().deleteAllByFolderId(folderId)

        // Folders that pass the check are only marked as trashed; all others are purged outright
        if (userDataDatabase.folderDao().hasBeenSynced(folderId) == true) {
            userDataDatabase.folderDao().updateStatus(AnnotationStatusType.TRASHED, Clock.System.now(), folderId)
        } else {
            // Also reached when the sync check returns null, so an unknown sync state leads to a
            // purge.
            purgeFolder(folderId)
        }
    }

    private suspend fun deleteTagInternal(tagId: TagId) {
        // Annotation links are removed before the tag in both branches, so a trashed tag keeps no
        // annotations.
        userDataDatabase.tagAnnotationDao().deleteAllByTagId(tagId)

        // Tags that pass the check are only marked as trashed; all others are purged outright
        if (userDataDatabase.tagDao().hasBeenSynced(tagId) == true) {
            userDataDatabase.tagDao().updateStatus(AnnotationStatusType.TRASHED, Clock.System.now(), tagId)
        } else {
            purgeTag(tagId)
        }
    }

    private suspend fun findOrCreateFolder(name: String): Folder? {
        // Blank or whitespace-only names yield null without touching the database.
        if (name.isBlank()) {
            return null
        }

        // An existing folder with this name is reused instead of inserting a second one.
        userDataDatabase.folderDao().findByName(name)?.let { return it }

        val folder = Folder(name = name)
        userDataDatabase.folderDao().insert(folder)
        return folder
    }

    /**
     * The given annotation is filled in place and the same object is returned.
     */
    private suspend fun getFullAnnotation(annotation: Annotation): Annotation {
        populateFullAnnotationData(annotation, false)
        return annotation
    }
}
