/*
 * Reads user annotation data (bookmarks, highlights, folders, links and notes) and returns counts,
 * single annotations or ordered bookmark lists. Most methods are suspend calls that forward
 * straight to one DAO query. The two Flow variants apply the same per-row handling as their
 * suspend counterparts on every emission, so observers and one-off readers get the same shape.
 * Bookmark titles cross into catalog data: the annotation's locale picks a catalog database
 * through CatalogRepository, and that database's item DAO resolves the subitem title. The injected
 * catalog repository is the only state the class holds.
 */
package org.valnoria.ldssa.model.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.map
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

class AnnotationRepository @Inject constructor(
    private val catalogRepository: CatalogRepository,
) {


    // ---------------------------------------------------------------------------
    // Bookmarks
    // ---------------------------------------------------------------------------


    suspend fun getBookmarkTitleByAnnotationId(annotationId: AnnotationId): String? {
        // the locale is only looked up once the annotation is known to have a subitem
        val subitemId = annotationDao().findSubitemIdById(annotationId) ?: return null
        val locale = annotationDao().findLocaleById(annotationId)
        // A missing locale returns null. A catalog database that CatalogRepository cannot supply
        // for that locale also returns null, and the title query is skipped.
        return if (locale != null) {
            val itemDao = catalogRepository.catalogDatabase(locale)
                ?.itemDao()
            itemDao?.findTitleBySubitemId(subitemId)
        } else null
    }

    suspend fun getBookmarksInOrder(): List<BookmarkViewItem> {
        // Only ACTIVE bookmarks are loaded, in the order the DAO query gives, and each row is then
        // mapped one at a time.
        val bookmarksViewItems = bookmarkDao().findAllInOrder(AnnotationStatusType.ACTIVE)
            .map { bookmarkViewItem -> bookmarkViewItem.mapBookmarkViewItems() }
        return bookmarksViewItems
    }

    /**
     * Each list the DAO emits is mapped element by element, as in getBookmarksInOrder, so the flow
     * and the one-shot read produce the same items.
     */
    fun getBookmarksInOrderFlow() = bookmarkDao().findAllInOrderFlow(AnnotationStatusType.ACTIVE)
        .map { bookmarkViewItems -> bookmarkViewItems.map { it.mapBookmarkViewItems() } }

    // ---------------------------------------------------------------------------
    // Highlights
    // ---------------------------------------------------------------------------

    suspend fun getDistinctHighlightCountByAnnotationId(): Int {
        return highlightDao().findDistinctCountByAnnotationId()
    }

    // ---------------------------------------------------------------------------
    // Folders
    // ---------------------------------------------------------------------------

    suspend fun getFolderAnnotationCount(): Int {
        return folderAnnotationDao().findFolderAnnotationCount()
    }

    suspend fun getFolderCount(): Int {
        return folderDao().findFolderCount()
    }

    // ---------------------------------------------------------------------------
    // Annotations
    // ---------------------------------------------------------------------------

    suspend fun getFullAnnotationByAnnotationId(annotationId: AnnotationId): Annotation? {
        val annotation = annotationDao().findById(annotationId)
        // The loaded object is filled in place and that same reference is returned, so callers see
        // whatever populateFullAnnotationData attached.
        populateFullAnnotationData(annotation, false)
        return annotation
    }

    fun getFullAnnotationByAnnotationIdFlow(annotationId: AnnotationId) = annotationDao().findByIdFlow(annotationId)
        .map {
            // A null emission for an absent annotation passes through without population.
            // Otherwise also returns the same object after filling it, with the same false flag as
            // the suspend version.
            it?.also { populateFullAnnotationData(it, false) }
        }

    // ---------------------------------------------------------------------------
    // Highlights
    // ---------------------------------------------------------------------------

    suspend fun getHighlightSegmentCount(): Int {
        return highlightDao().findTotalCount()
    }

    // ---------------------------------------------------------------------------
    // Links
    // ---------------------------------------------------------------------------

    suspend fun getLinkCount(): Int {
        return linkDao().findTotalCount()
    }

    // ---------------------------------------------------------------------------
    // Annotations
    // ---------------------------------------------------------------------------

    suspend fun getLocaleByAnnotationId(annotationId: AnnotationId): LocaleIso3? {
        // This is the same query that getBookmarkTitleByAnnotationId uses to choose the catalog
        // database.
        return annotationDao().findLocaleById(annotationId)
    }

    // ---------------------------------------------------------------------------
    // Notes
    // ---------------------------------------------------------------------------

    suspend fun getNoteCount(): Int {
        return noteDao().findNoteCount()
    }

}
