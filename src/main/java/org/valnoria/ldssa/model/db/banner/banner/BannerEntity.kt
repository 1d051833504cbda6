/*
 * Describes one row of the Banner table: a banner keyed by BannerId with its name, type, three
 * notification flags, home-page placement and optional position. It also holds stream, event and
 * banner start times, a banner end time, and item, stream, button and Android app links. A colour
 * theme and two image asset ids complete the row. Each date-time is kept as a LocalDateTime, and
 * its time-zone id goes in a separate nullable String column. bannerStartDateTime and
 * bannerEndDateTime are non-null, so every stored banner has both bounds.
 */
package org.valnoria.ldssa.model.db.banner.banner

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime
import org.valnoria.ldssa.model.domain.inlinevalue.BannerId
import org.valnoria.ldssa.model.webservice.banner.dto.type.BannerColorThemeType
import org.valnoria.ldssa.model.webservice.banner.dto.type.BannerType
import org.valnoria.mobile.data.ImageAssetId

/**
 * Explicit table and column names keep the schema fixed if properties are renamed, and "Banner"
 * must match the names used in the database's delete and tracker calls. The id primary key stops
 * two rows from sharing a BannerId.
 */
@Entity(tableName = "Banner")
data class BannerEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: BannerId,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "type")
    val type: BannerType,
    @ColumnInfo(name = "notifyOnStreamStart")
    val notifyOnStreamStart: Boolean,
    @ColumnInfo(name = "notifyOnEventStart")
    val notifyOnEventStart: Boolean,
    @ColumnInfo(name = "notifyOnBannerStart")
    val notifyOnBannerStart: Boolean,
    @ColumnInfo(name = "button2Type")
    val button2Type: BannerType?,
    @ColumnInfo(name = "showOnHomePage")
    val showOnHomePage: Boolean,
    @ColumnInfo(name = "position")
    val position: Int?,
    @ColumnInfo(name = "streamStartDateTime")
    val streamStartDateTime: LocalDateTime?,
    @ColumnInfo(name = "streamStartTimeZoneId")
    val streamStartTimeZoneId: String?,
    @ColumnInfo(name = "eventStartDateTime")
    val eventStartDateTime: LocalDateTime?,
    @ColumnInfo(name = "eventStartTimeZoneId")
    val eventStartTimeZoneId: String?,
    @ColumnInfo(name = "bannerStartDateTime")
    val bannerStartDateTime: LocalDateTime,
    @ColumnInfo(name = "bannerStartTimeZoneId")
    val bannerStartTimeZoneId: String?,
    @ColumnInfo(name = "bannerEndDateTime")
    val bannerEndDateTime: LocalDateTime,
    @ColumnInfo(name = "bannerEndTimeZoneId")
    val bannerEndTimeZoneId: String?,
    @ColumnInfo(name = "itemUri")
    val itemUri: String?,
    @ColumnInfo(name = "hlsStreamUrl")
    val hlsStreamUrl: String?,
    @ColumnInfo(name = "dashStreamUrl")
    val dashStreamUrl: String?,
    @ColumnInfo(name = "alternativeWatchUrl")
    val alternativeWatchUrl: String?,
    @ColumnInfo(name = "button1Uri")
    val button1Uri: String?,
    @ColumnInfo(name = "button1Url")
    val button1Url: String?,
    @ColumnInfo(name = "button2Uri")
    val button2Uri: String?,
    @ColumnInfo(name = "button2Url")
    val button2Url: String?,
    @ColumnInfo(name = "colorTheme")
    val colorTheme: BannerColorThemeType,
    @ColumnInfo(name = "squareImageAssetId")
    val squareImageAssetId: ImageAssetId,
    @ColumnInfo(name = "landscapeImageAssetId")
    val landscapeImageAssetId: ImageAssetId,
    @ColumnInfo(name = "androidPackageName")
    val androidPackageName: String?,
    @ColumnInfo(name = "androidLink")
    val androidLink: String?,
)
