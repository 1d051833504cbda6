/*
 * Reads and edits the locally stored unit program and keeps it in step with the server through
 * scheduled sync work. Reads mostly return Room flows that re-emit when the tables change. Edits
 * run inside a writer connection and end in updateLastModifiedAndScheduleSync, which stamps the
 * item's last-modified time and schedules a sync with a long delay. A Firestore listener compares
 * the server's change time with the local one and schedules an immediate sync when they differ.
 * The selected unit is the stored preferred unit, or else a default unit that is then saved as the
 * preference.
 */
package org.valnoria.ldssa.model.repository

import android.app.Application
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import io.ktor.http.Url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.model.firebase.FirebaseMobileServices
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.datastore.UpsTestUnit
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemWithUnitProgramItem
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitProgramSubOrgPermissionType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.alarm.UnitProgramAlarmUtil
import org.valnoria.ldssa.model.repository.saveEldersQuorumAndReliefSocietyLessonUnitProgramSubitem as saveLessonSubitem
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.ldssa.work.WorkScheduler.Delay
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Keeps no mutable state of its own: all state lives in the database, the settings repositories
 * and the work scheduler.
 */
class UnitProgramRepository(
    val analytics: Analytics,
    val application: Application,
    val unitProgramDatabase: UnitProgramDatabase,
    val settingsRepository: SettingsRepository,
    val devSettingsRepository: DevSettingsRepository,
    val catalogRepository: CatalogRepository,
    val workScheduler: WorkScheduler,
    val firebaseMobileServices: FirebaseMobileServices,
    val unitProgramAlarmUtil: UnitProgramAlarmUtil,
    val remoteConfig: RemoteConfig,
    val uriUtil: UriUtil,
    val firestore: FirebaseFirestore,
) {

    /**
     * The combined values are ignored; each emission of either flow calls getSelectedUnitNumber
     * again. A change in the unit count lets a newly synced unit become the default while no
     * preference is stored. combine emits nothing until both flows have emitted once.
     */
    fun getSelectedUnitNumberFlow(): Flow<UnitNumber?> {
        return combine(
            getUnitCountFlow(),
            settingsRepository.preferredUnitNumberFlow,
        ) { _, _ ->
            getSelectedUnitNumber()
        }
    }

    suspend fun getSelectedUnitNumber(): UnitNumber? {
        // A stored preference returns at once; a null or missing first value falls through to the
        // default.
        settingsRepository.preferredUnitNumberFlow.firstOrNull()?.let { return it }

        // No preferred unit yet: fall back to the default unit and remember it
        return getDefaultUnitNumber()
            ?.let { unitNumber ->
                if (unitNumber.value.isNotBlank()) {
                    // Saving the default makes later calls take the early return above. A blank
                    // unit number is neither saved nor returned.
                    settingsRepository.setPreferredUnitNumberAsync(unitNumber = unitNumber)
                    unitNumber
                } else {
                    null
                }
            }
    }

    fun getUnitCountFlow(): Flow<Int> {
        return unitProgramDatabase.unitInfoDao().getCountFlow()
    }

    suspend fun isMemberOfSubOrg(unitNumber: UnitNumber, unitProgramSubOrgType: UnitProgramSubOrgType): Boolean {
        return unitProgramDatabase.unitSubOrgInfoDao().isMember(unitNumber, unitProgramSubOrgType)
    }

    fun getAllUnitsFlow(): Flow<List<UnitInfo>> {
        return unitProgramDatabase.unitInfoDao().getAllFlow()
    }

    suspend fun getAllUnits(): List<UnitInfo> {
        return unitProgramDatabase.unitInfoDao().getAll()
    }

    /**
     * Sunday is used when the unit is unknown or has no meeting day stored.
     */
    suspend fun getMeetingDayForUnit(unitNumber: UnitNumber): DayOfWeek {
        return unitProgramDatabase.unitInfoDao().findMeetingDayByUnitNumber(unitNumber) ?: DayOfWeek.SUNDAY
    }

    @OptIn(ExperimentalTime::class)
    fun getEldersQuorumAndReliefSocietyLessonTopicsForUpcomingWeekFlow(
        selectedUnitNumber: UnitNumber,
        itemType: UnitProgramItemType,
    ): Flow<List<UnitProgramSubitemWithUnitProgramItem>> {
        // transformLatest cancels the previous subitem query on each unit info emission and
        // computes the date again, so the target Sunday only moves when the unit row re-emits. The
        // unitInfo value itself is not read.
        return unitProgramDatabase.unitInfoDao()
            .getUnitInfoByUnitNumberFlow(selectedUnitNumber)
            .transformLatest { unitInfo ->
                val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
                // isoDayNumber runs from Monday = 1 to Sunday = 7, so this is 0 to 6; a Wednesday
                // (3) gives 4 days.
                val daysUntilSunday = DayOfWeek.SUNDAY.isoDayNumber - today.dayOfWeek.isoDayNumber
                val upcomingSunday = when (today.dayOfWeek) {
                    // On these days a week is added: a Saturday gives 1 + 7 = 8 days and a Sunday
                    // gives 0 + 7 = 7 days, so today's and tomorrow's meetings are passed over.
                    DayOfWeek.SATURDAY, DayOfWeek.SUNDAY -> today.plus(daysUntilSunday + 7, DateTimeUnit.DAY)
                    else -> today.plus(daysUntilSunday, DateTimeUnit.DAY)
                }

                emitAll(
                    unitProgramDatabase.unitProgramSubitemDao().getSubitemsByUnitDateAndItemType(
                        unitNumber = selectedUnitNumber,
                        unitProgramItemType = itemType,
                        date = upcomingSunday,
                    ),
                )
            }
    }

    /**
     * Lists every music subitem of the unit, narrowed by filterText in the DAO query.
     */
    fun getAllSacramentMeetingMusicForUnitNumberFlow(
        unitNumber: UnitNumber,
        filterText: String,
    ): Flow<List<UnitProgramSubitemWithUnitProgramItem>> {
        return unitProgramDatabase.unitProgramSubitemDao().getSubitemsByTypeAndUnit(
            unitProgramSubitemType = UnitProgramSubitemType.MUSIC,
            unitNumber = unitNumber,
            filterText = filterText,
        )
    }

    fun getSacramentMeetingHymnsForDateFlow(
        unitNumber: UnitNumber,
        date: LocalDate,
    ): Flow<List<UnitProgramSubitemWithUnitProgramItem>> {
        return unitProgramDatabase.unitProgramSubitemDao().getSubitemsByTypeDateAndUnit(
            unitProgramSubitemType = UnitProgramSubitemType.MUSIC,
            date = date,
            unitNumber = unitNumber,
        )
    }

    fun getSelectedLessonTopicsByUpsSubOrgTypeFlow(
        unitNumber: UnitNumber,
        unitProgramSubOrgType: UnitProgramSubOrgType,
    ): Flow<List<UnitProgramSubitemWithUnitProgramItem>> {
        // Each sub-org maps to the meeting type whose TOPIC subitems count as its lessons, and
        // UNKNOWN maps to UNKNOWN.
        val unitProgramItemType = when (unitProgramSubOrgType) {
            UnitProgramSubOrgType.UNKNOWN -> UnitProgramItemType.UNKNOWN
            UnitProgramSubOrgType.WARD_OR_BRANCH -> UnitProgramItemType.SACRAMENT_MEETING
            UnitProgramSubOrgType.RELIEF_SOCIETY -> UnitProgramItemType.RELIEF_SOCIETY_MEETING
            UnitProgramSubOrgType.ELDERS_QUORUM -> UnitProgramItemType.ELDERS_QUORUM_MEETING
        }

        return unitProgramDatabase.unitProgramSubitemDao().getSubitemsByTypeItemTypeAndUnit(
            unitProgramSubitemType = UnitProgramSubitemType.TOPIC,
            unitProgramItemType = unitProgramItemType,
            unitNumber = unitNumber,
        )
    }

    /** The subitem with the meeting it belongs to, or null when no subitem has that id. */
    suspend fun getUnitProgramSubitem(unitProgramSubitemId: UnitProgramSubitemId): UnitProgramSubitemWithUnitProgramItem? {
        return unitProgramDatabase.unitProgramSubitemDao().findSubitemWithItemById(unitProgramSubitemId)
    }

    /** When the dev test unit's program last changed, in epoch milliseconds, or null when never recorded. */
    suspend fun getSelectedUnitChangeMs(unit: UpsTestUnit?): Long? {
        unit ?: return null
        // The test unit's number is turned into its string form to match the stored unit numbers.
        return unitProgramDatabase.unitProgramChangeDao().findChangeMsByUnitNumber(UnitNumber(unit.unitNumber.toString()))
    }

    /** Syncs the units at once: the unit program worker refreshes the unit info before the program data. */
    fun syncUnits() {
        workScheduler.scheduleUnitProgramSync(Delay.NONE)
    }

    fun getUnitInfoByUnitNumberFlow(unitNumber: UnitNumber): Flow<UnitInfo?> {
        return unitProgramDatabase.unitInfoDao().getUnitInfoByUnitNumberFlow(unitNumber)
    }

    /**
     * With several units, the first one that is not the home unit wins, and null comes back when
     * every unit is a home unit. A single unit is returned whatever its home flag. For example,
     * [home A, B] gives B.
     */
    suspend fun getDefaultUnitNumber(): UnitNumber? {
        val allUnits = getAllUnits()
        return when {
            allUnits.isEmpty() -> null
            allUnits.count() == 1 -> allUnits.first().unitNumber
            else -> allUnits.firstOrNull { !it.isHomeUnit }?.unitNumber
        }
    }

    fun hasEldersQuorumWritePermissionsFlow(unitNumber: UnitNumber): Flow<Boolean> {
        return unitProgramDatabase.unitSubOrgPermissionDao().findWritePermissionFlow(
            unitNumber = unitNumber,
            unitProgramSubOrgType = UnitProgramSubOrgType.ELDERS_QUORUM,
            requiredPermissionTypes = listOf(
                UnitProgramSubOrgPermissionType.FULL,
            ),
        )
    }

    /**
     * Hymns accept FULL or MUSIC permission; the elders quorum and relief society checks accept
     * only FULL.
     */
    fun hasHymnsWritePermissionsFlow(unitNumber: UnitNumber): Flow<Boolean> {
        return unitProgramDatabase.unitSubOrgPermissionDao().findWritePermissionFlow(
            unitNumber = unitNumber,
            unitProgramSubOrgType = UnitProgramSubOrgType.WARD_OR_BRANCH,
            requiredPermissionTypes = listOf(
                UnitProgramSubOrgPermissionType.FULL,
                UnitProgramSubOrgPermissionType.MUSIC,
            ),
        )
    }

    fun hasReliefSocietyWritePermissionsFlow(unitNumber: UnitNumber): Flow<Boolean> {
        return unitProgramDatabase.unitSubOrgPermissionDao().findWritePermissionFlow(
            unitNumber = unitNumber,
            unitProgramSubOrgType = UnitProgramSubOrgType.RELIEF_SOCIETY,
            requiredPermissionTypes = listOf(
                UnitProgramSubOrgPermissionType.FULL,
            ),
        )
    }

    suspend fun removeUnitProgramSubitem(unitProgramSubitemId: UnitProgramSubitemId) {
        // An unknown id does nothing. The item id is taken from the subitem read before the
        // delete, so the delete and the stamp run in one writer connection.
        unitProgramDatabase.unitProgramSubitemDao().findUnitProgramSubitemById(unitProgramSubitemId)
            ?.let { unitProgramSubitem ->
                unitProgramDatabase.useWriterConnection {
                    unitProgramDatabase.unitProgramSubitemDao().delete(unitProgramSubitem)
                    updateLastModifiedAndScheduleSync(unitProgramSubitem.unitProgramItemId)
                }
            }
    }

    /**
     * Rewrites the title, subtitle (description) and uri of an existing subitem; an unknown id
     * writes nothing.
     */
    suspend fun updateExistingLessonUnitProgramSubitem(unitProgramSubitemId: UnitProgramSubitemId, title: String, subtitle: String?, uri: String?) {
        val unitProgramSubitem = unitProgramDatabase.unitProgramSubitemDao().findUnitProgramSubitemById(unitProgramSubitemId) ?: return
        unitProgramDatabase.useWriterConnection {
            // copy keeps every other column, such as position, type and image asset id; the
            // subtitle goes into description and the uri into url.
            unitProgramDatabase.unitProgramSubitemDao().update(unitProgramSubitem.copy(title = title, description = subtitle, url = uri))
            updateLastModifiedAndScheduleSync(unitProgramSubitem.unitProgramItemId)
        }
    }

    /**
     * The speaker is stored as the description, and there is no hymn number. The position is one
     * past the meeting's current highest: with no lessons the DAO gives null, so -1 + 1 = 0, and a
     * maximum of 2 gives 3.
     */
    suspend fun saveEldersQuorumAndReliefSocietyLessonUnitProgramSubitem(
        unitNumber: UnitNumber,
        unitProgramItemTypeTitle: String,
        subitemTitle: String,
        date: LocalDate,
        itemType: UnitProgramItemType,
        subOrgType: UnitProgramSubOrgType,
        shareableUrl: String?,
        typedImageRenditions: ImageRenditions?,
        imageAssetId: String?,
        speaker: String?,
    ) {
        // The sub-org id is looked up for the currently selected unit, while the rest of the save
        // uses the unitNumber parameter.
        val subOrgId = unitProgramDatabase.unitSubOrgInfoDao().findSubOrgId(
            unitNumber = getSelectedUnitNumber(),
            subOrgType = subOrgType,
        )
        // With no sub-org row, this throws IllegalArgumentException and nothing is written. The
        // message calls getSelectedUnitNumber a second time.
        requireNotNull(subOrgId) {
            "Failed to save EQ/RS Program Subitem because subOrgId == null for getSelectedUnitNumber [${getSelectedUnitNumber()}] and unitProgramSubOrgType [$subOrgType]"
        }
        val unitInfo = unitProgramDatabase.unitInfoDao()
            .findByUnitNumber(unitNumber)
        // A new lesson goes after the lessons already chosen for that meeting.
        val position = (unitProgramDatabase.unitProgramSubitemDao().getMaxPosition(unitNumber, date, itemType) ?: -1) + 1
        // The extension below inserts the item when missing, then the subitem, and schedules the sync.
        saveLessonSubitem(
            date = date,
            unitProgramItemType = itemType,
            unitNumber = unitNumber,
            subOrgId = subOrgId,
            unitInfo = unitInfo,
            unitProgramItemTitle = unitProgramItemTypeTitle,
            unitProgramSubitemTitle = subitemTitle,
            description = speaker,
            hymnNumber = null,
            uri = shareableUrl,
            imageRenditions = typedImageRenditions,
            imageAssetId = imageAssetId?.let(::ImageAssetId),
            position = position,
        )
    }

    /**
     * Returns false when no unit is selected or the type is UNKNOWN. Otherwise it takes only the
     * first value of the matching permission flow and does not keep observing it.
     */
    suspend fun verifyUserHasSubOrgWritePermission(unitProgramSubOrgType: UnitProgramSubOrgType): Boolean {
        val selectedUnitNumber = getSelectedUnitNumber() ?: return false
        val hasWritePermissions = when (unitProgramSubOrgType) {
            UnitProgramSubOrgType.UNKNOWN -> return false
            UnitProgramSubOrgType.WARD_OR_BRANCH -> hasHymnsWritePermissionsFlow(selectedUnitNumber).first()
            UnitProgramSubOrgType.RELIEF_SOCIETY -> hasReliefSocietyWritePermissionsFlow(selectedUnitNumber).first()
            UnitProgramSubOrgType.ELDERS_QUORUM -> hasEldersQuorumWritePermissionsFlow(selectedUnitNumber).first()
        }

        if (!hasWritePermissions) {
            val notificationType = when (unitProgramSubOrgType) {
                UnitProgramSubOrgType.UNKNOWN -> return false
                UnitProgramSubOrgType.WARD_OR_BRANCH -> NotificationType.HYMNS_ADMIN
                UnitProgramSubOrgType.RELIEF_SOCIETY -> NotificationType.RELIEF_SOCIETY_ADMIN
                UnitProgramSubOrgType.ELDERS_QUORUM -> NotificationType.ELDERS_QUORUM_ADMIN
            }

            // Each failed check cancels the alarm of the matching admin notification type, so
            // alarms for that type stop once the write permission is gone.
            unitProgramAlarmUtil.cancelAlarm(notificationType)
            return false
        }

        return true
    }

    /**
     * Fills in missing image asset ids from the catalog. Subitems that already have one, or have
     * no url, are skipped.
     */
    suspend fun addImageAssetIdToUnitProgramSubitems() {
        unitProgramDatabase.unitProgramSubitemDao().getAll()
            .forEach { unitProgramSubitem ->
                val unitProgramSubitemUrl = unitProgramSubitem.url
                if (unitProgramSubitem.imageAssetId != null || unitProgramSubitemUrl == null) return@forEach

                // A url without a lang query parameter is skipped, because the catalog lookups
                // need a locale.
                val localeIso3 = Url(unitProgramSubitemUrl).parameters["lang"]
                    ?.let { LocaleIso3(it) }
                    ?: return@forEach

                // path of the url between "study" and the "?lang" query
                val subitemPath = unitProgramSubitemUrl.substringAfter("study")
                    .substringBefore("?lang")
                // When no metadata DAO exists for the locale or the path matches no item, the
                // subitem is skipped. If "study" is absent, the path above is the whole url up to
                // "?lang", so no item is likely to match it. A url ending in study/a/b?lang=xyz
                // gives the path /a/b.
                val itemId = catalogRepository.subitemMetadataDao(localeIso3)?.getItemId(subitemPath)
                    ?: return@forEach

                // A topic takes its catalog item's image, and music takes the image of its own
                // subitem entry. Any other type is left unchanged.
                val imageAssetId: ImageAssetId? = when (unitProgramSubitem.type) {
                    UnitProgramSubitemType.TOPIC -> catalogRepository.getImageAssetIdByItemId(localeIso3, itemId)
                    UnitProgramSubitemType.MUSIC ->
                        catalogRepository.subitemMetadataDao(localeIso3)?.getImageAssetId(subitemPath)
                    else -> return@forEach
                }
                // A null lookup result is written as null, so that subitem is tried again on the
                // next run. This write neither stamps last-modified nor schedules a sync.
                unitProgramDatabase.unitProgramSubitemDao().update(
                    unitProgramSubitem.copy(
                        imageAssetId = imageAssetId,
                    ),
                )
            }
    }

    /**
     * Emits a single Unit and stops when there is no unit, or when either the remote config flag
     * or the dev setting is off. Otherwise it emits one Unit per Firestore snapshot, after the
     * sync check has run. runBlocking blocks the calling thread while the dev settings are read.
     */
    fun getUnitProgramChangeMsFlow(unitNumber: UnitNumber?): Flow<Unit> {
        if (unitNumber == null || !remoteConfig.getBoolean("enableFirestoreSync")) return flowOf(Unit)
        val enableFirestoreSync = runBlocking { devSettingsRepository.fakeFirestoreSyncEnabledFlow.first() }
        return if (!enableFirestoreSync) {
            flowOf(Unit)
        } else {
            Logger.d("Calling Firestore for UnitProgramChangeMs (unitNumber: $unitNumber)")
            val firestoreEnv = runBlocking { devSettingsRepository.unitProgramServerTypeFlow.first() }
            // The document path joins the chosen server type's base path with unitData and the
            // unit number.
            val firestorePath = "${firestoreEnv.firestoreBasePath}/unitData/${unitNumber.value}"
            val documentReferences = listOf(firestore.document(firestorePath))

            val documentSnapshotFlow: Flow<DocumentSnapshot> = if (documentReferences.isEmpty()) {
                emptyFlow()
            } else {
                // One snapshot listener is registered per document. Null snapshots, which the
                // listener receives together with an error, are dropped. trySend does not suspend,
                // so a snapshot is lost if the channel buffer is full.
                callbackFlow {
                    val listenerRegistrations = documentReferences.map { documentReference ->
                        documentReference.addSnapshotListener { documentSnapshot, _ ->
                            if (documentSnapshot != null) trySend(documentSnapshot)
                        }
                    }
                    // awaitClose keeps the flow open until the collector cancels and then removes
                    // the listeners. Without it, callbackFlow fails with IllegalStateException
                    // when its block returns.
                    awaitClose { listenerRegistrations.forEach { it.remove() } }
                }.flowOn(Dispatchers.IO)
            }

            // getLong gives null when the document has no changeMs field, and that case leads to
            // an immediate sync.
            documentSnapshotFlow
                .map { documentSnapshot -> documentSnapshot.getLong("changeMs") }
                .map { changeMs -> firestoreCheckForUnitProgramSync(unitNumber, changeMs) }
        }
    }

    /**
     * Schedules a sync when Firestore has no change time or one that differs from the locally stored one.
     */
    private suspend fun firestoreCheckForUnitProgramSync(unitNumber: UnitNumber, changeMs: Long?) {
        // With no server change time to compare against, a sync is scheduled at once.
        if (changeMs == null) {
            workScheduler.scheduleUnitProgramSync(Delay.NONE)
            return
        }

        val localChangeMs = unitProgramDatabase.unitProgramChangeDao().findChangeMsByUnitNumber(unitNumber)
        // Equal times mean the local copy already matches the server, so nothing is scheduled.
        if (localChangeMs == null || localChangeMs != changeMs) {
            workScheduler.scheduleUnitProgramSync(Delay.NONE)
        }
    }

    @OptIn(ExperimentalTime::class)
    internal suspend fun updateLastModifiedAndScheduleSync(unitProgramItemId: UnitProgramItemId) {
        // Callers run this inside their writer connection after the subitem write. Edits use
        // Delay.LONG, while server-driven checks and syncUnits use Delay.NONE.
        unitProgramDatabase.unitProgramItemDao().updateLastModified(unitProgramItemId, Clock.System.now())
        workScheduler.scheduleUnitProgramSync(Delay.LONG)
    }
}
