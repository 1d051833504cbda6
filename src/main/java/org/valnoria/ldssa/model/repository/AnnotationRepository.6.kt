/*
 * Reads annotation, set, bookmark, folder, tag, link and note data through DAO accessors and turns
 * it into counts, display types, position lists and log text. Methods keep no state between calls;
 * the only held dependency is the Gson used for log serialization. The log path loads an
 * annotation, fills in related data, masks note text, then serializes it to indented JSON.
 */
package org.valnoria.ldssa.model.repository

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import org.json.JSONObject
import org.valnoria.ldssa.model.data.AnnotationItemPosition
import org.valnoria.ldssa.model.data.AnnotationSetPosition
import org.valnoria.ldssa.model.data.FolderItemPosition
import org.valnoria.ldssa.model.db.types.AnnotationDisplayType
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.BookmarkId
import java.util.regex.Pattern

class AnnotationRepository(
    val gson: Gson,
) {
    suspend fun getAnnotationCount(): Int {
        return annotationDao().findAnnotationCount()
    }

    suspend fun getAnnotationSetCount(): Int {
        // Only sets with ACTIVE status are counted.
        return annotationSetDao().findAnnotationSetCount(AnnotationStatusType.ACTIVE)
    }

    /**
     * Each of the four related-record counts becomes a flag, and Annotation.determineDisplayType
     * picks the type from those flags.
     */
    suspend fun getAnnotationDisplayTypeByAnnotationId(annotationId: AnnotationId): AnnotationDisplayType {
        val hasTag = tagDao().findCountByAnnotationId(annotationId) > 0
        val hasLink = linkDao().findCountByAnnotationId(annotationId) > 0
        val hasNote = noteDao().findCountByAnnotationId(annotationId) > 0
        val hasFolder = folderDao().findFolderCountByAnnotationId(annotationId) > 0
        return Annotation.determineDisplayType(
            hasNote = hasNote,
            hasTag = hasTag,
            hasLink = hasLink,
            hasFolder = hasFolder
        )
    }

    suspend fun getAnnotationLogTextByAnnotationId(annotationId: AnnotationId): String {
        val annotation = annotationDao().findById(id = annotationId)
            ?: return "null" // Annotation isn't found

        populateFullAnnotationData(annotation = annotation, noteIncluded = false)

        return try {
            // Scrub all visible text
            annotation.note?.let {
                val content = it.content
                val x = if (!content.isNullOrBlank()) {
                    // Every character other than hyphen, underscore, asterisk, whitespace, digit,
                    // dot, ampersand or semicolon becomes "x", so "Hi 2." turns into "xx 2.",
                    // keeping length and layout while hiding words; blank or null content becomes
                    // "".
                    Pattern.compile("[^-_\\*\\s\\d\\.&;]").matcher(it.content).replaceAll("x")
                } else {
                    ""
                }
                annotation.note = it.copy(content = x)
            }

            val dto = gson.toJson(annotation.toAnnotationDto())
            // The Gson output is reparsed only so toString(2) can indent it by two spaces.
            val json = JSONObject(dto)
            json.toString(2)
        } catch (e: Exception) {
            // Any failure while masking or serializing is logged and an empty string returned
            // instead of throwing.
            Logger.e("Failed to serialize annotation for log", e)
            ""
        }
    }

    suspend fun getAllDirtyAnnotationSetPositions(): List<AnnotationSetPosition> {
        // Only dirty rows are read, each reduced to its id and position.
        return annotationSetDao().findAllDirtyPositions()
            .map { AnnotationSetPosition(it.id, it.position) }
    }

    suspend fun getAllDirtyFolderPositions(): List<FolderItemPosition> {
        return folderDao().findAllDirtyPositions()
            .map { FolderItemPosition(it.id, it.position) }
    }

    suspend fun getAllDirtyBookmarkPositions(): List<AnnotationItemPosition> {
        return bookmarkDao().findAllDirtyPositions()
            .map { AnnotationItemPosition(it.id, it.position) }
    }

    suspend fun getBookmarkCount(): Int {
        return bookmarkDao().findBookmarkCount()
    }

    suspend fun getBookmarkBookmarkParagraphAid(bookmarkId: BookmarkId): String? {
        // Null when the bookmark has no paragraph aid.
        return bookmarkDao().findParagraphAid(bookmarkId)?.value
    }

    suspend fun getAllTagNamesByAnnotationId(annotationId: AnnotationId): List<String> {
        return tagDao().findAllByAnnotationId(annotationId).map { it.name }
    }
}
