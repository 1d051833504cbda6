/*
 * Holds one banner as exchanged with a web service and is converted to and from that form by
 * kotlinx.serialization. The three enum-typed properties and the nullable button2Type go through
 * custom serializers, with type and button2Type sharing BannerTypeSerializer. Each date-time is a
 * zone-less LocalDateTime, and its time zone arrives separately as an optional id string.
 */
package org.valnoria.ldssa.model.webservice.banner.dto

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerPlatformType
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType

/**
 * Properties without a default, such as name, id, type, bannerStartDateTime, bannerEndDateTime,
 * colorTheme and both image asset ids, must be present when decoding, or kotlinx.serialization
 * throws. The remaining properties may be absent and then take their defaults: null, false, or an
 * empty list.
 */
@Serializable
data class BannerDto(
    val name: String,
    val id: String,
    @Serializable(with = BannerTypeSerializer::class)
    val type: BannerType,
    val notifications: BannerNotificationsDto? = null,
    @Serializable(with = BannerTypeSerializer::class)
    val button2Type: BannerType? = null,
    @Serializable(with = BannerPlatformTypeSerializer::class)
    val platformType: BannerPlatformType? = null,
    val showOnHomePage: Boolean = false,
    val position: Int? = null,
    val streamStartDateTime: LocalDateTime? = null,
    val streamStartTimeZoneId: String? = null,
    val eventStartDateTime: LocalDateTime? = null,
    val eventStartTimeZoneId: String? = null,
    val bannerStartDateTime: LocalDateTime,
    val bannerStartTimeZoneId: String? = null,
    val bannerEndDateTime: LocalDateTime,
    val bannerEndTimeZoneId: String? = null,
    val itemUri: String? = null,
    val bannerCollectionUri: List<String> = listOf(),
    val hlsStreamUrl: String? = null,
    val dashStreamUrl: String? = null,
    val alternativeWatchUrl: String? = null,
    val button1Uri: String? = null,
    val button1Url: String? = null,
    val button2Uri: String? = null,
    val button2Url: String? = null,
    @Serializable(with = BannerColorThemeTypeSerializer::class)
    val colorTheme: BannerColorThemeType,
    val squareImageAssetId: String,
    val landscapeImageAssetId: String,
    val languageMetaData: List<BannerLanguageMetaDataDto> = mutableListOf(),
    val androidPackageName: String? = null,
    val androidLink: String? = null,
    val appleLink: String? = null,
    val appleStore: String? = null,
)
