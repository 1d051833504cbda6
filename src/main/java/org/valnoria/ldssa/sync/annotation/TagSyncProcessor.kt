/*
 * Reads the tag section of a sync response from a streaming JSON reader and applies it to the
 * local database, and writes locally dirty tags as the tag section of an outgoing request.
 * processSyncData walks the response object's fields: tagChanges are decoded one TagChangeDto at a
 * time and applied, and ewsCodedMessages go to processErrors. writeSyncData stores a SyncStatus
 * row for each tag it sends, and processErrors deletes that row again for tags the server reports
 * on. The counters and error list are instance state, and only sent is ever reset.
 */
package org.valnoria.ldssa.sync.annotation

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.model.db.userdata.tagannotation.TagAnnotation
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.TagId
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessageDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessagesDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.TagChangeDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.TagDto
import org.valnoria.mobile.log.CrashLogException

class TagSyncProcessor(
    private val annotationRepository: AnnotationRepository,
    private val gson: Gson,
) {
    /**
     * added, received, removed and updated are bumped only in changesToDb(TagChangeDto), as each
     * incoming change is applied.
     */
    private var added = 0
    private var received = 0
    private var removed = 0
    /**
     * Reset and counted only when writeSyncData has at least one dirty tag to send.
     */
    private var sent = 0
    private var updated = 0
    /**
     * Keeps every tag message seen by processErrors, including null entries.
     */
    private val _errors = ArrayList<EWSCodedMessageDto?>()

    suspend fun processSyncData(reader: JsonReader) {
        withContext(Dispatchers.IO) {
            reader.beginObject()
            while (reader.peek() == JsonToken.NAME) {
                processTagField(reader)
            }
            reader.endObject()
        }
    }

    /**
     * Returns the tagChangesCount value, or -1 for any other field; processSyncData ignores the
     * result.
     */
    private suspend fun processTagField(reader: JsonReader): Int {
        var status = -1
        when (val name = reader.nextName()) {
            "ewsCodedMessages" -> processErrors(reader)
            "tagChanges" -> changesToDb(reader)
            "tagChangesCount" -> status = reader.nextInt()
            else -> {
                // Skipping the value leaves the reader at the next name or at the end of the
                // object, so the loop can continue.
                Logger.w("Skipped value for [$name]")
                reader.skipValue()
            }
        }

        return status
    }

    /**
     * The loop stops at the first token that is not an object, and endArray then requires that
     * token to close the array.
     */
    suspend fun changesToDb(reader: JsonReader) {
        reader.beginArray()
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            val syncData = gson.fromJson<TagChangeDto?>(reader, TagChangeDto::class.java)
            changesToDb(syncData!!)
        }
        reader.endArray()
    }

    suspend fun processErrors(reader: JsonReader) {
        var errors = ""
        val ewsCodedMessagesDto = gson.fromJson<EWSCodedMessagesDto?>(reader, EWSCodedMessagesDto::class.java)
        // If there is no "tag" key or its value is not a List, tagErrors is null and only the log
        // line below runs.
        val tagErrors = ewsCodedMessagesDto?.messagesKeyMap?.get("tag") as? List<EWSCodedMessageDto?>
        tagErrors?.forEach { message ->
            _errors.add(message)
            errors += "$message\n"

            // Only messages about a tag point at a tag id
            val tagId = message?.id?.takeIf { message.idType == "tag" }
            tagId?.let {
                // Passes the rejected tag to updateDirty and removes the SyncStatus row that
                // writeSyncData stored for it.
                annotationRepository.tagDao().updateDirty(TagId(tagId))
                annotationRepository.syncStatusDao().deleteByIdAndType(TagId(tagId), SyncItemType.TAG)
            }
        }

        // Logs even when there were no tag messages, in which case the text is empty.
        Logger.e("Error Syncing Tag: $errors", CrashLogException())
    }

    suspend fun saveNewTag(data: TagDto) {
        val tag = data.toTag()
        // Stored with dirty = false, so the tag received from the server is not picked up by
        // findAllDirty.
        annotationRepository.tagDao().insert(tag.copy(dirty = false))
        // Positions come from list order, with ids trimmed: [" a", "b"] gives rows (tag, 0, "a")
        // and (tag, 1, "b").
        data.orderedAnnotationIds?.forEachIndexed { index, id ->
            annotationRepository.tagAnnotationDao().insert(TagAnnotation(tag.id, index, AnnotationId(id.value.trim())))
        }
    }

    suspend fun writeSyncData(writer: JsonWriter) {
        val tags = annotationRepository.tagDao().findAllDirty()
        Logger.i("tag change count: ${tags.size}")

        // The tagData object is written even when empty, so the writer must already be inside an
        // open object.
        writer.name("tagData")
        writer.beginObject()
        if (tags.isNullOrEmpty()) {
            writer.endObject()
            return
        }

        sent = 0
        writer.name("tagChanges")
        writer.beginArray()
        tags.forEach { tag ->
            val tagId = tag.id
            val annotationIds = annotationRepository.tagAnnotationDao().findAnnotationIdsByTagId(tagId)
            // An ACTIVE tag is sent as NEW with its full TagDto; any other status is sent as TRASH
            // with no tag body.
            val changeDto = TagChangeDto(
                tagId,
                if (tag.status == AnnotationStatusType.ACTIVE) AnnotationChangeType.NEW else AnnotationChangeType.TRASH,
                tag.lastModified,
                if (tag.status == AnnotationStatusType.ACTIVE) {
                    TagDto(
                        tag.id,
                        tag.name,
                        annotationIds,
                        if (tag.status == AnnotationStatusType.ACTIVE) null else tag.status,
                        tag.created,
                        tag.lastModified,
                    )
                } else null
            )
            gson.toJson(changeDto, TagChangeDto::class.java, writer)

            // Records what was sent, so that processErrors can remove the record for a tag the
            // server reports on.
            annotationRepository.syncStatusDao().insert(SyncStatus(tag.id, SyncItemType.TAG))
            sent++
        }
        writer.endArray() // tagChanges
        writer.endObject() // tagData
    }

    suspend fun changesToDb(data: TagChangeDto) {
        received++

        val tagId = data.id
        // A change without a type is counted as received and otherwise ignored.
        val changeType = data.changeType ?: return

        // Every handled type purges first, and the Boolean result chooses between updated and
        // added, or whether removed is counted.
        val purged = when (changeType) {
            AnnotationChangeType.NEW -> {
                // Delete any existing tag and tag annotations so there's no duplicate data
                annotationRepository.purgeTag(tagId)
            }
            AnnotationChangeType.TRASH, AnnotationChangeType.DELETE -> {
                // Delete tag and tag annotations since it's gone
                annotationRepository.purgeTag(tagId)
            }
            else -> {
                // Any other change type throws, which stops processing of the rest of the stream.
                throw IllegalStateException("Unknown change type for tag id: $tagId")
            }
        }

        if (changeType == AnnotationChangeType.NEW) {
            // A NEW change without a tag body still purges the local copy and is still counted.
            data.tag?.let { tag ->
                // Insert tag and tag annotations since either it's changed or isn't here yet
                saveNewTag(tag)
            }

            if (purged) {
                updated++
            } else {
                added++
            }
        } else {
            if (purged) {
                removed++
            }
        }
    }
}
