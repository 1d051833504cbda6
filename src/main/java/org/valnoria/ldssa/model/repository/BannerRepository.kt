/*
 * Builds the app's Banner objects from the banner database and uses them for alarms and start
 * notifications. Each banner row is joined with its text and buttons for one locale and with its
 * collection uris. For content banners, a catalog lookup decides whether the item can be opened in
 * the app. The single lookup and the home page flow both go through bannerEntityToFullBanner, so a
 * banner with no text in the locale is left out of both. A separate database records which banners
 * have already shown a start notification, so each one is shown only once.
 */
package org.valnoria.ldssa.model.repository

import android.app.Application
import co.touchlab.kermit.Logger
import java.net.URI
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerDaoImplLambda0
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.banner.BannerDatabase
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerEntity
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoImplQuery
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.gl.bannernotified.BannerNotified
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.banner.BannerButton
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ui.notification.alarm.BannerEventAlarmUtil
import org.valnoria.ldssa.ui.notification.ui.BannerFeatureNotification
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * Only some of the injected collaborators are used in the code here; ioDispatcher and appScope are
 * public, so callers can launch work on them.
 */
class BannerRepository(
    private val application: Application,
    private val bannerDatabase: BannerDatabase,
    private val bannerEventAlarmUtil: BannerEventAlarmUtil,
    private val languageRepository: LanguageRepository,
    private val catalogRepository: CatalogRepository,
    private val bannerFeatureNotification: BannerFeatureNotification,
    private val glDatabase: GlDatabase,
    private val uriUtil: UriUtil,
    private val bannerUtil: BannerUtil,
    private val startupUtil: StartupUtil,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope
) {

    /**
     * Returns null both when no row has this id and when the row has no text in the device locale.
     */
    suspend fun getBannerByBannerId(bannerId: BannerId): Banner? {
        val bannerDao = bannerDatabase.bannerDao()

        // A missing row short-circuits here, so no locale or text lookup is done.
        return bannerDao.getBanner(bannerId)?.let {
            bannerEntityToFullBanner(it)
        }
    }

    /**
     * The home page banners that have text in [locale], as full banners, again each time the
     * Banner or BannerText table changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun getHomePageBannersFlow(locale: LocaleIso3): Flow<List<Banner>> =
        createFlow(bannerDatabase, false, arrayOf("Banner", "BannerText"), BannerDaoImplLambda0(locale, 0))
            .map { entities -> (entities as List<BannerEntity>).mapNotNull { bannerEntityToFullBanner(it, locale) } }

    /**
     * Cancels the banner event alarms set before and sets one for each stored banner whose event
     * is still ahead. ItemDaoImplQuery 11 is the generated "SELECT * FROM Banner" query.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun resetBannerEventAlarms() {
        // Cancelling comes first, so alarms for banners that were removed or rescheduled do not
        // outlive a reset; createAlarms then receives every stored banner row.
        bannerEventAlarmUtil.cancelAllExistingAlarms()
        bannerEventAlarmUtil.createAlarms(performSuspending(bannerDatabase, true, false, ItemDaoImplQuery(11)) as List<BannerEntity>)
    }

    /**
     * Drops the records of the banners already notified, so their start notifications show again.
     */
    suspend fun deleteAllBannersNotifiedPersisted() {
        // Clears every record, of any age, so the countById check in
        // setupFeatureBannerNotifications passes again for all banners.
        glDatabase.execute("DELETE FROM BannerNotified")
    }

    /**
     * For example, a banner that started at 09:00 in its own zone, checked at 10:00 for the first
     * time, has count 0, so it notifies and is recorded; a later call finds count 1 and skips it.
     */
    private suspend fun setupFeatureBannerNotifications(banners: List<Banner>) {
        banners.forEach { banner ->
            val bannerId = banner.id

            // The comparison is strict, so a banner whose start instant equals now is not notified
            // until a later call; banners without notifyOnBannerStart are never recorded.
            if (banner.notifyOnBannerStart && Banner.convertToInstant(banner.bannerStartDateTime, banner.bannerStartTimeZoneId) < Clock.System.now()) {
                val bannerNotifiedDao = glDatabase.bannerNotifiedDao()
                if (bannerNotifiedDao.countById(bannerId) == 0) {
                    bannerFeatureNotification.showNotification(application, banner)
                    // The record is written only after showNotification returns, so if showing
                    // fails, no record is kept and a later call tries again.
                    bannerNotifiedDao.insert(BannerNotified(bannerId))
                }
            }
        }

        // Drop notification records older than 60 days
        glDatabase.bannerNotifiedDao().deleteOlderThan(Clock.System.now() - 60.days)
    }


    /**
     * Uses the device locale from languageRepository, so the text and buttons follow the device
     * language, not the caller's.
     */
    suspend fun bannerEntityToFullBanner(bannerEntity: BannerEntity): Banner? =
        bannerEntityToFullBanner(bannerEntity, languageRepository.getDeviceLocale())

    suspend fun bannerEntityToFullBanner(bannerEntity: BannerEntity, localeIso3: LocaleIso3): Banner? =
        with (bannerDatabase) {
            // The return leaves the whole function, not just run. In the flow, mapNotNull then
            // drops this banner instead of failing.
            val bannerTextEntity = with(bannerTextDao()) { getBannerText(bannerEntity.id, localeIso3) } ?: run {
                Logger.i("Could not find banner text for bannerId: [${bannerEntity.id}] and lang: [$localeIso3]")
                return null
            }

            // A banner that has text but no first button throws IllegalArgumentException instead
            // of returning null; in getHomePageBannersFlow the exception comes out of the map and
            // ends the flow.
            val bannerButton1Entity = requireNotNull(bannerDatabase.bannerButtonDao().getBannerButton(bannerEntity.id, localeIso3, 1)) {
                "No banner button for bannerId: [${bannerEntity.id}] and lang: [$localeIso3]"
            }

            // The second button is optional; null here gives button2 = null on the Banner.
            val bannerButton2Entity = bannerDatabase.bannerButtonDao().getBannerButton(bannerEntity.id, localeIso3, 2)

            // Collections are looked up by banner id only, not by locale.
            val bannerCollectionEntities = bannerDatabase.bannerCollectionDao().getBannerCollections(bannerEntity.id)

            // The localized button's uri wins; the banner row's button1Uri is used only when the
            // button row has none.
            val buttonUri = bannerButton1Entity.uri ?: bannerEntity.button1Uri
            var itemId: ItemId? = null
            // Only content banners with a usable, non-speaker uri are checked against the catalog
            val isNativeLoaded = if (bannerEntity.type == BannerType.CONTENT && !buttonUri.isNullOrBlank() && !buttonUri.startsWith("/general-conference/speakers")) {
                // For example, "/content/a/b" becomes "/a/b", while "/a/b" passes through
                // unchanged.
                val uri = if (buttonUri.startsWith("/content")) {
                    buttonUri.substringAfter("content", buttonUri)
                } else {
                    buttonUri
                }
                // URI.create throws IllegalArgumentException on a malformed string, which
                // propagates like the missing-button case.
                itemId = uriUtil.findItemIdByUri(
                    localeIso3 = localeIso3,
                    uri = URI.create(uri),
                    showErrorIfNotCataloged = true
                )

                // The collection lookup runs only when no item id was found; the banner is
                // available if either lookup matches.
                itemId != null || catalogRepository.getLibraryCollectionIdByUri(
                    locale = localeIso3,
                    uri = uri
                ) != null
            } else {
                true
            }

            // The button uris and urls at the top level are copied from the banner row. The
            // button1 and button2 objects carry the localized button rows, so the two can differ.
            Banner(
                id = bannerEntity.id,
                name = bannerEntity.name,
                type = bannerEntity.type,
                button2Type = bannerEntity.button2Type,
                showOnHomePage = bannerEntity.showOnHomePage,
                position = bannerEntity.position,
                streamStartDateTime = bannerEntity.streamStartDateTime,
                streamStartTimeZoneId = bannerEntity.streamStartTimeZoneId,
                eventStartDateTime = bannerEntity.eventStartDateTime,
                eventStartTimeZoneId = bannerEntity.eventStartTimeZoneId,
                bannerStartDateTime = bannerEntity.bannerStartDateTime,
                bannerStartTimeZoneId = bannerEntity.bannerStartTimeZoneId,
                bannerEndDateTime = bannerEntity.bannerEndDateTime,
                bannerEndTimeZoneId = bannerEntity.bannerEndTimeZoneId,
                itemUri = bannerEntity.itemUri,
                bannerCollectionUri = bannerCollectionEntities.map { it.collectionUri },
                hlsStreamUrl = bannerEntity.hlsStreamUrl,
                dashStreamUrl = bannerEntity.dashStreamUrl,
                alternativeWatchUrl = bannerEntity.alternativeWatchUrl,
                button1Uri = bannerEntity.button1Uri,
                button1Url = bannerEntity.button1Url,
                button2Uri = bannerEntity.button2Uri,
                button2Url = bannerEntity.button2Url,
                colorTheme = bannerEntity.colorTheme,
                squareImageAssetId = bannerEntity.squareImageAssetId,
                landscapeImageAssetId = bannerEntity.landscapeImageAssetId,
                supertitleText = bannerTextEntity.supertitleText,
                titleText = bannerTextEntity.titleText,
                subtitleText = bannerTextEntity.subtitleText,
                button1 = BannerButton(
                    buttonText = bannerButton1Entity.buttonText,
                    shareText = bannerButton1Entity.shareText,
                    shareUrl = bannerButton1Entity.shareUrl,
                    uri = bannerButton1Entity.uri,
                    url = bannerButton1Entity.url,
                    youTubeId = bannerButton1Entity.youTubeId
                ),
                button2 = bannerButton2Entity?.let {
                    // Built the same way as button1, but from the optional second-button row.
                    BannerButton(
                        buttonText = it.buttonText,
                        shareText = it.shareText,
                        shareUrl = it.shareUrl,
                        uri = it.uri,
                        url = it.url,
                        youTubeId = it.youTubeId
                    )
                },
                androidPackageName = bannerEntity.androidPackageName,
                androidLink = bannerEntity.androidLink,
                itemIsAvailable = isNativeLoaded,
                itemId = itemId
            )
        }
}
