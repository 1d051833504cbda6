/*
 * Exchanges annotation-set data with a sync service as streamed JSON. processSyncData reads an
 * incoming object and applies its set changes, sort positions and error messages to local storage
 * through the repository. writeSyncData emits dirty sets and dirty sort positions under "setData"
 * and records a sync status for each item it writes. The counters and the error list build up over
 * these calls until reset clears them.
 */
package org.valnoria.ldssa.sync.annotation

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldssa.model.data.AnnotationSetPosition
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.annotationset.AnnotationSet
import org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationSetId
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessageDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessagesDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.SetChangeDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.SetDto
import org.valnoria.mobile.log.CrashLogException

class AnnotationSetSyncProcessor(
    private val annotationRepository: AnnotationRepository,
    private val gson: Gson
) {
    /**
     * The counters are public and mutable. Only reset zeroes all of them; writeSyncData restarts
     * sent only when it has sets to send.
     */
    var sent: Int = 0
    var received: Int = 0
    var added: Int = 0
    var updated: Int = 0
    var removed: Int = 0
    var sentSort: Int = 0
    var receivedSort: Int = 0

    /**
     * Collects every "set" message from ewsCodedMessages and keeps them until reset clears the
     * list.
     */
    private val _errors: MutableList<EWSCodedMessageDto> = mutableListOf()

    suspend fun processSyncData(reader: JsonReader) = coroutineScope {
        reader.beginObject()
        // Loops until the object's closing brace. Each pass must consume both a name and its
        // value, or the reader would not advance.
        while (reader.peek() == JsonToken.NAME) {
            processSetField(reader)
        }
        reader.endObject()
    }

    /**
     * Returns the value of "setChangesCount" when that field is read, otherwise -1
     */
    private suspend fun processSetField(reader: JsonReader): Int {
        // The repository work happens here during reading, so the changes are applied as the
        // stream is parsed rather than after it is fully read.
        when (val name = reader.nextName()) {
            "setChanges" -> changesToDb(reader)
            "setChangesCount" -> return reader.nextInt()
            "sortMap" -> sortChangesToDb(reader)
            "ewsCodedMessages" -> processErrors(reader)
            else -> {
                // Unrecognised fields are logged and skipped, so an extra server field does not
                // stop the rest of the object from being read.
                Logger.w { "Skipped value for [$name]" }
                reader.skipValue()
            }
        }
        return -1
    }

    private suspend fun changesToDb(reader: JsonReader) {
        reader.beginArray()
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            // Gson consumes exactly one array element from the stream, which moves the peek on to
            // the next element or the closing bracket.
            val annotationSetChangeDto: SetChangeDto = gson.fromJson(reader, SetChangeDto::class.java)
            changesToDb(annotationSetChangeDto)
        }
        reader.endArray()
    }

    private suspend fun processErrors(reader: JsonReader) {
        val ewsCodedMessages: EWSCodedMessagesDto? = gson.fromJson(reader, EWSCodedMessagesDto::class.java)
        // Each message is appended on its own line, so this stays empty when there are no "set"
        // messages.
        var failedMessage = ""
        (ewsCodedMessages?.messagesKeyMap?.get("set") as List<EWSCodedMessageDto>?)?.forEach { messageDto ->
            _errors.add(messageDto)
            failedMessage += "$messageDto\n"
            // Only messages with an id can map to a local set. The set is deleted only when
            // identifyFailedDeletion accepts the id type.
            if (messageDto.id != null) {
                // sets reported with an error are removed locally along with their sync status
                identifyFailedDeletion(messageDto.id, messageDto.idType)?.let { setId ->
                    annotationRepository.annotationSetDao().deleteById(setId)
                    annotationRepository.syncStatusDao().deleteByIdAndType(AnnotationSetId(setId), SyncItemType.ANNOTATION_SET)
                }
            }
        }

        // Logged after every ewsCodedMessages field, even when the message text is empty.
        Logger.e("Error Syncing Study Plan: $failedMessage", CrashLogException())
    }

    private fun identifyFailedDeletion(id: String?, idType: String?): String? {
        // Example: ("s1", "set") returns "s1", while ("s1", "note") or a null type returns null.
        return if (idType == "set") id else null
    }

    fun reset() {
        sent = 0
        received = 0
        added = 0
        updated = 0
        removed = 0
        sentSort = 0
        receivedSort = 0
        _errors.clear()
    }

    /**
     * sortMap maps each set id to an integer position. For example, {"a":2,"b":0} yields two
     * positions and sets receivedSort to 2.
     */
    private suspend fun sortChangesToDb(reader: JsonReader) {
        val positions = mutableListOf<AnnotationSetPosition>()
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            val id = reader.nextName()
            val position = reader.nextInt()
            positions.add(
                AnnotationSetPosition(
                    id,
                    position
                )
            )
        }
        reader.endObject()

        // An empty map makes no repository call and leaves receivedSort unchanged.
        if (positions.isEmpty()) return

        annotationRepository.syncSaveAnnotationSetPositions(positions)
        receivedSort = positions.size
    }

    suspend fun writeSyncData(writer: JsonWriter) {
        // Both dirty lists are loaded before any output. The writer must be inside an object when
        // this is called, because the first write is a field name.
        val dirtyAnnotationSets = annotationRepository.annotationSetDao().findAllDirty()
        val dirtyAnnotationSetPositions = annotationRepository.getAllDirtyAnnotationSetPositions()
        Logger.i {
            "annotation set change count: ${dirtyAnnotationSets.size}"
        }

        writer.name("setData")
        writer.beginObject()

        if (dirtyAnnotationSets.isNotEmpty()) {
            // sent restarts only when sets are written. sentSort is never cleared here, so it
            // keeps counting until reset.
            sent = 0
            writer.name("setChanges")
            writer.beginArray()
            for (annotationSet in dirtyAnnotationSets) {
                // active sets are sent as new, everything else as trashed without set data
                val active = annotationSet.status == AnnotationStatusType.ACTIVE
                // Example: an ACTIVE set becomes NEW and carries its full SetDto, while any other
                // status becomes TRASH with a null set.
                val changeType = if (active) AnnotationChangeType.NEW else AnnotationChangeType.TRASH
                val setDto = if (active) {
                    SetDto(
                        annotationSet.id,
                        annotationSet.name,
                        annotationSet.description,
                        annotationSet.position,
                        annotationSet.visible,
                        annotationSet.lastModified
                    )
                } else {
                    null
                }
                val newChange = SetChangeDto(AnnotationSetId(annotationSet.id), changeType, annotationSet.lastModified, setDto)
                gson.toJson(newChange, SetChangeDto::class.java, writer)
                // A sync status is inserted right after each change is serialised, so each set
                // written here gets its own status entry.
                annotationRepository.syncStatusDao().insert(SyncStatus(annotationSet.id, SyncItemType.ANNOTATION_SET))
                sent++
            }
            writer.endArray()
        }
        // The positions are written as an id-to-position object. The ids are gathered and marked
        // in a single addSyncSortStatus call before the object is closed.
        if (dirtyAnnotationSetPositions.isNotEmpty()) {
            writer.name("sortMap")
            writer.beginObject()
            val annotationSetIds: MutableList<AnnotationSetId> = mutableListOf()
            for (annotationSetPosition in dirtyAnnotationSetPositions) {
                val key = annotationSetPosition.annotationSetId
                val value = annotationSetPosition.position
                writer.name(key)
                writer.value(value)
                annotationSetIds.add(AnnotationSetId(key))
                sentSort++
            }
            annotationRepository.addSyncSortStatus(annotationSetIds, SyncItemType.ANNOTATION_SET_SORT)
            writer.endObject()
        }

        // Closes "setData" even when both lists were empty, which produces an empty object.
        writer.endObject()
    }

    private suspend fun changesToDb(changeDto: SetChangeDto) {
        // received counts every incoming change, including ones that return early below.
        received++
        val id = changeDto.id
        // A null change type or a null id ends processing without any database change.
        when (changeDto.changeType ?: return) {
            AnnotationChangeType.NEW -> {
                id ?: return
                // The return value of purgeAnnotationSet decides between updated and added. The
                // set is purged first and then inserted again.
                val exists = annotationRepository.purgeAnnotationSet(id)
                changeDto.set?.toAnnotationSet()?.let {
                    AnnotationSet(it.id, it.name, it.description, it.position, it.visible, it.created, it.lastModified, it.status, false, false, true)
                }?.also {
                    annotationRepository.annotationSetDao().insert(it)
                }
                // The count changes here even when the change carries no set and nothing was
                // inserted.
                if (exists) {
                    updated++
                } else {
                    added++
                }
            }
            // TRASH and DELETE are handled the same way. removed counts only purges that report a
            // deletion.
            AnnotationChangeType.TRASH, AnnotationChangeType.DELETE -> {
                id ?: return
                val deleted = annotationRepository.purgeAnnotationSet(id)
                if (deleted) {
                    removed++
                }
            }
            else -> error("Unknown change type for annotationSetId: ${id?.value}")
        }
    }
}
