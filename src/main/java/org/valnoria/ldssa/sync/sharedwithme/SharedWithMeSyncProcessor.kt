/*
 * Streams a shared-with-me sync response through a Gson JsonReader and applies each change to
 * local storage as it is read. processSyncDataJson walks the top-level object and hands each field
 * to processField, which stores nextToken, logs coded error messages, skips unknown fields and
 * routes the change array into changesToDb. Each change is decoded and then applied according to
 * its change type, updating the shared-with-me table and, for shared playlists, the playlist
 * repository. The counters and nextToken live on the instance; counters are only ever incremented
 * here.
 */
package org.valnoria.ldssa.sync.sharedwithme

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.json.Json
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.model.SharedWithMeRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessagesDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.SharedWithMeChangeDto

class SharedWithMeSyncProcessor(
    val sharedWithMeRepository: SharedWithMeRepository,
    val playlistRepository: PlaylistRepository,
    val gson: Gson,
    val json: Json,
) {
    /**
     * Tallies filled in by changesToDb(changeDto); received is bumped before the change type is
     * checked, so it also counts a change that then throws.
     */
    var added = 0
    var received = 0
    var removed = 0
    var updated = 0
    val _errors: MutableList<String> = mutableListOf()

    /** The token the server sent for the next sync; null until a response has been read. */
    var nextToken: String? = null

    /**
     * Reads the whole response object, field by field, while the sync is still in progress.
     */
    suspend fun processSyncDataJson(reader: JsonReader, syncInProgress: AtomicBoolean) {
        // Cleared first so a token from an earlier response is not kept when this one has no
        // nextToken field.
        nextToken = null
        reader.beginObject()
        // The flag is checked before each field, so clearing it stops processing between fields
        // rather than mid-field.
        while (syncInProgress.get() && reader.hasNext()) {
            processField(reader)
        }
        reader.endObject()
    }

    // Returns the changes count when the field is "sharedWithMeChangesCount", otherwise -1
    suspend fun processField(reader: JsonReader): Int = when (val fieldName = reader.nextName()) {
        "ewsCodedMessages" -> {
            val errors = gson.fromJson<EWSCodedMessagesDto>(reader, EWSCodedMessagesDto::class.java)
            Logger.e("Error Syncing Study Plan: $errors", CrashLogException())
            -1
        }

        "nextToken" -> {
            nextToken = reader.nextString()
            -1
        }

        "sharedWithMeChanges" -> {
            changesToDb(reader)
            -1
        }

        "sharedWithMeChangesCount" -> {
            reader.nextInt()
        }

        else -> {
            Logger.w { "Skipped value for [$fieldName]" }
            reader.skipValue()
            -1
        }
    }

    suspend fun changesToDb(reader: JsonReader) {
        reader.beginArray()
        // Elements are read only while the next token is an object.
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            // Gson pulls one element off the stream as a tree, and toString re-serializes it so
            // kotlinx.serialization can decode it from a string.
            val changeDtoJson = gson.fromJson<JsonElement>(reader, JsonElement::class.java).toString()
            val changeDto = json.decodeFromString<SharedWithMeChangeDto>(changeDtoJson)
            changesToDb(changeDto)
        }
        reader.endArray()
    }

    suspend fun changesToDb(changeDto: SharedWithMeChangeDto) {
        received++

        val changeType = changeDto.changeType
        val sharedWithMeId = changeDto.id

        when (changeType) {
            AnnotationChangeType.NEW -> {
                // Purging first makes NEW a replace; its result picks the counter, e.g. an id
                // already stored gives exists = true and bumps updated instead of added.
                val exists = sharedWithMeRepository.purge(sharedWithMeId)
                changeDto.sharedWithMe?.let { dto ->
                    sharedWithMeRepository.userDataDatabase.sharedWithMeDao()
                        .upsert(dto.toEntity())
                    dto.playlist?.let { playlistDto ->
                        playlistRepository.syncSavePlaylist(
                            playlist = playlistDto,
                            shareType = ShareType.SHARED_WITH_ME,
                            sharedByAccountId = dto.key,
                        )
                    }
                }
                // Counted even when sharedWithMe is null, in which case the old record is only
                // removed.
                if (exists) updated++ else added++
            }

            AnnotationChangeType.TRASH, AnnotationChangeType.DELETE -> {
                val purged = sharedWithMeRepository.purge(sharedWithMeId)
                // removed only counts ids that were actually present.
                if (purged) removed++
            }

            // Throws IllegalStateException, which ends the rest of the change array and the
            // response.
            AnnotationChangeType.NONE -> error("Unknown change type for sharedWithMeId: $sharedWithMeId")
        }
    }
}
