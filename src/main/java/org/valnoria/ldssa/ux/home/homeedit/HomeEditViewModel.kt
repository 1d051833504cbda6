/*
 * Turns the repository's streams of enabled and disabled home-screen items into Compose state
 * lists and hands them, with drag, reorder and enable callbacks, to HomeEditUiState. Both streams
 * go through the same two passes: one checks unit membership, write permissions and the blessing
 * setting, and the other checks developer settings. These passes hide items by setting isVisible
 * to false rather than removing them, so list sizes and indices match what the repository emitted.
 * Reorders and enable toggles are written on appScope with ioDispatcher, and each toggle also logs
 * an analytics event.
 */
package org.valnoria.ldssa.ux.home.homeedit

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.util.stateInDefault
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.PatriarchalBlessingUtil

@HiltViewModel
class HomeEditViewModel @Inject constructor(
    private val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val homeScreenRepository: HomeScreenRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val unitProgramRepository: UnitProgramRepository,
    private val patriarchalBlessingUtil: PatriarchalBlessingUtil,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val appScope: CoroutineScope,
) : ViewModel() {

    // Hide items the user has no access to before the list reaches the UI
    private val homeScreenEnabledItemsFlow = homeScreenRepository.getEnabledHomeScreenItemsFlow()
        .map { items ->
            val updatedList = items.toMutableList()
            // toMutableList copies only the list, not the items, so both passes set flags on the
            // same item objects the repository emitted.
            updateItemsBasedOnPermissions(updatedList)
            updateItemsBasedOnPrototype(updatedList)
            // The state list lets Compose observe the result; until the first emission the UI sees
            // the empty mutableStateListOf default.
            updatedList.toMutableStateList()
        }
        .stateInDefault(viewModelScope, mutableStateListOf())

    /**
     * Disabled items get the same filtering, so a hidden item stays hidden in the disabled section
     * too.
     */
    private val homeScreenDisabledItemsFlow = homeScreenRepository.getDisabledHomeScreenItemsFlow()
        .map { items ->
            val updatedList = items.toMutableList()
            updateItemsBasedOnPermissions(updatedList)
            updateItemsBasedOnPrototype(updatedList)
            updatedList.toMutableStateList()
        }
        .stateInDefault(viewModelScope, mutableStateListOf())

    val uiState = HomeEditUiState(
        homeScreenEnabledItemsFlow,
        homeScreenDisabledItemsFlow,
        canDrag@{
            // Returns false for an index past the end; for example, with three enabled items,
            // index 3 cannot be dragged instead of throwing.
            if (it >= homeScreenEnabledItemsFlow.value.size) return@canDrag false
            return@canDrag homeScreenEnabledItemsFlow.value[it].isDraggable
        },
        { newOrderedList ->
            appScope.launch(ioDispatcher) {
                homeScreenRepository.saveOrderedList(newOrderedList)
            }
        },
        { item, enabled ->
            appScope.launch(ioDispatcher) {
                homeScreenRepository.updateHomeScreenItemEnabled(item.homeScreenItemType, enabled)
            }
            // The analytics event is logged at once, without waiting for the launched write to
            // finish.
            if (enabled) {
                analyticsUtil.logHomeCardAdded(item.homeScreenItemType)
            } else {
                analyticsUtil.logHomeCardRemoved(item.homeScreenItemType)
            }
        },
    )

    /**
     * ACCOUNT is always hidden. With no selected unit, all four unit-based cards are hidden. With
     * a unit, each card depends on sub-organization membership or write permission.
     */
    private suspend fun updateItemsBasedOnPermissions(list: MutableList<HomeScreenListItem>) {
        val unitNumber = unitProgramRepository.getSelectedUnitNumber()

        list.setHomeScreenItemInvisible(HomeScreenItemType.ACCOUNT)

        if (unitNumber == null) {
            list.setHomeScreenItemInvisible(HomeScreenItemType.SACRAMENT_MEETING)
            list.setHomeScreenItemInvisible(HomeScreenItemType.ELDERS_QUORUM_LESSON_CONTENT)
            list.setHomeScreenItemInvisible(HomeScreenItemType.RELIEF_SOCIETY_LESSON_CONTENT)
            list.setHomeScreenItemInvisible(HomeScreenItemType.CALLINGS)
        } else {
            if (!unitProgramRepository.isMemberOfSubOrg(unitNumber, UnitProgramSubOrgType.ELDERS_QUORUM)) {
                list.setHomeScreenItemInvisible(HomeScreenItemType.ELDERS_QUORUM_LESSON_CONTENT)
            }

            if (!unitProgramRepository.isMemberOfSubOrg(unitNumber, UnitProgramSubOrgType.RELIEF_SOCIETY)) {
                list.setHomeScreenItemInvisible(HomeScreenItemType.RELIEF_SOCIETY_LESSON_CONTENT)
            }

            // Only the first value of each permission flow is read. A later permission change
            // takes effect only when the repository emits a new item list and this map runs again.
            val hasHymnsWritePermissions =
                unitProgramRepository.hasHymnsWritePermissionsFlow(unitNumber).first()
            val hasElderQuorumWritePermissions =
                unitProgramRepository.hasEldersQuorumWritePermissionsFlow(unitNumber).first()
            val hasReliefSocietyWritePermissions =
                unitProgramRepository.hasReliefSocietyWritePermissionsFlow(unitNumber).first()
            // CALLINGS stays visible if any one of the three permissions is true and is hidden
            // only when all three are false.
            if (!hasHymnsWritePermissions && !hasElderQuorumWritePermissions && !hasReliefSocietyWritePermissions) {
                list.setHomeScreenItemInvisible(HomeScreenItemType.CALLINGS)
            }

            if (!patriarchalBlessingUtil.showPatriarchalBlessingOnHome()) {
                list.setHomeScreenItemInvisible(HomeScreenItemType.PATRIARCHAL_BLESSING)
            }
        }

        // This check runs whether or not a unit is selected.
        if (!patriarchalBlessingUtil.showPatriarchalBlessingOnHome()) {
            list.setHomeScreenItemInvisible(HomeScreenItemType.PATRIARCHAL_BLESSING)
        }
    }

    private suspend fun updateItemsBasedOnPrototype(list: List<HomeScreenListItem>) {
        val prototypeType = devSettingsRepository.prototypeTypeFlow.first()
        val madServerTypeType = devSettingsRepository.madServerTypeFlow.first()
        // IMAGE_OF_THE_WEEK stays visible if either setting matches. PROTOTYPE_A with any server
        // keeps it, and so does any prototype with the STAGE server.
        if (prototypeType != PrototypeType.PROTOTYPE_A && madServerTypeType != MadServerType.STAGE) {
            list.setHomeScreenItemInvisible(HomeScreenItemType.IMAGE_OF_THE_WEEK)
        }
    }

    /**
     * This works on a read-only List because it changes the item's flag, not the list. Only the
     * first matching item is hidden, and a type that is not in the list is ignored.
     */
    fun List<HomeScreenListItem>.setHomeScreenItemInvisible(homeScreenItemType: HomeScreenItemType) {
        val index = indexOfFirst { it.homeScreenItemType == homeScreenItemType }
        if (index != -1) {
            this[index].isVisible = false
        }
    }
}
