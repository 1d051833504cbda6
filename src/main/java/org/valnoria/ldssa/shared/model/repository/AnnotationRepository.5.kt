package org.valnoria.ldssa.shared.model.repository

import co.touchlab.kermit.Logger
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationItemPosition
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetPosition
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.FolderItemPosition
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.AnnotationDto

class AnnotationRepository(
    private val catalogRepository: CatalogRepository,
    private val userDataDatabase: UserDataDatabase,
) {
    suspend fun getAllDirtyAnnotationSetPositions() = userDataDatabase.annotationSetDao().getAllDirtyPositions()
        .map { (id, position) -> AnnotationSetPosition(AnnotationSetId(id), position) }

    suspend fun getAllDirtyBookmarkPositions() = userDataDatabase.bookmarkDao().getAllDirtyPositions()
        .map { (id, position) -> AnnotationItemPosition(AnnotationId(id), position) }

    suspend fun getAllDirtyFolderPositions() = userDataDatabase.folderDao().getAllDirtyPositions()
        .map { (id, position) -> FolderItemPosition(FolderId(id), position) }

    suspend fun getAllTagNamesByAnnotationId(annotationId: AnnotationId): List<String> =
        userDataDatabase.tagDao().getAllByAnnotationId(annotationId).map { it.name }

    suspend fun getAnnotationCount(): Long = userDataDatabase.annotationDao().getAnnotationCount()

    suspend fun getAnnotationDisplayTypeByAnnotationId(annotationId: AnnotationId): MarginIndicatorDisplayType {
        val hasTag = userDataDatabase.tagDao().countByAnnotationId(annotationId) > 0
        val hasLink = userDataDatabase.linkDao().countByAnnotationId(annotationId) > 0
        val hasNote = userDataDatabase.noteDao().countByAnnotationId(annotationId) > 0
        val hasFolder = userDataDatabase.folderDao().countByAnnotationId(annotationId) > 0

        // Two or more component kinds, such as a tag and a folder, always show as NOTE. A single
        // kind maps directly, and none gives OTHER.
        val componentCount = listOf(hasTag, hasLink, hasNote, hasFolder).count { it }

        // if multiple component types, show it as a note
        return if (componentCount > 1) MarginIndicatorDisplayType.NOTE
        else if (hasLink) MarginIndicatorDisplayType.LINK
        else if (hasTag) MarginIndicatorDisplayType.TAG
        else if (hasFolder) MarginIndicatorDisplayType.NOTEBOOK
        else if (hasNote) MarginIndicatorDisplayType.NOTE
        else MarginIndicatorDisplayType.OTHER
    }

    suspend fun getAnnotationLogTextByAnnotationId(annotationId: AnnotationId): String {
        val annotation = userDataDatabase.annotationDao().findById(annotationId)
            ?: return "null"

        // Related data is loaded first, so the note exists before it is masked.
        populateFullAnnotationData(annotation, false)

        // log annotation data but mask the note contents
        return try {
            val content = annotation.note?.content
            // Every character outside the class becomes "x", so "Hi 2." logs as "xx 2."; blank or
            // missing content logs as an empty string.
            val filteredContent = if (content.isNullOrBlank()) ""
            else "[^-_\\*\\s\\d\\.&nbsp;]".toPattern().matcher(content)
                .replaceAll("x")

            // Only the fetched object is changed for the log; nothing is written back to the
            // database here.
            annotation.note = annotation.note?.copy(content = filteredContent)
            val json = Json { ignoreUnknownKeys = true }
            val annotationDto = annotation.toAnnotationDto()
            json.encodeToString(AnnotationDto.serializer(), annotationDto)
        } catch (e: Exception) {
            Logger.e("Failed to serialize annotation for log", e)
            ""
        }
    }

    suspend fun getBookmarkTitleByAnnotationId(annotationId: AnnotationId): String? {
        // If either the subitem id or the locale is missing, this returns null without a catalog
        // lookup.
        val subitemId =
            userDataDatabase.annotationDao().findSubitemIdById(annotationId) ?: return null
        val localeIso3 =
            userDataDatabase.annotationDao().findLocaleIso3ById(annotationId) ?: return null
        return catalogRepository.itemDao(localeIso3)?.findTitleBySubitemId(subitemId)
    }

}
