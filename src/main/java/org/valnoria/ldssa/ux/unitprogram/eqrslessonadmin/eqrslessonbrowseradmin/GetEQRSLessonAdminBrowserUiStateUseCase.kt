package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.util.GeneralConferenceUtil

/**
 * The header of the elders quorum / relief society lesson browser: the title of the most recent
 * general conference, whose talks the lessons are chosen from.
 */
class GetEQRSLessonAdminBrowserUiStateUseCase(
    private val generalConferenceUtil: GeneralConferenceUtil,
) {
    suspend operator fun invoke(locale: LocaleIso3): EQRSLessonAdminBrowserUiState =
        EQRSLessonAdminBrowserUiState(
            mostRecentConferenceTitle = generalConferenceUtil.getCurrentGeneralConferenceTitle(
                locale,
                true,
                Clock.System.todayIn(TimeZone.currentSystemDefault()),
            ),
        )
}
