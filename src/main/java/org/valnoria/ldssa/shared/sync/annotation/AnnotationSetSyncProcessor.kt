/*
 * Keeps local annotation sets in step with a sync service in both directions. writeSyncData
 * streams dirty sets and changed positions into an outgoing JSON writer and records a sync-status
 * row for each set sent. processSyncData walks the matching response object and hands each field
 * to the method that applies set changes, positions or server error messages to the user-data
 * database. The counters and error list build up across both directions until reset() clears them,
 * and formatResult turns them into a one-line summary, so reset should run before a new sync.
 */
package org.valnoria.ldssa.shared.sync.annotation

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.sync.formatSyncResultItem
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.annotationset.AnnotationSet
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetPosition
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessageDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessagesDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.SetChangeDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.SetDto
import java.io.IOException
import kotlin.time.Clock

class AnnotationSetSyncProcessor(
    private val annotationRepository: AnnotationRepository,
    private val gson: Gson,
    private val json: Json,
) {
    /**
     * Counts of sets written and of incoming changes received, added, updated and removed; only
     * this class can change them, and reset() clears them all.
     */
    var sent: Int = 0
        private set
    var received: Int = 0
        private set
    var added: Int = 0
        private set
    var updated: Int = 0
        private set
    var removed: Int = 0
        private set
    /**
     * sentSort and receivedSort count position entries: sentSort keeps adding across calls to
     * writeSyncData, while receivedSort is overwritten with the size of the latest non-empty sort
     * map.
     */
    var sentSort: Int = 0
        private set
    var receivedSort: Int = 0
        private set

    /**
     * Server messages kept for sets; the size of this list is the error count in formatResult.
     */
    private val _errors = mutableListOf<EWSCodedMessageDto>()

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
     * Handles one field of the set response; returns the change count for "setChangesCount", else -1.
     */
    internal suspend fun processSetField(reader: JsonReader): Int {
        // The field name is consumed here, so each branch must consume exactly the value after it,
        // or the reader is out of step for the next name.
        val name = reader.nextName()
        when (name) {
            "sortMap" -> sortChangesToDb(reader)
            "setChangesCount" -> return reader.nextInt()
            "setChanges" -> changesToDb(reader)
            "ewsCodedMessages" -> processErrors(reader)
            else -> {
                Logger.w { "Skipped value for [$name]" }
                // An unknown field's value is skipped whole so the loop in processSyncData can go
                // on to the next name.
                reader.skipValue()
            }
        }
        return -1
    }

    /**
     * Reads the array of set changes: each element is read as a Gson tree, turned back into text
     * and decoded by kotlinx serialization into a SetChangeDto, then applied before the next one
     * is read.
     */
    suspend fun changesToDb(reader: JsonReader) {
        reader.beginArray()

        // The loop stops at the first token that is not an object; if that token is not the
        // closing bracket, endArray throws.
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
            val changeDto = json.decodeFromString<SetChangeDto>(tree.toString())
            changesToDb(changeDto)
        }

        reader.endArray()
    }

    /**
     * Reads the whole ewsCodedMessages value and keeps only the messages under the "set" key; for
     * those whose idType is "set", it deletes the local set and its sync-status row.
     */
    suspend fun processErrors(reader: JsonReader) {
        val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
        val errorsDto = json.decodeFromString<EWSCodedMessagesDto>(tree.toString())

        var errorMessage = ""
        errorsDto.messagesKeyMap?.get("set")?.forEach { message ->
            _errors.add(message)
            // Each message's string form goes into one log text; a message with no id or another
            // idType is still logged and counted but changes nothing in the database.
            errorMessage += "$message\n"
            message.id?.let { errorIdStr ->
                val errorId = if (message.idType == "set") AnnotationSetId(errorIdStr) else null
                errorId?.let {
                    annotationRepository.userDataDatabase.annotationSetDao().deleteById(errorId)
                    annotationRepository.userDataDatabase.syncStatusDao().deleteByIdAndType(errorId, SyncItemType.ANNOTATION_SET)
                }
            }
        }
        // Logged once per call with a CrashLogException, and only when at least one "set" message
        // arrived.
        if (errorMessage.isNotEmpty()) Logger.e(CrashLogException()) { "Error Syncing Study Plan: $errorMessage" }
    }

    suspend fun changesToDb(changeDto: SetChangeDto) {
        // Counted before any check, so a change skipped for a null change type or a null id still
        // raises received.
        received++

        val changeId = changeDto.id
        val changeType = changeDto.changeType ?: return

        // ordinal 1 saves the incoming set, ordinals 2 and 3 remove it
        when (changeType.ordinal) {
            1 -> {
                if (changeId == null) return
                // The purge result picks the counter: replacing a stored set counts as updated and
                // a first insert as added. For example, two changes of this kind for the same new
                // id give added 1 and then updated 1.
                val recordDeleted = annotationRepository.purgeAnnotationSet(changeId)

                // Missing fields take defaults (empty name, position 0, visible), created is set
                // to now, and the row is stored as not dirty and already synced to the server.
                changeDto.set?.let { set ->
                    val newSet = AnnotationSet(
                        id = set.setId,
                        name = set.name.orEmpty(),
                        description = set.desc,
                        position = set.sort ?: 0,
                        visible = set.visible ?: true,
                        created = Clock.System.now(),
                        lastModified = set.timestamp ?: Clock.System.now(),
                        status = AnnotationStatusType.ACTIVE,
                        dirty = false,
                        dirtyPosition = false,
                        syncedToServer = true,
                    )
                    annotationRepository.userDataDatabase.annotationSetDao().insert(newSet)
                }

                // A change of this kind with no set body still purges the id and is counted, even
                // though nothing is inserted.
                if (recordDeleted) updated++
                else added++
            }
            2, 3 -> {
                if (changeId == null) return
                val recordDeleted = annotationRepository.purgeAnnotationSet(changeId)
                // Removing an id that was not stored changes no counter.
                if (recordDeleted) removed++
            }
            else -> error("Unknown change type for annotationSetId: ${changeId?.value}")
        }
    }

    /**
     * The sort map is an object of set id to integer position; for example {"a": 2, "b": 0}
     * becomes two positions saved in a single repository call.
     */
    suspend fun sortChangesToDb(reader: JsonReader) {
        val positionItems = mutableListOf<AnnotationSetPosition>()

        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            val setIdStr = reader.nextName()
            val setPosition = reader.nextInt()
            positionItems.add(AnnotationSetPosition(annotationSetId = AnnotationSetId(setIdStr), position = setPosition))
        }
        reader.endObject()

        // An empty map saves nothing and leaves receivedSort as it was.
        if (positionItems.isNotEmpty()) {
            annotationRepository.syncSaveAnnotationSetPositions(positionItems)
            receivedSort = positionItems.size
        }
    }

    /**
     * Must be called while the writer is inside an object, since it begins with a field name;
     * setData is always written, as an empty object when nothing changed.
     */
    @Throws(IOException::class)
    suspend fun writeSyncData(writer: JsonWriter) {
        val changedSets = annotationRepository.userDataDatabase.annotationSetDao().getAllDirty()
        val dirtyPositions = annotationRepository.getAllDirtyAnnotationSetPositions()

        Logger.i { "annotation set change count: ${changedSets.size}" }

        writer.name("setData")
        writer.beginObject()

        if (changedSets.isNotEmpty()) {
            // sent starts again from zero whenever sets are written, so it reflects only the
            // latest batch.
            sent = 0
            writer.name("setChanges")
            writer.beginArray()

            changedSets.forEach { annotationSet ->
                val changeType = when (annotationSet.status) {
                    AnnotationStatusType.ACTIVE -> AnnotationChangeType.NEW
                    else -> AnnotationChangeType.TRASH
                }
                // Only active sets carry a body; a set with any other status goes out as a TRASH
                // change with a null set.
                val setDto = when (annotationSet.status) {
                    AnnotationStatusType.ACTIVE ->
                        SetDto(
                            setId = annotationSet.id,
                            name = annotationSet.name,
                            desc = annotationSet.description,
                            sort = annotationSet.position,
                            visible = annotationSet.visible,
                            timestamp = annotationSet.lastModified,
                        )
                    else -> null
                }
                val linkChange = SetChangeDto(
                    id = annotationSet.id,
                    changeType = changeType,
                    timestamp = annotationSet.lastModified,
                    set = setDto,
                )
                val changeStr = json.encodeToString(SetChangeDto.serializer(), linkChange)
                // The change is encoded by kotlinx serialization and written into the Gson stream
                // as raw JSON.
                writer.jsonValue(changeStr)

                // Each set sent gets an ANNOTATION_SET sync-status row, the same row that
                // processErrors deletes when the server rejects that set.
                val syncStatus = SyncStatus(annotationSet.id.value, SyncItemType.ANNOTATION_SET)
                annotationRepository.userDataDatabase.syncStatusDao().insert(syncStatus)
                sent++
            }
            writer.endArray()
        }

        if (dirtyPositions.isNotEmpty()) {
            writer.name("sortMap")
            writer.beginObject()
            val annotationSets = mutableListOf<AnnotationSetId>()
            dirtyPositions.forEach { annotationSetPosition ->
                writer.name(annotationSetPosition.annotationSetId.value)
                writer.value(annotationSetPosition.position)
                annotationSets.add(annotationSetPosition.annotationSetId)
                sentSort += 1
            }
            // Every id written to the sort map is recorded in one call after the loop, as
            // ANNOTATION_SET_SORT entries.
            annotationRepository.addSyncSortStatus(annotationSets, SyncItemType.ANNOTATION_SET_SORT)
            writer.endObject()
        }

        writer.endObject()
    }

    /**
     * Reads this processor's object of the sync response, one field at a time.
     */
    suspend fun processSyncData(reader: JsonReader) {
        // Fields may come in any order; each one goes through processSetField, and the count it
        // returns for setChangesCount is not kept here.
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            processSetField(reader)
        }
        reader.endObject()
    }

    /**
     * The summary covers the change counters and the error count; the sort counters are not part
     * of it.
     */
    internal fun formatResult(): String =
        formatSyncResultItem("Sets", sent, received, added, updated, removed, _errors.size)
}
