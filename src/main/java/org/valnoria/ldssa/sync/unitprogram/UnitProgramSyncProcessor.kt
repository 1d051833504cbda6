/*
 * Moves unit program data between the local unit program database and JSON files in one sync
 * folder, in both directions. syncDataChangesToJson reads the stored items and their subitems,
 * maps them to web-service DTOs grouped by unit number, records a sync-status row per item and
 * writes the request file. processChanges later reads the response file, stores each returned item
 * as clean and synced, and removes rows tied to the outbound sync and rows marked deleted. It then
 * saves the next token and the change id for each unit.
 */
package org.valnoria.ldssa.sync.unitprogram

import androidx.room.useWriterConnection

import co.touchlab.kermit.Logger

import kotlinx.serialization.json.Json

import okio.FileSystem
import org.valnoria.mobile.ext.readText
import org.valnoria.mobile.ext.writeText

import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsDataRequestDto
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsDataResponseDto
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsErrorCodeType
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsErrorDto
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubitemDto
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubitemSubType
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubitemType
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsUnitItemDto
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsUnitItemType
import org.valnoria.ldssa.shared.model.db.types.UnitProgramSyncItemType
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.shared.model.db.unitprogram.change.UnitProgramChange
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItem
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.syncstatus.UnitProgramSyncStatus
import org.valnoria.ldssa.shared.model.db.unitprogram.syncstatus.insert
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil

