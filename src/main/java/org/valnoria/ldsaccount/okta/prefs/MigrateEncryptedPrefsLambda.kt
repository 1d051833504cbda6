/*
 * Packs six separate suspend jobs into one function object, and the constructor's classId picks
 * which one runs. One job copies String preference entries. Three write a playlist, custom
 * collection or study plan, with their child rows, into the user-data database. One replaces a
 * unit program item and its subitems, and the last builds the quick-links overflow menu. Each
 * constructor puts its objects into the four saved fields in a fixed order, and each job casts
 * them back, so a field holds a different type for each classId. Only the preference job reads the
 * invoke receiver.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItem
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem.CustomCollectionItem
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistEntity
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemEntity
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.sync.unitprogram.UnitProgramSyncProcessor
import org.valnoria.ldssa.ux.home.cards.quicklinks.GetQuickLinksUiStateUseCase
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * Several suspend blocks sharing one class; [classId] selects which block runs.
 */
class MigrateEncryptedPrefsLambda private constructor(
    private val classId: Int,
    private val savedOwner: Any?,
    private val savedItem: Any?,
    private val savedData: Any?,
    private val savedLocale: LocaleIso3?,
) : suspend (Any?) -> Any? {

    /**
     * Preference job: the OauthPrefsImpl becomes savedOwner and the encrypted prefs become
     * savedData.
     */
    constructor(encryptedPrefs: MutablePreferences, impl: OauthPrefsImpl) :
        this(0, impl, null, encryptedPrefs, null)

    /**
     * The caller passes classId itself; owner, item and list land in savedOwner, savedItem and
     * savedData, and savedLocale stays null.
     */
    constructor(owner: Any?, item: Any?, list: List<*>?, classId: Int) :
        this(classId, owner, item, list, null)

    /**
     * Fixes classId 5, which reaches the else branch. The scope is stored as savedItem, navigate
     * as savedData and the locale as savedLocale.
     */
    constructor(
        useCase: GetQuickLinksUiStateUseCase,
        iso: LocaleIso3,
        scope: CoroutineScope,
        navigate: (Any) -> Unit,
    ) : this(5, useCase, scope, navigate, iso)

    /**
     * Jobs return Unit when done. The database jobs 1 to 3 return null if their child list is
     * null, after the parent row is already written. Job 4 returns a counter value.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (classId) {
            0 -> migratePreferences(receiver as MutablePreferences)
            1 -> migratePlaylist()
            2 -> migrateCustomCollection()
            3 -> migrateStudyPlan()
            4 -> migrateUnitProgramItem()
            else -> migrateQuickLinks()
        }
    }

    // Copies every String entry of the encrypted prefs into the given preferences
    private suspend fun migratePreferences(preferences: MutablePreferences): Any? {
        val encryptedPrefs = savedData as MutablePreferences
        val impl = savedOwner as OauthPrefsImpl
        for ((key, value) in encryptedPrefs.asMap()) {
            // Entries of any other value type are skipped. Since the value is a String, the key is
            // cast to a String key for setString.
            if (value !is String) continue
            @Suppress("UNCHECKED_CAST")
            impl.setString(preferences, key as Preferences.Key<String>, value)
        }
        return Unit
    }

    private suspend fun migratePlaylist(): Any? {
        val playlistRepository = savedOwner as PlaylistRepository
        // The playlist row is inserted before its items, so it is stored even when the item list
        // is null.
        playlistRepository.userDataDatabase.playlistDao().insert((savedItem as PlaylistEntity).copy())
        // A null list ends the job with null instead of Unit.
        val items = savedData as List<*>? ?: return null
        for (item in items) {
            playlistRepository.userDataDatabase.playlistItemDao().insert(item as PlaylistItemEntity)
        }
        return Unit
    }

    private suspend fun migrateCustomCollection(): Any? {
        val customCollectionRepository = savedOwner as CustomCollectionRepository
        val customCollection = savedItem as CustomCollection
        // Copies every field unchanged except the seventh argument, which is forced to false, and
        // the ninth, which is forced to true.
        val customCollection2 = CustomCollection(
            customCollection.id,
            customCollection.name,
            customCollection.position,
            customCollection.created,
            customCollection.lastModified,
            customCollection.status,
            false,
            customCollection.dirtyPosition,
            true,
        )
        customCollectionRepository.userDataDatabase.customCollectionDao().insert(customCollection2)
        val items = savedData as List<*>? ?: return null
        for (item in items) {
            customCollectionRepository.userDataDatabase.customCollectionItemDao().insert(item as CustomCollectionItem)
        }
        return Unit
    }

    private suspend fun migrateStudyPlan(): Any? {
        val studyPlanRepository = savedOwner as StudyPlanRepository
        val studyPlan = savedItem as StudyPlan
        // The plan row is stored with schedule and reminder cleared. Each is then written on its
        // own: the schedule through its DAO and the reminder through saveReminder.
        studyPlanRepository.userDataDatabase.studyPlanDao().insert(studyPlan.copy(schedule = null, reminder = null))
        val schedule = studyPlan.schedule
        if (schedule != null) {
            studyPlanRepository.userDataDatabase.studyPlanScheduleDao().insert(schedule)
        }
        val reminder = studyPlan.reminder
        if (reminder != null) {
            studyPlanRepository.saveReminder(reminder)
        }
        val items = savedData as List<*>? ?: return null
        for (item in items) {
            studyPlanRepository.userDataDatabase.studyPlanItemDao().insert(item as StudyPlanItem)
        }
        return Unit
    }

    // Returns the added or removed count from before this item was counted
    private suspend fun migrateUnitProgramItem(): Any? {
        val unitProgramSyncProcessor = savedOwner as UnitProgramSyncProcessor
        val unitProgramItem = savedItem as UnitProgramItem
        val unitProgramDatabase = unitProgramSyncProcessor.unitProgramDatabase
        // The row is deleted by id first. An inactive item therefore ends up removed, and an
        // active one is re-inserted fresh.
        unitProgramDatabase.unitProgramItemDao().deleteById(unitProgramItem.id)
        if (unitProgramItem.status != UnitProgramEntityStatus.ACTIVE) {
            // Postfix increment returns the count before this item; if removed is 3, it becomes 4
            // and 3 is returned.
            return unitProgramSyncProcessor.removed++
        }
        unitProgramDatabase.unitProgramItemDao().insert(unitProgramItem)
        // Unlike the other jobs, the list here is cast to a non-null ArrayList.
        for (subitem in savedData as ArrayList<*>) {
            unitProgramSyncProcessor.unitProgramDatabase.unitProgramSubitemDao().insert(subitem as UnitProgramSubitem)
        }
        return unitProgramSyncProcessor.added++
    }

    private suspend fun migrateQuickLinks(): Any? {
        val getQuickLinksUiStateUseCase = savedOwner as GetQuickLinksUiStateUseCase
        val unitProgramRepository = getQuickLinksUiStateUseCase.unitProgramRepository
        val selectedUnitNumber = unitProgramRepository.getSelectedUnitNumber()
        // With no selected unit, or a flow that completes without emitting, write permission
        // defaults to false.
        val hasWritePermissions = if (selectedUnitNumber != null) {
            unitProgramRepository.hasHymnsWritePermissionsFlow(selectedUnitNumber).firstOrNull() ?: false
        } else {
            false
        }
        val iso = savedLocale as LocaleIso3
        val itemInfo = getQuickLinksUiStateUseCase.catalogRepository.getSacramentMusicItemInfoByLocale(iso)
        val scope = savedItem as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        val navigate = savedData as (Any) -> Unit
        // Replaces the menu state with a new list. The hide-card entry is always present, and the
        // hymns entry is added only when both itemId and selectedUnitNumber are non-null. The
        // click lambdas use values captured when this job ran.
        getQuickLinksUiStateUseCase.overflowMenuItemsFlow.value = buildList {
            add(OverflowMenuItem.MenuItem(R.string.hide_home_card) { getQuickLinksUiStateUseCase.hideCard(scope) })
            if (itemInfo?.itemId != null && selectedUnitNumber != null) {
                add(
                    OverflowMenuItem.MenuItem(R.string.view_all_sacrament_hymns) {
                        getQuickLinksUiStateUseCase.viewAllSacramentHymns(iso, selectedUnitNumber, hasWritePermissions, navigate)
                    }
                )
            }
        }
        return Unit
    }
}
