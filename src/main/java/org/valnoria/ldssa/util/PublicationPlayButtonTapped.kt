/*
 * Logs one business-scope analytics event when a publication's audio button is tapped for a single
 * item. The voice type is converted to its analytics form, and the item's English language name
 * and URI are read through analyticsUtil's repository before the event is sent.
 */
package org.valnoria.ldssa.util

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.model.repository.toAnalyticsAudioType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

class PublicationPlayButtonTapped(
    private val audioType: AudioPlaybackVoiceType,
    private val analyticsUtil: AnalyticsUtil,
    private val itemId: ItemId,
    private val classId: Int
) {
    suspend operator fun invoke() {

        with(analyticsUtil) {
            val analyticsAudioType = audioType.toAnalyticsAudioType()
            val contentLanguage = contentRepository.getLanguageNameInEnglish(itemId)
            val uri = contentRepository.getItemUri(itemId)
            // A classId of 0 names the event a play tap and any other value a shuffle tap. A null
            // language or URI is sent as an empty string.
            analytics.logAnalytic(
                AnalyticEvent(
                    if(classId == 0) "Publication Play Button Tapped" else "Publication Shuffle Button Tapped",
                    AnalyticsScopeLevel.BUSINESS,
                    mapOf(
                        "Audio Type" to analyticsAudioType.value,
                        "Content Language" to (contentLanguage ?: ""),
                        "URI" to (uri ?: ""),
                    )
                )
            )
        }
    }
}
