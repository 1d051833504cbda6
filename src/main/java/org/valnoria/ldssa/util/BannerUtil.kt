/*
 * Turns banner taps into analytics events and navigation actions, and checks whether a banner's
 * scheduled window is open. onBannerClick picks the action type for the tapped button and resolves
 * its URI, URL or share text through fallbacks. It logs an event, then passes a NavAction to the
 * caller's callback rather than navigating itself. Watch taps go through watchBanner and
 * getWatchEventIntent, which return a YouTube intent, queue in-app stream playback, or fall back
 * to an alternative watch intent. shouldShowBanner compares the banner's start and end instants
 * with the current time, or with a dev-mode override.
 */
package org.valnoria.ldssa.util

import android.app.Application
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute

class BannerUtil @Inject constructor(
    private val analytics: Analytics,
    private val application: Application,
    private val devSettingsRepository: DevSettingsRepository,
    private val externalIntents: ExternalIntents,
    private val internalIntents: InternalIntents,
    private val mediaManager: MediaManager,
    private val glNetworkUtil: GLNetworkUtil,
    private val mediaUtil: MediaUtil,
    private val navigationUtil: NavigationUtil,
    private val shareUtil: ShareUtil,
    private val remoteConfig: RemoteConfig,
) {
    /**
     * Returns the intent to launch for a watch banner and may start playback as a side effect. The
     * YouTube route needs three things: the remote flag on, a non-blank YouTube id with the
     * YouTube app installed, and the dev setting off. Failing any of them leads to the stream URLs
     * below.
     */
    suspend fun getWatchEventIntent(banner: Banner): Intent {
        if (remoteConfig.getBoolean("preferYouTubePlayback")) {
            val youtubeId = banner.button1.youTubeId
            if (!youtubeId.isNullOrBlank() && externalIntents.isPackageInstalled("com.google.android.youtube")) {
                // dev setting forces playback of the live stream in the app
                val watchInBrowser = devSettingsRepository.watchBannerLiveStreamFlow.first()

                // With the dev setting on, control falls through to the in-app stream path even
                // when YouTube could be used.
                if (!watchInBrowser) {
                    val installedYoutubeId = if (externalIntents.isPackageInstalled("com.google.android.youtube")) banner.button1.youTubeId else null
                    return if (!installedYoutubeId.isNullOrBlank()) {
                        Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$installedYoutubeId"))
                    } else {
                        externalIntents.getAlternativeWatchIntent(banner)
                    }
                }
            }
        }

        // DASH is preferred over HLS, and a blank URL counts as missing. For example, dash "" with
        // a non-blank HLS URL plays the HLS stream. If both are missing, the alternative watch
        // intent is used.
        val liveStreamUri = banner.dashStreamUrl?.takeIf { it.isNotBlank() } ?: banner.hlsStreamUrl?.takeIf { it.isNotBlank() }
        if (liveStreamUri == null) {
            return externalIntents.getAlternativeWatchIntent(banner)
        }
        // The item is handed to the media manager before the player intent is returned, because
        // that intent only opens the player screen and does not carry the stream.
        mediaManager.playItem(mediaUtil.buildLightMediaItem(banner.titleText, liveStreamUri, banner.squareImageAssetId, MediaItemType.VIDEO))
        return InternalIntents.showVideoPlayerIntent(application)
    }

    /**
     * Maps a content URI to a route and sends it as a Navigate action; a null or blank URI does
     * nothing.
     */
    suspend fun navigateToContentUri(
        languageCode: LocaleIso3?,
        uri: String?,
        onNavAction: (NavAction) -> Unit,
    ) {
        var cleanUri = uri
        if (cleanUri.isNullOrBlank()) return
        // Strips the leading "/content" prefix, so "/content/abc" becomes "/abc". substringAfter
        // cuts at the first "content", which is the prefix whenever this check passes.
        if (cleanUri.startsWith("/content")) {
            cleanUri = cleanUri.substringAfter("content")
        }
        val navAction = navigationUtil.getNavRouteFromUri(cleanUri, languageCode)
        onNavAction(NavAction.Navigate(NavRoute(navAction)))
    }

    suspend fun onBannerClick(
        languageCode: LocaleIso3,
        bannerClickInfo: BannerClickInfo,
        onNavAction: (NavAction) -> Unit,
    ) {
        val banner = bannerClickInfo.banner
        val carouselPosition = bannerClickInfo.carouselPosition
        val itemName = banner.name
        val button1 = banner.button1
        val button2 = banner.button2
        // carouselPosition is sent one-based: position 0 is logged as "1".
        val carouselPositionAnalyticsValue = "${carouselPosition.plus(1)}"

        val buttonPosition = bannerClickInfo.buttonPositionType
        // Button 1 acts on the banner's main type and button 2 on its own button2Type, so the two
        // buttons of one banner can do different things.
        val buttonType = when (buttonPosition) {
            BannerButtonPositionType.BUTTON1 -> banner.type
            BannerButtonPositionType.BUTTON2 -> banner.button2Type
        }
        when (buttonType) {
            BannerType.SHOW_CONTENT_ITEM -> {
                val itemUri = when (buttonPosition) {
                    // The button's own URI wins, then the banner-level button URI; only button 1
                    // falls back to the banner's itemUri.
                    BannerButtonPositionType.BUTTON1 -> button1.uri ?: banner.button1Uri ?: banner.itemUri
                    BannerButtonPositionType.BUTTON2 -> (button2?.uri ?: banner.button2Uri)
                }
                // A missing or blank URI ends the tap here, before analytics is logged.
                if (itemUri.isNullOrBlank()) return
                analytics.logAnalytic(
                    AnalyticEvent(
                        "Content Banner Tapped",
                        AnalyticsScopeLevel.BUSINESS,
                        mapOf(
                            "Carousel Position" to carouselPositionAnalyticsValue,
                            "Language" to languageCode.value,
                            "Name" to itemName,
                            "URI" to itemUri,
                        )
                    )
                )
                navigateToContentUri(languageCode, itemUri, onNavAction)
            }

            BannerType.OPEN_APP -> {
                analytics.logAnalytic(
                    AnalyticEvent(
                        "App Banner Tapped",
                        AnalyticsScopeLevel.BUSINESS,
                        mapOf(
                            "Carousel Position" to carouselPositionAnalyticsValue,
                            "Language" to languageCode.value,
                            "Name" to itemName,
                        )
                    )
                )
                // The event is logged before the package check, so a banner without a package name
                // is still counted as tapped.
                val packageName = banner.androidPackageName ?: return
                val packageIntent = externalIntents.openAppIntent(packageName)
                // If no launch intent can be built for the package, the tap produces no
                // navigation.
                if (packageIntent != null) {
                    onNavAction(NavAction.NavigateIntent(packageIntent))
                }
            }

            BannerType.WATCH -> {
                analytics.logAnalytic(
                    AnalyticEvent(
                        "Stream Banner Tapped",
                        AnalyticsScopeLevel.BUSINESS,
                        mapOf(
                            "Carousel Position" to carouselPositionAnalyticsValue,
                            "Language" to languageCode.value,
                            "Name" to itemName,
                        )
                    )
                )
                watchBanner(banner, onNavAction)
            }

            BannerType.SHARE -> {
                val url = when (buttonPosition) {
                    BannerButtonPositionType.BUTTON1 -> {
                        button1.shareUrl
                    }

                    BannerButtonPositionType.BUTTON2 -> {
                        button2?.shareUrl
                    }
                }
                // A missing share URL is logged as an empty string and is also passed as "" to the
                // share dialog.
                analytics.logAnalytic(
                    AnalyticEvent(
                        "Share Banner Tapped",
                        AnalyticsScopeLevel.BUSINESS,
                        mapOf(
                            "Carousel Position" to carouselPositionAnalyticsValue,
                            "Language" to languageCode.value,
                            "Name" to itemName,
                            "Share URL" to (url ?: ""),
                        )
                    )
                )
                // Share text is always read from button 1, even for a button 2 tap. Without share
                // text no dialog opens, although the event has already been logged.
                val shareText = button1.shareText
                if (shareText != null) {
                    val intent = shareUtil.createShareDialogForContentSnippetIntent(application, url ?: "", text = shareText)
                    onNavAction(NavAction.NavigateIntent(intent))
                }
            }

            BannerType.OPEN_IN_BROWSER -> {
                val url = when (buttonPosition) {
                    // The button's own URL is tried first, then the banner-level URL for that
                    // button.
                    BannerButtonPositionType.BUTTON1 -> button1.url ?: banner.button1Url
                    BannerButtonPositionType.BUTTON2 -> (button2?.url ?: banner.button2Url)
                }
                // A missing or blank URL ends the tap without logging or navigation.
                if (url.isNullOrBlank()) return
                analytics.logAnalytic(
                    AnalyticEvent(
                        "Link Banner Tapped",
                        AnalyticsScopeLevel.BUSINESS,
                        mapOf(
                            "Carousel Position" to carouselPositionAnalyticsValue,
                            "Language" to languageCode.value,
                            "Name" to itemName,
                            "URL" to url,
                        )
                    )
                )
                val uriIntent = externalIntents.showUriIntent(url)
                onNavAction(NavAction.NavigateIntent(uriIntent))
            }

            else -> Unit
        }
    }

    suspend fun shouldShowBanner(banner: Banner): Boolean {
        // The custom instant is used only in dev mode with the custom-date setting on. If that
        // flow emits nothing or null, the real current time is used.
        val showBannerAt: Instant = if (GLConfig.devMode) {
            if (devSettingsRepository.bannerEnableCustomDateFlow.firstOrNull() == true) {
                devSettingsRepository.bannerCustomInstantFlow.firstOrNull() ?: Clock.System.now()
            } else {
                Clock.System.now()
            }
        } else {
            Clock.System.now()
        }

        // Both comparisons are strict, so a banner is hidden at exactly its start or end instant
        // and shown only strictly between them.
        return Banner.convertToInstant(
            banner.bannerStartDateTime,
            banner.bannerStartTimeZoneId
        ) < showBannerAt &&
                Banner.convertToInstant(
                    banner.bannerEndDateTime,
                    banner.bannerEndTimeZoneId
                ) > showBannerAt
    }

    suspend fun watchBanner(
        banner: Banner,
        onNavAction: (NavAction) -> Unit,
    ) {
        // Without a usable network the tap is silently ignored. No intent is built and no playback
        // is queued.
        if (!glNetworkUtil.isNetworkUsable(false)) return
        onNavAction(
            NavAction.NavigateIntent(
                getWatchEventIntent(banner)
            )
        )
    }

    /**
     * Describes one tap: the banner, its zero-based carousel index, and which of its two buttons
     * was pressed.
     */
    data class BannerClickInfo(
        val banner: Banner,
        val carouselPosition: Int,
        val buttonPositionType: BannerButtonPositionType
    )
}
