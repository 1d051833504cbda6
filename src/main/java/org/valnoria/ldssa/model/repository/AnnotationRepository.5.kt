/*
 * Repository for user annotation data. It builds inverse link annotations, deletes annotations,
 * links, tags and folders, finds or creates tags, and lists bookmark locations. Inverse links run
 * from createInverseLinkAnnotationsForSubitemId through createInverseLinkAnnotation for each link,
 * which asks createInverseLinkName for a title via the catalog repositories and CitationUtil. Each
 * delete runs inside one Room transaction on the user-data database, and sync or last-modified
 * work starts only after that transaction returns, so a failed transaction throws before sync is
 * scheduled.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.withTransaction
import javax.inject.Inject
import org.valnoria.ldssa.model.data.SubitemIdAndLocale
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.folder.Folder
import org.valnoria.ldssa.model.db.userdata.folder.FolderDao_Impl
import org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotationDao_Impl
import org.valnoria.ldssa.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.model.db.userdata.link.Link
import org.valnoria.ldssa.model.db.userdata.tag.Tag
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.util.CitationUtil
import org.valnoria.ldssa.util.HighlightColorType

class AnnotationRepository @Inject constructor(
    private val catalogRepository: CatalogRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val citationUtil: CitationUtil,
) {
    /**
     * Links whose source annotation cannot produce an inverse annotation are dropped by
     * mapNotNull, so the list can be shorter than the links for the subitem.
     */
    suspend fun createInverseLinkAnnotationsForSubitemId(subitemId: String): List<Annotation> =
        linkDao().getLinksByDocId(subitemId).mapNotNull { createInverseLinkAnnotation(it) }

    suspend fun createInverseLinkName(
        locale: String,
        docId: String,
        paragraphAids: List<ParagraphAid>
    ): String? {
        // An uninstalled catalog returns an empty name rather than null, so the inverse annotation
        // is still built. Only a missing item id, which returns null, makes the caller skip it.
        if (!downloadCatalogRepository.isCatalogInstalled(locale)) return ""
        val itemId = catalogRepository.getItemIdBySubitemId(SubitemIdAndLocale(locale, docId))?.value ?: return null

        // The name falls back in order: citation text, then the item title, then an empty string.
        return citationUtil.createCitationText(locale, itemId, docId, paragraphAids)
            ?: catalogRepository.getItemTitle(locale, itemId)
            ?: ""
    }

    // Builds the inverse annotation of the link's source annotation, carrying a link back to the source
    suspend fun createInverseLinkAnnotation(link: Link) =
        getFullAnnotationByAnnotationId(link.annotationId)
            ?.let { annotationWithDependencies ->
                annotationWithDependencies.takeIf { annotationWithDependencies.highlights.isNotEmpty() }
                    ?.let { _ ->
                        annotationWithDependencies.takeIf { annotationWithDependencies.docId != null }
                            ?.docId
                            ?.let { docId ->
                                val paragraphAids: List<ParagraphAid> =
                                    annotationWithDependencies.highlights.map { it.paragraphAid }
                                        .mapNotNull { it?.let { paragraphAid -> ParagraphAid(paragraphAid) } }

                                // The result is null if the source annotation is missing, has no
                                // highlights, has no docId or locale, or gets a null name.
                                annotationWithDependencies.takeIf { annotationWithDependencies.locale != null }
                                    ?.locale
                                    ?.let { locale ->
                                        val inverseAnnotationId = annotationWithDependencies.id.toInverseAnnotationId()
                                        val name = createInverseLinkName(locale, docId, paragraphAids)
                                        if (name != null) {
                                            // The highlight is CLEAR and sits on the first
                                            // paragraph aid of the link's own list. The aid is
                                            // null when that list is null or empty.
                                            val highlight = Highlight(
                                                annotationId = inverseAnnotationId,
                                                paragraphAid = link.paragraphAidCsvList?.toList()?.firstOrNull()?.value,
                                                htmlColorName = HighlightColorType.CLEAR.htmlName,
                                            )
                                            // The source note is copied under the inverse id. It
                                            // stays null when the source has no note.
                                            val note = annotationWithDependencies.note?.copy(annotationId = inverseAnnotationId)
                                            // The back-link targets the source document with the
                                            // source highlights' paragraph aids, null aids
                                            // skipped. For example, aids [a, null, b] give a CSV
                                            // built from [a, b].
                                            val links = Link(
                                                annotationId = inverseAnnotationId,
                                                docId = docId,
                                                name = name,
                                                paragraphAidCsvList = paragraphAids.toCsv(),
                                                locale = locale,
                                            )

                                            // lastModified is taken from the source annotation,
                                            // not the current time.
                                            Annotation(
                                                id = inverseAnnotationId,
                                                lastModified = annotationWithDependencies.lastModified,
                                            ).also {
                                                it.highlights.add(highlight)
                                                it.note = note
                                                it.links.add(links)
                                            }
                                        } else null
                                    }
                            }
                    }
            }

    suspend fun deleteAnnotation(annotationId: String) {
        userDataDatabase().withTransaction {
            annotationDeleteTransaction(annotationId)
        }

        scheduleAnnotationSync()
    }

    suspend fun deleteLink(annotationId: String, linkId: String) {
        userDataDatabase().withTransaction {
            linkDeleteTransaction(linkId)
        }

        // The parent annotation's last-modified update and sync run after the link deletion
        // commits, outside the transaction.
        updateAnnotationLastModifiedAndScheduleSync(annotationId)
    }

    suspend fun findOrCreateTag(tagName: String): Tag? {
        // Blank names such as "  " return null without touching the database.
        if (tagName.isBlank()) return null
        // An existing tag with the same name is reused. Otherwise a new Tag is inserted and
        // returned.
        return tagDao().getByName(tagName) ?: let {
            Tag(name = tagName).also {
                tagDao().insert(it)
            }
        }
    }

    suspend fun deleteTags(tags: List<Tag>) {
        userDataDatabase().withTransaction {
            tagDeleteTransaction(tags)
        }

        scheduleAnnotationSync()
    }

    /**
     * Null entries in the list are passed unchanged to folderDeleteTransaction.
     */
    suspend fun deleteFolders(folders: List<Folder?>) {
        userDataDatabase().withTransaction {
            folderDeleteTransaction(folders)
        }

        scheduleAnnotationSync()
    }

    /**
     * Rows with a null locale or docId are dropped. SubitemIdAndLocale takes the locale first,
     * then the docId.
     */
    suspend fun getAllBookmarkSubitemIdAndLocale() =
        bookmarkDao().getAllDocIdAndLocale().map { DocIdAndLocale ->
            DocIdAndLocale.locale?.let { locale -> DocIdAndLocale.docId?.let { docId -> SubitemIdAndLocale(locale, docId) } }
        }
            .filterNotNull()

    /**
     * Exposes the user-data database's folder DAO directly to callers.
     */
    fun folderDao(): FolderDao_Impl = userDataDatabase().folderDao()

    fun folderAnnotationDao(): FolderAnnotationDao_Impl = userDataDatabase().folderAnnotationDao()
}
