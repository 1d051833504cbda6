/*
 * Keeps a user's annotations, with their bookmarks, highlights, notes, links, tags and folders, in
 * the user-data database, and turns them into the shapes that the sync service and the content web
 * view use. Many writes run their DAO calls on one writer connection, then mark the touched rows
 * changed (last modified and dirty) and call scheduleAnnotationSync. The syncSave and syncSetAll
 * methods work the other way: they store server data without marking it dirty and clear dirty
 * flags after a sync. Deletes either trash a row that has been synced or purge it outright. Reads
 * fill a plain Annotation with its child rows through populateFullAnnotationData, or map DAO flows
 * and paging sources into view items. Inverse-link annotations are built from links that point
 * into a subitem and are returned without being saved.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import androidx.room.util.performSuspending
import co.touchlab.kermit.Logger
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.db.userdata.folder.Folder
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderLink
import org.valnoria.ldssa.shared.model.db.userdata.folderannotation.FolderAnnotation
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.shared.model.db.content.paragraphmetadata.ParagraphMetadata
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDaoQueryFunction
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.db.userdata.syncsortstatus.SyncSortStatus
import org.valnoria.ldssa.shared.model.db.userdata.tagannotation.TagAnnotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationItemPosition
import org.valnoria.ldssa.shared.model.domain.AnnotationServiceSyncId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetPosition
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType
import org.valnoria.ldssa.shared.model.domain.FolderItemPosition
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemIdAndLocale
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.annotation.WebViewAnnotation
import org.valnoria.ldssa.shared.model.domain.annotation.WebViewAnnotationHighlight
import org.valnoria.ldssa.shared.model.domain.toInverseAnnotationId
import org.valnoria.ldssa.shared.model.domain.language.LanguageConst
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.AnnotationDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.BookmarkDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.HighlightDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.NoteDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.RefDto
import org.valnoria.ldssa.shared.model.webview.WebHighlightDto
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.shared.util.HtmlUtil

/**
 * Writes user annotation data and schedules a sync after each change, so callers do not schedule
 * it themselves.
 * Reads bookmarks, annotations, tags and counts from the user-data database for the caller.
 */
