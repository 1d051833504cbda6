/*
 * Lets a developer settings screen post sample banner notifications and reset banner state on
 * demand. Each public suspend method moves its work into the context of the injected application
 * scope. The banner methods build fixed Banner values timed against the current clock and pass
 * them to a banner notification helper. The remaining method clears persisted banner-notification
 * records and then schedules a data update through the work scheduler. No state carries over
 * between calls: each tap reads the clock again and draws new ids, so the same action can be
 * repeated to post fresh notifications.
 */
package org.valnoria.ldssa.ux.settings.dev

import android.app.Application
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.ktor.util.random
import javax.inject.Inject
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.banner.BannerButton
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ui.notification.ui.BannerEventNotification
import org.valnoria.ldssa.ui.notification.ui.BannerFeatureNotification
import org.valnoria.ldssa.ui.notification.ui.EldersQuorumAdminNotification
import org.valnoria.ldssa.ui.notification.ui.EldersQuorumMemberNotification
import org.valnoria.ldssa.ui.notification.ui.HymnsAdminNotification
import org.valnoria.ldssa.ui.notification.ui.NewContentNotification
import org.valnoria.ldssa.ui.notification.ui.PrayerStudyNotification
import org.valnoria.ldssa.ui.notification.ui.ReliefSocietyAdminNotification
import org.valnoria.ldssa.ui.notification.ui.ReliefSocietyMemberNotification
import org.valnoria.ldssa.ui.notification.ui.TipOfTheWeekNotification
import org.valnoria.ldssa.ui.notification.ui.VerseQuoteOfTheDayNotification
import org.valnoria.ldssa.work.WorkScheduler

/**
 * Hilt builds this view model from the graph, supplying the notification helpers, the catalog,
 * language and banner repositories, the work scheduler and an outer coroutine scope. Members
 * marked internal can be reached by other code in the same module, while private ones can be
 * reached only from inside this class. The class keeps no mutable state of its own, so each method
 * gives the same kind of result no matter how often or in what order it is called.
 */
