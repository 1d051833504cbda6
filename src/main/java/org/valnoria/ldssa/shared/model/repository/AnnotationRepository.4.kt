package org.valnoria.ldssa.shared.model.repository

import androidx.room.useWriterConnection
import javax.inject.Inject
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemIdAndLocale
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.annotation.WebViewAnnotation
import org.valnoria.ldssa.shared.model.domain.annotation.WebViewAnnotationHighlight
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.shared.model.webview.WebHighlightDto
import org.valnoria.ldssa.shared.util.CitationUtil

/**
 * Writes user annotation data and schedules a sync after each change, so callers do not schedule
 * it themselves.
 */
class AnnotationRepository @Inject constructor(
    val userDataDatabase: UserDataDatabase,
    val contentRepository: ContentRepository,
    val downloadCatalogRepository: DownloadCatalogRepository,
    val catalogRepository: CatalogRepository,
    val citationUtil: CitationUtil,
    val scheduleAnnotationSync: () -> Unit,
) {

    suspend fun createInverseLinkName(
        locale: LocaleIso3,
        subitemId: SubitemId,
        paragraphAids: ArrayList<ParagraphAid>
    ): String? {
        // Returns an empty name, not null, when the locale's catalog is not installed; null is
        // kept for an unknown subitem.
        if (!downloadCatalogRepository.isCatalogInstalled(locale)) {
            return ""
        }
        val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId) ?: return null
        // Fall back to the item title when no citation text can be built
        return citationUtil.createCitationText(locale, itemId, subitemId, paragraphAids)
            ?: catalogRepository.itemDao(locale)?.findTitleById(itemId) ?: ""
    }

    suspend fun createInverseLinkWebViewAnnotation(
        itemId: ItemId,
        inverseSubitemId: SubitemId,
        inverseLink: Link
    ): WebViewAnnotation? {
        val linkLocale = inverseLink.locale ?: return null
        val inverseAnnotationId = inverseLink.annotationId.toInverseAnnotationId()
        // Only the first paragraph of the link's CSV list is used to place the inverse annotation.
        val inverseParagraphAid = inverseLink.paragraphAidCsvList?.toList()?.firstOrNull()

        // Start and end come from the first and last matching paragraph IDs, so one match gives a
        // single-paragraph range.
        val paragraphIds = contentRepository.getParagraphMetadataByItemIdAndSubitemId(
            itemId,
            inverseSubitemId
        )
            .filter { it.paragraphAid == inverseParagraphAid }
            .map { it.paragraphId }
        // Returns null when the link has no locale or its paragraph is not found in this subitem,
        // so nothing is drawn.
        if (paragraphIds.isNotEmpty()) {
            val annotationStyle = HighlightStyleType.CLEAR.annotationStyle
            val annotationHighlight = WebViewAnnotationHighlight(
                startParagraphId = paragraphIds.first(),
                endParagraphId = paragraphIds.last(),
                highlightColor = HighlightColorType.CLEAR,
                highlightStyle = annotationStyle,
                webHighlights = listOf(
                    WebHighlightDto(
                        paragraphAid = inverseParagraphAid,
                        startCharacter = -1,
                        endCharacter = -1,
                        color = "clear",
                        style = annotationStyle.stringValue
                    )
                )
            )

            return WebViewAnnotation(
                id = inverseAnnotationId,
                subitemId = inverseSubitemId,
                locale = linkLocale,
                paragraphAid = inverseParagraphAid,
                highlight = annotationHighlight,
                footnote = false,
                marginIndicatorDisplayType = MarginIndicatorDisplayType.LINK,
                false,
                true,
                false,
                false
            )
        }
        return null
    }

    suspend fun deleteAnnotation(annotationId: AnnotationId) {
        // Sync is scheduled only after the writer block returns, so the deletion finishes first.
        userDataDatabase.useWriterConnection {
            userDataDatabase.deleteAnnotation(annotationId = annotationId)
        }
        scheduleAnnotationSync()
    }

    suspend fun deleteFolders(folderIds: List<FolderId>) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.deleteFolders(folderIds = folderIds)
        }
        scheduleAnnotationSync()
    }

    suspend fun deleteLink(annotationId: AnnotationId, linkId: LinkId) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.deleteLink(linkId = linkId)
        }
        // Deleting a link changes its owning annotation, so that annotation's last-modified time
        // is updated before the sync.
        updateAnnotationLastModifiedAndScheduleSync(annotationId = annotationId)
    }

    suspend fun deleteTags(tagIds: List<TagId>) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.deleteTags(tagIds = tagIds)
        }
        scheduleAnnotationSync()
    }

    suspend fun findOrCreateTag(tagName: String): Tag? {
        // Blank or whitespace-only names never create a tag.
        if (tagName.isBlank()) {
            return null
        }

        val tagDb = userDataDatabase.tagDao().findByTagName(tagName)

        // The new tag is inserted and then returned; an existing tag with the same name is reused
        // instead.
        return tagDb ?: Tag(tagName = tagName).apply {
            userDataDatabase.tagDao().insert(this)
        }
    }

    suspend fun getAllBookmarkSubitemIdAndLocale(): List<SubitemIdAndLocale> {
        return userDataDatabase.bookmarkDao().getAllBookmarkDocIdAndLocale().mapNotNull {
            // Bookmarks missing either a locale or a document ID are dropped from the result.
            if (it.locale != null && it.docId != null)
                SubitemIdAndLocale(
                    locale = it.locale,
                    subitemId = it.docId
                )
            else
                null
        }
    }
}
