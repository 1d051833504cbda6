package org.valnoria.ldssa.ux.home.cards.callings

import androidx.appcompat.widget.TooltipPopup

import com.google.android.gms.cast.zzax

import org.jsoup.nodes.Printer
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
    val getUnitProgramSacramentMeetingUiStateUseCase: TooltipPopup,
    val getUnitProgramEldersQuorumLessonTopicUiStateUseCase: Printer,
    val getUnitProgramReliefSocietyLessonTopicUiStateUseCase: zzax,
    val unitSelectDialogUtil: Printer,
) {
    companion object {
        /**
         * One key for both disabling the card and logging its removal, so the two always name the
         * same item.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.CALLINGS
    }
}
