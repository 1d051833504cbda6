/*
 * Reads and writes the custom-collection part of a streamed JSON sync exchange. writeSyncData
 * turns dirty collections and dirty sort positions into a "customCollectionData" object and
 * records their sync status. processSyncData walks the server's reply field by field, saving
 * incoming changes and sort positions to the repositories and repairing records named in coded
 * error messages. The counters and the error list are shared state that both directions add to,
 * and only reset clears all of them.
 */
package org.valnoria.ldssa.sync.annotation

import android.app.Application
import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.data.CustomCollectionPosition
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.CustomCollectionChangeDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.CustomCollectionDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.CustomCollectionItemDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessageDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessagesDto
import org.valnoria.mobile.log.CrashLogException

class CustomCollectionSyncProcessor(
    private val application: Application,
    private val annotationRepository: AnnotationRepository,
    private val customCollectionRepository: CustomCollectionRepository,
    private val gson: Gson,
) {

    /**
     * writeSyncData and the receive path increment these counters; writeSyncData also zeroes sent,
     * but only when it has collections to send.
     */
    internal var sent = 0
    internal var received = 0
    internal var added = 0
    internal var updated = 0
    internal var removed = 0
    internal var sentSort = 0
    internal var receivedSort = 0
    /**
     * Holds every message found under the "customCollection" key of "ewsCodedMessages" until
     * reset.
     */
    internal val _errors = arrayListOf<EWSCodedMessageDto>()

    /**
     * Each branch must consume exactly one value so the reader stops at the next name or at the
     * object's end. The count read for "customCollectionChangesCount" is returned, and every other
     * field returns -1.
     */
    private suspend fun processSetField(reader: JsonReader): Int {
        val name = reader.nextName()
        when (name) {
            "customCollectionChanges" -> changesToDb(reader)
            "customCollectionChangesCount" -> return reader.nextInt()
            "sortMap" -> sortChangesToDb(reader)
            "ewsCodedMessages" -> processErrors(reader)
            else -> {
                Logger.w("Skipped value for [$name]")
                reader.skipValue()
            }
        }
        return -1
    }

    /**
     * The reader must be positioned at the start of the object. The loop ends at the first token
     * that is not a name, and the return value of processSetField is ignored.
     */
    suspend fun processSyncData(reader: JsonReader) {
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            processSetField(reader)
        }
        reader.endObject()
    }

    /**
     * Gson reads one whole element per call and moves the reader past it. The loop stops at the
     * first token that is not an object, and endArray then requires the array's end.
     */
    private suspend fun changesToDb(reader: JsonReader) {
        reader.beginArray()
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            changesToDb(gson.fromJson(reader, CustomCollectionChangeDto::class.java))
        }
        reader.endArray()
    }

    private suspend fun processErrors(reader: JsonReader) {
        var errorMsg = ""
        gson.fromJson(reader, EWSCodedMessagesDto::class.java)
            ?.messagesKeyMap
            ?.get("customCollection")
            ?.forEach { error ->
                _errors += error
                // Messages are collected before the id check, so messages without an id still
                // appear in the logged text.
                errorMsg += "$error\n"

                var customCollectionId: String? = null
                var customCollectionItemId: String? = null
                // A message with no id, or with an idType other than the two handled below, is
                // kept in _errors but changes nothing locally.
                val id = error.id ?: return@forEach
                when (error.idType) {
                    "customCollection" -> customCollectionId = id
                    "customCollectionItem" -> {
                        customCollectionItemId = id
                        // If no parent collection is found for the item, customCollectionId stays
                        // null, so neither the repair nor the status reset below runs.
                        customCollectionId = customCollectionRepository.getCustomCollectionIdByCustomCollectionItemId(id)?.value
                    }
                    else -> return@forEach
                }

                if (customCollectionId != null && error.idType == "customCollection" && error.fieldName == "name" && error.fieldValue == null) {
                    // Missing name
                    Logger.e("Fixing CustomCollection - Missing name")
                    // Gives the collection the app's default collection name from the string
                    // resources.
                    customCollectionRepository.renameCustomCollection(CustomCollectionId(customCollectionId), application.getString(R.string.collection_name))
                } else if (customCollectionId != null && customCollectionItemId != null && error.idType == "customCollectionItem" && error.fieldName == "bookId" && error.fieldValue == null) {
                    // Remove customCollectionItem that has a missing bookId
                    Logger.e("Fixing CustomCollectionItem - Removing customCollectionItem that has a missing bookId")
                    customCollectionRepository.removeItemFromCollection(customCollectionId, customCollectionItemId)
                }

                // This runs for any message that resolves to a collection, repaired or not. It
                // calls updateDirty on the collection and deletes the CUSTOM_COLLECTION sync
                // status that writeSyncData inserted when the collection was sent.
                if (customCollectionId != null) {
                    customCollectionRepository.customCollectionDao()
                        .updateDirty(CustomCollectionId(customCollectionId))
                    annotationRepository.syncStatusDao()
                        .deleteByIdAndType(CustomCollectionId(customCollectionId), SyncItemType.CUSTOM_COLLECTION)
                }
            }
        // This is logged only when at least one message matched.
        if (errorMsg.isNotEmpty()) Logger.e("Error Syncing Custom Collection: $errorMsg", CrashLogException())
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
     * Expects an object that maps collection ids to integer positions. For example, {"a":0,"b":3}
     * saves two positions and sets receivedSort to 2.
     */
    private suspend fun sortChangesToDb(reader: JsonReader) {
        val positionsToSave = mutableListOf<CustomCollectionPosition>()
        reader.apply {
            beginObject()
            while (peek() == JsonToken.NAME) {
                val key = nextName()
                val position = nextInt()
                positionsToSave.add(CustomCollectionPosition(key, position))
            }
            endObject()
        }
        // An empty map saves nothing and leaves receivedSort unchanged.
        if (positionsToSave.isEmpty()) return
        customCollectionRepository.syncSaveCustomCollectionPositions(positionsToSave)
        receivedSort = positionsToSave.size
    }

    /**
     * Writes a name and then an object, so the caller must have an enclosing object open. The
     * "customCollectionData" object is written even when there is nothing dirty, and it is then
     * empty.
     */
    suspend fun writeSyncData(writer: JsonWriter) {
        val customCollectionsToSend = customCollectionRepository.customCollectionDao().findAllDirty()
        val sortPositionsToSend = customCollectionRepository.getAllDirtyCustomCollectionPositions()
        Logger.i("custom collection change count: ${customCollectionsToSend.size}")
        writer.name("customCollectionData")
        writer.beginObject()
        if (customCollectionsToSend.isNotEmpty()) {
            sent = 0
            writer.name("customCollectionChanges")
            writer.beginArray()
            customCollectionsToSend.forEach { customCollection ->
                val customCollectionItemEntities = customCollectionRepository.customCollectionItemDao().findAll(customCollection.id)
                val customCollectionDto =
                    if (customCollection.status == AnnotationStatusType.ACTIVE) {
                        // The name is cut to 200 characters and item titles to 100. Only ACTIVE
                        // reaches this branch, so takeUnless always makes the status null.
                        CustomCollectionDto(
                            id = customCollection.id,
                            name = customCollection.name.take(200),
                            position = customCollection.position,
                            customCollectionItems = customCollectionItemEntities.map { customCollectionItemEntity ->
                                CustomCollectionItemDto(
                                    position = customCollectionItemEntity.position,
                                    id = customCollectionItemEntity.id,
                                    customCollectionId = customCollectionItemEntity.customCollectionId,
                                    itemId = customCollectionItemEntity.itemId,
                                    locale = customCollectionItemEntity.locale,
                                    title = customCollectionItemEntity.title.take(100),
                                    imageAssetId = customCollectionItemEntity.imageAssetId,
                                    imageRenditions = customCollectionItemEntity.imageRenditions,
                                )
                            },
                            status = customCollection.status.takeUnless { customCollection.status == AnnotationStatusType.ACTIVE },
                            created = customCollection.created,
                            lastModified = customCollection.lastModified,
                        )
                    } else {
                        null
                    }

                // The change type follows the same test as the body: NEW for ACTIVE, TRASH for
                // anything else.
                val customCollectionChange = CustomCollectionChangeDto(
                    id = customCollection.id,
                    changeType = if (customCollection.status == AnnotationStatusType.ACTIVE) AnnotationChangeType.NEW else AnnotationChangeType.TRASH,
                    lastModified = customCollection.lastModified,
                    customCollection = customCollectionDto
                )
                // Gson writes the change straight into the open array of the shared writer.
                gson.toJson(customCollectionChange, CustomCollectionChangeDto::class.java, writer)

                // Update Client Sync Status
                annotationRepository.syncStatusDao().insert(SyncStatus(customCollection.id, SyncItemType.CUSTOM_COLLECTION))
                // A status row is inserted for each collection as it is written, before the array
                // is closed.
                sent++
            }
            writer.endArray()
        }

        if (sortPositionsToSend.isNotEmpty()) {
            writer.name("sortMap")
            writer.beginObject()
            val sortIds = mutableListOf<CustomCollectionId>()
            // Each dirty position becomes one name/value pair. sentSort is never zeroed here, so
            // it keeps adding up until reset.
            sortPositionsToSend.forEach { customCollectionPositionEntity ->
                writer.name(customCollectionPositionEntity.customCollectionId)
                writer.value(customCollectionPositionEntity.position)
                sortIds.add(CustomCollectionId(customCollectionPositionEntity.customCollectionId))
                sentSort++
            }
            // The sort status is recorded for all written ids at once, before the sortMap object
            // is closed.
            annotationRepository.addSyncSortStatus(sortIds, SyncItemType.CUSTOM_COLLECTION_SORT)
            writer.endObject()
        }
        writer.endObject()
    }

    private suspend fun changesToDb(dto: CustomCollectionChangeDto) {
        // Counted before any check, so changes with a null type or id are included in received
        // even though they are skipped.
        received++

        val id = dto.id
        when (dto.changeType ?: return) {
            AnnotationChangeType.NEW -> {
                id ?: return
                // The existing copy is always purged before the incoming one is saved. The purge
                // result alone decides between updated (true) and added (false), even when the
                // body is null and nothing is saved.
                val update = customCollectionRepository.purgeCustomCollection(id)
                dto.customCollection?.let {
                    val customCollection = it.toCustomCollection()
                    val customCollectionItems = it.customCollectionItems?.map { it.toCustomCollectionItem() }
                    customCollectionRepository.syncSaveCustomCollection(customCollection, customCollectionItems)
                }
                if (update) {
                    updated++
                } else {
                    added++
                }
            }

            AnnotationChangeType.TRASH,
            AnnotationChangeType.DELETE -> {
                id ?: return

                // TRASH and DELETE are handled the same way. removed only grows when the purge
                // reports that something was there.
                if (customCollectionRepository.purgeCustomCollection(id)) {
                    removed++
                }
            }

            else -> error("Unknown change type for customCollectionId: ${id?.value}")
        }
    }
}
