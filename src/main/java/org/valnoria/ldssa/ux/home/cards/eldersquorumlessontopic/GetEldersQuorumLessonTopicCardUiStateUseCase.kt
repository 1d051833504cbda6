package org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramEldersQuorumLessonTopicUiStateUseCase

class GetEldersQuorumLessonTopicCardUiStateUseCase @Inject constructor(
    private val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val homeScreenRepository: HomeScreenRepository,
    private val unitProgramRepository: UnitProgramRepository,
    private val generalConferenceUtil: GeneralConferenceUtil,
    private val navigationUtil: NavigationUtil,
    private val startupUtil: StartupUtil,
    private val uriUtil: UriUtil,
    private val getUnitProgramEldersQuorumLessonTopicUiStateUseCase: GetUnitProgramEldersQuorumLessonTopicUiStateUseCase,
    internal val unitSelectDialogUtil: UnitSelectDialogUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    companion object {
        /**
         * Same key for the enabled-state update and the removal analytics event in hideCard.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.ELDERS_QUORUM_LESSON_CONTENT
    }

    // Re-emits the write-permission flow for the selected unit (used with flatMapLatest)
    private suspend fun FlowCollector<Boolean>.emitEldersQuorumWritePermissions(number: UnitNumber) = emitAll(
        unitProgramRepository.hasEldersQuorumWritePermissionsFlow(number)
    )

    /**
     * Disables the item before logging, so the removal event only follows a completed update; if
     * the update throws, nothing is logged.
     */
    private suspend fun hideCard() {
        homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
        analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
    }

    /**
     * Returns every unit from the repository without switching dispatcher here.
     */
    private suspend fun loadAllUnits() = unitProgramRepository.getAllUnits()

}
