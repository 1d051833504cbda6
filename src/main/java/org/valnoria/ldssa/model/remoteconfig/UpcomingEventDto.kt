/*
 * Holds the remote-config description of an upcoming event, including its start times, banner
 * window, stream links, colors and per-language YouTube ids. It offers a language-based id lookup
 * and a check for whether the banner should show.
 */
package org.valnoria.ldssa.model.remoteconfig

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.util.serializers.OffsetDateTimeSerializer

/**
 * Every property has a default, so keys absent from the input decode as null or an empty list;
 * additionalInfo is the only mutable property.
 */
@Serializable
data class UpcomingEventDto(
    @Serializable(with = UpcomingEventTypeSerializer::class)
    val type: UpcomingEventType? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val streamStart: OffsetDateTime? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val eventStart: OffsetDateTime? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val bannerStart: OffsetDateTime? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val bannerEnd: OffsetDateTime? = null,
    val youTubeIds: List<YouTubeId> = emptyList(),
    val hlsStreamUrl: String? = null,
    val dashStreamUrl: String? = null,
    val alternativeWatchUrl: String? = null,
    val uri: String? = null,
    val primaryTextColor: String? = null,
    val secondaryTextColor: String? = null,
    val buttonColor: String? = null,
    val backgroundColor: String? = null,
    val imageRenditions: String? = null,
    val imageRenditionsWide: String? = null,

    var additionalInfo: String? = null,
) {
    companion object {
        const val DEFAULT_YOUTUBE_LANGUAGE = "en"
    }

    /**
     * Matches lang exactly, so the comparison is case-sensitive, and returns the first match's id;
     * returns null when the list is empty or no entry matches.
     */
    fun getYoutubeId(lang: String): String? {
        return youTubeIds.firstOrNull { it.lang == lang }?.id
    }

    /**
     * Both bounds are exclusive and both are required: with no bannerEnd it returns false, and now
     * equal to bannerStart also returns false.
     */
    fun shouldShowBanner(now: OffsetDateTime = OffsetDateTime.now()): Boolean {
        val start = bannerStart ?: return false
        val end = bannerEnd ?: return false
        return now.isAfter(start) && now.isBefore(end)
    }
}
