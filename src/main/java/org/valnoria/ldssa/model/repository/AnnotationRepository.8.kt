/*
 * Repository over user-data DAOs that answers lookups about annotations and tags, fills in missing
 * bookmark citations and totals dirty records. Each method fetches its DAO through an accessor at
 * call time and holds no state of its own, apart from the citation helper it is given. Only
 * mapBookmarkViewItems writes back, storing a citation it generated.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.model.data.SubitemIdAndLocale
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.model.db.userdata.highlight.HighlightDao_Impl
import org.valnoria.ldssa.model.db.userdata.link.LinkDao_Impl
import org.valnoria.ldssa.model.db.userdata.note.NoteDao_Impl
import org.valnoria.ldssa.model.db.userdata.tag.Tag
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.domain.inlinevalue.TagId
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.util.CitationUtil

class AnnotationRepository(
    val citationUtil: CitationUtil
) {

    suspend fun getSubitemIdByAnnotationId(annotationId: AnnotationId): SubitemId? =
        annotationDao().findSubitemIdById(annotationId)

    suspend fun getTagCount(): Int = tagDao().findCount()

    fun getTagAnnotationCountFlow(): Flow<Int> = tagAnnotationDao().findCountFlow()

    suspend fun getTagAnnotationCount(): Int = tagAnnotationDao().findCount()

    suspend fun getTagById(tagId: TagId): Tag? = tagDao().findById(tagId)

    /**
     * Returns a copy with a replaced citation, or the input itself when nothing better is found.
     * For example, with citation "" and name "", a citation is generated and the title is also
     * checked, because the two empty strings are equal.
     */
    suspend fun mapBookmarkViewItems(items: BookmarkViewItem): BookmarkViewItem {
        val citation = if (items.citation.isBlank()) {
            // A bookmark with no locale still gets a citation, built with the fallback locale.
            val locale = items.locale ?: LanguageRepository.FALLBACK_LOCALE
            citationUtil.createCitationTextSubItemParagraphAid(
                subitemIdAndLocale = SubitemIdAndLocale(
                    locale = locale,
                    subitemId = items.subitemId
                ),
                paragraphAid = items.paragraphAid
            )?.also { citation ->
                if (citation.isNotBlank()) {
                    // Storing the generated text means later loads find a non-blank citation and
                    // skip regeneration.
                    bookmarkDao().updateCitation(annotationId = items.annotationId, citation = citation)
                }
            }
        } else {
            null
        }
        // When the name only repeats the citation, the bookmark title takes the citation's place
        val title = if (items.name == items.citation) {
            // A missing or blank title yields null, so the generated citation, if any, is used
            // instead.
            getBookmarkTitleByAnnotationId(items.annotationId)?.takeIf { it.isNotBlank() }
        } else {
            null
        }

        // The title wins over the generated citation. Name, position and the other fields are
        // copied unchanged.
        val newCitation = title ?: citation ?: return items

        return BookmarkViewItem(
            annotationId = items.annotationId,
            subitemId = items.subitemId,
            paragraphAid = items.paragraphAid,
            name = items.name,
            citation = newCitation,
            position = items.position,
            locale = items.locale,
            lastModified = items.lastModified
        )
    }

    /**
     * Sums dirty counts from six sources, so the result is zero only when every one of them
     * reports none.
     */
    suspend fun getPersonalDataDirtyCount() =
        annotationDao().findDirtyCount() +
                folderDao().findDirtyCount() +
                annotationSetDao().findDirtyCount() +
                tagDao().findDirtyCount() +
                userDataDatabase().customCollectionDao().findDirtyCount() +
                userDataDatabase().studyPlanDao().findDirtyCount()

    fun highlightDao(): HighlightDao_Impl = userDataDatabase().highlightDao()

    fun linkDao(): LinkDao_Impl = userDataDatabase().linkDao()

    fun noteDao(): NoteDao_Impl = userDataDatabase().noteDao()

}
