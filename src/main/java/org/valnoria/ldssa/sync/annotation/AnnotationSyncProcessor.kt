/*
 * Streams annotation sync between the local database and a JSON service through Gson's streaming
 * reader and writer. writeSyncData serializes dirty annotations as NEW or TRASH changes plus dirty
 * bookmark positions, and records a sync status entry for each one sent. processSyncData reads the
 * reply object field by field: it purges trashed or deleted annotations, saves bookmark positions
 * and handles coded errors. processAnnotationField handles a full download and saves each
 * annotation. The counters are shared state across these calls, and the progress callback's total
 * comes from a count field, so it is only meaningful if that field precedes the items in the
 * stream.
 */
package org.valnoria.ldssa.sync.annotation

import co.touchlab.kermit.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.data.AnnotationItemPosition
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.AnnotationType
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.AnnotationChangeDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.AnnotationDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessageDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessagesDto
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.mobile.log.CrashLogException

class AnnotationSyncProcessor(
    private val annotationRepository: AnnotationRepository,
    private val gson: Gson,
    private val crashlytics: FirebaseCrashlytics,
    private val updateSyncProgress: (AnnotationSyncProgress) -> Unit
) {
    /**
     * Accumulates every coded message found under the "annotation" key; it is cleared only when a
     * full "annotations" download starts.
     */
    private val _errors = mutableListOf<EWSCodedMessageDto>()
    /**
     * Counters are readable from outside but written only here; callers read them after a write or
     * read pass to report results.
     */
    var annotationChangeTotalCount = 0
        private set
    var sent = 0
        private set
    var received = 0
        private set
    var added = 0
        private set
    var removed = 0
        private set
    var sentBookmarkSort = 0
        private set
    var receivedBookmarkSort = 0
        private set

    private suspend fun annotationsToDb(dto: AnnotationDto) {
        // The check runs before the increment, so the log fires when 100, 200, … annotations have
        // already been saved, and never at zero.
        if (received != 0 && received % 100 == 0) {
            Logger.d { "Saving annotations progress [$received]" }
        }
        received++
        annotationRepository.syncSaveNewAnnotation(dto)
        added++
    }

    /**
     * Each error is recorded and appended to the log text; errors without an id or with another
     * idType stop there. For the rest, the dirty state is cleared by default so the item is not
     * resent, and the field checks below either keep it dirty or repair local data first.
     */
    private suspend fun processErrors(reader: JsonReader) {
        var errorText = ""
        val errorDto = gson.fromJson(reader, EWSCodedMessagesDto::class.java)
        errorDto?.messagesKeyMap?.get("annotation")?.let { errorList ->
            for (error in errorList) {
                _errors.add(error)
                errorText = "$errorText$error\n"
                val id = AnnotationId(error.id ?: continue)
                if (error.idType != "annotation") continue
                var clearDirty = true

                // A missing docId keeps highlights, bookmarks and references dirty; journals,
                // unknown types or an annotation not found locally still get cleared.
                if (error.fieldName == "docId" && error.fieldValue == null) {
                    annotationRepository.getFullAnnotationByAnnotationId(id)?.let { annotation ->
                        when (annotation.determineType()) {
                            AnnotationType.HIGHLIGHT,
                            AnnotationType.BOOKMARK,
                            AnnotationType.REFERENCE -> {
                                clearDirty = false
                            }
                            AnnotationType.UNKNOWN,
                            AnnotationType.JOURNAL -> Unit
                        }
                    }
                }
                // The "selection" color is rewritten locally to yellow, and the annotation is
                // still cleared unless another rule keeps it dirty.
                if (error.fieldName == "color" && error.fieldValue == "selection") {
                    annotationRepository.highlightDao().updateColorByAnnotationId(HighlightColorType.YELLOW.htmlName, id)
                }
                if (error.fieldName == "highlights" && error.fieldValue == null) {
                    clearDirty = false
                }
                // For an over-long pid containing angle brackets, the highlight rows with that
                // paragraph aid are deleted for this annotation.
                if (error.fieldName == "pid" && error.code == "EXCEEDS_MAX_LENGTH") {
                    error.fieldValue?.let { paragraphAid ->
                        if (paragraphAid.contains("<") || paragraphAid.contains(">")) {
                            annotationRepository.highlightDao().deleteByParagraphAid(id, paragraphAid)
                        }
                    }
                }

                // Calls updateDirty and removes the sync status entry inserted by writeSyncData,
                // so the annotation is no longer tracked as pending.
                if (clearDirty) {
                    annotationRepository.annotationDao().updateDirty(id)
                    annotationRepository.syncStatusDao().deleteByIdAndType(id, SyncItemType.ANNOTATION)
                }

                val logText = annotationRepository.getAnnotationLogTextByAnnotationId(id)
                crashlytics.log("JSON: [\\n$logText]")
            }
        }
        // Logged once per coded-messages block, even when no annotation entries were present and
        // errorText is empty.
        Logger.e(CrashLogException()) { "Error Syncing Annotation: $errorText" }
    }

    /**
     * Writes the "annotationData" name and object, so the writer must be inside an open object.
     * The three ignore flags are always sent as true.
     */
    suspend fun writeSyncData(writer: JsonWriter) {
        val changes = annotationRepository.annotationDao().findAllDirty()
        val bookmarkSortMap = annotationRepository.getAllDirtyBookmarkPositions()
        Logger.i { "Annotation change count: [${changes.size}]" }

        writer.name("annotationData")
        writer.beginObject()
        writer.name("ignoreFolders")
        writer.value(true)
        writer.name("ignoreTags")
        writer.value(true)
        writer.name("ignoreUris")
        writer.value(true)

        // The changes array is written only when dirty annotations exist; sent is reset here,
        // while sentBookmarkSort keeps adding to its previous value.
        if (changes.isNotEmpty()) {
            sent = 0
            writer.name("annotationChanges")
            writer.beginArray()

            for (annotation in changes) {
                annotationRepository.populateFullAnnotationData(annotation, true)
                val dto = annotationRepository.toAnnotationDto(annotation)
                // An ACTIVE annotation is sent as NEW with its full DTO. Any other status becomes
                // TRASH with a null payload, so only the id and timestamp travel.
                val isActive = annotation.status == AnnotationStatusType.ACTIVE
                val annotationChangeDto = AnnotationChangeDto(
                    dto.annotationId,
                    if (isActive) AnnotationChangeType.NEW else AnnotationChangeType.TRASH,
                    dto.timestamp,
                    if (isActive) dto else null,
                )

                gson.toJson(annotationChangeDto, AnnotationChangeDto::class.java, writer)
                // One sync status entry per sent annotation; processErrors deletes it again for
                // annotations the server rejected.
                annotationRepository.syncStatusDao().insert(SyncStatus(annotation.id, SyncItemType.ANNOTATION))
                sent++
            }
            writer.endArray()
        }
        // The map is written as an object from annotation id to position, e.g. {"abc": 3}, and the
        // ids are recorded as sort-sync items after all pairs are written.
        if (bookmarkSortMap.isNotEmpty()) {
            writer.name("bookmarkSortMap")
            writer.beginObject()
            val positions = mutableListOf<AnnotationId>()
            for (position in bookmarkSortMap) {
                val annotationId = position.annotationId
                val positionValue = position.position
                writer.name(annotationId)
                writer.value(positionValue)
                positions.add(AnnotationId(annotationId))
                sentBookmarkSort++
            }
            annotationRepository.addSyncSortStatus(positions, SyncItemType.ANNOTATION_BOOKMARK_SORT)
            writer.endObject()
        }

        writer.endObject()
    }

    /**
     * Consumes exactly one name and its whole value, so the loop in processSyncData stays aligned
     * on the next name.
     */
    private suspend fun processSyncDataAnnotationField(reader: JsonReader): Unit = coroutineScope {
        when (val name = reader.nextName()) {
            "annotationChanges" -> {
                reader.beginArray()
                // Array elements must be objects; the loop stops at the first other token, and
                // endArray then expects the array to close.
                while (reader.peek() == JsonToken.BEGIN_OBJECT) {
                    val annotationChangeDto = gson.fromJson(reader, AnnotationChangeDto::class.java)
                    syncDataAnnotationChangesToDb(annotationChangeDto)
                }
                reader.endArray()
            }
            "bookmarkSortMap" -> {
                reader.beginObject()
                val positions = mutableListOf<AnnotationItemPosition>()
                while (reader.peek() == JsonToken.NAME) {
                    val annotationId = reader.nextName()
                    val position = reader.nextInt()
                    positions.add(AnnotationItemPosition(annotationId, position))
                }
                reader.endObject()
                if (positions.isNotEmpty()) {
                    annotationRepository.syncSaveBookmarkPositions(positions)
                    // Replaces rather than adds to any earlier count; an empty map leaves the
                    // previous value.
                    receivedBookmarkSort = positions.size
                }
            }
            "ewsCodedMessages" -> processErrors(reader)
            "annotationChangesCount" -> annotationChangeTotalCount = reader.nextInt()
            else -> {
                Logger.w { "Skipped value for [$name]" }
                reader.skipValue()
            }
        }
    }

    /**
     * Expects the reader to be at the start of the response object and consumes it to its end.
     */
    suspend fun processSyncData(reader: JsonReader): Unit = coroutineScope {
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            processSyncDataAnnotationField(reader)
        }
        reader.endObject()
    }

    private suspend fun syncDataAnnotationChangesToDb(dto: AnnotationChangeDto) {
        // With a total of 250, progress is reported when received reaches 100 and 200, before the
        // next change is handled.
        if (received != 0 && received % 100 == 0) {
            Logger.d { "Saving annotations progress [$received]" }
            updateSyncProgress(
                AnnotationSyncProgress(
                    R.string.sync_notification_processing_changes,
                    annotationChangeTotalCount,
                    received,
                )
            )
        }
        received++

        val annotationId = dto.id
        // A change without a type is skipped but still counted in received.
        val changeType = dto.changeType ?: return
        when (changeType) {
            // removed grows only when purgeAnnotation reports true. Any other change type throws
            // IllegalStateException through error() and aborts the whole read.
            AnnotationChangeType.TRASH,
            AnnotationChangeType.DELETE -> {
                val id = annotationId ?: return
                if (annotationRepository.purgeAnnotation(id)) {
                    removed++
                }
            }
            else -> {
                error("Unexpected change type [$changeType] for annotation id: [$annotationId]")
            }
        }
    }

    /**
     * Reads one field of a full download; the caller supplies the surrounding object and the loop
     * over names.
     */
    suspend fun processAnnotationField(reader: JsonReader): Unit = coroutineScope {
        when (val name = reader.nextName()) {
            "annotationsCount" -> annotationChangeTotalCount = reader.nextInt()
            "annotations" -> {
                // annotationChangeTotalCount is not reset, so an "annotationsCount" read before
                // the array stays in effect.
                sent = 0
                received = 0
                added = 0
                removed = 0
                sentBookmarkSort = 0
                receivedBookmarkSort = 0
                _errors.clear()

                reader.beginArray()
                while (reader.peek() == JsonToken.BEGIN_OBJECT) {
                    val annotationDto = gson.fromJson(reader, AnnotationDto::class.java)
                    annotationsToDb(annotationDto)
                }
                reader.endArray()
            }
            "timeDiff" -> reader.skipValue()
            else -> {
                Logger.w { "Skipped value for [$name]" }
                reader.skipValue()
            }
        }
    }
}
