package org.valnoria.ldssa.ux.home.cards.callings

import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramSacramentMeetingUiStateUseCase
import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramEldersQuorumLessonTopicUiStateUseCase

import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramReliefSocietyLessonTopicUiStateUseCase

import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.UnitSelectDialogUtil
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.StartupUtil

/**
 * Dependencies for the callings card; its behaviour lives in extension functions such as
 * onHideClick, which reach these public properties.
 */
class GetCallingsCardUiStateUseCase(
    val analytics: Analytics,
    val analyticsUtil: AnalyticsUtil,
    val homeScreenRepository: HomeScreenRepository,
    val unitProgramRepository: UnitProgramRepository,
    val generalConferenceUtil: GeneralConferenceUtil,
    val startupUtil: StartupUtil,
    val getUnitProgramSacramentMeetingUiStateUseCase: GetUnitProgramSacramentMeetingUiStateUseCase,
    val getUnitProgramEldersQuorumLessonTopicUiStateUseCase: GetUnitProgramEldersQuorumLessonTopicUiStateUseCase,
    val getUnitProgramReliefSocietyLessonTopicUiStateUseCase: GetUnitProgramReliefSocietyLessonTopicUiStateUseCase,
    val unitSelectDialogUtil: UnitSelectDialogUtil,
) {
    companion object {
        /**
         * One key for both disabling the card and logging its removal, so the two always name the
         * same item.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.CALLINGS
    }
}
