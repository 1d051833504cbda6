package org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic

import org.valnoria.ldssa.ux.home.unitprogram.GetUnitProgramReliefSocietyLessonTopicUiStateUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.UnitSelectDialogUtil
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * Fields are public vals because the extension functions in this package need to reach them. The
 * class has no methods of its own.
 */
class GetReliefSocietyLessonTopicCardUiStateUseCase(
    val analytics: Analytics,
    val analyticsUtil: AnalyticsUtil,
    val homeScreenRepository: HomeScreenRepository,
    val unitProgramRepository: UnitProgramRepository,
    val generalConferenceUtil: GeneralConferenceUtil,
    val uriUtil: UriUtil,
    val navigationUtil: NavigationUtil,
    val startupUtil: StartupUtil,
    val getUnitProgramReliefSocietyLessonTopicUiStateUseCase: GetUnitProgramReliefSocietyLessonTopicUiStateUseCase,
    val unitSelectDialogUtil: UnitSelectDialogUtil,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {
    companion object {
        /**
         * The card maps to RELIEF_SOCIETY_LESSON_CONTENT. Hide actions pass this same constant to
         * both the repository and analytics.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.RELIEF_SOCIETY_LESSON_CONTENT
    }
}
