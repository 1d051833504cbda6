/*
 * Builds the UI state for the home screen's image of the week card. The displayed data recombines
 * whenever either dev setting for a custom date changes, and each time asks the repository for the
 * card data of the date that getDate picks. Click handlers call getDate with no arguments, which
 * reads the current settings once, then look up that date's asset id and navigate, set a wallpaper
 * or share. Hiding disables the card before logging, and all launched work runs in the caller's
 * scope.
 */
package org.valnoria.ldssa.ux.home.cards.imageoftheweek

import android.app.Application
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.util.GLBitmapFileUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute

class GetImageOfTheWeekCardUiStateUseCase(
    private val application: Application,
    private val devSettingsRepository: DevSettingsRepository,
    private val homeScreenRepository: HomeScreenRepository,
    private val imageOfTheWeekRepository: ImageOfTheWeekRepository,
    private val externalIntents: ExternalIntents,
    private val analyticsUtil: AnalyticsUtil,
    private val glBitmapFileUtil: GLBitmapFileUtil,
) {

    operator fun invoke(
        scope: CoroutineScope,
        locale: LocaleIso3?,
        navigate: (NavAction) -> Unit,
    ): ImageOfTheWeekCardUiState {
        // The first value is the custom-date switch, passed as imageOfTheWeekCardDisabled; with
        // dev mode on, the switch true and a date set, the card shows data for that date, and
        // otherwise for today.
        val imageOfTheWeekCardUiDataFlow = combine(
            devSettingsRepository.imageOfTheWeekEnableCustomDateFlow,
            devSettingsRepository.imageOfTheWeekCustomDateFlow,
        ) { imageOfTheWeekCardDisabled: Boolean, customServingDate: LocalDate? ->
            imageOfTheWeekRepository.getImageOfTheWeekCardUiData(getDate(imageOfTheWeekCardDisabled, customServingDate))
        }

        return ImageOfTheWeekCardUiState(
            imageOfTheWeekCardUiDataFlow = imageOfTheWeekCardUiDataFlow.stateInDefault(scope, null),
            onClick = {
                scope.launch {
                    // Resolves the same date the card shows from the settings' current values; if
                    // no asset exists for that date, the click does nothing.
                    imageOfTheWeekRepository.getImageAssetIdByDate(getDate(null, null))
                        ?.let { assetId ->
                            navigate(NavAction.Navigate(NavRoute("imageOfTheWeekDetails/${assetId.value}")))
                        }
                }
            },
            onSetWallpaperClick = {
                scope.launch {
                    imageOfTheWeekRepository.getImageAssetIdByDate(getDate(null, null))
                        ?.let { assetId ->
                            val imageUrl = fullImageUrl(assetId)
                            val imageLoader = SingletonImageLoader.get(application)
                            // software bitmap is needed so it can be compressed to a file
                            val request = ImageRequest.Builder(application)
                                .data(imageUrl)
                                .allowHardware(false)
                                .target { image ->
                                    val compressedFile = glBitmapFileUtil.compressBitmap(image = image.toBitmap(), fileName = "backgroundImage")

                                    // Runs only after a successful load: the bitmap is compressed
                                    // to a file named backgroundImage, and that file's URI is
                                    // handed to a set-as intent.
                                    externalIntents.shareAsSetAs(application, glBitmapFileUtil.getUri(compressedFile = compressedFile))
                                }
                                .build()
                            // enqueue returns at once, so the coroutine ends before the image has
                            // loaded.
                            imageLoader.enqueue(request)
                        }
                }
            },
            onShareClick = {
                scope.launch {
                    imageOfTheWeekRepository.getImageAssetIdByDate(getDate(null, null))
                        ?.let { assetId ->
                            navigate(NavAction.Navigate(NavRoute("shareImage/${assetId.value}")))
                        }
                }
            },
            onViewRecentClick = {
                locale?.let { navigate(NavAction.Navigate(NavRoute("recentImages/locale/${it.value}"))) }
            },
            onHideClick = {
                // The card is disabled before the removal is logged.
                scope.launch {
                    homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
                    analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
                }
            },
            onDevSettingsClick = {
                navigate(NavAction.Navigate(DevOtherSettingsRoute.devImageOfTheWeekSettings.createRoute()))
            },
        )
    }

    /**
     * In dev mode a custom date may replace today's date.
     */
    private suspend fun getDate(imageOfTheWeekCardDisabled: Boolean?, customServingDate: LocalDate?): LocalDate {
        // Both settings are read once from their flows, so a call with null arguments still
        // honours a custom date saved in dev settings.
        val imageOfTheWeekEnableCustomDate = devSettingsRepository.imageOfTheWeekEnableCustomDateFlow.first()
        val customDate = devSettingsRepository.imageOfTheWeekCustomDateFlow.first()

        // Outside dev mode every call yields today's date in the device's time zone, whatever the
        // settings hold.
        return when {
            // The arguments win only when both are given and the switch argument is true; the
            // combine passes the same two settings, so both branches give the same date there.
            GLConfig.devMode && imageOfTheWeekCardDisabled == true && customServingDate != null -> customServingDate
            GLConfig.devMode && imageOfTheWeekEnableCustomDate && customDate != null -> customDate
            else -> Clock.System.todayIn(TimeZone.currentSystemDefault())
        }
    }

    /**
     * fullImageUrl takes the ldssa.server.image.media system property as its base when it is set,
     * and a fixed base otherwise, then appends the asset id and a fixed path to the full-size
     * webp.
     */
    companion object {
        /**
         * The card type that hiding turns off and logs as removed.
         */
        val HOME_SCREEN_ITEM_TYPE: HomeScreenItemType = HomeScreenItemType.IMAGE_OF_THE_WEEK

        /** The address of the image's full picture, which Set as wallpaper loads. */
        fun fullImageUrl(assetId: ImageAssetId): String =
            "${System.getProperty("ldssa.server.image.media") ?: "https://media.example/imgs"}/${assetId.value}/full/max/0/default.webp"
    }
}