@HiltViewModel
class DevNotificationSettingsViewModel @Inject constructor(
    internal val application: Application,
    internal val verseQuoteOfTheDayNotification: VerseQuoteOfTheDayNotification,
    internal val prayerStudyNotification: PrayerStudyNotification,
    private val newContentNotification: NewContentNotification,
    internal val hymnsAdminNotification: HymnsAdminNotification,
    internal val eldersQuorumAdminNotification: EldersQuorumAdminNotification,
    internal val reliefSocietyAdminNotification: ReliefSocietyAdminNotification,
    internal val eldersQuorumMemberNotification: EldersQuorumMemberNotification,
    internal val reliefSocietyMemberNotification: ReliefSocietyMemberNotification,
    private val bannerEventNotification: BannerEventNotification,
    private val bannerFeatureNotification: BannerFeatureNotification,
    private val tipOfTheWeekNotification: TipOfTheWeekNotification,
    private val catalogRepository: CatalogRepository,
    private val languageRepository: LanguageRepository,
    private val bannerRepository: BannerRepository,
    scheduler: WorkScheduler,
    externalScope: CoroutineScope,
) : ViewModel() {
    /**
     * Kept under a private name so that only this class can queue work through it;
     * performCdnDataUpdate uses it after the banner records have been cleared.
     */
    private val workScheduler: WorkScheduler = scheduler
    /**
     * Every method here runs its body in this scope's context instead of the caller's. withContext
     * merges the given context into the current one, so the block picks up this scope's
     * dispatcher. If that context carries a Job, the block becomes a child of that Job rather than
     * of the calling coroutine. As a result, cancelling the caller does not cancel work already
     * under way inside the block.
     */
    internal val appScope: CoroutineScope = externalScope

    /**
     * Shows one STREAM banner that is currently running. bannerStartDateTime is two days back and
     * bannerEndDateTime is two days ahead, giving a four-day window around now. For example, at 12:00
     * local time the window runs from 12:00 two days earlier to 12:00 two days later.
     * eventStartDateTime is two minutes ahead, 12:02 in that example.
     */
    suspend fun onBannerEventNotificationClick() {
        // Each timestamp below makes its own Clock.System.now() call, in argument order, so the
        // fields come from slightly different instants. For example, if the start reads
        // 12:00:00.000 and the end read happens one millisecond later, bannerStartDateTime is
        // 12:00:00.000 two days back and bannerEndDateTime is 12:00:00.001 two days ahead. The
        // window can therefore run past four days by however long it takes between the reads.
        withContext(appScope.coroutineContext) {
            // The dates are converted with the device's default time zone, while the zone id
            // fields are set separately to "US/Mountain". A device outside that zone will show dates
            // that do not line up with those fields. The banner id comes from a fresh random() value
            // on every call, so repeated taps build banners with different ids.
            bannerEventNotification.showNotification(
                application = application,
                banner = Banner(
                    id = BannerId(random().toString()),
                    name = "STREAM - General Conference April 2022",
                    type = BannerType.STREAM,
                    eventStartDateTime = Clock.System.now().plus(2.minutes).toLocalDateTime(TimeZone.currentSystemDefault()),
                    eventStartTimeZoneId = "US/Mountain",
                    bannerStartDateTime = Clock.System.now().minus(2.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                    bannerStartTimeZoneId = "US/Mountain",
                    bannerEndDateTime = Clock.System.now().plus(2.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                    bannerEndTimeZoneId = "US/Mountain",
                    hlsStreamUrl = "https://media.example/dvr-hls-007.m3u8?start=2022-04-03T09:02:00-06:00&end=2022-04-04T09:02:00-06:00&aws.manifestfilter=audio_language:eng,spa,por,fra,deu,ita,rus,jpn,yue,cmn,kor,ceb,tgl,smo,ton;video_bitrate:3000-5000000;audio_sample_rate:44100-48000;subtitle_language:eng,spa,por",
                    dashStreamUrl = "https://media.example/dvr-dash-007.mpd?start=2022-04-03T09:02:00-06:00&end=2022-04-04T09:02:00-06:00&aws.manifestfilter=audio_language:eng,spa,por,fra,deu,ita,rus,jpn,yue,cmn,kor,ceb,tgl,smo,ton;video_bitrate:3000-5000000;audio_sample_rate:44100-48000;subtitle_language:eng,spa,por",
                    alternativeWatchUrl = "https://www.example/broadcasts",
                    colorTheme = BannerColorThemeType.BLUE_40,
                    squareImageAssetId = ImageAssetId("c0057e7376a69d98942f792214111bbe225767ca"),
                    landscapeImageAssetId = ImageAssetId("c0057e7376a69d98942f792214111bbe225767ca"),
                    supertitleText = null,
                    titleText = "General Conference <Started>",
                    subtitleText = "April 2022",
                    button1 = BannerButton("Watch Now"),
                ),
            )
        }
    }

    /**
     * Posts three feature banners one after another through the same notification: CONTENT, then
     * LINK, then APP. Each gets its own random id. Each uses the same four-day window around now,
     * with eventStartDateTime one day ahead. Only the CONTENT banner sets itemUri, and only the APP
     * banner sets androidPackageName. Every other URL and id field stays null, so each banner carries just the
     * field its type uses.
     */
    suspend fun showBannerFeatureNotifications() {
        // The three showNotification calls sit one after another in a single block, so they are
        // issued in CONTENT, LINK, APP order on appScope's context. Because each Banner reads the
        // clock for itself, the later banners have windows shifted slightly later than the earlier
        // ones. If any call throws, the exception leaves withContext and the banners after it are
        // not posted. Across all three, the square and landscape image fields use the same asset
        // id.
        withContext(appScope.coroutineContext) {
            // Content Banner
            bannerFeatureNotification.showNotification(
                application = application,
                banner = Banner(
                    id = BannerId(random().toString()),
                    name = "CONTENT - Joseph's Dream",
                    type = BannerType.CONTENT,
                    eventStartDateTime = Clock.System.now().plus(1.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                    eventStartTimeZoneId = "US/Mountain",
                    bannerStartDateTime = Clock.System.now().minus(2.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                    bannerStartTimeZoneId = "US/Mountain",
                    bannerEndDateTime = Clock.System.now().plus(2.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                    bannerEndTimeZoneId = "US/Mountain",
                    itemUri = "/content/scriptures/bofm/1-ne/3?id=p7",
                    colorTheme = BannerColorThemeType.BLUE_40,
                    squareImageAssetId = ImageAssetId("c0057e7376a69d98942f792214111bbe225767ca"),
                    landscapeImageAssetId = ImageAssetId("c0057e7376a69d98942f792214111bbe225767ca"),
                    supertitleText = null,
                    titleText = "Joseph's Dream <Content>",
                    subtitleText = "For Kids",
                    button1 = BannerButton("Read Now"),
                ),
            )

            // Link Banner
            bannerFeatureNotification.showNotification(
                application = application,
                banner = Banner(
                    id = BannerId(random().toString()),
                    name = "LINK - Go to BYU",
                    type = BannerType.LINK,
                    eventStartDateTime = Clock.System.now().plus(1.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                    eventStartTimeZoneId = "US/Mountain",
                    bannerStartDateTime = Clock.System.now().minus(2.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                    bannerStartTimeZoneId = "US/Mountain",
                    bannerEndDateTime = Clock.System.now().plus(2.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                    bannerEndTimeZoneId = "US/Mountain",
                    colorTheme = BannerColorThemeType.BLUE_40,
                    squareImageAssetId = ImageAssetId("c0057e7376a69d98942f792214111bbe225767ca"),
                    landscapeImageAssetId = ImageAssetId("c0057e7376a69d98942f792214111bbe225767ca"),
                    supertitleText = null,
                    titleText = "BYU <Link>",
                    subtitleText = "Go to school",
                    button1 = BannerButton("Learn Now"),
                ),
            )

            // App Banner
            bannerFeatureNotification.showNotification(
                application = application,
                banner = Banner(
                    id = BannerId(random().toString()),
                    name = "APP - Gospel for Kids",
                    type = BannerType.APP,
                    eventStartDateTime = Clock.System.now().plus(1.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                    eventStartTimeZoneId = "US/Mountain",
                    bannerStartDateTime = Clock.System.now().minus(2.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                    bannerStartTimeZoneId = "US/Mountain",
                    bannerEndDateTime = Clock.System.now().plus(2.days).toLocalDateTime(TimeZone.currentSystemDefault()),
                    bannerEndTimeZoneId = "US/Mountain",
                    colorTheme = BannerColorThemeType.BLUE_40,
                    squareImageAssetId = ImageAssetId("c0057e7376a69d98942f792214111bbe225767ca"),
                    landscapeImageAssetId = ImageAssetId("c0057e7376a69d98942f792214111bbe225767ca"),
                    supertitleText = null,
                    titleText = "Gospel for Kids <App>",
                    subtitleText = "For Kids",
                    button1 = BannerButton("Open"),
                    androidPackageName = "org.valnoria.gospelforkids",
                ),
            )
        }
    }

    /**
     * Clears the stored banner-notification records and then asks the scheduler for a CDN data
     * update. Both steps run in appScope's context, so where that scope has its own Job, the pair
     * is not tied to the calling coroutine's lifetime.
     */
    suspend fun performCdnDataUpdate() {
        withContext(appScope.coroutineContext) {
            // Runs first, and must return before anything is scheduled, because the two calls run
            // in sequence within the same block. That means any update work queued by the next
            // line is only queued after the delete has returned. If the delete throws, the
            // exception leaves withContext and scheduleCdnDataUpdate is never reached.
            bannerRepository.deleteAllBannersNotifiedPersisted()
            // Called last, once the delete above has returned. If this call throws, the banner
            // records are already gone, because nothing in this method restores them.
            workScheduler.scheduleCdnDataUpdate()
        }
    }
}
