package org.valnoria.ldssa.sync.playlist

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlinx.serialization.json.Json
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessageDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessagesDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.PlaylistChangeDto

/**
 * Writes the local playlist changes into the sync request ("playlistData") and reads the
 * playlist part of the response into the database. The counters are totals for one run; the sync
 * sets them back to 0 before each run.
 */
class PlaylistSyncProcessor(
    private val playlistRepository: PlaylistRepository,
    private val gson: Gson,
    private val json: Json,
) {
    var sent = 0
    var received = 0
    var added = 0
    var updated = 0
    var removed = 0
    internal val _errors = mutableListOf<EWSCodedMessageDto>()
    val errors: List<EWSCodedMessageDto> get() = _errors

    /** The token the server sent for the next sync; null until a response has been read. */
    var nextToken: String? = null

    /**
     * Reads the whole response object. Returns true once the object was read to its end; any
     * exception leaves the caller's result false.
     */
    suspend fun readSyncData(reader: JsonReader, shareType: ShareType): Boolean {
        nextToken = null
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            when (val name = reader.nextName()) {
                "nextToken" -> nextToken = reader.nextString()
                "playlistData" -> savePlaylistData(reader, shareType)
                else -> {
                    // Unknown fields are skipped with a warning rather than failing the whole
                    // parse.
                    Logger.w { "Skipped value for [$name]" }
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return true
    }

    suspend fun savePlaylistData(reader: JsonReader, shareType: ShareType) {
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            when (val name = reader.nextName()) {
                "ewsCodedMessages" -> processErrors(reader)
                "playlistChanges" -> changesToDb(reader, shareType)
                else -> {
                    Logger.w { "Skipped value for [$name]" }
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
    }

    private suspend fun changesToDb(reader: JsonReader, shareType: ShareType) {
        reader.beginArray()
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            // One change at a time: read as a Gson tree, decoded by kotlinx serialization.
            val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
            changesToDb(json.decodeFromString(PlaylistChangeDto.serializer(), tree.toString()), shareType)
        }
        reader.endArray()
    }

    private suspend fun processErrors(reader: JsonReader) {
        val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
        val errorsDto = json.decodeFromString<EWSCodedMessagesDto>(tree.toString())

        var errorMessage = ""
        errorsDto.messagesKeyMap?.get("playlist")?.forEach { message ->
            _errors.add(message)
            errorMessage += "$message\n"
            // A rejected playlist loses its sync status row, so it stays dirty and is sent again
            // next time.
            message.id?.takeIf { message.idType == "playlist" }?.let { id ->
                playlistRepository.userDataDatabase.syncStatusDao().deleteByIdAndType(PlaylistId(id), SyncItemType.PLAYLIST)
            }
        }
        if (errorMessage.isNotEmpty()) Logger.e(CrashLogException()) { "Error Syncing Playlist: $errorMessage" }
    }

    private suspend fun changesToDb(change: PlaylistChangeDto, shareType: ShareType) {
        received++
        when (change.changeType) {
            AnnotationChangeType.NEW -> {
                // The incoming playlist replaces the local copy and keeps its share key; whether
                // one was there decides updated or added.
                val shareKey = playlistRepository.userDataDatabase.playlistDao().getPlaylistShareKey(change.id)
                val purged = playlistRepository.purgePlaylist(change.id)
                change.playlist?.let {
                    playlistRepository.syncSavePlaylist(playlist = it, shareType = shareType, sharedByAccountId = shareKey)
                }
                if (purged) updated++ else added++
            }
            AnnotationChangeType.TRASH, AnnotationChangeType.DELETE -> {
                if (playlistRepository.purgePlaylist(change.id)) removed++
            }
            AnnotationChangeType.NONE -> error("Unknown change type for playlist id: ${change.id}")
        }
    }

    suspend fun writeSyncData(writer: JsonWriter, shareType: ShareType) {
        val changedPlaylists = playlistRepository.userDataDatabase.playlistDao().getAllDirty(shareType)
        Logger.i { "Playlist change count: ${changedPlaylists.size}" }

        writer.name("playlistData")
        writer.beginObject()
        if (changedPlaylists.isNotEmpty()) {
            sent = 0
            writer.name("playlistChanges")
            writer.beginArray()
            changedPlaylists.forEach { playlist ->
                val active = playlist.status == AnnotationStatusType.ACTIVE
                val change = PlaylistChangeDto(
                    id = playlist.id,
                    changeType = if (active) AnnotationChangeType.NEW else AnnotationChangeType.TRASH,
                    timestamp = playlist.lastModified,
                    playlist = if (active) playlistRepository.getPlaylistDtoById(playlist.id) else null,
                )
                writer.jsonValue(json.encodeToString(PlaylistChangeDto.serializer(), change))
                playlistRepository.userDataDatabase.syncStatusDao().insert(SyncStatus(playlist.id.value, SyncItemType.PLAYLIST))
                sent++
            }
            writer.endArray()
        }
        writer.endObject()
    }
}