class UnitProgramSyncProcessor(
    private val fileSystem: FileSystem,
    private val fileUtil: GLFileUtil,
    private val settingsRepository: SettingsRepository,
    private val unitProgramDatabase: UnitProgramDatabase
) {

    /**
     * Used both to decode the response and to encode the request; ignoreUnknownKeys lets the
     * response carry fields the DTOs lack without failing the decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    internal var removed = 0
    /**
     * Incremented once per item in syncDataChangesToJson and never reset here, so repeated calls
     * on one instance keep adding to it.
     */
    internal var sent = 0
    internal var added = 0
    /**
     * Backing list exposed read-only through errors; processChanges clears it at the start of each
     * run.
     */
    internal val _errors = mutableListOf<String>()
    val errors: List<String> get() = _errors

    /**
     * Returns true only when every step inside the try finishes; any exception there is logged and
     * turned into false. Reading and decoding the response file happen before the try, so a
     * missing or malformed file throws to the caller instead. Steps run in a fixed order (item
     * data, errors, cleanup, token, change ids), so the token is saved only after the data was
     * stored.
     */
    suspend fun processChanges(
    ): Boolean {
        _errors.clear()

        // Creates the folder if needed; syncDataChangesToJson builds the same path, so both
        // directions share one folder.
        val unitProgramSyncFolderPath = fileUtil.getDirectory("sync").resolve(UNIT_PROGRAM_SYNC_FOLDER)
            .also { fileUtil.checkOrMakeDirectories(it) }

        // read unit program data response file
        val responseFilePath = unitProgramSyncFolderPath
            .resolve(UNIT_PROGRAM_SYNC_DATA_RESPONSE_JSON_FILENAME)
        val unitProgramSyncDataResponseJson = fileSystem.readText(responseFilePath)
        val unitProgramSyncDataResponse = json.decodeFromString<UpsDataResponseDto>(unitProgramSyncDataResponseJson)

        // unitData maps each key to a list of items; flatMap merges all lists, so every item under
        // every key is stored.
        try {
            // process response data
            unitProgramSyncDataResponse.unitData?.flatMap { it.value }
                ?.forEach { unitItem ->
                    processUnitData(unitItem)
                }

            // process errors
            processErrors(unitProgramSyncDataResponse.errors)

            // all items were processed successfully, so remove this sync from out bound data
            unitProgramDatabase.unitProgramItemDao().deleteItemsBySyncStatusItemType(UnitProgramSyncItemType.UNIT_PROGRAM_ITEM)
            // Runs after the data is stored. The first call passes the same UNIT_PROGRAM_ITEM type
            // that syncDataChangesToJson records, and the second removes every row whose status is
            // DELETED, including server rows whose status was not 0.
            unitProgramDatabase.unitProgramItemDao().deleteItemsByStatus(UnitProgramEntityStatus.DELETED)

            // now save the next token
            if (unitProgramSyncDataResponse.nextToken.toString() == "0") throw IllegalStateException("Successful sync should NEVER have a nextToken value of '0'")
            // A nextToken whose string form is "0" throws before the save, and the catch turns
            // that into false. For example, 0 gives "0" and fails, while 57 gives "57" and is
            // saved.
            settingsRepository.setUnitProgramSyncDataToken(unitProgramSyncDataResponse.nextToken.toString())

            // update change status for each unit number
            unitProgramSyncDataResponse.unitChanges?.forEach { (unitNumber, changeId) ->
                unitProgramDatabase.unitProgramChangeDao().insert(UnitProgramChange(unitNumber, changeId.toLong()))
            }

        } catch (e: Exception) {
            Logger.e("Failed to processChanges", e)
            return false
        }

        return true
    }

    /**
     * Outer keys are ignored; each inner map is keyed by item id string. A null map means no
     * errors and returns at once.
     */
    private suspend fun processErrors(errors: Map<String, Map<String, List<UpsErrorDto>>>?) {
        errors ?: return
        errors.forEach { (_, errorsByUnitNumber) ->
            processErrorsByUnitNumber(errorsByUnitNumber)
        }
    }

    private suspend fun processErrorsByUnitNumber(errorsByUnitNumber: Map<String, List<UpsErrorDto>>) {
        errorsByUnitNumber.forEach { (unitProgramItemIdString, errors) ->
            val unitProgramItemId = UnitProgramItemId(unitProgramItemIdString)
            // Each key is wrapped as a UnitProgramItemId. For example, {"a": {"42": [e1, e2]}}
            // makes one call for item 42 carrying two errors.
            processErrorsByUnitProgramItem(errors, unitProgramItemId)
        }
    }

    private suspend fun processErrorsByUnitProgramItem(errors: List<UpsErrorDto>, unitProgramItemId: UnitProgramItemId) {
        errors.forEach { error ->
            when (error.code) {
                UpsErrorCodeType.UNKNOWN -> {
                    unitProgramDatabase.useWriterConnection {
                    }
                }
            }
        }
    }

    /**
     * Maps one server item to a database row plus its subitems. Server status 0 becomes ACTIVE and
     * any other value becomes DELETED, so 1 and 2 both end up DELETED and are purged later in
     * processChanges. A null type becomes UNKNOWN.
     */
    private suspend fun processUnitData(unitItem: UpsUnitItemDto) {
        // Rows from the server are stored clean (not dirty) and as already synced to the server.
        val unitProgramItem = UnitProgramItem(
            id = unitItem.itemId,
            unitNumber = unitItem.unitNumber,
            subOrgId = unitItem.subOrgId,
            startDate = unitItem.startDate,
            endDate = unitItem.endDate,
            type = when (unitItem.type) {
                UpsUnitItemType.SACRAMENT_MEETING -> UnitProgramItemType.SACRAMENT_MEETING
                UpsUnitItemType.RELIEF_SOCIETY_MEETING -> UnitProgramItemType.RELIEF_SOCIETY_MEETING
                UpsUnitItemType.ELDERS_QUORUM_MEETING -> UnitProgramItemType.ELDERS_QUORUM_MEETING
                null -> UnitProgramItemType.UNKNOWN
            },
            status = if (unitItem.status == 0) UnitProgramEntityStatus.ACTIVE else UnitProgramEntityStatus.DELETED,
            startTime = unitItem.startTime,
            title = unitItem.title,
            description = unitItem.description,
            location = unitItem.location,
            presiding = unitItem.presiding,
            conducting = unitItem.conducting,
            accompanist = unitItem.accompanist,
            chorister = unitItem.chorister,
            created = unitItem.created,
            lastModified = unitItem.updated,
            dirty = false,
            syncedToServer = true
        )

        // Every subitem points to its parent through the item's id. A null type or subType maps to
        // UNKNOWN, and the raw rendition value is wrapped in ImageRenditions.
        val subitems = unitItem.subitems
            .map {
                UnitProgramSubitem(
                    unitProgramItemId = unitProgramItem.id,
                    type = when (it.type) {
                        UpsSubitemType.MUSIC -> UnitProgramSubitemType.MUSIC
                        UpsSubitemType.PRAYER -> UnitProgramSubitemType.PRAYER
                        UpsSubitemType.SPEAKER -> UnitProgramSubitemType.SPEAKER
                        UpsSubitemType.TOPIC -> UnitProgramSubitemType.TOPIC
                        UpsSubitemType.ANNOUNCEMENT -> UnitProgramSubitemType.ANNOUNCEMENT
                        null -> UnitProgramSubitemType.UNKNOWN
                    },
                    subType = when (it.subType) {
                        UpsSubitemSubType.OPENING -> UnitProgramSubitemSubType.OPENING
                        UpsSubitemSubType.CLOSING -> UnitProgramSubitemSubType.CLOSING
                        UpsSubitemSubType.SACRAMENT -> UnitProgramSubitemSubType.SACRAMENT
                        UpsSubitemSubType.ADDITIONAL -> UnitProgramSubitemSubType.ADDITIONAL
                        null -> UnitProgramSubitemSubType.UNKNOWN
                    },
                    title = it.title,
                    description = it.description,
                    url = it.url,
                    imageRenditions = ImageRenditions(it.imageRenditions),
                    imageAssetId = it.imageAssetId,
                    number = it.number,
                    position = it.position
                )
            }
        // The item and its subitems go to one DAO insert inside a single writer connection.
        unitProgramDatabase.useWriterConnection {
            unitProgramDatabase.unitProgramItemDao().insert(unitProgramItem, subitems)
        }

    }

    /**
     * The loop applies no filter of its own, so every item the DAO returns is sent. For each item
     * it loads the subitems, maps both to DTOs, records a sync-status row and counts the item in
     * sent. The file is written once, after the loop.
     */
    suspend fun syncDataChangesToJson() {

        // Seeded before any item is added, so a unit with no items is still sent with an empty
        // list.
        val unitItems = mutableMapOf<UnitNumber, MutableList<UpsUnitItemDto>>()

        // populate unit keys in map
        unitProgramDatabase.unitInfoDao().getUnitNumbers().forEach { unitNumber ->
            unitItems[unitNumber] = mutableListOf()
        }

        unitProgramDatabase.unitProgramItemDao().getUnitProgramItems().forEach { item ->
            val subitems = unitProgramDatabase.unitProgramSubitemDao().getUnitProgramSubItems(item.id)
                .map { subitem ->
                    UpsSubitemDto(
                        type = when (subitem.type) {
                            UnitProgramSubitemType.MUSIC -> UpsSubitemType.MUSIC
                            UnitProgramSubitemType.PRAYER -> UpsSubitemType.PRAYER
                            UnitProgramSubitemType.SPEAKER -> UpsSubitemType.SPEAKER
                            UnitProgramSubitemType.TOPIC -> UpsSubitemType.TOPIC
                            UnitProgramSubitemType.ANNOUNCEMENT -> UpsSubitemType.ANNOUNCEMENT
                            UnitProgramSubitemType.UNKNOWN -> null
                        },
                        subType = when (subitem.subType) {
                            // Hymn variants fold into their base place. OPENING_HYMN is sent as
                            // OPENING and comes back as OPENING, so the hymn distinction is lost
                            // on a round trip.
                            UnitProgramSubitemSubType.OPENING, UnitProgramSubitemSubType.OPENING_HYMN -> UpsSubitemSubType.OPENING
                            UnitProgramSubitemSubType.CLOSING, UnitProgramSubitemSubType.CLOSING_HYMN -> UpsSubitemSubType.CLOSING
                            UnitProgramSubitemSubType.SACRAMENT, UnitProgramSubitemSubType.SACRAMENT_HYMN -> UpsSubitemSubType.SACRAMENT
                            UnitProgramSubitemSubType.ADDITIONAL, UnitProgramSubitemSubType.ADDITIONAL_HYMN -> UpsSubitemSubType.ADDITIONAL
                            // The server knows no general or music-selection place.
                            UnitProgramSubitemSubType.UNKNOWN, UnitProgramSubitemSubType.GENERAL, UnitProgramSubitemSubType.MUSIC_SELECTION -> null
                        },
                        title = subitem.title,
                        description = subitem.description,
                        url = subitem.url,
                        imageRenditions = subitem.imageRenditions?.imageRenditions,
                        imageAssetId = subitem.imageAssetId,
                        number = subitem.number,
                        position = subitem.position
                    )
                }

            // Status is sent as 0 for ACTIVE and 1 otherwise, which processUnitData reads back as
            // DELETED. An item whose unit number was not seeded above is left out of the request
            // by the safe call, yet it still gets a sync-status row and is counted in sent.
            unitItems[item.unitNumber]?.add(
                UpsUnitItemDto(
                    unitNumber = item.unitNumber,
                    itemId = item.id,
                    subOrgId = item.subOrgId,
                    startDate = item.startDate,
                    endDate = item.endDate,
                    type = when (item.type) {
                        UnitProgramItemType.SACRAMENT_MEETING -> UpsUnitItemType.SACRAMENT_MEETING
                        UnitProgramItemType.RELIEF_SOCIETY_MEETING -> UpsUnitItemType.RELIEF_SOCIETY_MEETING
                        UnitProgramItemType.ELDERS_QUORUM_MEETING -> UpsUnitItemType.ELDERS_QUORUM_MEETING
                        UnitProgramItemType.UNKNOWN -> null
                    },
                    status = if (item.status == UnitProgramEntityStatus.ACTIVE) 0 else 1,
                    startTime = item.startTime,
                    title = item.title,
                    description = item.description,
                    location = item.location,
                    presiding = item.presiding,
                    conducting = item.conducting,
                    accompanist = item.accompanist,
                    chorister = item.chorister,
                    created = item.created,
                    updated = item.lastModified,
                    subitems = subitems
                )
            )

            // Recorded per item before the file is written, so these rows exist even if the later
            // write throws.
            unitProgramDatabase.unitProgramSyncStatusDao().insert(
                UnitProgramSyncStatus(
                    id = item.id,
                    syncItemType = UnitProgramSyncItemType.UNIT_PROGRAM_ITEM
                )
            )

            // This counts items, not subitems. Two items with three subitems each add 2.
            sent++
        }

        // prep data for write
        UpsDataRequestDto(unitProgramData = unitItems).also { upsDataRequestDto ->
            // write data to file
            val unitProgramSyncFolderPath = fileUtil.getDirectory("sync").resolve(UNIT_PROGRAM_SYNC_FOLDER)
                .also { fileUtil.checkOrMakeDirectories(it) }
            val requestFilePath = unitProgramSyncFolderPath.resolve(UNIT_PROGRAM_SYNC_DATA_REQUEST_JSON_FILENAME)
            // The whole request, keyed by unit number, is encoded with the shared Json instance
            // and written in one call.
            fileSystem.writeText(json.encodeToString(upsDataRequestDto), requestFilePath)
        }
    }

    companion object {
        /**
         * Folder and file names under the sync directory. processChanges reads the response file
         * and syncDataChangesToJson writes the request file.
         */
        private const val UNIT_PROGRAM_SYNC_FOLDER = "unit-program"
        private const val UNIT_PROGRAM_SYNC_DATA_RESPONSE_JSON_FILENAME = "unit-program-sync-data-response.json"
        private const val UNIT_PROGRAM_SYNC_DATA_REQUEST_JSON_FILENAME = "unit-program-sync-data-request.json"
    }
}
