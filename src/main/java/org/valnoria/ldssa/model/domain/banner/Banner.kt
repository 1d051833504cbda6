/*
 * Holds a banner's data as an immutable value: wall-clock start and end times each paired with an
 * optional zone id, stream and link targets, image asset ids, texts, a required first BannerButton
 * and an optional second one. convertToInstant turns any of those time and zone pairs into an
 * absolute Instant, so schedules are compared through it rather than through the raw LocalDateTime
 * fields. equals, hashCode and toString are written out by hand over every constructor property,
 * which gives value semantics like a data class. A property added to the constructor has to be
 * added to all three, or equal banners could hash differently.
 */
package org.valnoria.ldssa.model.domain.banner

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.valnoria.ldssa.model.domain.inlinevalue.BannerId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.webservice.banner.dto.type.BannerColorThemeType
import org.valnoria.ldssa.model.webservice.banner.dto.type.BannerType
import org.valdaza.mobile.commons.data.ImageAssetId

/**
 * Properties without defaults (id, name, type, the event start pair, the banner start and end
 * times, colorTheme, both image ids, supertitleText, titleText and button1) must be passed at
 * every construction. eventStartDateTime and eventStartTimeZoneId are nullable but still have no
 * default, so null has to be given explicitly.
 */
public class Banner(
  public val id: BannerId,
  public val name: String,
  public val type: BannerType,
  public val button2Type: BannerType? = null,
  public val notifyOnStreamStart: Boolean = false,
  public val notifyOnEventStart: Boolean = false,
  public val notifyOnBannerStart: Boolean = false,
  public val showOnHomePage: Boolean = false,
  public val position: Int? = null,
  public val streamStartDateTime: LocalDateTime? = null,
  public val streamStartTimeZoneId: String? = null,
  public val eventStartDateTime: LocalDateTime?,
  public val eventStartTimeZoneId: String?,
  public val bannerStartDateTime: LocalDateTime,
  public val bannerStartTimeZoneId: String? = null,
  public val bannerEndDateTime: LocalDateTime,
  public val bannerEndTimeZoneId: String? = null,
  public val itemUri: String? = null,
  public val bannerCollectionUri: List<String> = emptyList(),
  public val hlsStreamUrl: String? = null,
  public val dashStreamUrl: String? = null,
  public val alternativeWatchUrl: String? = null,
  public val button1Uri: String? = null,
  public val button1Url: String? = null,
  public val button2Uri: String? = null,
  public val button2Url: String? = null,
  public val colorTheme: BannerColorThemeType,
  public val squareImageAssetId: ImageAssetId,
  public val landscapeImageAssetId: ImageAssetId,
  public val supertitleText: String?,
  public val titleText: String,
  public val subtitleText: String? = null,
  public val button1: BannerButton,
  public val button2: BannerButton? = null,
  public val androidPackageName: String? = null,
  public val androidLink: String? = null,
  public val itemIsAvailable: Boolean = true,
  public val itemId: ItemId? = null,
) {

  public companion object {
    // A missing or blank zone id falls back to the system default zone
    public fun convertToInstant(time: LocalDateTime, offsetIdString: String?): Instant {
      // A non-blank id goes to TimeZone.of, which accepts region ids as well as fixed offsets. An
      // unrecognised id throws instead of falling back to the default zone.
      val zone = if (offsetIdString.isNullOrBlank()) TimeZone.currentSystemDefault() else TimeZone.of(offsetIdString)
      // For example, 12:00 with "+02:00" gives the instant 10:00 UTC. With a null zone the result
      // depends on the device's zone, so the same banner can map to different instants on
      // different devices.
      return time.toInstant(zone)
    }
  }

  // Compares every property with ==, so two banners are equal only when all their values match.
  // Times are compared as wall-clock value plus zone id string, so 12:00 with "+02:00" and 10:00
  // with "Z" are unequal even though convertToInstant maps both to the same instant.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Banner) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (type != other.type) return false
    if (button2Type != other.button2Type) return false
    if (!notifyOnStreamStart.equals(other.notifyOnStreamStart)) return false
    if (!notifyOnEventStart.equals(other.notifyOnEventStart)) return false
    if (!notifyOnBannerStart.equals(other.notifyOnBannerStart)) return false
    if (showOnHomePage != other.showOnHomePage) return false
    if (position != other.position) return false
    if (streamStartDateTime != other.streamStartDateTime) return false
    if (streamStartTimeZoneId != other.streamStartTimeZoneId) return false
    if (eventStartDateTime != other.eventStartDateTime) return false
    if (eventStartTimeZoneId != other.eventStartTimeZoneId) return false
    if (bannerStartDateTime != other.bannerStartDateTime) return false
    if (bannerStartTimeZoneId != other.bannerStartTimeZoneId) return false
    if (bannerEndDateTime != other.bannerEndDateTime) return false
    if (bannerEndTimeZoneId != other.bannerEndTimeZoneId) return false
    if (itemUri != other.itemUri) return false
    // List equality is element-wise and order-sensitive, so the same URIs in a different order
    // make the banners unequal.
    if (bannerCollectionUri != other.bannerCollectionUri) return false
    if (hlsStreamUrl != other.hlsStreamUrl) return false
    if (dashStreamUrl != other.dashStreamUrl) return false
    if (alternativeWatchUrl != other.alternativeWatchUrl) return false
    if (button1Uri != other.button1Uri) return false
    if (button1Url != other.button1Url) return false
    if (button2Uri != other.button2Uri) return false
    if (button2Url != other.button2Url) return false
    if (colorTheme != other.colorTheme) return false
    if (squareImageAssetId != other.squareImageAssetId) return false
    if (landscapeImageAssetId != other.landscapeImageAssetId) return false
    if (supertitleText != other.supertitleText) return false
    if (titleText != other.titleText) return false
    if (subtitleText != other.subtitleText) return false
    // Delegates to BannerButton.equals, which compares the buttons by value rather than by
    // identity.
    if (button1 != other.button1) return false
    if (button2 != other.button2) return false
    if (androidPackageName != other.androidPackageName) return false
    if (androidLink != other.androidLink) return false
    if (itemIsAvailable != other.itemIsAvailable) return false
    if (itemId != other.itemId) return false

    return true
  }

  // Folds each property's hash into result as 31 * result + hash, in declaration order, and lets
  // Int overflow wrap. Banners that are equal by equals always get the same hash, because both
  // methods walk the same properties.
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + type.hashCode()
    // A null property contributes 0. The calls below that use hashCode directly on nullable
    // values, such as eventStartDateTime, go through Kotlin's Any?.hashCode(), which also yields 0
    // for null.
    result = 31 * result + (button2Type?.hashCode() ?: 0)
    result = 31 * result + notifyOnStreamStart.hashCode()
    result = 31 * result + notifyOnEventStart.hashCode()
    result = 31 * result + notifyOnBannerStart.hashCode()
    result = 31 * result + showOnHomePage.hashCode()
    result = 31 * result + (position?.hashCode() ?: 0)
    result = 31 * result + (streamStartDateTime?.hashCode() ?: 0)
    result = 31 * result + (streamStartTimeZoneId?.hashCode() ?: 0)
    result = 31 * result + eventStartDateTime.hashCode()
    result = 31 * result + eventStartTimeZoneId.hashCode()
    result = 31 * result + bannerStartDateTime.hashCode()
    result = 31 * result + (bannerStartTimeZoneId?.hashCode() ?: 0)
    result = 31 * result + bannerEndDateTime.hashCode()
    result = 31 * result + (bannerEndTimeZoneId?.hashCode() ?: 0)
    result = 31 * result + itemUri.hashCode()
    result = 31 * result + bannerCollectionUri.hashCode()
    result = 31 * result + (hlsStreamUrl?.hashCode() ?: 0)
    result = 31 * result + (dashStreamUrl?.hashCode() ?: 0)
    result = 31 * result + (alternativeWatchUrl?.hashCode() ?: 0)
    result = 31 * result + (button1Uri?.hashCode() ?: 0)
    result = 31 * result + (button1Url?.hashCode() ?: 0)
    result = 31 * result + (button2Uri?.hashCode() ?: 0)
    result = 31 * result + (button2Url?.hashCode() ?: 0)
    result = 31 * result + colorTheme.hashCode()
    result = 31 * result + squareImageAssetId.hashCode()
    result = 31 * result + landscapeImageAssetId.hashCode()
    result = 31 * result + supertitleText.hashCode()
    result = 31 * result + titleText.hashCode()
    result = 31 * result + (subtitleText?.hashCode() ?: 0)
    result = 31 * result + button1.hashCode()
    result = 31 * result + (button2?.hashCode() ?: 0)
    result = 31 * result + (androidPackageName?.hashCode() ?: 0)
    result = 31 * result + (androidLink?.hashCode() ?: 0)
    result = 31 * result + itemIsAvailable.hashCode()
    result = 31 * result + (itemId?.hashCode() ?: 0)
    return result
  }

  // Prints every property in declaration order. Strings are not quoted, so a null text and the
  // literal text null print the same way.
  override fun toString(): String {
    return "Banner(" +
        "id=$id, " +
        "name=$name, " +
        "type=$type, " +
        "button2Type=$button2Type, " +
        "notifyOnStreamStart=$notifyOnStreamStart, " +
        "notifyOnEventStart=$notifyOnEventStart, " +
        "notifyOnBannerStart=$notifyOnBannerStart, " +
        "showOnHomePage=$showOnHomePage, " +
        "position=$position, " +
        "streamStartDateTime=$streamStartDateTime, " +
        "streamStartTimeZoneId=$streamStartTimeZoneId, " +
        "eventStartDateTime=$eventStartDateTime, " +
        "eventStartTimeZoneId=$eventStartTimeZoneId, " +
        "bannerStartDateTime=$bannerStartDateTime, " +
        "bannerStartTimeZoneId=$bannerStartTimeZoneId, " +
        "bannerEndDateTime=$bannerEndDateTime, " +
        "bannerEndTimeZoneId=$bannerEndTimeZoneId, " +
        "itemUri=$itemUri, " +
        "bannerCollectionUri=$bannerCollectionUri, " +
        "hlsStreamUrl=$hlsStreamUrl, " +
        "dashStreamUrl=$dashStreamUrl, " +
        "alternativeWatchUrl=$alternativeWatchUrl, " +
        "button1Uri=$button1Uri, " +
        "button1Url=$button1Url, " +
        "button2Uri=$button2Uri, " +
        "button2Url=$button2Url, " +
        "colorTheme=$colorTheme, " +
        "squareImageAssetId=$squareImageAssetId, " +
        "landscapeImageAssetId=$landscapeImageAssetId, " +
        "supertitleText=$supertitleText, " +
        "titleText=$titleText, " +
        "subtitleText=$subtitleText, " +
        "button1=$button1, " +
        "button2=$button2, " +
        "androidPackageName=$androidPackageName, " +
        "androidLink=$androidLink, " +
        "itemIsAvailable=$itemIsAvailable, " +
        "itemId=$itemId" +
        ")"
  }
}
