/*
 * Reads the folder section of a sync response from a streaming JSON reader into the local
 * annotation database, and writes locally dirty folders and folder positions into an outgoing sync
 * request. processSyncData walks the section's fields and hands each to changesToDb, processErrors
 * or sortChangesToDb. writeSyncData emits a "folderData" object and records a SyncStatus row for
 * each folder it sends. The counters and the error list build up across calls and are cleared only
 * by reset, except that sent is zeroed each time a folderChanges array is written.
 */
package org.valnoria.ldssa.sync.annotation

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.data.FolderItemPosition
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotation
import org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessageDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessagesDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.FolderChangeDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.FolderDto
import org.valnoria.mobile.log.CrashLogException

class FolderSyncProcessor @Inject constructor(
    private val annotationRepository: AnnotationRepository,
    private val gson: Gson,
) {
    var sent = 0
    var received = 0
    val errors: List<EWSCodedMessageDto>
        get() = _errors
    private val _errors = mutableListOf<EWSCodedMessageDto>()
    var added = 0
    var updated = 0
    var removed = 0

    var sentSort = 0
    var receivedSort = 0

    // Returns the value of "folderChangesCount" when that field is read, -1 for any other field
    private suspend fun processFolderField(reader: JsonReader): Int {
        var changeCount = -1
        when (val name = reader.nextName()) {
            "folderChangesCount" -> changeCount = reader.nextInt()
            "folderChanges" -> changesToDb(reader)
            "ewsCodedMessages" -> processErrors(reader)
            "sortMap" -> sortChangesToDb(reader)
            else -> {
                Logger.w { "Skipped value for [$name]" }
                // Skipping the whole value leaves the reader at the next name or at the object's
                // end, so the loop in processSyncData can go on.
                reader.skipValue()
            }
        }
        return changeCount
    }

    suspend fun processSyncData(reader: JsonReader) {
        withContext(Dispatchers.IO) {
            reader.beginObject()
            // Each pass consumes exactly one name and its value, so once no name follows,
            // endObject closes the section.
            while (reader.peek() == JsonToken.NAME) {
                processFolderField(reader)
            }
            reader.endObject()
        }
    }

    private suspend fun changesToDb(reader: JsonReader) {
        reader.beginArray()
        // Each fromJson call consumes one whole change object; the loop stops at the array's
        // closing token.
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            val dto = gson.fromJson(reader, FolderChangeDto::class.java)
            changesToDb(dto)
        }
        reader.endArray()
    }

    private suspend fun processErrors(reader: JsonReader) {
        val stringBuilder = StringBuilder()
        // A JSON null here yields no messages, but the error log below is still written.
        gson.fromJson(reader, EWSCodedMessagesDto::class.java)?.let { messages ->
            messages.messagesKeyMap?.get("folder")?.forEach { error ->
                _errors.add(error)
                stringBuilder.append("$error\n")
                error.id?.let { idString ->
                    error.takeIf { it.idType == "folder" }?.let {
                        val id = FolderId(idString)
                        annotationRepository.folderDao().updateDirty(id)
                        annotationRepository.syncStatusDao().deleteByIdAndType(id, SyncItemType.FOLDER)
                    }
                }
            }
        }
        // This logs even when no folder messages were found, and then the text is empty.
        Logger.e(CrashLogException()) { "Error Syncing Folder: $stringBuilder" }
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

    private suspend fun saveNewFolder(folderDto: FolderDto) {
        val folder = folderDto.toFolder()
        // The folder is stored with dirty = false, because it holds server data rather than a
        // local edit.
        annotationRepository.folderDao().insert(folder.copy(dirty = false))
        // Each position comes from the list index. For example, ids [a, b, c] give the rows
        // (folder, 0, a), (folder, 1, b) and (folder, 2, c). A null list adds no rows.
        folderDto.orderedAnnotationIds?.let { ids ->
            ids.forEachIndexed { index, id ->
                annotationRepository.folderAnnotationDao().insert(FolderAnnotation(folder.id, index, id.value))
            }
        }
    }

    private suspend fun sortChangesToDb(reader: JsonReader) {
        val folderPositions = mutableListOf<FolderItemPosition>()
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            val name = reader.nextName()
            // Each name is taken as a folder id and its value must be an int, or nextInt throws.
            val nextInt = reader.nextInt()
            folderPositions.add(FolderItemPosition(name, nextInt))
        }
        reader.endObject()

        // An empty map leaves receivedSort as it was.
        if (folderPositions.isEmpty()) return

        annotationRepository.syncSaveFolderPositions(folderPositions)
        // This replaces the count rather than adding to it.
        receivedSort = folderPositions.size
    }

    /**
     * This writes a name first, so the writer must already be inside an open object.
     */
    suspend fun writeSyncData(writer: JsonWriter) {
        val dirtyFolders = annotationRepository.folderDao().findAllDirty()
        val dirtyFolderPositions = annotationRepository.getAllDirtyFolderPositions()
        Logger.i { "Folder change count: ${dirtyFolders.size}" }
        writer.name("folderData")
        writer.beginObject()

        if (dirtyFolders.isNotEmpty()) {
            sent = 0
            writer.name("folderChanges")
            writer.beginArray()
            dirtyFolders.forEach { folder ->
                val annotationOrder = annotationRepository.folderAnnotationDao().findOrderedAnnotationIds(folder.id)

                val folderChangeDto = FolderChangeDto(
                    id = folder.id,
                    changeType = if (folder.status == AnnotationStatusType.ACTIVE) {
                        AnnotationChangeType.NEW
                    } else {
                        AnnotationChangeType.TRASH
                    },
                    lastModified = folder.lastModified,
                    folder = if (folder.status == AnnotationStatusType.ACTIVE) {
                        FolderDto(
                            id = folder.id,
                            parentId = folder.parentId,
                            name = folder.name.take(256),
                            description = folder.description?.take(1000),
                            orderedAnnotationIds = annotationOrder,
                            status = if (folder.status == AnnotationStatusType.ACTIVE) null else folder.status,
                            lastModified = folder.lastModified,
                            created = folder.created,
                        )
                    } else {
                        null
                    }
                )
                gson.toJson(folderChangeDto, FolderChangeDto::class.java, writer)

                // This records the folder as sent. processErrors deletes the row again if the
                // server rejects the folder.
                annotationRepository.syncStatusDao().insert(SyncStatus(folder.id, SyncItemType.FOLDER))
                sent++
            }
            writer.endArray()
        }

        // The map is written as folder id to position, for example {"f1": 3}. Unlike sent,
        // sentSort is not zeroed here.
        if (dirtyFolderPositions.isNotEmpty()) {
            writer.name("sortMap")
            writer.beginObject()
            val syncIds = mutableListOf<FolderId>()
            dirtyFolderPositions.forEach {
                val folderId = it.folderId
                val position = it.position
                writer.name(folderId)
                writer.value(position)
                syncIds.add(FolderId(folderId))
                sentSort++
            }
            annotationRepository.addSyncSortStatus(syncIds, SyncItemType.FOLDER_SORT)
            writer.endObject()
        }

        writer.endObject()
    }

    private suspend fun changesToDb(folderDto: FolderChangeDto) {
        // This is counted before any check, so changes with a null type or a null id still raise
        // received.
        received++

        val id = folderDto.id

        when (folderDto.changeType) {
            null -> return
            AnnotationChangeType.NEW -> {
                id?.let {
                    // purgeFolder's result decides the counter: true counts as updated, false as
                    // added. The old folder is removed and a new one is inserted from
                    // folderDto.folder. If that is null, nothing is inserted.
                    val wasUpdated = annotationRepository.purgeFolder(id)
                    folderDto.folder?.let { saveNewFolder(it) }
                    if (wasUpdated) {
                        updated++
                    } else {
                        added++
                    }
                }
            }
            AnnotationChangeType.TRASH, AnnotationChangeType.DELETE -> {
                id?.let {
                    // Both TRASH and DELETE purge the folder locally, but removed grows only when
                    // purgeFolder returns true.
                    val wasRemoved = annotationRepository.purgeFolder(it)
                    if (wasRemoved) {
                        removed++
                    }
                }
            }
            else -> {
                // error throws IllegalStateException. It leaves processSyncData, and the rest of
                // the stream is not read.
                error("Unknown change type for folder id: ${id ?: "null"}")
            }
        }
    }
}
