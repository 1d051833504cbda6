/*
 * Streams an annotation sync response from a JsonReader into the local annotation store, and
 * writes locally dirty annotations and bookmark positions to a JsonWriter as the request body. On
 * the read side, syncDataToDb and annotationsNameToDb dispatch on each field name, and array
 * elements are read one object at a time through Gson, then decoded with kotlinx Json. Server
 * error messages decide which local rows are deleted. The public counters and _errors are shared
 * by the read and write paths, and formatResult reports them afterwards.
 */
package org.valnoria.ldssa.shared.sync.annotation

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.sync.formatSyncResultItem
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.db.types.AnnotationType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.AnnotationChangeDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.AnnotationDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessageDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessagesDto

/**
 * Holds no reader or writer state of its own, so callers must drive the JsonReader or JsonWriter
 * to the right position before each call.
 */
class AnnotationSyncProcessor(
    private val annotationRepository: AnnotationRepository,
    private val gson: Gson,
    private val json: Json,
    private val logCrash: (String) -> Unit,
    private val updateSyncProgress: (AnnotationSyncProgress) -> Unit,
) {
    /**
     * The counters are reset only in specific places: annotationsToDb resets all of them, and
     * writeSyncData resets sent only when it has dirty annotations. syncDataToDb resets none, so
     * values build up across calls unless something else resets them.
     */
    var sent = 0
    var received = 0
    var added = 0
    var removed = 0
    /**
     * Filled from "annotationsCount" or "annotationChangesCount" and used as maxProgress in
     * progress updates. It stays at its old value until the reader reaches that field.
     */
    var annotationChangeTotalCount: Int = 0

    var sentBookmarkSort = 0
    var receivedBookmarkSort = 0

    /**
     * Gets every entry under the "annotation" key of "ewsCodedMessages"; its size is the error
     * count in formatResult.
     */
    internal val _errors: MutableList<EWSCodedMessageDto> = mutableListOf()

    /**
     * Reads exactly one name and its value, so the caller must loop over an already opened object.
     * Unknown names are skipped so the reader stays on the next name.
     */
    suspend fun annotationsNameToDb(reader: JsonReader) = coroutineScope {
        when (val name = reader.nextName()) {
            "annotations" -> annotationsToDb(reader)
            "timeDiff" -> reader.skipValue()
            "annotationsCount" -> { annotationChangeTotalCount = reader.nextInt() }
            else -> {
                Logger.w("Skipped value for [$name]")
                reader.skipValue()
            }
        }
    }

    /**
     * Resets all counters and _errors before reading, so after this call they describe only this
     * annotations array.
     */
    private suspend fun annotationsToDb(reader: JsonReader) = coroutineScope {
        sent = 0
        received = 0
        added = 0
        removed = 0
        sentBookmarkSort = 0
        receivedBookmarkSort = 0
        _errors.clear()

        reader.beginArray()
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            // Gson takes exactly one object's tokens off the stream, so the loop's peek then sees
            // the next object or END_ARRAY. The element is turned back into a string because the
            // kotlinx decoder cannot read from the Gson reader.
            val jsonElement = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
            val annotationDto = json.decodeFromString(AnnotationDto.serializer(), jsonElement.toString())
            annotationsToDb(annotationDto)
        }
        reader.endArray()
    }

    private suspend fun annotationsToDb(annotationDto: AnnotationDto) {
        // The check runs before the increment, so the log first fires while handling the 101st
        // item (received is 100), then every 100 after that, and never at zero.
        if (received != 0 && received % 100 == 0) {
            Logger.d("Saving annotations progress [$received]")
        }
        // received is counted before the save; if syncSaveNewAnnotation throws, added is not
        // incremented.
        received++
        annotationRepository.syncSaveNewAnnotation(annotationDto)
        added++
    }

    /**
     * The "syncIds" value, the annotations to fetch by version, goes to syncIdsToDb.
     */
    suspend fun syncDataToDb(reader: JsonReader, syncIdsToDb: suspend (JsonReader) -> Unit = { it.skipValue() }) = coroutineScope {
        // The reader must be positioned at the start of the sync object; each field inside it goes
        // through syncDataNameToDb until END_OBJECT.
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            syncDataNameToDb(reader, syncIdsToDb)
        }
        reader.endObject()
    }

    private suspend fun syncDataNameToDb(reader: JsonReader, syncIdsToDb: suspend (JsonReader) -> Unit) = coroutineScope {
        when (val name = reader.nextName()) {
            "annotationChanges" -> syncDataAnnotationChangesToDb(reader)
            "syncIds" -> syncIdsToDb(reader)
            "bookmarkSortMap" -> bookmarkSortMapToDb(reader)
            "ewsCodedMessages" -> processErrors(reader)
            "annotationChangesCount" -> { annotationChangeTotalCount = reader.nextInt() }
            else -> {
                Logger.w("Skipped value for [$name]")
                reader.skipValue()
            }
        }
    }

    private suspend fun syncDataAnnotationChangesToDb(reader: JsonReader) = coroutineScope {
        reader.beginArray()
        // Same read pattern as the annotations array: one Gson object per change, decoded to
        // AnnotationChangeDto and applied before the next is read.
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            val jsonElement = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
            val changeDto = json.decodeFromString(AnnotationChangeDto.serializer(), jsonElement.toString())
            syncDataAnnotationChangesToDb(changeDto)
        }
        reader.endArray()
    }

    // bookmarkSortMap is an object of annotation id -> bookmark position
    private suspend fun bookmarkSortMapToDb(reader: JsonReader) = coroutineScope {
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            // Each name is an annotation id and its value must be an integer; a non-integer value
            // makes nextInt throw and stops the read.
            val annotationId = AnnotationId(reader.nextName())
            val position = reader.nextInt()
            annotationRepository.updateBookmarkPosition(annotationId, position)
            receivedBookmarkSort++
        }
        reader.endObject()
    }

    /**
     * Unlike the array readers, this reads the whole ewsCodedMessages value in one go, and only
     * the "annotation" key of messagesKeyMap is acted on.
     */
    private suspend fun processErrors(reader: JsonReader) {
        val jsonElement = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
        val messagesDto = json.decodeFromString<EWSCodedMessagesDto>(jsonElement.toString())

        var annotationErrors = ""
        messagesDto.messagesKeyMap?.get("annotation")?.let {
            for (annotationErrorDto in it) {
                _errors.add(annotationErrorDto)
                annotationErrors += "$annotationErrorDto\n"

                val annotationError = annotationErrorDto

                // Entries with no id, or with an idType other than "annotation", are still
                // recorded and logged but change nothing locally.
                annotationError.id?.let { idString ->
                    val annotationId = if (annotationError.idType == "annotation") {
                        AnnotationId(idString)
                    } else {
                        null
                    }

                    if (annotationId != null) {
                        // Deletion is the default; since fieldName holds a single value, at most
                        // one of the four field rules below applies to any error.
                        var deleteAnnotation = true

                        // A missing docId keeps journals, highlights and references but deletes
                        // bookmarks, unknown types, and ids with no full annotation stored
                        // locally.
                        if (annotationError.fieldName == "docId" && annotationError.fieldValue == null) {
                            val fullAnno = annotationRepository.getFullAnnotationByAnnotationId(annotationId)
                            if (fullAnno != null) {
                                deleteAnnotation = when (fullAnno.determineType()) {
                                    AnnotationType.JOURNAL -> false
                                    AnnotationType.HIGHLIGHT -> false
                                    AnnotationType.BOOKMARK -> true
                                    AnnotationType.UNKNOWN -> true
                                    AnnotationType.REFERENCE -> false
                                }
                            } else {
                                deleteAnnotation = true
                            }
                        }

                        // Only the selection-colour highlights are removed here; deleteAnnotation
                        // stays true, so the annotation itself is also deleted below.
                        if (annotationError.fieldName == "color" && annotationError.fieldValue == "selection") {
                            annotationRepository.userDataDatabase.highlightDao().deleteSelectionHighlightsByAnnotationId(annotationId)
                        }

                        if (annotationError.fieldName == "highlights" && annotationError.fieldValue == null) {
                            deleteAnnotation = false
                        }

                        // A too-long pid containing "<" or ">" removes only that paragraph's
                        // highlights; deleteAnnotation is untouched, so the annotation is still
                        // deleted afterwards.
                        if (annotationError.fieldName == "pid" && annotationError.code == "EXCEEDS_MAX_LENGTH") {
                            val paragraphAid = annotationError.fieldValue?.let { fieldValue -> ParagraphAid(fieldValue) }
                            if (paragraphAid != null && (paragraphAid.value.contains("<") || paragraphAid.value.contains(">"))) {
                                annotationRepository.userDataDatabase.highlightDao().deleteByAnnotationIdAndParagraphAid(annotationId, paragraphAid)
                            }
                        }

                        if (deleteAnnotation) {
                            // The sync status row is removed together with the annotation row.
                            annotationRepository.userDataDatabase.annotationDao().deleteByAnnotationId(annotationId)
                            sync_statusDeleteUnused(annotationId)
                        }

                        val annotationLogText = annotationRepository.getAnnotationLogTextByAnnotationId(annotationId)
                        // One logCrash call per error that carries an annotation id, whether or
                        // not anything was deleted.
                        logCrash("JSON: [\\n$annotationLogText]")
                    }
                }
            }
        }
        // All entries go into a single error log with a CrashLogException attached, instead of one
        // log per entry.
        if (annotationErrors.isNotEmpty()) Logger.e("Error Syncing Annotation: $annotationErrors", CrashLogException())
    }

    private suspend fun sync_statusDeleteUnused(annotationId: AnnotationId) {
        annotationRepository.userDataDatabase.syncStatusDao().deleteByIdAndType(annotationId, SyncItemType.ANNOTATION)
    }

    private suspend fun syncDataAnnotationChangesToDb(changeDto: AnnotationChangeDto) {
        // Same counting as annotationsToDb: a progress update goes out at 100, 200 and so on, with
        // maxProgress taken from annotationChangeTotalCount.
        if (received != 0 && received % 100 == 0) {
            Logger.d("Saving annotations progress [$received]")
            updateSyncProgress(
                AnnotationSyncProgress(
                    annotationSyncProgressType = AnnotationSyncProgressType.PROCESSING_CHANGES,
                    maxProgress = annotationChangeTotalCount,
                    progress = received
                )
            )
        }
        received++

        val annotationId = changeDto.id
        val changeType = changeDto.changeType

        when (changeType) {
            // A change with no type is still counted in received but otherwise ignored.
            null -> { }
            // NEW and TRASH both purge the local copy; removed grows only when purgeAnnotation
            // reports that something was deleted.
            AnnotationChangeType.NEW, AnnotationChangeType.TRASH -> {
                annotationId?.let {
                    val annotationDeleted = annotationRepository.purgeAnnotation(annotationId)
                    if (annotationDeleted) removed++
                }
            }
            else -> {
                // Any other change type throws, which stops reading the rest of the stream.
                throw IllegalStateException("Unexpected change type [$changeType] for annotation id: [$annotationId]")
            }
        }
    }

    suspend fun writeSyncData(writer: JsonWriter) {
        // Both dirty sets are loaded before anything is written, so rows that become dirty during
        // the write are not included.
        val allDirtyAnnotations: List<Annotation> = annotationRepository.userDataDatabase.annotationDao().findAllDirtyAnnotations()
        val allDirtyBookmarkPositions = annotationRepository.getAllDirtyBookmarkPositions()

        val count = allDirtyAnnotations.count()
        Logger.i("Annotation change count: [$count]")

        // Writes a name followed by an object, so the caller must already have an open JSON object
        // on the writer.
        writer.name("annotationData")
        writer.beginObject()

        writer.name("ignoreFolders")
        writer.value(true)

        writer.name("ignoreTags")
        writer.value(true)

        writer.name("ignoreUris")
        writer.value(true)

        // The annotationChanges field is left out entirely when nothing is dirty, and in that case
        // sent keeps its earlier value.
        if (allDirtyAnnotations.isNotEmpty()) {
            sent = 0
            writer.name("annotationChanges")
            writer.beginArray()

            allDirtyAnnotations.forEach { dirtyAnnotation ->
                annotationRepository.populateFullAnnotationData(dirtyAnnotation, true)

                val annotationDto = AnnotationRepository.toAnnotationDto(dirtyAnnotation)
                val typeStatus = dirtyAnnotation.status

                val dto =
                    AnnotationChangeDto(
                        id = annotationDto.annotationId,
                        changeType = if (typeStatus == AnnotationStatusType.ACTIVE) AnnotationChangeType.NEW else AnnotationChangeType.TRASH,
                        timestamp = annotationDto.timestamp,
                        annotation = if (typeStatus == AnnotationStatusType.ACTIVE) annotationDto else null
                    )

                // jsonValue inserts the already encoded string as raw JSON inside the array.
                writer.jsonValue(json.encodeToString(AnnotationChangeDto.serializer(), dto))
                // A SyncStatus row is inserted for each annotation as it is written, before any
                // server response is read.
                annotationRepository.userDataDatabase.syncStatusDao().insert(
                    SyncStatus(
                        id = dirtyAnnotation.id.value,
                        syncItemType = SyncItemType.ANNOTATION,
                    )
                )
                sent++
            }

            writer.endArray()
        }

        // sentBookmarkSort is never reset here, so it keeps growing across calls unless
        // annotationsToDb runs in between.
        if (allDirtyBookmarkPositions.isNotEmpty()) {
            writer.name("bookmarkSortMap")
            writer.beginObject()

            val idsToDelete = mutableListOf<AnnotationId>()

            allDirtyBookmarkPositions.forEach { allDirtyBookmarkPosition ->
                val annotationId = allDirtyBookmarkPosition.annotationId
                writer.name(annotationId.value)
                writer.value(allDirtyBookmarkPosition.position)
                idsToDelete.add(annotationId)
                sentBookmarkSort++
            }

            // Every written id is recorded with the bookmark-sort sync type in one call, after all
            // positions are written and before the object is closed.
            annotationRepository.addSyncSortStatus(
                ids = idsToDelete,
                syncItemType = SyncItemType.ANNOTATION_BOOKMARK_SORT,
            )

            writer.endObject()
        }

        writer.endObject()
    }

    /**
     * Builds two lines. The annotation line always passes 0 in the fifth position, and the
     * bookmark line has only sent and received counts.
     */
    internal fun formatResult(): String =
        formatSyncResultItem("Annotations", sent, received, added, 0, removed, _errors.size) +
            "\n" + formatSyncResultItem("Bookmark Sort", sentBookmarkSort, receivedBookmarkSort, 0, 0, 0, 0)
}