@OptIn(ExperimentalTime::class)
class AnnotationRepository(
    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val downloadCatalogRepository: DownloadCatalogRepository,
    val citationUtil: CitationUtil,
    val userDataDatabase: UserDataDatabase,
    val onBookmarkUpdated: () -> Unit,
    val scheduleAnnotationSync: () -> Unit,
) {
    /**
     * Each link from findAllInverseLinksBySubitemId becomes a margin marker. Links that have no
     * locale, or whose paragraph is not found in the subitem, give null, and mapNotNull drops
     * them.
     */
    private suspend fun createInverseLinkWebViewAnnotationsForSubitemId(itemId: ItemId, subitemId: SubitemId): List<WebViewAnnotation> {
        val links = userDataDatabase.linkDao().findAllInverseLinksBySubitemId(subitemId)
        return links.mapNotNull { link -> createInverseLinkWebViewAnnotation(itemId, subitemId, link) }
    }

    /**
     * Opens no connection and schedules no sync of its own, so a caller that needs either must
     * supply it, as deleteFolders does around its transaction.
     */
    internal suspend fun deleteFolderInternal(folderId: FolderId) {
        // The folder's links to its annotations are removed in both branches, so even a trashed
        // folder keeps no members. Only the folder row itself can remain.
        userDataDatabase.folderAnnotationDao().deleteAllByFolderId(folderId)

        // Folders that pass the check are only marked as trashed; all others are purged outright
        if (userDataDatabase.folderDao().hasBeenSynced(folderId) == true) {
            userDataDatabase.folderDao().updateStatus(AnnotationStatusType.TRASHED, Clock.System.now(), folderId)
        } else {
            purgeFolder(folderId)
        }
    }

    /**
     * Mirrors deleteFolderInternal for tags: the tag's annotation links go first, and no
     * connection or sync is handled here.
     */
    internal suspend fun deleteTagInternal(tagId: TagId) {
        userDataDatabase.tagAnnotationDao().deleteAllByTagId(tagId)

        // Tags that pass the check are only marked as trashed; all others are purged outright
        if (userDataDatabase.tagDao().hasBeenSynced(tagId) == true) {
            userDataDatabase.tagDao().updateStatus(AnnotationStatusType.TRASHED, Clock.System.now(), tagId)
        } else {
            purgeTag(tagId)
        }
    }

    /**
     * Finds a folder by its exact name, or inserts a new one. A blank name gives null and writes
     * nothing. The name is not trimmed here, so "Work" and " Work" are looked up as different
     * folders. A new folder is inserted directly rather than through saveFolder, so no sync is
     * scheduled.
     */
    private suspend fun findOrCreateFolder(name: String): Folder? {
        if (name.isBlank()) {
            return null
        }

        userDataDatabase.folderDao().findByName(name)?.let { return it }

        val folder = Folder(name = name)
        userDataDatabase.folderDao().insert(folder)
        return folder
    }

    /**
     * Fills in all child rows, tags and folders included, and returns the same instance, which
     * lets the paging flow below use it as a transform.
     */
    private suspend fun getFullAnnotation(annotation: Annotation): Annotation {
        populateFullAnnotationData(annotation, false)
        return annotation
    }

    /**
     * Returns true only when the annotation was removed. Any highlight keeps it. A note with
     * content keeps it, while an empty note is deleted and then no longer counts. Any link or
     * bookmark keeps it. An annotation with none of these left is trashed through deleteAnnotation
     * if it has been synced (a null sync answer counts as not synced), and purged otherwise.
     */
    internal suspend fun trashOrDeleteAnnotationIfNoSavableContent(annotationId: AnnotationId): Boolean {
        if (userDataDatabase.highlightDao().countByAnnotationId(annotationId) > 0) {
            return false
        }

        // a note without content is not savable; remove it before checking again
        if (userDataDatabase.noteDao().countByAnnotationId(annotationId) > 0) {
            if (!userDataDatabase.noteDao().isEmptyByAnnotationId(annotationId)) {
                return false
            }
            userDataDatabase.noteDao().deleteByAnnotationId(annotationId)
        }

        // After the delete above this count is normally zero. It returns false only if a note row
        // still remains.
        if (userDataDatabase.noteDao().countByAnnotationId(annotationId) > 0) {
            return false
        }
        if (userDataDatabase.linkDao().countByAnnotationId(annotationId) > 0) {
            return false
        }
        if (userDataDatabase.bookmarkDao().countByAnnotationId(annotationId) > 0) {
            return false
        }

        // synced annotations are trashed, all others are purged
        if (userDataDatabase.annotationDao().hasBeenSynced(annotationId) == true) {
            deleteAnnotation(annotationId)
        } else {
            // Purging schedules no sync, unlike the deleteAnnotation branch.
            purgeAnnotation(annotationId)
        }
        return true
    }

    /**
     * Puts every annotation that has a highlight into the tag named by name, trimmed and created
     * when missing, and returns how many annotations the tag then holds. A blank name returns 0
     * and inserts nothing. Each link is inserted at annotationPosition 0. This method calls
     * neither the sync nor the bookmark callback.
     */
    suspend fun addAllHighlightsToTag(name: String): Int {
        // The annotation ids are read before the name is checked, so this query runs even for a
        // blank name.
        return userDataDatabase.highlightDao().findAllAnnotationIds().let { annotationIds ->
            name
                .trim()
                .let { n ->
                    findOrCreateTag(n)?.id?.let { tagId ->
                        userDataDatabase.useWriterConnection {
                            // All inserts share one writer connection. The count is read after
                            // that block, so it includes the rows just added.
                            annotationIds.forEach { annotationId ->
                                userDataDatabase.tagAnnotationDao().insert(
                                    TagAnnotation(
                                        tagId = tagId, annotationId = annotationId, annotationPosition = 0
                                    )
                                )
                            }
                        }
                        userDataDatabase.tagAnnotationDao().countByTagId(tagId)
                    }
                } ?: 0
        }
    }

    /**
     * Creates an annotation with a random UUID id and a bookmark on one paragraph of the subitem.
     * The title is trimmed. The citation is built by citationUtil for that single paragraph and
     * becomes "" when it cannot be built. The locale is resolved before the insert so the row is
     * stored with it.
     */
    @OptIn(ExperimentalUuidApi::class)
    suspend fun addBookmark(iso3: LocaleIso3, title: String, itemId: ItemId, subitemId: SubitemId, paragraphAid: ParagraphAid) {
        val annotationId = AnnotationId(Uuid.random().toString())
        val trimmedTitle = title.trim()
        val citation = citationUtil.createCitationText(iso3, itemId, subitemId, listOf(paragraphAid)) ?: ""
        val bookmark = Bookmark(
            annotationId,
            paragraphAid,
            -1,
            0,
            trimmedTitle,
            citation,
        )
        val annotation =
            Annotation(
                id = annotationId,
                device = "android",
                source = "Android Gospel Library | App: ${Observable.versionName} | OS: ${Observable.osVersion}",
                docId = subitemId,
            )
                .also {
                    it.bookmark = bookmark
                }

        // Uses iso3 and the subitem id to look up the locale through catalogRepository. Nothing
        // happens when the annotation already has a locale.
        assignLocale(iso3, annotation)

        // The annotation row and the bookmark row are written on the same writer connection.
        userDataDatabase.useWriterConnection {
            userDataDatabase.annotationDao().insert(annotation)
            userDataDatabase.bookmarkDao().insert(bookmark)
        }
        // The sync and the listener run only after the connection block has returned, so a failed
        // insert reaches neither.
        scheduleAnnotationSync()
        onBookmarkUpdated()
    }

    companion object {
        /**
         * Maps an annotation and the child rows it holds in memory to the sync DTO. It reads no
         * database, so the annotation must already be filled, for example by
         * populateFullAnnotationData. Empty highlight and link lists become null, the source is
         * cut to its first 100 characters, and ACTIVE status is sent as null while any other
         * status is sent as is. Tags and folders are not passed.
         */
        @JvmStatic
        fun toAnnotationDto(annotation: Annotation): AnnotationDto {
            return annotation.let { ann ->
                val linkDtos = ann.links.map { link ->
                    RefDto(
                        docId = link.docId,
                        pid = link.paragraphAidCsvList,
                        name = link.name,
                        contentVersion = link.contentVersion,
                        sort = link.position
                    )
                }.takeUnless { list -> list.isEmpty() }

                val highlightDtos = ann.highlights.map {
                    HighlightDto(
                        offsetStart = it.offsetStart,
                        offsetEnd = it.offsetEnd,
                        color = it.color,
                        style = it.style,
                        pid = it.paragraphAid,
                    )
                }.takeUnless { list -> list.isEmpty() }

                AnnotationDto(
                    annotationId = ann.id,
                    docId = ann.docId,
                    locale = ann.locale,
                    contentVersion = ann.contentVersion,
                    setId = ann.annotationSetId,
                    type = ann.determineType(),
                    highlights = highlightDtos,
                    bookmark = ann.bookmark?.let {
                        BookmarkDto(
                            offset = it.wordOffset,
                            sort = it.position,
                            name = it.name,
                            citation = it.citation,
                            pid = it.paragraphAid,
                        )
                    },
                    note = ann.note?.let {
                        NoteDto(
                            content = it.content,
                            title = it.title,
                        )
                    },
                    refs = linkDtos,
                    source = ann.source?.take(100),
                    device = ann.device,
                    status = ann.status.takeUnless { it == AnnotationStatusType.ACTIVE },
                    timestamp = ann.lastModified,
                    created = ann.created,
                )
            }
        }
    }

    /**
     * Adds one link from the annotation to the paragraphs pAids of subitemId. A null name is
     * stored as "", and rank goes into the link's contentVersion field. After the insert the
     * owning annotation is stamped and a sync is scheduled.
     */
    suspend fun addLink(id: AnnotationId, subitemId: SubitemId, pAids: ParagraphAidCsvList, name: String?, locale: LocaleIso3, rank: Int) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.linkDao().insert(Link(
                annotationId = id,
                docId = subitemId,
                paragraphAidCsvList = pAids,
                name = name ?: "",
                locale = locale,
                contentVersion = rank
            ))
        }
        updateAnnotationLastModifiedAndScheduleSync(id)
    }

    /**
     * Writes no dirty flag and schedules no sync. An empty list writes nothing.
     */
    suspend fun addSyncSortStatus(ids: List<AnnotationServiceSyncId>, syncItemType: SyncItemType) {
        userDataDatabase.useWriterConnection {
            // One status row per id, all of the given type.
            ids.forEach { id ->
                userDataDatabase.syncSortStatusDao().insert(SyncSortStatus(id.value, syncItemType))
            }
        }
    }

    /**
     * Puts the annotation at the top of the folder. Every existing member's position is first
     * shifted up by one, so position 0 is free. Example: members at 0, 1 and 2 move to 1, 2 and 3,
     * and the new one takes 0. Membership is not checked here; mergeFolders filters out existing
     * members before calling it. Both the folder and the annotation are stamped before the sync is
     * scheduled.
     */
    suspend fun addToFolder(id: AnnotationId, folderId: FolderId) {
        userDataDatabase.folderAnnotationDao().incrementPositionsByFolderId(folderId)
        userDataDatabase.folderAnnotationDao().insert(FolderAnnotation(
            annotationId = id,
            folderId = folderId,
            position = 0
        ))
        userDataDatabase.folderDao().updateLastModifiedAndDirty(folderId)
        userDataDatabase.annotationDao().updateLastModifiedAndDirty(id)
        scheduleAnnotationSync()
    }

    /**
     * Inserts the tag link at position 0 only when it is missing. The annotation is marked changed
     * in either case, so a second call adds no second link but still stamps the annotation and
     * schedules a sync.
     */
    suspend fun addToTag(id: AnnotationId, tagId: TagId) {
        userDataDatabase.useWriterConnection {
            val tagAnnotationExists = userDataDatabase.tagAnnotationDao().existsAnnotationIdForTagId(id, tagId) > 0
            // only add to tag if not already there
            if (!tagAnnotationExists) {
                userDataDatabase.tagAnnotationDao().insert(TagAnnotation(
                    annotationId = id,
                    tagId = tagId,
                    annotationPosition = 0
                ))
            }
            userDataDatabase.annotationDao().updateChanged(id, true, Clock.System.now())
        }
        scheduleAnnotationSync()
    }

    suspend fun annotationExists(id: AnnotationId): Boolean {
        return userDataDatabase.annotationDao().existsAnnotationId(id)
    }

    /**
     * Sets annotation.locale only when it is missing or blank and docId is present and not blank;
     * otherwise the annotation is left as it is. Nothing is written to the database here.
     */
    suspend fun assignLocale(localeIso3: LocaleIso3, annotation: Annotation) {
        if (annotation.locale?.value.isNullOrBlank()) {
            annotation.docId?.let {
                if (it.value.isNotBlank()) {
                    annotation.locale = catalogRepository.getLocaleBySubitemId(SubitemIdAndLocale(localeIso3, it))
                }
            }
        }
    }

    /**
     * Creates an annotation with no doc id or locale to carry a note in a folder. It inserts the
     * annotation at position 0 of the folder and stamps the folder, all on one writer connection,
     * and then schedules a sync. saveNote uses it when given a folder id. The instance returned is
     * the one that was inserted.
     */
    suspend fun createFolderAnnotation(id: FolderId): Annotation {
        val hashAppVersion = Observable.versionName
        val hashOsVersion = Observable.osVersion
        val hashString = "Android Gospel Library | App: $hashAppVersion | OS: $hashOsVersion"
        val annotation = Annotation(device = "android", source = hashString)
        userDataDatabase.useWriterConnection {
            userDataDatabase.annotationDao().insert(annotation)
            // The folder's notes move down one place so the new one comes first.
            userDataDatabase.folderAnnotationDao().incrementPositionsByFolderId(id)
            userDataDatabase.folderAnnotationDao().insert(FolderAnnotation(annotationId = annotation.id, folderId = id, position = 0))
            userDataDatabase.folderDao().updateLastModifiedAndDirty(id)
        }
        scheduleAnnotationSync()
        return annotation
    }

    /**
     * Builds, without saving, the mirror of the annotation a link belongs to. Its id is the
     * inverse of the source id, it has a CLEAR highlight on the first paragraph of the link's
     * list, it carries a copy of the note, and it has one link back to the source document.
     * Returns null when the source annotation is missing or lacks highlights, a doc id, a locale
     * or a name.
     */
    suspend fun createInverseLinkAnnotation(link: Link): Annotation? {
        val annotation = getFullAnnotationByAnnotationId(link.annotationId) ?: return null
        if (annotation.highlights.isEmpty()) return null
        val docId = annotation.docId ?: return null
        val paragraphAids = ArrayList<ParagraphAid>()
        // Highlights without a paragraph aid are skipped. The back link lists the rest in
        // highlight order, duplicates kept. Example: highlights on p1 and p2 give the list
        // "p1,p2".
        annotation.highlights.forEach { highlight -> highlight.paragraphAid?.let { paragraphAids.add(it) } }

        val locale = annotation.locale ?: return null
        val name = createInverseLinkName(locale, docId, paragraphAids) ?: return null
        val inverseAnnotationId = annotation.id.toInverseAnnotationId()
        val highlight = Highlight(
            annotationId = inverseAnnotationId,
            paragraphAid = link.paragraphAidCsvList?.toList()?.firstOrNull(),
            color = HighlightColorType.CLEAR.htmlName,
        )
        // The copied note is moved to the inverse id, so it belongs to the mirror and not to the
        // source.
        val note = annotation.note?.copy(annotationId = inverseAnnotationId)
        val inverseLink = Link(
            annotationId = inverseAnnotationId,
            name = name,
            docId = docId,
            paragraphAidCsvList = ParagraphAidCsvList(
                paragraphAids.joinToString(",") { it.value }
            ),
            locale = locale,
            contentVersion = 0
        )
        // The mirror keeps the source's lastModified instead of the current time.
        val inverseAnnotation = Annotation(
            id = inverseAnnotationId,
            device = "android",
            source = "Android Gospel Library | App: ${Observable.versionName} | OS: ${Observable.osVersion}",
            lastModified = annotation.lastModified
        )
        inverseAnnotation.highlights.add(highlight)
        inverseAnnotation.note = note
        inverseAnnotation.links.add(inverseLink)
        return inverseAnnotation
    }

    /**
     * Links for which no inverse can be built are dropped, so the list can be shorter than the
     * links read.
     */
    suspend fun createInverseLinkAnnotationsForSubitemId(subitemId: SubitemId): List<Annotation> {
        return userDataDatabase.linkDao().getLinksBySubitemId(subitemId)
            .mapNotNull { link -> createInverseLinkAnnotation(link) }
    }

    /**
     * Returns "" when the locale's catalog is not installed, and null when the subitem has no item
     * in that catalog. Otherwise it returns the citation for the paragraphs, falling back to the
     * item title and then to "". createInverseLinkAnnotation treats only null as having no
     * inverse, so "" still gives a mirror, with an empty name.
     */
    suspend fun createInverseLinkName(
        locale: LocaleIso3,
        subitemId: SubitemId,
        paragraphAids: ArrayList<ParagraphAid>
    ): String? {
        if (!downloadCatalogRepository.isCatalogInstalled(locale)) {
            return ""
        }
        val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId) ?: return null
        // Fall back to the item title when no citation text can be built
        return citationUtil.createCitationText(locale, itemId, subitemId, paragraphAids)
            ?: catalogRepository.itemDao(locale)?.findTitleById(itemId) ?: ""
    }

    /**
     * Builds the margin marker for one inverse link. The link's first paragraph aid is matched
     * against the paragraph metadata of the subitem, and the first and last matching paragraph ids
     * bound the range. The offsets are -1 and both color and style are clear. Returns null when
     * the link has no locale or no paragraph matches.
     */
    suspend fun createInverseLinkWebViewAnnotation(
        itemId: ItemId,
        inverseSubitemId: SubitemId,
        inverseLink: Link
    ): WebViewAnnotation? {
        val linkLocale = inverseLink.locale ?: return null
        val inverseAnnotationId = inverseLink.annotationId.toInverseAnnotationId()
        // With no list, or an empty one, this aid is null and matches only metadata rows whose aid
        // is also null.
        val inverseParagraphAid = inverseLink.paragraphAidCsvList?.toList()?.firstOrNull()

        val paragraphIds = contentRepository.getParagraphMetadataByItemIdAndSubitemId(
            itemId,
            inverseSubitemId
        )
            .filter { it.paragraphAid == inverseParagraphAid }
            .map { it.paragraphId }
        if (paragraphIds.isNotEmpty()) {
            val annotationStyle = HighlightStyleType.CLEAR.annotationStyle
            val annotationHighlight = WebViewAnnotationHighlight(
                startParagraphId = paragraphIds.first(),
                endParagraphId = paragraphIds.last(),
                color = HighlightColorType.CLEAR,
                style = annotationStyle,
                highlights = listOf(
                    WebHighlightDto(
                        aid = inverseParagraphAid,
                        startOffset = -1,
                        endOffset = -1,
                        color = "clear",
                        style = annotationStyle.stringValue
                    )
                )
            )

            return WebViewAnnotation(
                annotationId = inverseAnnotationId,
                docId = inverseSubitemId,
                locale = linkLocale,
                paragraphAid = inverseParagraphAid,
                highlight = annotationHighlight,
                isBookmark = false,
                displayType = MarginIndicatorDisplayType.LINK,
                false,
                true,
                false,
                false
            )
        }
        return null
    }

    /**
     * The database's deleteAnnotation runs on a writer connection, and then a sync is scheduled.
     * trashOrDeleteAnnotationIfNoSavableContent takes this path for synced annotations.
     */
    suspend fun deleteAnnotation(annotationId: AnnotationId) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.deleteAnnotation(annotationId = annotationId)
        }
        scheduleAnnotationSync()
    }

    /**
     * All folder ids go to one DeleteFoldersTransaction on one writer connection, followed by one
     * sync, however many ids were given, including none.
     */
    suspend fun deleteFolders(folderIds: List<FolderId>) {
        userDataDatabase.useWriterConnection {
            DeleteFoldersTransaction(folderIds, this@AnnotationRepository)(it)
        }
        scheduleAnnotationSync()
    }

    /**
     * The link is removed by its id alone. annotationId is used only afterwards, to stamp the
     * owning annotation and schedule a sync, so it should be the link's owner.
     */
    suspend fun deleteLink(annotationId: AnnotationId, linkId: LinkId) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.deleteLink(linkId = linkId)
        }
        updateAnnotationLastModifiedAndScheduleSync(annotationId = annotationId)
    }

    suspend fun deleteTags(tagIds: List<TagId>) {
        userDataDatabase.useWriterConnection {
            DeleteTagsTransaction(tagIds, this@AnnotationRepository)(it)
        }
        scheduleAnnotationSync()
    }

    /**
     * Looks a tag up by its exact name and inserts a new one when it is missing. A blank name
     * gives null. The name is not trimmed here; mergeTags and addAllHighlightsToTag trim first. A
     * new tag is inserted directly rather than through saveTag, so no sync is scheduled.
     */
    suspend fun findOrCreateTag(tagName: String): Tag? {
        if (tagName.isBlank()) {
            return null
        }

        val tagDb = userDataDatabase.tagDao().findByTagName(tagName)

        return tagDb ?: Tag(name = tagName).apply {
            userDataDatabase.tagDao().insert(this)
        }
    }

    /**
     * Rows missing either the locale or the doc id are skipped.
     */
    suspend fun getAllBookmarkSubitemIdAndLocale(): List<SubitemIdAndLocale> {
        return userDataDatabase.bookmarkDao().getAllBookmarkDocIdAndLocale().mapNotNull {
            if (it.locale != null && it.docId != null)
                SubitemIdAndLocale(
                    locale = it.locale,
                    subitemId = it.docId
                )
            else
                null
        }
    }

    /**
     * Each DAO row splits into an id string and a position, which are wrapped in the typed id and
     * position classes.
     */
    suspend fun getAllDirtyAnnotationSetPositions() = userDataDatabase.annotationSetDao().getAllDirtyPositions()
        .map { (id, position) -> AnnotationSetPosition(AnnotationSetId(id), position) }

    suspend fun getAllDirtyBookmarkPositions() = userDataDatabase.bookmarkDao().getAllDirtyPositions()
        .map { (id, position) -> AnnotationItemPosition(AnnotationId(id), position) }

    suspend fun getAllDirtyFolderPositions() = userDataDatabase.folderDao().getAllDirtyPositions()
        .map { (id, position) -> FolderItemPosition(FolderId(id), position) }

    suspend fun getAllTagNamesByAnnotationId(annotationId: AnnotationId): List<String> =
        userDataDatabase.tagDao().getAllByAnnotationId(annotationId).map { it.name }

    suspend fun getAnnotationCount(): Long = userDataDatabase.annotationDao().getAnnotationCount()

    /**
     * Chooses the margin icon from which kinds of child row exist. Two or more kinds give NOTE.
     * Otherwise a link, tag, folder or note is checked in that order, and OTHER remains. Example:
     * a tag and a folder count 2 and give NOTE; a folder alone gives NOTEBOOK. Bookmarks and
     * highlights are not counted. Each call makes four count queries.
     */
    suspend fun getAnnotationDisplayTypeByAnnotationId(annotationId: AnnotationId): MarginIndicatorDisplayType {
        val hasTag = userDataDatabase.tagDao().countByAnnotationId(annotationId) > 0
        val hasLink = userDataDatabase.linkDao().countByAnnotationId(annotationId) > 0
        val hasNote = userDataDatabase.noteDao().countByAnnotationId(annotationId) > 0
        val hasFolder = userDataDatabase.folderDao().countByAnnotationId(annotationId) > 0

        val componentCount = listOf(hasTag, hasLink, hasNote, hasFolder).count { it }

        // if multiple component types, show it as a note
        return if (componentCount > 1) MarginIndicatorDisplayType.NOTE
        else if (hasLink) MarginIndicatorDisplayType.LINK
        else if (hasTag) MarginIndicatorDisplayType.TAG
        else if (hasFolder) MarginIndicatorDisplayType.NOTEBOOK
        else if (hasNote) MarginIndicatorDisplayType.NOTE
        else MarginIndicatorDisplayType.OTHER
    }

    /**
     * Builds a JSON line for logs with the note text masked. Each character other than '-', '_',
     * '*', whitespace, digits, '.', '&' and ';' becomes 'x', so "Call at 5pm." becomes "xxxx xx
     * 5xx.". Returns "null" when no annotation exists and "" when serializing fails. The note is
     * replaced only on this loaded copy.
     */
    suspend fun getAnnotationLogTextByAnnotationId(annotationId: AnnotationId): String {
        val annotation = userDataDatabase.annotationDao().findById(annotationId)
            ?: return "null"

        populateFullAnnotationData(annotation, false)

        // log annotation data but mask the note contents
        return try {
            val content = annotation.note?.content
            val filteredContent = if (content.isNullOrBlank()) ""
            else "[^-_\\*\\s\\d\\.&;]".toPattern().matcher(content)
                .replaceAll("x")

            annotation.note = annotation.note?.copy(content = filteredContent)
            // ignoreUnknownKeys affects only decoding; this Json is used only to encode.
            val json = Json { ignoreUnknownKeys = true }
            val annotationDto = toAnnotationDto(annotation)
            json.encodeToString(AnnotationDto.serializer(), annotationDto)
        } catch (e: Exception) {
            Logger.e("Failed to serialize annotation for log", e)
            ""
        }
    }

    suspend fun getAnnotationSetCount(): Int =
        userDataDatabase.annotationSetDao().getCountWithStatus(AnnotationStatusType.ACTIVE)

    /**
     * The title comes from the item catalog of the annotation's own locale and is looked up by its
     * subitem. Returns null when either value is missing or that locale has no item DAO.
     */
    suspend fun getBookmarkTitleByAnnotationId(annotationId: AnnotationId): String? {
        val subitemId =
            userDataDatabase.annotationDao().findSubitemIdById(annotationId) ?: return null
        val localeIso3 =
            userDataDatabase.annotationDao().findLocaleIso3ById(annotationId) ?: return null
        return catalogRepository.itemDao(localeIso3)?.findTitleBySubitemId(subitemId)
    }

    /**
     * Each bookmark passes through mapBookmarkViewItems, which can write a computed citation back
     * to the database during this read.
     */
    suspend fun getBookmarksInOrder(): List<BookmarkViewItem> =
        userDataDatabase.bookmarkDao().getAllOrderedByTitle(AnnotationStatusType.ACTIVE).map { mapBookmarkViewItems(it) }

    /**
     * The same mapping, and any citation write it makes, runs again on every emission of the DAO
     * flow.
     */
    fun getBookmarksInOrderFlow(): Flow<List<BookmarkViewItem>> =
        userDataDatabase.bookmarkDao().getAllOrderedByTitleFlow(AnnotationStatusType.ACTIVE).map { list -> list.map { mapBookmarkViewItems(it) } }

    /**
     * The ACTIVE annotations other than bookmarks, the last modified first. The rows are plain
     * annotations: the caller fills in their notes, highlights, tags and folders.
     */
    fun getAllAnnotationsPagingSource(): PagingSource<Int, Annotation> =
        userDataDatabase.annotationDao().findAllRecentPaging(AnnotationStatusType.ACTIVE)

    suspend fun getFolderCount(): Int =
        userDataDatabase.folderDao().getCountWithStatuses()

    /**
     * Returns null for an unknown id; otherwise returns the row with all child rows, tags and
     * folders filled in.
     */
    suspend fun getFullAnnotationByAnnotationId(annotationId: AnnotationId): Annotation? =
        userDataDatabase.annotationDao().findById(annotationId)
            ?.apply { populateFullAnnotationData(this, false) }

    /**
     * Child rows are read again each time the annotation row emits.
     */
    fun getFullAnnotationByAnnotationIdFlow(annotationId: AnnotationId): Flow<Annotation?> =
        userDataDatabase.annotationDao().getByIdFlow(annotationId).map { annotation ->
            annotation?.apply { populateFullAnnotationData(this, false) }
        }

    /**
     * The annotations the content web view draws for a subitem: each active annotation with
     * highlights in it, and the inverse of each link that points into it. Emits again whenever
     * the subitem's annotations or highlights change.
     */
    fun getContentWebViewAnnotationsFlow(itemId: ItemId, subitemId: SubitemId): Flow<List<WebViewAnnotation>> =
        userDataDatabase.annotationDao().findAllWithHighlightsByDocIdFlow(subitemId.value).map { annotations ->
            val paragraphs = contentRepository.getParagraphMetadataByItemIdAndSubitemId(itemId, subitemId)
            // Highlight annotations come first and inverse-link markers follow. The paragraphs are
            // loaded once per emission and shared by all annotations.
            annotations.mapNotNull { createWebViewAnnotation(it, paragraphs) } +
                createInverseLinkWebViewAnnotationsForSubitemId(itemId, subitemId)
        }

    /**
     * Returns null when none of the annotation's highlights lies in a paragraph of the subitem.
     */
    private suspend fun createWebViewAnnotation(annotation: Annotation, paragraphs: List<ParagraphMetadata>): WebViewAnnotation? {
        // Reloads all child rows into the row the flow delivered, so the flags built below match
        // the database at this emission.
        populateFullAnnotationData(annotation, false)
        // Highlights in paragraph order, so the first and last give the range the web view draws.
        val highlights = annotation.highlights
            .filter { highlight -> paragraphs.any { it.paragraphAid == highlight.paragraphAid } }
            .sortedBy { highlight -> paragraphs.indexOfFirst { it.paragraphAid == highlight.paragraphAid } }
        // Highlights outside the subitem are already dropped. Example: with paragraphs ordered p1,
        // p2, p3 and highlights on p3 and p1, the sorted list is p1, p3, so the range runs from
        // p1's id to p3's id. Color and style come from the p1 highlight only.
        val first = highlights.firstOrNull() ?: return null
        val last = highlights.last()
        val annotationHighlight = WebViewAnnotationHighlight(
            startParagraphId = paragraphs.first { it.paragraphAid == first.paragraphAid }.paragraphId,
            endParagraphId = paragraphs.first { it.paragraphAid == last.paragraphAid }.paragraphId,
            color = HighlightColorType[first.color],
            style = HighlightStyleType[first.style].annotationStyle,
            highlights = highlights.map {
                WebHighlightDto(
                    aid = it.paragraphAid,
                    startOffset = it.offsetStart,
                    endOffset = it.offsetEnd,
                    color = it.color,
                    style = it.style
                )
            }
        )
        // displayType costs four more count queries for each annotation drawn.
        return WebViewAnnotation(
            annotationId = annotation.id,
            docId = annotation.docId,
            locale = annotation.locale,
            paragraphAid = first.paragraphAid,
            highlight = annotationHighlight,
            isBookmark = annotation.bookmark != null,
            displayType = getAnnotationDisplayTypeByAnnotationId(annotation.id),
            hasNote = annotation.note != null,
            hasLinks = annotation.links.isNotEmpty(),
            hasTags = annotation.tags.isNotEmpty(),
            hasFolders = annotation.folders.isNotEmpty()
        )
    }

    suspend fun getLocaleByAnnotationId(id: AnnotationId) =
        userDataDatabase.annotationDao().findLocaleByAnnotationId(id)

    suspend fun getNoteCount(): Int =
        userDataDatabase.noteDao().getNoteCount()

    /**
     * Adds up the rows waiting to sync in six tables. The total does not say which kind is
     * pending.
     */
    suspend fun getPersonalDataDirtyCount(): Int =
        userDataDatabase.annotationDao().getDirtyCount() +
            userDataDatabase.folderDao().getDirtyCount() +
            userDataDatabase.annotationSetDao().getDirtyCount() +
            userDataDatabase.tagDao().getDirtyCount() +
            userDataDatabase.customCollectionDao().getDirtyCount() +
            userDataDatabase.studyPlanDao().getDirtyCount()

    suspend fun getSubitemIdByAnnotationId(id: AnnotationId) =
        userDataDatabase.annotationDao().findSubitemIdById(id)

    /**
     * Lists tags for the picker in the chosen order, with this annotation's assignments marked.
     * Two sort names share each query. The filter is used as given, not trimmed. When
     * getTagTextExists reports no tag for a non-blank filter, a placeholder item goes first: it
     * has a fresh random id, count 0 and createTagCustomItem set, and it is not saved here.
     */
    @OptIn(ExperimentalUuidApi::class, ExperimentalTime::class)
    suspend fun getTagAvailableList(
        annotationId: AnnotationId,
        filter: String,
        sortType: TagSortType
    ): List<TagViewItem> {
        val db = userDataDatabase
        return if (filter.isBlank()) {
            when (sortType) {
                TagSortType.TIMESTAMP, TagSortType.MOST_RECENT -> db.tagDao().getListWithExistingAssignmentsOrderedByTimestamp(annotationId)
                TagSortType.TEXT, TagSortType.ALPHABETICAL -> db.tagDao().getListWithExistingAssignmentsOrderedByName(annotationId)
                TagSortType.CUSTOM, TagSortType.COUNT -> db.tagDao().getListWithExistingAssignmentsOrderedByCustom(annotationId)
            }
        } else {
            val list = when (sortType) {
                TagSortType.TIMESTAMP, TagSortType.MOST_RECENT -> db.tagDao().getListWithExistingAssignmentsFilteredOrderedByTimestamp(annotationId, filter)
                TagSortType.TEXT, TagSortType.ALPHABETICAL -> db.tagDao().getListWithExistingAssignmentsFilteredOrderedByName(annotationId, filter)
                TagSortType.CUSTOM, TagSortType.COUNT -> db.tagDao().getListWithExistingAssignmentsFilteredOrderedByCustom(annotationId, filter)
            }

            val tagTextExists = db.tagDao().getTagTextExists(filter)

            // When no tag has the filter text yet, offer it first as a new tag
            if (tagTextExists <= 0) listOf(
                TagViewItem(
                    tagId = TagId(Uuid.random().toString()),
                    name = filter,
                    count = 0,
                    lastModified = Clock.System.now(),
                    selected = false,
                    createTagCustomItem = true
                )
            ).plus(list)
            else list
        }
    }

    suspend fun getTags(filterText: String, tagSortType: TagSortType): List<TagViewItem> = userDataDatabase.tagDao().findAllTagViewItems(filterText, tagSortType)

    suspend fun getTagsByIds(tagIds: List<TagId>): List<Tag> = userDataDatabase.tagDao().findByIds(tagIds)

    fun getTagsFlow(): Flow<List<Tag>> = userDataDatabase.tagDao().findAllActiveFlow()

    suspend fun getTagCount(): Int =
        userDataDatabase.tagDao().getCountWithStatuses()

    fun getTagListForAnnotationFlow(annotationId: AnnotationId): Flow<List<TagViewItem>> =
        userDataDatabase.tagDao().getListWithExistingAssignmentsFlow(annotationId)

    /**
     * Loads the child rows into the given annotation in place. Highlight and link lists are
     * cleared and refilled, and bookmark and note are replaced, even with null, so no stale child
     * stays in memory. With skipTagsAndFolders the tags and folders keep whatever they held.
     * Folders are sorted by lowercased name and reduced to id and name. A null annotation does
     * nothing.
     */
    suspend fun populateFullAnnotationData(annotation: Annotation?, skipTagsAndFolders: Boolean = false) {
        annotation ?: return
        val annotationId = annotation.id
        annotation.highlights.run {
            clear()
            addAll(userDataDatabase.highlightDao().getByAnnotationId(annotationId))
        }
        annotation.bookmark = userDataDatabase.bookmarkDao().findByAnnotationId(annotationId)
        annotation.note = userDataDatabase.noteDao().findByAnnotationId(annotationId)
        annotation.links.run {
            clear()
            addAll(userDataDatabase.linkDao().getByAnnotationId(annotationId))
        }
        if (skipTagsAndFolders) return

        annotation.tags = userDataDatabase.tagDao().findByAnnotation(annotationId).toCollection(ArrayList())
        annotation.folders =
            userDataDatabase.folderDao().getByAnnotationId(annotationId).sortedWith(compareBy { it.name.lowercase() })
                .map { FolderLink(it.id, it.name) }
    }


    /**
     * Deletes the row by id and returns true when a row was removed. There is no trash step and no
     * sync.
     */
    suspend fun purgeAnnotation(annotationId: AnnotationId): Boolean {
        return userDataDatabase.annotationDao().deleteById(annotationId) > 0
    }

    /**
     * Purges every annotation on the device, without a sync: the server keeps them.
     */
    suspend fun deleteAllAnnotations() {
        userDataDatabase.annotationDao().deleteAll()
    }

    /**
     * Every annotation with DELETED or TRASHED status is purged one by one, with no transaction
     * around the loop and no sync.
     */
    suspend fun purgeDeletedTrashedAnnotations() {
        userDataDatabase.annotationDao().findIdsByStatus(AnnotationStatusType.DELETED, AnnotationStatusType.TRASHED)
            .forEach { purgeAnnotation(it) }
    }

    /**
     * The DAO's purge for the set runs before its row is deleted. Returns true only if that row
     * existed; no sync is scheduled.
     */
    suspend fun purgeAnnotationSet(annotationSetId: AnnotationSetId): Boolean {
        userDataDatabase.annotationSetDao().purge(annotationSetId)
        return userDataDatabase.annotationSetDao().deleteById(annotationSetId) > 0
    }

    /**
     * Runs folderAnnotationDao().purge for the folder before deleting the folder row. Returns true
     * only if the row existed; no sync is scheduled.
     */
    suspend fun purgeFolder(folderId: FolderId): Boolean {
        userDataDatabase.folderAnnotationDao().purge(folderId)
        return userDataDatabase.folderDao().deleteById(folderId) > 0
    }

    /**
     * Same order for tags: tagAnnotationDao().purge first, then the tag row.
     */
    suspend fun purgeTag(tagId: TagId): Boolean {
        userDataDatabase.tagAnnotationDao().purge(tagId)
        return userDataDatabase.tagDao().deleteById(tagId) > 0
    }

    /**
     * When the stored citation is blank, a new one is built for the bookmark's subitem and
     * paragraph, using the fallback locale if the bookmark has none, and saved if it is not blank.
     * Then, if the name equals the originally stored citation, the item title, or "", is shown as
     * the citation instead. The item is copied only when either step set a value. Example: name
     * "2:4" with citation "2:4" shows the item title. A blank name with a blank citation also
     * shows the title.
     */
    suspend fun mapBookmarkViewItems(bookmarkViewItem: BookmarkViewItem): BookmarkViewItem {
        // The citation is initialized and stored here if it is blank.
        var citation: String? = null
        if (bookmarkViewItem.citation.isBlank()) {
            val citationSubItem = bookmarkViewItem.locale.let {
                citationUtil.createCitationTextSubItemParagraphAid(
                    localeSubitemIdPair = SubitemIdAndLocale(
                        locale = it ?: LanguageConst.FALLBACK_LOCALE,
                        subitemId = bookmarkViewItem.subitemId
                    ),
                    paragraphAid = bookmarkViewItem.paragraphAid
                )
            }
            citation = citationSubItem
            if (!citationSubItem.isNullOrBlank()) {
                userDataDatabase.bookmarkDao().updateCitation(bookmarkViewItem.annotationId, citationSubItem)
            }
        }
        if (bookmarkViewItem.name == bookmarkViewItem.citation) {
            getBookmarkTitleByAnnotationId(bookmarkViewItem.annotationId).let {
                citation = it ?: ""
            }
        }

        return citation?.let {
            bookmarkViewItem.copy(
                citation = it,
            )
        } ?: bookmarkViewItem
    }

    // region Folder
    suspend fun removeFromFolder(annotationId: AnnotationId, folderId: FolderId) {
        // Only the link row is removed and the annotation marked changed. The folder is not
        // stamped and the remaining positions are not renumbered.
        userDataDatabase.useWriterConnection {
            userDataDatabase.folderAnnotationDao().deleteByFolderIdAndAnnotationId(folderId, annotationId)
            userDataDatabase.annotationDao().updateChanged(annotationId, true, Clock.System.now())
        }
        scheduleAnnotationSync()
    }
    // endregion

    // region Tag
    suspend fun removeTagFromAnnotation(annotationId: AnnotationId, tagId: TagId) {
        // The annotation is marked changed even when it had no link to the tag.
        userDataDatabase.useWriterConnection {
            userDataDatabase.tagAnnotationDao().deleteByTagIdAndAnnotationId(tagId, annotationId)
            userDataDatabase.annotationDao().updateChanged(annotationId, true, Clock.System.now())
        }
        scheduleAnnotationSync()
    }
    // endregion

    // region Mutation
    suspend fun renameFolder(folderId: FolderId, name: String) {
        // The name is stored as given, with no trimming and no check for duplicates.
        userDataDatabase.useWriterConnection {
            userDataDatabase.folderDao().updateName(folderId, name, Clock.System.now(), true)
        }
        scheduleAnnotationSync()
    }

    /**
     * Same as renameFolder: the name is stored untrimmed and unchecked.
     */
    suspend fun renameTag(tagId: TagId, name: String) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.tagDao().updateName(tagId, name, Clock.System.now(), true)
        }
        scheduleAnnotationSync()
    }

    /**
     * The locale is resolved first, outside the connection. The annotation and all its children
     * are then written on one writer connection.
     */
    suspend fun saveAnnotation(iso3: LocaleIso3, annotation: Annotation, scheduleSync: Boolean) {
        assignLocale(iso3, annotation)
        userDataDatabase.useWriterConnection {
            saveAnnotationInternal(annotation, scheduleSync)
        }
    }

    /**
     * Writes an annotation and replaces its children. An annotation for which hasContent is false
     * is inserted as it is. One that has content is inserted as a copy with a new source string,
     * lastModified set to now and dirty set to true. saveAnnotation calls it on a writer
     * connection.
     */
    suspend fun saveAnnotationInternal(annotation: Annotation, scheduleSync: Boolean) {
        val annotationDao = userDataDatabase.annotationDao()
        if (!annotationDao.hasContent(annotation.id)) {
            annotationDao.insert(annotation)
        } else {
            // Existing annotation: record the app/OS version and mark it changed
            val appVersionHistory =
                "Android Gospel Library | App: ${Observable.versionName} | OS: ${Observable.osVersion}"
            annotationDao.insert(
                annotation.copy(
                    source = appVersionHistory,
                    lastModified = Clock.System.now(),
                    dirty = true,
                )
            )
        }

        // Link children to parents
        val annotationId = annotation.id
        // Children get the parent's id before saving, so rows built with another id are stored
        // under this annotation.
        annotation.bookmark?.annotationId = annotationId
        annotation.note?.annotationId = annotationId
        annotation.highlights.forEach { it.annotationId = annotationId }
        annotation.links.forEach { it.annotationId = annotationId }

        // Save annotation Bookmark
        annotation.bookmark?.let { userDataDatabase.bookmarkDao().insertOnReplace(it) }

        // Save annotation Note (an empty note is deleted instead)
        annotation.note?.let { note ->
            if (note.title.isNullOrBlank() && note.content.isNullOrBlank()) {
                // The in-memory annotation loses its note too, so the caller sees it gone.
                userDataDatabase.noteDao().deleteNote(note)
                annotation.note = null
            } else {
                saveNoteRecord(note)
            }
        }

        // Save annotation Links
        userDataDatabase.linkDao().deleteByAnnotationId(annotationId)
        // Links are replaced as a whole. The delete above removes stored links missing from the
        // list, and an empty list leaves none.
        annotation.links.forEach { userDataDatabase.linkDao().insert(it) }

        // Save annotation Highlights
        userDataDatabase.highlightDao().deleteByAnnotationId(annotationId)
        // Highlights are replaced the same way: all stored ones are deleted, then the list is
        // written.
        annotation.highlights.forEach { highlight ->
            userDataDatabase.highlightDao().insertOnReplace(highlight)
        }

        // With scheduleSync false nothing is scheduled, even when the annotation was just marked
        // dirty.
        if (scheduleSync) {
            scheduleAnnotationSync()
        }
    }

    /**
     * Trims the name and saves through saveFolder, which stamps the row dirty and schedules a
     * sync. It returns the instance built here, not the stamped copy that saveFolder inserts.
     */
    suspend fun createFolder(name: String): Folder = Folder(name = name.trim()).also { saveFolder(it) }

    /** The active folders whose name holds [filterText], in the chosen order, marked when selected. */
    suspend fun getFolderListItems(filterText: String, folderSortType: FolderSortType, selectedFolderIds: List<String>): List<FolderViewItem> {
        val folderDao = userDataDatabase.folderDao()
        val folders = when (folderSortType) {
            FolderSortType.MOST_RECENT -> folderDao.findAllFolderViewItemsByLastModified(filterText)
            FolderSortType.ALPHABETICAL -> folderDao.findAllFolderViewItemsByName(filterText)
            FolderSortType.COUNT -> folderDao.findAllFolderViewItemsByCount(filterText)
        }
        // Selection compares raw id strings. Selected ids that are not among the results are
        // ignored.
        return folders.map { it.copy(selected = it.folderId.value in selectedFolderIds) }
    }

    /**
     * Moves the annotations of the given folders, in their order, into the folder named
     * [folderName] (found or created) and deletes the merged folders. A blank name merges nothing.
     */
    suspend fun mergeFolders(folderIds: List<String>, folderName: String) {
        val trimmedName = folderName.trim()
        if (trimmedName.isBlank()) return
        // The target is matched by its exact trimmed name. A source folder with that name becomes
        // the target, so it is filtered out below and neither moved nor deleted.
        val target = userDataDatabase.folderDao().findByName(trimmedName) ?: createFolder(trimmedName)
        val sourceIds = folderIds.map { FolderId(it) }.filter { it != target.id }
        sourceIds.forEach { sourceId ->
            val targetAnnotationIds = userDataDatabase.folderAnnotationDao().getOrder(target.id)
            // The target's members are read again for each source, so an annotation in two sources
            // is added once. Reversing the order and putting each item at the top keeps the
            // source's order above the target's items. Example: source a, b, c and target x add c,
            // b, a in turn, which gives a, b, c, x. A later source ends above an earlier one.
            userDataDatabase.folderAnnotationDao().getOrder(sourceId).reversed()
                .filter { it !in targetAnnotationIds }
                .forEach { addToFolder(it, target.id) }
        }
        // Each addToFolder call above has already scheduled a sync; deleting the sources schedules
        // one more.
        deleteFolders(sourceIds)
    }

    suspend fun getFolder(folderId: FolderId): Folder? = userDataDatabase.folderDao().findById(folderId)

    fun getAllByFolderIdFlow(folderId: FolderId): Flow<List<Annotation>> =
        ByFolderIdAnnotationsFlow(userDataDatabase.folderDao().findAnnotationsFlow(folderId), this)

    /**
     * The folder's annotations in the folder's order, page by page, each filled in as its page loads; a change to the
     * folder or its annotations loads the pages anew.
     */
    fun getAllItemsByFolderIdPagingFlow(folderId: FolderId): Flow<PagingData<Annotation>> =
        Pager(PagingConfig(pageSize = 20)) { userDataDatabase.annotationDao().findAllByFolderIdPaging(folderId) }
            .flow.map { pagingData -> pagingData.map { getFullAnnotation(it) } }

    suspend fun getFolderName(folderId: FolderId): String? = getFolder(folderId)?.name

    suspend fun getFolderAnnotationCount(): Int = userDataDatabase.folderDao().getFolderAnnotationCount()

    suspend fun removeAnnotationFromFolder(annotationId: AnnotationId, folderId: FolderId) = removeFromFolder(annotationId, folderId)

    suspend fun deleteTagFromAnnotation(annotationId: AnnotationId, tagId: TagId) = removeTagFromAnnotation(annotationId, tagId)

    /**
     * Moves the annotations of the given tags into the tag named [tagName] (found or created) and
     * deletes the merged tags. A blank name merges nothing.
     */
    suspend fun mergeTags(tagName: String, tagIds: List<TagId>) {
        // A blank name returns before any write. A new target is made through findOrCreateTag,
        // which schedules no sync; the addToTag calls schedule one each.
        val target = findOrCreateTag(tagName.trim()) ?: return
        val sourceIds = tagIds.filter { it != target.id }
        // addToTag skips annotations already in the target and puts each new one at position 0.
        // Source order is used as getOrder gives it, not reversed as in mergeFolders.
        sourceIds.forEach { sourceId ->
            userDataDatabase.tagAnnotationDao().getOrder(sourceId).forEach { addToTag(it, target.id) }
        }
        deleteTags(sourceIds)
    }

    /**
     * The copy is stamped with the current time and marked dirty; the folder passed in is not
     * changed.
     */
    suspend fun saveFolder(folder: Folder) {
        userDataDatabase.folderDao().insert(folder.copy(lastModified = Clock.System.now(), dirty = true))
        scheduleAnnotationSync()
    }
    // endregion

    suspend fun saveNoteRecord(note: Note) {
        // Example: content "Hi" is saved as "<div>Hi</div>", while content matched by
        // HtmlUtil.HTML_PATTERN is kept as it is.
        val content = note.content
        val noteToSave = when {
            content.isNullOrBlank() ||
                HtmlUtil.HTML_PATTERN.containsMatchIn(content) -> {
                // Blank or already html content is saved as is
                note
            }
            else -> {
                // If the note content has no html, wrap it in an html div tag here.
                note.copy(content = "<div>$content</div>")
            }
        }

        // Only the note row is written. Callers stamp the annotation and schedule the sync.
        userDataDatabase.noteDao().insert(noteToSave)
    }

    /**
     * Saves a new note. A folder id creates a new folder annotation for it; otherwise the note
     * goes on [annotationId], which must then be set. Only the title is trimmed.
     */
    suspend fun saveNote(folderId: FolderId?, annotationId: AnnotationId?, title: String, content: String?): Note {
        // When both ids are null, requireNotNull throws IllegalArgumentException before anything
        // is written. With a folder id, annotationId is ignored.
        val noteAnnotationId = if (folderId == null) requireNotNull(annotationId) else createFolderAnnotation(folderId).id
        val note = Note(
            annotationId = noteAnnotationId,
            title = title.trim(),
            content = content,
        )
        saveNoteRecord(note)
        updateAnnotationLastModifiedAndScheduleSync(noteAnnotationId)
        return note
    }

    /**
     * Saves new text for an existing note. Only the title is trimmed; content is stored as given.
     */
    suspend fun saveNote(note: Note, title: String, content: String?) {
        // The copy keeps every other field of note, including its annotation id, which is then
        // stamped.
        saveNoteRecord(note.copy(title = title.trim(), content = content))
        updateAnnotationLastModifiedAndScheduleSync(note.annotationId)
    }

    /**
     * Runs DeleteNoteByAnnotationIdTransaction in an immediate transaction. Nothing here stamps
     * the annotation or schedules a sync.
     */
    suspend fun deleteNoteByAnnotationId(annotationId: AnnotationId) {
        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                DeleteNoteByAnnotationIdTransaction(this@AnnotationRepository, annotationId)(this)
            }
        }
    }

    /**
     * Rebuilds the notes' full-text index from the stored notes.
     */
    suspend fun rebuildNoteFts() {
        performSuspending(userDataDatabase, false, false) { LinkDaoQueryFunction(25)(it) }
    }

    /**
     * The copy is stamped with the current time and marked dirty before insert; the tag passed in
     * is not changed.
     */
    suspend fun saveTag(tag: Tag) {
        userDataDatabase.tagDao().insert(
            tag.copy(
                lastModified = Clock.System.now(),
                dirty = true,
            ),
        )
        scheduleAnnotationSync()
    }

    suspend fun updateTag(tag: Tag) = saveTag(tag)

    /**
     * The id of the active tag named [tagName] (trimmed), created when there is none.
     */
    suspend fun ensureTag(tagName: String): TagId {
        // Reuses a tag with the trimmed name. A new tag goes through saveTag, so unlike
        // findOrCreateTag it is stamped dirty and a sync is scheduled.
        val name = tagName.trim()
        return (userDataDatabase.tagDao().findByTagName(name) ?: Tag(name = name).also { saveTag(it) }).id
    }

    /**
     * Stores an annotation from the server with dirty false, so it does not count as a local
     * change. Missing fields get defaults: a random id, content version 0, created and
     * lastModified set to now, and ACTIVE status. Children are inserted as received, apart from
     * the highlight fixes below. The inserts are not grouped on one connection and no sync is
     * scheduled.
     */
    @OptIn(ExperimentalUuidApi::class)
    suspend fun syncSaveNewAnnotation(dto: AnnotationDto) {
        val annotation = Annotation(
            id = dto.annotationId ?: AnnotationId(Uuid.random().toString()),
            docId = dto.docId,
            locale = dto.locale,
            contentVersion = dto.contentVersion ?: 0,
            created = dto.created ?: Clock.System.now(),
            annotationSetId = dto.setId,
            source = dto.source,
            status = dto.status ?: AnnotationStatusType.ACTIVE,
            device = dto.device,
            lastModified = dto.timestamp ?: Clock.System.now(),
            dirty = false,
        )
        userDataDatabase.annotationDao().insert(annotation)

        // A missing name or citation becomes "", a missing offset becomes -1, and a missing sort
        // becomes 999999.
        dto.bookmark?.let { bookmarkDto ->
            val bookmark = Bookmark(
                annotationId = annotation.id,
                name = bookmarkDto.name.orEmpty(),
                citation = bookmarkDto.citation.orEmpty(),
                paragraphAid = bookmarkDto.pid,
                wordOffset = bookmarkDto.offset ?: -1,
                position = bookmarkDto.sort ?: 999999,
            )
            userDataDatabase.bookmarkDao().insert(bookmark)
        }

        dto.highlights?.forEach { highlightDto ->
            val offsetStart = highlightDto.offsetStart ?: -1
            val offsetEnd = highlightDto.offsetEnd ?: -1
            // A start after a known end is clamped to the end. Example: start 12 and end 5 are
            // stored as 5 and 5. With end -1 the start is kept as received.
            val highlight = Highlight(
                annotationId = annotation.id,
                offsetStart = if (offsetStart > offsetEnd && offsetEnd != -1) offsetEnd else offsetStart,
                offsetEnd = offsetEnd,
                paragraphAid = highlightDto.pid,
                color = highlightDto.color,
                style = highlightDto.style,
            )

            // Missing, selection or unknown colors fall back to yellow
            if (highlight.color == null || highlight.color == "selection" || !HighlightColorType.entries.any { it.htmlName == highlight.color }) {
                // Example: null, "selection" or a name that matches no HighlightColorType htmlName
                // is stored as "yellow". The style is kept as received.
                highlight.color = "yellow"
            }

            userDataDatabase.highlightDao().insert(highlight)
        }

        dto.refs?.forEach { refDto ->
            val link = Link(
                annotationId = annotation.id,
                name = refDto.name.orEmpty(),
                docId = refDto.docId,
                paragraphAidCsvList = refDto.pid,
                locale = refDto.locale,
                contentVersion = refDto.contentVersion ?: 0,
                position = refDto.sort ?: 0,
            )
            // A missing content version or sort is stored as 0, and a missing name as "".
            userDataDatabase.linkDao().insert(link)
        }

        dto.note?.let { noteDto ->
            val note = Note(
                annotationId = annotation.id,
                title = noteDto.title,
                content = noteDto.content,
            )
            // The note is stored as received, without the div wrapping that saveNoteRecord gives
            // local notes.
            userDataDatabase.noteDao().insert(note)
        }
    }

    /**
     * The syncSetAll*NotDirty members clear the dirty flags of the rows (and orders) the last sync
     * sent, as listed in the sync status tables.
     */
    suspend fun syncSetAllNotDirty() {
        userDataDatabase.annotationDao().updateAllSyncSuccess(SyncItemType.ANNOTATION)
    }

    suspend fun syncSetAllTagsNotDirty() {
        userDataDatabase.tagDao().updateAllSyncSuccess(SyncItemType.TAG)
    }

    suspend fun syncSetAllFoldersNotDirty() {
        // Folders have their rows and their order cleared by two calls with different sync types.
        userDataDatabase.folderDao().updateAllSyncSuccess(SyncItemType.FOLDER)
        userDataDatabase.folderDao().updateAllSortSyncSuccess(SyncItemType.FOLDER_SORT)
    }

    suspend fun syncSetAllAnnotationSetsNotDirty() {
        // Annotation sets, like folders, clear both the set rows and their order.
        userDataDatabase.annotationSetDao().updateAllSyncSuccess(SyncItemType.ANNOTATION_SET)
        userDataDatabase.annotationSetDao().updateAllSortSyncSuccess(SyncItemType.ANNOTATION_SET_SORT)
    }

    suspend fun syncSetAllBookmarksNotDirty() {
        userDataDatabase.annotationDao().updateAllSortSyncSuccess(SyncItemType.ANNOTATION_BOOKMARK_SORT)
    }

    /**
     * Stores folder positions received from the server; they are not marked dirty.
     */
    suspend fun syncSaveFolderPositions(positions: List<FolderItemPosition>) {
        // All positions are written in one immediate transaction, so an exception rolls all of
        // them back.
        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                positions.forEach { (folderId, position) ->
                    userDataDatabase.folderDao().syncUpdatePosition(folderId, position)
                }
            }
        }
    }

    /**
     * Stores annotation set positions received from the server; they are not marked dirty.
     */
    suspend fun syncSaveAnnotationSetPositions(positions: List<AnnotationSetPosition>) {
        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                positions.forEach { (annotationSetId, position) ->
                    userDataDatabase.annotationSetDao().syncUpdatePosition(annotationSetId, position)
                }
            }
        }
    }

    /**
     * Stores a bookmark position received from the server; no sync is scheduled.
     */
    suspend fun updateBookmarkPosition(annotationId: AnnotationId, position: Int) {
        // A direct DAO write, with no transaction, stamp or sync.
        userDataDatabase.bookmarkDao().updatePosition(annotationId, position)
    }

    /**
     * Replaces the stored highlights of the annotation with the annotation's highlights, marks it
     * changed and schedules a sync.
     */
    suspend fun updateAnnotationHighlights(annotationId: AnnotationId, annotation: Annotation) {
        // Only the highlights of the passed annotation are used. Each takes annotationId before
        // insert, so highlights built for another id move here.
        userDataDatabase.useWriterConnection {
            userDataDatabase.highlightDao().deleteByAnnotationId(annotationId)
            annotation.highlights.forEach { highlight ->
                highlight.annotationId = annotationId
                userDataDatabase.highlightDao().insertOnReplace(highlight)
            }
            userDataDatabase.annotationDao().updateLastModifiedAndDirty(annotationId)
        }
        scheduleAnnotationSync()
    }

    suspend fun updateAnnotationLastModifiedAndScheduleSync(annotationId: AnnotationId) {
        // Child-row edits call this so the parent row carries the change into the next sync.
        userDataDatabase.annotationDao().updateLastModifiedAndDirty(annotationId)
        scheduleAnnotationSync()
    }

    /**
     * Moves a bookmark to a new paragraph. Returns false without writing when there is no bookmark
     * or the annotation has no subitem. The citation is rebuilt for the new paragraph and the old
     * one is kept if that fails. Example: a name "2:4" equal to the old citation becomes the new
     * citation, while a custom name "Favorite" stays.
     */
    suspend fun updateBookmark(iso3: LocaleIso3, annotationId: AnnotationId, itemId: ItemId, subitemId: SubitemId, paragraphAid: ParagraphAid): Boolean {
        val bookmark = userDataDatabase.bookmarkDao().findByAnnotationId(annotationId) ?: return false
        userDataDatabase.annotationDao().getSubitemId(annotationId) ?: return false
        val paragraphAids = listOf(paragraphAid)
        val citation = citationUtil.createCitationText(iso3, itemId, subitemId, paragraphAids)
            ?: bookmark.citation
        // keep a custom bookmark name; only follow the citation when the name was the old citation
        val name = if (bookmark.name == bookmark.citation) citation else bookmark.name
        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                val updatedBookmark = bookmark.copy(
                    name = name,
                    paragraphAid = paragraphAid,
                    citation = citation,
                )
                userDataDatabase.bookmarkDao().insert(updatedBookmark)
                updateAnnotationLastModifiedAndScheduleSync(annotationId)
            }
        }
        scheduleAnnotationSync()
        return true
    }

    /**
     * Writes the position getPosition gives each bookmark and stamps each annotation, all in one
     * transaction. Returns true only when the whole block completes. Any exception is logged and
     * gives false instead of being thrown.
     */
    suspend fun updateBookmarkPositions(annotationIds: ArrayList<AnnotationId>, getPosition: (AnnotationId) -> Int): Boolean {
        var retVal = false
        try {
            userDataDatabase.useWriterConnection { transactor ->
                transactor.immediateTransaction {
                    annotationIds.forEach { id ->
                        userDataDatabase.bookmarkDao().updatePosition(id, getPosition(id))
                        updateAnnotationLastModifiedAndScheduleSync(id)
                    }
                    retVal = true
                }
            }
        } catch (e: Exception) {
            Logger.e("Couldn't update bookmarks", e)
        }
        return retVal
    }

    /**
     * A null or empty list returns before any write or sync. Otherwise the DAO applies the order
     * in one transaction.
     */
    suspend fun updateFolderAnnotationOrdering(folderId: FolderId, annotationIds: List<AnnotationId>?) {
        if (annotationIds.isNullOrEmpty()) {
            return
        }

        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                userDataDatabase.annotationDao().updateFolderOrdering(folderId, annotationIds)
            }
        }
        scheduleAnnotationSync()
    }

    /**
     * Replaces the link row with one that keeps its id, owner and position, while every other
     * field comes from the arguments, with color stored in contentVersion. An unknown link id
     * returns without writing or syncing.
     */
    suspend fun updateLink(linkId: LinkId, name: String, newSubitemId: SubitemId, paragraphAids: ParagraphAidCsvList, localeIso3: LocaleIso3?, color: Int) {
        val link = userDataDatabase.linkDao().get(linkId) ?: return
        val annotationId = link.annotationId

        val updatedLink = Link(
            id = link.id,
            annotationId = annotationId,
            name = name,
            docId = newSubitemId,
            paragraphAidCsvList = paragraphAids,
            contentVersion = color,
            locale = localeIso3,
            position = link.position,
        )

        userDataDatabase.linkDao().insert(updatedLink)
        updateAnnotationLastModifiedAndScheduleSync(annotationId)
    }

    /**
     * A null or empty list returns before any write or sync, as for folders.
     */
    suspend fun updateTagAnnotationOrdering(tagId: TagId, annotationIds: ArrayList<AnnotationId>?) {
        if (annotationIds.isNullOrEmpty()) {
            return
        }

        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                userDataDatabase.tagAnnotationDao().updateTagOrdering(tagId, annotationIds)
            }
        }
        scheduleAnnotationSync()
    }
}
