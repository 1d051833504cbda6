/*
 * Describes a banner as an immutable value: its schedule, the stream, item and collection links it
 * points to, its images and text, and a required first button with an optional second. Each start
 * or end moment is stored as a local date-time paired with an optional zone id. The companion's
 * convertToInstant turns such a pair into an absolute Instant.
 */
package org.valnoria.ldssa.shared.model.domain.banner

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType

/**
 * eventStartDateTime, eventStartTimeZoneId and supertitleText have no defaults, so every caller
 * must pass them, even as null; bannerCollectionUri is typed List<*>, so its elements come back as
 * Any?.
 */
data class Banner(
    val id: BannerId,
    val name: String,
    val type: BannerType,
    val button2Type: BannerType? = null,
    val notifyOnStreamStart: Boolean = false,
    val notifyOnEventStart: Boolean = false,
    val notifyOnBannerStart: Boolean = false,
    val showOnHomePage: Boolean = false,
    val position: Int? = null,
    val streamStartDateTime: LocalDateTime? = null,
    val streamStartTimeZoneId: String? = null,
    val eventStartDateTime: LocalDateTime?,
    val eventStartTimeZoneId: String?,
    val bannerStartDateTime: LocalDateTime,
    val bannerStartTimeZoneId: String? = null,
    val bannerEndDateTime: LocalDateTime,
    val bannerEndTimeZoneId: String? = null,
    val itemUri: String? = null,
    val bannerCollectionUri: List<*> = emptyList<String>(),
    val hlsStreamUrl: String? = null,
    val dashStreamUrl: String? = null,
    val alternativeWatchUrl: String? = null,
    val button1Uri: String? = null,
    val button1Url: String? = null,
    val button2Uri: String? = null,
    val button2Url: String? = null,
    val colorTheme: BannerColorThemeType,
    val squareImageAssetId: ImageAssetId,
    val landscapeImageAssetId: ImageAssetId,
    val supertitleText: String?,
    val titleText: String,
    val subtitleText: String? = null,
    val button1: BannerButton,
    val button2: BannerButton? = null,
    val androidPackageName: String? = null,
    val androidLink: String? = null,
    val itemIsAvailable: Boolean = true,
    val itemId: ItemId? = null,
) {

    companion object {
        // A blank or missing zone id falls back to the device's time zone
        fun convertToInstant(time: LocalDateTime, timeZoneId: String?): Instant =
            time.toInstant(
                if (!timeZoneId.isNullOrBlank()) {
                    // TimeZone.of throws for an id it cannot parse, so a malformed non-blank id
                    // makes the conversion fail instead of falling back.
                    TimeZone.of(timeZoneId)
                } else {
                    // The result here depends on the device setting: the same local 18:00 gives
                    // different Instants on devices set to different zones.
                    TimeZone.currentSystemDefault()
                }
            )
    }
}
