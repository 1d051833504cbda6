/*
 * Exchanges custom collections with the sync service in both directions and keeps per-run counters
 * for the result summary. On the way out, writeSyncData writes each dirty collection as a NEW or
 * TRASH change, followed by a map of dirty sort positions, and records a sync status row for what
 * it wrote. On the way back, processSyncData walks the response object and processSetField routes
 * each field to the change, sort or error handler; these purge and re-save collections through the
 * repository. A coded error for a collection marks it dirty again and deletes its sync status row.
 * The counters and collected errors persist across calls until reset() clears them.
 */
package org.valnoria.ldssa.shared.sync.annotation

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import kotlin.time.Clock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.sync.formatSyncResultItem
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem.CustomCollectionItem
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionPosition
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.CustomCollectionChangeDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.CustomCollectionDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.CustomCollectionItemDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessageDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessagesDto

/**
 * One instance holds mutable counters and the error list, so the instance that reads and writes a
 * run should also be the one asked for formatResult.
 */
class CustomCollectionSyncProcessor(
    private val annotationRepository: AnnotationRepository,
    private val customCollectionRepository: CustomCollectionRepository,
    private val gson: Gson,
    private val json: Json,
) {
    /**
     * Public counter of changes written; only writeSyncData, when it has changes to send, and
     * reset() set it back to zero.
     */
    var sent = 0
    private var received = 0
    private var added = 0
    private var updated = 0
    private var removed = 0
    /**
     * Unlike sent, writeSyncData never zeroes this, so it keeps adding up across writes until
     * reset() is called.
     */
    var sentSort = 0
    /**
     * Assigned rather than incremented, from the size of the last non-empty sortMap received.
     */
    private var receivedSort = 0
    /**
     * Every coded message received under the customCollection key; only the number of messages
     * reaches formatResult.
     */
    private val _errors = mutableListOf<EWSCodedMessageDto>()

    /**
     * Handles one field of the custom collection sync response.
     * Returns the change count when the field is the count, otherwise -1.
     */
    internal suspend fun processSetField(reader: JsonReader): Int {
        var count = -1
        // Each branch must consume exactly the value after the name, or the loop in
        // processSyncData would read out of step.
        when (val name = reader.nextName()) {
            "customCollectionChangesCount" -> count = reader.nextInt()
            "sortMap" -> sortChangesToDb(reader)
            "customCollectionChanges" -> changesToDb(reader)
            "ewsCodedMessages" -> processErrors(reader)
            else -> {
                Logger.w("Skipped value for [$name]")
                // Unknown fields are skipped as one whole value, nested arrays or objects
                // included, so the reader lands on the next name.
                reader.skipValue()
            }
        }
        return count
    }

    suspend fun changesToDb(reader: JsonReader) {
        reader.beginArray()
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            // Gson reads one whole change object into a tree, which is turned back into text so
            // kotlinx serialization can decode the DTO; the loop ends at the first token that is
            // not an object.
            val itemSyncString = gson.fromJson<JsonElement>(reader, JsonElement::class.java).toString()
            val change = json.decodeFromString<CustomCollectionChangeDto>(itemSyncString)
            changesToDb(change)
        }
        reader.endArray()
    }

    suspend fun processErrors(reader: JsonReader) {
        // The whole ewsCodedMessages value is consumed here, even when it holds no custom
        // collection messages.
        val itemSyncString = gson.fromJson<JsonElement>(reader, JsonElement::class.java).toString()
        val errors = json.decodeFromString<EWSCodedMessagesDto>(itemSyncString)
        var errorStr = ""
        // Only the customCollection key is handled; a missing map or key processes nothing and
        // logs nothing.
        errors.messagesKeyMap?.get("customCollection")?.forEach { error ->
            _errors.add(error)
            errorStr += "$error\n"

            // A message without an id is still recorded and logged, but it changes no data.
            val id = error.id ?: return@forEach
            // Resolves the owning collection: an item id is looked up through the item DAO, and an
            // unknown idType or an item with no known collection skips the rest of this message.
            val customCollectionId = when (error.idType) {
                "customCollection" -> CustomCollectionId(id)
                "customCollectionItem" -> {
                    val customCollectionItemId = CustomCollectionItemId(id)
                    val customCollectionId = customCollectionRepository.userDataDatabase.customCollectionItemDao().getCustomCollectionIdByItemId(customCollectionItemId)
                    // Example: idType customCollectionItem, fieldName bookId and no fieldValue
                    // removes that item from its collection before the collection is marked dirty
                    // again.
                    if (customCollectionId != null && error.fieldName == "bookId" && error.fieldValue == null) {
                        Logger.e("Fixing CustomCollectionItem - Removing customCollectionItem that has a missing bookId")
                        customCollectionRepository.removeItemFromCollection(customCollectionId, customCollectionItemId)
                    }
                    customCollectionId
                }
                else -> null
            } ?: return@forEach

            // Marks the collection dirty again and deletes the CUSTOM_COLLECTION sync status row
            // that writeSyncData inserted when it sent the collection.
            customCollectionRepository.userDataDatabase.customCollectionDao().updateDirty(customCollectionId)
            annotationRepository.userDataDatabase.syncStatusDao().deleteByIdAndType(customCollectionId, SyncItemType.CUSTOM_COLLECTION)
        }

        // Runs once per call, only when "customCollection" has messages.
        if (errorStr.isNotEmpty()) Logger.e("Error Syncing Custom Collection: $errorStr", CrashLogException())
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

    suspend fun sortChangesToDb(reader: JsonReader) {
        // Expects an object that maps collection ids to integer positions; {"a": 2, "b": 0}
        // becomes two positions saved in one repository call.
        reader.beginObject()
        val positions = mutableListOf<CustomCollectionPosition>()
        while (reader.peek() == JsonToken.NAME) {
            val customCollectionId = CustomCollectionId(reader.nextName())
            val position = reader.nextInt()
            positions.add(CustomCollectionPosition(customCollectionId, position))
        }
        reader.endObject()

        // An empty object saves nothing and leaves receivedSort unchanged.
        if (positions.isNotEmpty()) {
            customCollectionRepository.syncSavePositions(positions)
            receivedSort = positions.size
        }
    }

    @Throws(IOException::class)
    suspend fun writeSyncData(jsonWriter: JsonWriter) {
        // Both dirty lists are loaded before writing starts; the sort map is written after the
        // change array, inside the same wrapper object.
        val changes = customCollectionRepository.userDataDatabase.customCollectionDao().getAllDirty()
        val sortPositions = customCollectionRepository.getAllDirtyCustomCollectionPositions()
        Logger.i("custom collection change count: ${changes.size}")

        // The wrapper object is always written; with nothing dirty it is an empty object.
        jsonWriter.name("customCollectionData")
        jsonWriter.beginObject()
        if (changes.isNotEmpty()) {
            // With no changes, sent keeps whatever value it already had.
            sent = 0
            jsonWriter.name("customCollectionChanges")
            jsonWriter.beginArray()
            changes.forEach { collection ->
                val items = customCollectionRepository.userDataDatabase.customCollectionItemDao().getByCollectionId(collection.id)
                val collectionId = collection.id
                val changeDate = collection.lastModified
                val changeType: AnnotationChangeType
                val dto: CustomCollectionDto?
                if (collection.status == AnnotationStatusType.ACTIVE) {
                    // ACTIVE collections go out as NEW with their full content and items; every
                    // other status goes out as TRASH with no payload.
                    changeType = AnnotationChangeType.NEW
                    // Names are cut to 200 characters and item titles to 100 before sending.
                    dto = CustomCollectionDto(
                        id = collection.id,
                        name = collection.name.take(200),
                        sort = collection.position,
                        customCollectionItems = items.map { item ->
                            CustomCollectionItemDto(
                                id = item.id,
                                customCollectionId = item.customCollectionId,
                                bookId = item.itemId,
                                sort = item.position,
                                locale = item.locale,
                                title = item.title.take(100),
                                imageRenditions = item.imageRenditions?.imageRenditions,
                                imageAssetId = item.imageAssetId,
                            )
                        },
                        timestamp = collection.lastModified,
                        created = collection.created,
                    )
                } else {
                    changeType = AnnotationChangeType.TRASH
                    dto = null
                }

                val changeDto = CustomCollectionChangeDto(
                    id = collectionId,
                    changeType = changeType,
                    timestamp = changeDate,
                    customCollection = dto,
                )
                // The DTO is encoded by kotlinx serialization and inserted through jsonValue as
                // raw JSON, so the Gson writer does not escape it a second time.
                val itemSyncString = json.encodeToString(changeDto)
                jsonWriter.jsonValue(itemSyncString)
                annotationRepository.userDataDatabase.syncStatusDao().insert(SyncStatus(collectionId.value, SyncItemType.CUSTOM_COLLECTION))

                sent++
            }
            jsonWriter.endArray()
        }

        if (sortPositions.isNotEmpty()) {
            jsonWriter.name("sortMap")
            jsonWriter.beginObject()
            val ids = mutableListOf<CustomCollectionId>()
            // Each entry is written as a name and value keyed by the collection id; id x at
            // position 3 writes "x": 3.
            sortPositions.forEach { pc ->
                val customCollectionId = pc.customCollectionId
                val sort = pc.position
                jsonWriter.name(customCollectionId.value)
                jsonWriter.value(sort)
                ids.add(customCollectionId)
                sentSort++
            }
            annotationRepository.addSyncSortStatus(ids, SyncItemType.CUSTOM_COLLECTION_SORT)
            jsonWriter.endObject()
        }

        jsonWriter.endObject()
    }

    /**
     * Applies one incoming change; received counts every change, including ones dropped for a
     * missing type or id.
     */
    private suspend fun changesToDb(change: CustomCollectionChangeDto) {
        received++

        val customCollectionId = change.id
        val changeType = change.changeType ?: return
        // For NEW, dupe holds the purge result: true counts the change as updated, false as added.
        // Any other change type throws IllegalStateException, which also stops reading the rest of
        // the array.
        val dupe = when (changeType) {
            AnnotationChangeType.NEW,
            -> {
                customCollectionId ?: return
                // NEW always purges the id first and then saves the incoming copy below.
                customCollectionRepository.purgeCustomCollection(customCollectionId)
            }
            AnnotationChangeType.DELETE,
            AnnotationChangeType.TRASH,
            -> {
                customCollectionId ?: return
                // DELETE and TRASH only purge and save nothing; removed rises only when the purge
                // returns true.
                if (customCollectionRepository.purgeCustomCollection(customCollectionId)) {
                    removed++
                }
                return
            }
            else -> error("Unknown change type for customCollectionId: ${customCollectionId?.value}")
        }

        // Missing fields fall back to an empty name, position 0, the current instant for both
        // timestamps and ACTIVE status.
        change.customCollection?.let { item ->
            val customCollection = CustomCollection(
                id = item.id,
                name = item.name ?: "",
                position = item.sort ?: 0,
                created = item.created ?: Clock.System.now(),
                lastModified = item.timestamp ?: Clock.System.now(),
                status = item.status ?: AnnotationStatusType.ACTIVE,
            )
            val collectionItems = item.customCollectionItems?.map { dto ->
                CustomCollectionItem(
                    id = dto.id,
                    customCollectionId = dto.customCollectionId,
                    locale = dto.locale,
                    itemId = dto.bookId,
                    position = dto.sort,
                    title = dto.title,
                    imageRenditions = ImageRenditions(dto.imageRenditions),
                    imageAssetId = dto.imageAssetId,
                )
            }

            // The collection and its items are saved in one call; items is null when the payload
            // lists none.
            customCollectionRepository.syncSaveCustomCollection(customCollection, collectionItems)
        }

        // A NEW change without a payload is still counted here, even though nothing was saved.
        if (dupe) {
            updated++
        } else {
            added++
        }
    }

    /**
     * Reads this processor's object of the sync response, one field at a time.
     */
    suspend fun processSyncData(reader: JsonReader) {
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            processSetField(reader)
        }
        reader.endObject()
    }

    /**
     * Only the main counters and the error count are reported; sentSort and receivedSort are not
     * part of the summary.
     */
    internal fun formatResult(): String =
        formatSyncResultItem("Custom Collections", sent, received, added, updated, removed, _errors.size)
}
