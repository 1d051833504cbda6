package org.valnoria.ldssa.shared.model.repository

import javax.inject.Inject
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.SubitemIdAndLocale
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.language.LanguageConst
import org.valnoria.ldssa.shared.util.CitationUtil

class AnnotationRepository @Inject constructor(
    private val userDataDatabase: UserDataDatabase,
    private val citationUtil: CitationUtil,
) {

    suspend fun populateFullAnnotationData(annotation: Annotation?, skipTagsAndFolders: Boolean = false) {
        annotation ?: return
        val annotationId = annotation.id
        annotation.highlights.run {
            // The list is cleared first so repeated calls do not add duplicate highlights.
            clear()
            addAll(userDataDatabase.highlightDao().getByAnnotationId(annotationId))
        }
        annotation.bookmark = userDataDatabase.bookmarkDao().findByAnnotationId(annotationId)
        annotation.note = userDataDatabase.noteDao().findByAnnotationId(annotationId)
        annotation.links.run {
            clear()
            addAll(userDataDatabase.linkDao().getByAnnotationId(annotationId))
        }
        // When skipping, tags and folders keep whatever values they already held.
        if (skipTagsAndFolders) return

        annotation.tags = userDataDatabase.tagDao().findByAnnotation(annotationId).toMutableList()
        // Folders are sorted by name, ignoring case.
        annotation.folders =
            userDataDatabase.folderDao().getByAnnotationId(annotationId).sortedWith(compareBy { it.name.lowercase() })
    }


    suspend fun purgeAnnotation(annotationId: AnnotationId): Boolean {
        return userDataDatabase.annotationDao().deleteById(annotationId) > 0
    }

    suspend fun purgeAnnotationSet(annotationSetId: AnnotationSetId): Boolean {
        // The set's contents are purged before its row is deleted. The result reflects only the
        // row deletion.
        userDataDatabase.annotationSetDao().purge(annotationSetId)
        return userDataDatabase.annotationSetDao().deleteById(annotationSetId) > 0
    }

    suspend fun purgeFolder(folderId: FolderId): Boolean {
        userDataDatabase.folderAnnotationDao().purge(folderId)
        return userDataDatabase.folderDao().deleteById(folderId) > 0
    }

    suspend fun purgeTag(tagId: TagId): Boolean {
        userDataDatabase.tagAnnotationDao().purge(tagId)
        return userDataDatabase.tagDao().deleteById(tagId) > 0
    }

    suspend fun mapBookmarkViewItems(bookmarkViewItem: BookmarkViewItem): BookmarkViewItem {
        // The citation is initialized and stored here if it is blank.
        var citation: String? = null
        if (bookmarkViewItem.citation.isBlank()) {
            val citationSubItem = bookmarkViewItem.locale.let {
                citationUtil.createCitationTextSubItemParagraphAid(
                    subitemIdAndLocale = SubitemIdAndLocale(
                        locale = it ?: LanguageConst.FALLBACK_LOCALE,
                        subitemId = bookmarkViewItem.subitemId
                    ),
                    paragraphAid = bookmarkViewItem.paragraphAid
                )
            }
            citation = citationSubItem
            // Only a non-blank citation is saved, so a blank one is generated again on the next
            // call.
            if (!citationSubItem.isNullOrBlank()) {
                userDataDatabase.bookmarkDao().updateCitation(bookmarkViewItem.annotationId, citationSubItem)
            }
        }
        // This compares the name against the citation stored on the item, not the one just
        // generated. When they match, the title from getBookmarkTitleByAnnotationId replaces the
        // citation, and a null title becomes an empty string.
        if (bookmarkViewItem.name == bookmarkViewItem.citation) {
            getBookmarkTitleByAnnotationId(bookmarkViewItem.annotationId).let {
                citation = it ?: ""
            }
        }

        // A null citation means neither branch ran, so the item is returned unchanged. A blank
        // generated citation still replaces the stored one.
        return citation?.let {
            bookmarkViewItem.copy(
                citation = it,
            )
        } ?: bookmarkViewItem
    }
}
