package org.valnoria.ldssa.model.repository
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.model.repository.toAnalyticsAudioType
import org.valnoria.ldssa.shared.model.domain.LangBcp47
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsMediaType

/**
 * The program's "Media Played" event (R8 merged its builder under this package): the media type
 * always, the content language, URI and audio type when known, and "Screen Cast or Shared" only
 * when the media went to a cast or shared screen, as the Content Viewed event does.
 */
fun mediaPlayed(
    mediaType: AnalyticsMediaType,
    contentLanguage: LangBcp47?,
    screenCastOrShared: Boolean,
    uri: String?,
    audioType: AudioPlaybackVoiceType?,
): AnalyticEvent = AnalyticEvent(
    "Media Played",
    AnalyticsScopeLevel.BUSINESS,
    buildMap {
        put("Media Type", mediaType.value)
        contentLanguage?.let { put("Content Language", it.value) }
        uri?.let { put("URI", it) }
        audioType?.let { put("Audio Type", it.toAnalyticsAudioType().value) }
        if (screenCastOrShared) {
            put("Screen Cast or Shared", "Yes")
        }
    },
)
