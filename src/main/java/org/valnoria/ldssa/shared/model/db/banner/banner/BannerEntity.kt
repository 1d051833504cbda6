/*
 * Holds one banner's stored record as an immutable value with no logic of its own: identity, type
 * and home-page flags, schedules kept as zone-less LocalDateTime values each paired with an
 * optional time zone id string, stream and button links, color theme and two image asset ids.
 */
package org.valnoria.ldssa.shared.model.db.banner.banner

import kotlinx.datetime.LocalDateTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType

/**
 * As a data class, equals, hashCode and copy cover every constructor field; only the banner start
 * and end times are required, while stream and event start times, position, time zone ids and all
 * links may be null.
 */
data class BannerEntity(
    val id: BannerId,
    val name: String,
    val type: BannerType,
    val notifyOnStreamStart: Boolean,
    val notifyOnEventStart: Boolean,
    val notifyOnBannerStart: Boolean,
    val button2Type: BannerType?,
    val showOnHomePage: Boolean,
    val position: Int?,
    val streamStartDateTime: LocalDateTime?,
    val streamStartTimeZoneId: String?,
    val eventStartDateTime: LocalDateTime?,
    val eventStartTimeZoneId: String?,
    val bannerStartDateTime: LocalDateTime,
    val bannerStartTimeZoneId: String?,
    val bannerEndDateTime: LocalDateTime,
    val bannerEndTimeZoneId: String?,
    val itemUri: String?,
    val hlsStreamUrl: String?,
    val dashStreamUrl: String?,
    val alternativeWatchUrl: String?,
    val button1Uri: String?,
    val button1Url: String?,
    val button2Uri: String?,
    val button2Url: String?,
    val colorTheme: BannerColorThemeType,
    val squareImageAssetId: ImageAssetId,
    val landscapeImageAssetId: ImageAssetId,
    val androidPackageName: String?,
    val androidLink: String?,
)
