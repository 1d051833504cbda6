/*
 * Replaces an annotation's bookmark with a new Bookmark that keeps the old bookmark's position and
 * annotation id but takes the new paragraph, name and citation. It may re-point the annotation to
 * another subitem and locale, then marks the annotation modified and dirty.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.data.SubitemIdAndLocale
import org.valnoria.ldssa.model.db.userdata.bookmark.Bookmark

internal class AnnotationRepositoryUpdateBookmark(
    private val repository: AnnotationRepository,
    private val bookmark: Bookmark,
    private val paragraphAid: String,
    private val updatedName: String,
    private val citation: String,
    private val docId: String,
    private val subitemId: String,
    private val locale: String,
    private val annotationId: String,
) {
    suspend operator fun invoke() {
        val bookmarkDao = repository.bookmarkDao()
        val newBookmark = Bookmark(
            -1,
            position = bookmark.position,
            annotationId = bookmark.annotationId,
            paragraphAid = paragraphAid,
            name = updatedName,
            citation = citation,
        )
        bookmarkDao.insert(newBookmark)

        // The bookmark moved to another subitem: point the annotation at that subitem and its locale
        if (docId != subitemId) {
            val subitemLocale =
                repository.catalogRepository.getLocaleBySubitemId(SubitemIdAndLocale(locale, subitemId))
            // If the catalog finds no locale for that subitem, the annotation's subitem and locale
            // stay as they were.
            subitemLocale?.let {
                repository.annotationDao().updateLocaleAndSubitemId(it, subitemId, annotationId)
            }
        }
        // This runs whether or not the subitem changed, so a rename alone still flags the
        // annotation.
        repository.annotationDao().updateLastModifiedAndDirty(annotationId)
    }
}
