/*
 * Keeps local folders and their annotation order in step with a sync service. writeSyncData writes
 * dirty folders, each with its ordered annotation ids, plus changed folder positions into an
 * outgoing JSON writer, and records sync-status rows for them. processSyncData reads the response
 * object field by field, replacing or removing folders, saving positions and keeping server error
 * messages. Counters and errors build up across both directions until reset() clears them, and
 * formatResult turns them into a one-line summary.
 */
package org.valnoria.ldssa.shared.sync.annotation

import org.valnoria.ldssa.shared.model.domain.AnnotationId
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
import org.valnoria.ldssa.shared.model.db.userdata.folder.Folder
import org.valnoria.ldssa.shared.model.db.userdata.folderannotation.FolderAnnotation
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.FolderItemPosition
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessageDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessagesDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.FolderChangeDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.FolderDto
import java.io.IOException
import kotlin.time.Clock

class FolderSyncProcessor(
    private val annotationRepository: AnnotationRepository,
    private val gson: Gson,
    private val json: Json,
) {
    /**
     * Counts of folders written and of incoming changes received, added, updated and removed; only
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
     * sentSort adds up across writes until reset(), while receivedSort takes the size of the
     * latest non-empty sort map.
     */
    var sentSort: Int = 0
        private set
    var receivedSort: Int = 0
        private set

    /**
     * Server messages kept for folders; their count is reported by formatResult.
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
     * Handles one field of the folder response; returns the change count for "folderChangesCount", else -1.
     */
    internal suspend fun processFolderField(reader: JsonReader): Int {
        // The name is consumed first, so every branch must consume exactly its value to keep the
        // reader in step for the next field.
        val name = reader.nextName()
        when (name) {
            "sortMap" -> sortChangesToDb(reader)
            "folderChanges" -> changesToDb(reader)
            "folderChangesCount" -> return reader.nextInt()
            "ewsCodedMessages" -> processErrors(reader)
            else -> {
                Logger.w { "Skipped value for [$name]" }
                // Unknown fields are skipped whole rather than failing the parse.
                reader.skipValue()
            }
        }
        return -1
    }

    /**
     * Each array element is read into a Gson tree, re-serialized and decoded into a
     * FolderChangeDto by kotlinx serialization, then applied at once.
     */
    suspend fun changesToDb(reader: JsonReader) {
        reader.beginArray()

        // Reading stops at the first token that is not an object; endArray then throws unless that
        // token closes the array.
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
            val changeDto = json.decodeFromString<FolderChangeDto>(tree.toString())
            changesToDb(changeDto)
        }

        reader.endArray()
    }

    /**
     * Only messages under the "folder" key are handled; those with idType "folder" get updateDirty
     * on the local folder and lose their sync-status row, while the folder row itself is kept.
     */
    suspend fun processErrors(reader: JsonReader) {
        val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
        val errorsDto = json.decodeFromString<EWSCodedMessagesDto>(tree.toString())

        var errorMessage = ""
        errorsDto.messagesKeyMap?.get("folder")?.forEach { message ->
            _errors.add(message)
            // Every message is logged and counted, even one with no id or another idType that
            // leaves the database unchanged.
            errorMessage += "$message\n"
            message.id?.let { errorIdStr ->
                val errorId = if (message.idType == "folder") FolderId(errorIdStr) else null
                errorId?.let {
                    annotationRepository.userDataDatabase.folderDao().updateDirty(errorId)
                    annotationRepository.userDataDatabase.syncStatusDao().deleteByIdAndType(errorId, SyncItemType.FOLDER)
                }
            }
        }
        // One CrashLogException log per call, written only when a "folder" message arrived.
        if (errorMessage.isNotEmpty()) Logger.e(CrashLogException()) { "Error Syncing Folder: $errorMessage" }
    }

    /**
     * Builds a Folder from the server body, using the server's created time and status when
     * present, and now or ACTIVE when absent.
     */
    private suspend fun saveNewFolder(folder: FolderDto) {
        val newFolder = Folder(
            id = folder.folderId,
            parentId = folder.parentFolderId,
            name = folder.name.orEmpty(),
            description = folder.desc.orEmpty(),
            created = folder.created ?: Clock.System.now(),
            lastModified = folder.timestamp ?: Clock.System.now(),
            status = folder.status ?: AnnotationStatusType.ACTIVE,
        )
        // Stored as not dirty, so a folder just received is not marked as a local edit.
        annotationRepository.userDataDatabase.folderDao().insert(newFolder.copy(dirty = false))
        // The list order becomes the stored position: ids [x, y, z] are saved at positions 0, 1
        // and 2 in this folder.
        folder.orderedAnnotationIds?.forEachIndexed { index, annotationId ->
            val folderAnnotation = FolderAnnotation(
                position = index,
                annotationId = AnnotationId(annotationId),
                folderId = newFolder.id,
            )
            annotationRepository.userDataDatabase.folderAnnotationDao().insert(folderAnnotation)
        }
    }

    /**
     * Reads an object of folder id to integer position; for example {"f1": 1} saves one
     * FolderItemPosition.
     */
    suspend fun sortChangesToDb(reader: JsonReader) {
        val positionItems = mutableListOf<FolderItemPosition>()

        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            val folderId = FolderId(reader.nextName())
            val position = reader.nextInt()
            positionItems.add(FolderItemPosition(folderId = folderId, position = position))
        }
        reader.endObject()

        // An empty map leaves the database and receivedSort as they were.
        if (positionItems.isNotEmpty()) {
            annotationRepository.syncSaveFolderPositions(positionItems)
            receivedSort = positionItems.size
        }
    }

    /**
     * The writer must be inside an object, since this starts with a field name; folderData is
     * written even when nothing changed, as an empty object.
     */
    @Throws(IOException::class)
    suspend fun writeSyncData(writer: JsonWriter) {
        val changedFolders = annotationRepository.userDataDatabase.folderDao().getAllDirty()
        val dirtyPositions = annotationRepository.getAllDirtyFolderPositions()

        Logger.i { "Folder change count: ${changedFolders.size}" }

        writer.name("folderData")
        writer.beginObject()

        if (changedFolders.isNotEmpty()) {
            // sent restarts at zero for each non-empty batch, so it counts only the latest write.
            sent = 0
            writer.name("folderChanges")
            writer.beginArray()

            // For each dirty folder, the stored annotation order is loaded so the outgoing body
            // lists its annotation ids.
            changedFolders.forEach { folder ->
                val orderedAnnotations = annotationRepository.userDataDatabase.folderAnnotationDao().getOrder(folder.id)
                val changeType = when (folder.status) {
                    AnnotationStatusType.ACTIVE -> AnnotationChangeType.NEW
                    else -> AnnotationChangeType.TRASH
                }
                // Only active folders carry a body, with the name cut to 256 characters and the
                // description to 1000; for example, a 300-character name is sent as its first 256.
                // Any other status becomes a TRASH change with a null folder.
                val folderDto = when (folder.status) {
                    AnnotationStatusType.ACTIVE ->
                        FolderDto(
                            folderId = folder.id,
                            parentFolderId = folder.parentId,
                            name = folder.name.take(256),
                            desc = folder.description?.take(1000),
                            orderedAnnotationIds = orderedAnnotations.map { it.value },
                            status = null,
                            created = folder.created,
                            timestamp = folder.lastModified,
                        )
                    else -> null
                }
                val linkChange = FolderChangeDto(
                    id = folder.id,
                    changeType = changeType,
                    timestamp = folder.lastModified,
                    folder = folderDto,
                )
                val changeStr = json.encodeToString(FolderChangeDto.serializer(), linkChange)
                // kotlinx serialization output is spliced into the Gson stream as raw JSON.
                writer.jsonValue(changeStr)

                // A FOLDER sync-status row is stored for each folder sent; processErrors deletes
                // it when the server rejects that folder.
                val syncStatus = SyncStatus(folder.id.value, SyncItemType.FOLDER)
                annotationRepository.userDataDatabase.syncStatusDao().insert(syncStatus)
                sent++
            }
            writer.endArray()
        }

        if (dirtyPositions.isNotEmpty()) {
            writer.name("sortMap")
            writer.beginObject()
            val folders = mutableListOf<FolderId>()
            dirtyPositions.forEach { folderPosition ->
                writer.name(folderPosition.folderId.value)
                writer.value(folderPosition.position)
                folders.add(folderPosition.folderId)
                sentSort += 1
            }
            // The ids written to the sort map are recorded together after the loop as FOLDER_SORT
            // entries.
            annotationRepository.addSyncSortStatus(folders, SyncItemType.FOLDER_SORT)
            writer.endObject()
        }

        writer.endObject()
    }

    /**
     * Applies one incoming change; received rises before any check, so changes skipped for a null
     * type or id are still counted.
     */
    private suspend fun changesToDb(changeDto: FolderChangeDto) {
        received++

        val changeId = changeDto.id
        val changeType = changeDto.changeType ?: return

        // ordinal 1 saves the incoming folder, ordinals 2 and 3 remove it
        when (changeType.ordinal) {
            1 -> {
                if (changeId == null) return
                // A true purge result means the folder was already stored, so the change counts as
                // updated; otherwise it counts as added.
                val recordDeleted = annotationRepository.purgeFolder(changeId)
                // With no folder body, the id is purged and counted but nothing new is stored.
                changeDto.folder?.let { folder ->
                    saveNewFolder(folder)
                }
                if (recordDeleted) updated++
                else added++
            }
            2, 3 -> {
                if (changeId == null) return
                val recordDeleted = annotationRepository.purgeFolder(changeId)
                // An id that was not stored leaves removed unchanged.
                if (recordDeleted) removed++
            }
            else -> error("Unknown change type for folder id: $changeId")
        }
    }

    /**
     * Reads this processor's object of the sync response, one field at a time.
     */
    suspend fun processSyncData(reader: JsonReader) {
        // Fields may arrive in any order; the count returned for folderChangesCount is dropped
        // here.
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            processFolderField(reader)
        }
        reader.endObject()
    }

    /**
     * Only the change counters and the error count go into the summary; sentSort and receivedSort
     * do not.
     */
    internal fun formatResult(): String =
        formatSyncResultItem("Folders", sent, received, added, updated, removed, _errors.size)
}
