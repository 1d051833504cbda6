/*
 * Returns the current general conference info for the stored locale, or null without any lookup
 * when the card is disabled.
 */
package org.valnoria.ldssa.ux.home.cards.generalconference

import org.valnoria.ldssa.util.GeneralConferenceInfo

class GeneralConferenceInfoFlowLambda(private val useCase: GetGeneralConferenceCardUiStateUseCase, private val locale: String) {
    suspend operator fun invoke(enabled: Boolean): GeneralConferenceInfo? =
        if (!enabled) {
            null
        } else {
            useCase.generalConferenceUtil.getCurrentGeneralConference(locale)
        }
}
