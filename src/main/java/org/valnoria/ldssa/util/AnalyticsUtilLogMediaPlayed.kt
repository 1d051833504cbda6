/*
 * Builds and logs a media-played analytics event for a media item. The item's type picks video or
 * audio, and the resolved item and subitem ids give the content language (through the item's
 * locale) and the subitem URI. These values, with the audio type and the cast/share flag, go into
 * mediaPlayed, which is sent through DefaultAnalytics.
 */
package org.valnoria.ldssa.util

import androidx.media3.common.MediaItem
import co.touchlab.kermit.Logger
import org.valnoria.ldssa.media.getAudioType
import org.valnoria.ldssa.media.getMediaItemType
import org.valnoria.ldssa.model.repository.mediaPlayed
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsMediaType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any exception other than cancellation is caught and logged, so a failed lookup or event never reaches the caller that
 * started playback.
 */
suspend fun AnalyticsUtil.logMediaPlayed(mediaItem: MediaItem, screenCastOrShared: Boolean) {
    try {
        val mediaItemType = mediaItem.getMediaItemType()
        val isVideo = mediaItemType == MediaItemType.VIDEO
        // Any type other than VIDEO, including an unrecognised one, is reported as audio.
        val mediaType = if (isVideo) {
            AnalyticsMediaType.VIDEO
        } else {
            AnalyticsMediaType.AUDIO
        }

        val audioType = mediaItem.getAudioType()

        val resolvedIds = mediaUtil.resolveItemAndSubitemIdsFromMediaItem(mediaItem)
        val itemId = resolvedIds?.itemId
        val subitemId = resolvedIds?.subitemId

        // The locale is looked up only for a non-blank item id; otherwise the language stays null.
        val contentLocaleId = itemId?.value?.takeUnless { itemId.value.isBlank() }
            ?.let { contentRepository.getLocale(itemId) }
        val contentLanguage = contentLocaleId?.let { languageRepository.getLangBcp47ByLocaleIso3(LocaleIso3(it)) }

        // A URI is requested only when both ids are present and non-blank; otherwise the event
        // carries null.
        val uri = if (
            itemId == null ||
            subitemId == null ||
            itemId.value.isBlank() ||
            subitemId.value.isBlank()
        ) {
            null
        } else {
            contentRepository.getSubitemUri(itemId, subitemId)
        }
        val event = mediaPlayed(
            mediaType,
            contentLanguage,
            screenCastOrShared,
            uri,
            audioType
        )
        (analytics as DefaultAnalytics).logAnalytic(event)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still reaches the caller instead of being logged
        // as a failure.
        throw e
    } catch (e: Exception) {
        Logger.e("Failed to Log Analytic logAudioMediaPlayed", e)
    }
}
