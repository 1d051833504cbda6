/*
 * Applies the tag part of a sync response to the user data database and writes the tag part of the
 * next request. processSyncData reads the tagData object and passes coded messages to
 * processErrors and changes to changesToDb, which decodes and applies one change at a time.
 * writeSyncData sends every dirty tag: an active one as NEW with its name and annotation order,
 * any other as TRASH without a body. It records a sync status row for each tag sent. The counters
 * and _errors build up across calls until formatResult reports them.
 */
package org.valnoria.ldssa.shared.sync.annotation

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlinx.serialization.json.Json
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.db.userdata.tagannotation.TagAnnotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessageDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessagesDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.TagChangeDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.TagDto
import org.valnoria.ldssa.sync.formatSyncResultItem
import kotlin.time.Clock

/**
 * Reads the tag part of a sync response ("tagData") into the database and writes local tag changes
 * into the request. The counters are totals for one run; the sync sets them back to 0 before each
 * run.
 */
class TagSyncProcessor(
    private val annotationRepository: AnnotationRepository,
    private val gson: Gson,
    private val json: Json,
) {
    /**
     * Set to 0 only by writeSyncData, and only when at least one dirty tag exists; otherwise it
     * keeps its earlier value.
     */
    var sent = 0
    var received = 0
    var added = 0
    var updated = 0
    var removed = 0
    /**
     * Holds the server's messages filed under the "tag" key; formatResult reports only how many
     * there are.
     */
    internal val _errors = mutableListOf<EWSCodedMessageDto>()

    /**
     * Expects the reader at the start of tagData's object and leaves it just past that object's
     * end, so the caller's next peek finds the following name.
     */
    suspend fun processSyncData(reader: JsonReader) {
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            when (val name = reader.nextName()) {
                "ewsCodedMessages" -> processErrors(reader)
                "tagChanges" -> changesToDb(reader)
                else -> {
                    Logger.w { "Skipped value for [$name]" }
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
    }

    /**
     * Expects the reader at the start of the tagChanges array; each element goes to the private
     * overload below.
     */
    suspend fun changesToDb(reader: JsonReader) {
        reader.beginArray()
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            // One change at a time: read as a Gson tree, decoded by kotlinx serialization.
            val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
            changesToDb(json.decodeFromString(TagChangeDto.serializer(), tree.toString()))
        }
        reader.endArray()
    }

    suspend fun processErrors(reader: JsonReader) {
        val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
        val errorsDto = json.decodeFromString<EWSCodedMessagesDto>(tree.toString())

        var errorMessage = ""
        // Only messages under the "tag" key count; a missing map or key records nothing and logs
        // nothing.
        errorsDto.messagesKeyMap?.get("tag")?.forEach { message ->
            _errors.add(message)
            errorMessage += "$message\n"
            // A rejected tag stays dirty and loses its sync status row, so it is sent again next
            // time.
            message.id?.takeIf { message.idType == "tag" }?.let { id ->
                val tagId = TagId(id)
                annotationRepository.userDataDatabase.tagDao().updateDirty(tagId)
                annotationRepository.userDataDatabase.syncStatusDao().deleteByIdAndType(tagId, SyncItemType.TAG)
            }
        }
        // One log entry per call, with every message on its own line, and only when at least one
        // message came.
        if (errorMessage.isNotEmpty()) Logger.e(CrashLogException()) { "Error Syncing Tag: $errorMessage" }
    }

    private suspend fun saveNewTag(tagDto: TagDto) {
        // Tags from the server are stored clean, so writeSyncData does not send them back.
        val tag = Tag(
            id = tagDto.tagId,
            name = tagDto.name.orEmpty(),
            created = tagDto.created ?: Clock.System.now(),
            lastModified = tagDto.timestamp ?: Clock.System.now(),
            status = tagDto.status ?: AnnotationStatusType.ACTIVE,
            dirty = false,
            syncedToServer = true,
        )
        // The tag row is inserted before its join rows are added.
        annotationRepository.userDataDatabase.tagDao().insert(tag)
        // The list position becomes the annotation's position in the tag.
        tagDto.orderedAnnotationIds?.forEachIndexed { index, annotationId ->
            annotationRepository.userDataDatabase.tagAnnotationDao().insert(
                TagAnnotation(tagId = tag.id, annotationId = AnnotationId(annotationId.trim()), annotationPosition = index)
            )
        }
    }

    suspend fun writeSyncData(writer: JsonWriter) {
        val changedTags = annotationRepository.userDataDatabase.tagDao().getAllDirty()
        Logger.i { "Tag change count: ${changedTags.size}" }

        // The tagData object is always written; with no dirty tags the request carries an empty
        // object and no tagChanges key.
        writer.name("tagData")
        writer.beginObject()
        if (changedTags.isNotEmpty()) {
            sent = 0
            writer.name("tagChanges")
            writer.beginArray()
            changedTags.forEach { tag ->
                val active = tag.status == AnnotationStatusType.ACTIVE
                val tagDto = if (active) {
                    // The status is left null for an active tag; the NEW change type marks it as
                    // live.
                    TagDto(
                        tagId = tag.id,
                        name = tag.name,
                        orderedAnnotationIds = annotationRepository.userDataDatabase.tagAnnotationDao().getOrder(tag.id).map { it.value },
                        status = null,
                        created = tag.created,
                        timestamp = tag.lastModified,
                    )
                } else {
                    // A tag that is not active is sent with only its id and timestamp.
                    null
                }
                val change = TagChangeDto(
                    id = tag.id,
                    changeType = if (active) AnnotationChangeType.NEW else AnnotationChangeType.TRASH,
                    timestamp = tag.lastModified,
                    tag = tagDto,
                )
                writer.jsonValue(json.encodeToString(TagChangeDto.serializer(), change))
                // This row is written for every tag sent; processErrors deletes it again for a tag
                // the server rejects.
                annotationRepository.userDataDatabase.syncStatusDao().insert(SyncStatus(tag.id.value, SyncItemType.TAG))
                sent++
            }
            writer.endArray()
        }
        writer.endObject()
    }

    private suspend fun changesToDb(change: TagChangeDto) {
        // Every change counts as received, also one that is skipped for a missing type.
        received++
        val changeType = change.changeType ?: return
        // Change types other than NEW, TRASH and DELETE throw IllegalStateException, which ends
        // the read of this response.
        when (changeType) {
            AnnotationChangeType.NEW -> {
                // The incoming tag replaces any local copy; whether one was there decides updated
                // or added.
                val purged = annotationRepository.purgeTag(change.id)
                change.tag?.let { saveNewTag(it) }
                if (purged) updated++ else added++
            }
            AnnotationChangeType.TRASH, AnnotationChangeType.DELETE -> {
                // removed grows only when purgeTag returns true, so a delete for a tag not on the
                // device changes only received.
                if (annotationRepository.purgeTag(change.id)) removed++
            }
            else -> error("Unknown change type for tag id: ${change.id}")
        }
    }

    /**
     * The counters are passed in this order, with the error count last.
     */
    internal fun formatResult(): String =
        formatSyncResultItem("Tags", sent, received, added, updated, removed, _errors.size)
}
