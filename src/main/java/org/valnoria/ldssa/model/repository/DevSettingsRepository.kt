/*
 * Decides whether developer mode is on and exposes the developer preferences as flows. The class
 * reads each setting from DevPreferenceDataSource and passes its flow through unchanged. The one
 * derived flow joins the custom banner date and time into an Instant. checkDevModeAsync asks a
 * separate installed package for a JSON DevInfoDto through a content provider and writes the
 * result into the developer-mode preferences and GLConfig.devMode. Writes run as jobs launched on
 * appScope with ioDispatcher, so they can finish after the caller that started them has gone.
 */
package org.valnoria.ldssa.model.repository

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

import java.time.Instant
import java.time.ZoneId

import co.touchlab.kermit.Logger

import org.valnoria.dev.library.DevInfoDto
import org.valnoria.dev.library.MobileDevUtil
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.datastore.DevPreferenceDataSource
import org.valnoria.ldssa.model.prefs.model.AnnotationServerType

/**
 * The application supplies the PackageManager and ContentResolver used by the developer-mode
 * check. The scope and dispatcher passed in run every write that this class launches.
 */
class DevSettingsRepository(
    private val application: Application,
    private val devPreferenceDataSource: DevPreferenceDataSource,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {

    // DataStore Preferences
    val developerModeFlow = devPreferenceDataSource.developerModePref.flow
    /**
     * checkDevModeAsync sets this lite flag to true only when full developer mode is enabled, and
     * it never sets the flag back to false.
     */
    val developerModeLiteFlow = devPreferenceDataSource.developerModeLitePref.flow

    /**
     * Returns the launched Job. The order of steps matters: the package check comes first so the
     * provider is queried only when the package is installed. A missing package, an empty cursor
     * or any read or parse failure leaves devInfo null, and that turns full developer mode off.
     */
    fun checkDevModeAsync() = appScope.launch(ioDispatcher) {
        val contentResolver = application.contentResolver
        var devInfo: DevInfoDto? = null

        var devPackageInfo: PackageInfo? = null
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed. The
            // empty catch below turns that case into a null result.
            devPackageInfo = application.packageManager.getPackageInfo("org.valnoria.dev", 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        if (devPackageInfo == null) {
            Log.w("MobileDevUtil", "MobileDev not installed")
        } else {
            try {
                // The selection argument carries this app's package name, with no projection and
                // no sort order. use closes the cursor even if decoding throws. A null cursor
                // makes devInfo null through the safe call.
                devInfo = contentResolver.query(MobileDevUtil.DATA_QUERY_URI, null, "org.valnoria.ldssa", null, null)?.use {
                    if (it.count > 0 && it.moveToFirst()) {
                        // Only the first column of the first row is read, as a JSON string. A null
                        // value there makes !! throw, and the catch below handles it, so devInfo
                        // stays null.
                        MobileDevUtil.json.decodeFromString<DevInfoDto>(it.getString(0)!!)
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                Log.e("MobileDevUtil", "Failed to Read MobileDev DevInfoDto", e)
            }
        }

        // In this branch only developerModePref is cleared. The lite preference and
        // GLConfig.devMode keep whatever values they already had.
        if (devInfo == null) {
            devPreferenceDataSource.developerModePref.setValue(false)
        } else {
            Logger.i { "devMode: [${devInfo.devModeEnabled}]  expire: [${Instant.ofEpochMilli(devInfo.expireTs)}]" }
            // The expiry check is inclusive. With expireTs = 1000, a current time of 1000 gives
            // enabled and 1001 gives disabled. devModeEnabled = false gives disabled whatever the
            // time.
            val enabled = devInfo.devModeEnabled && System.currentTimeMillis() <= devInfo.expireTs
            devPreferenceDataSource.developerModePref.setValue(enabled)
            // This sets a global value so code that reads GLConfig directly sees the same decision
            // as the preference.
            GLConfig.devMode = enabled
            if (enabled) {
                devPreferenceDataSource.developerModeLitePref.setValue(true)
            }
        }
    }

    /**
     * The flows from here down expose the stored preference flows unchanged, with no default value
     * or mapping added.
     */
    val forceLocalLeaderCatalogVersionFlow = devPreferenceDataSource.forceLocalLeaderCatalogVersionPref.flow
    val forceNoRolesFlow = devPreferenceDataSource.forceNoRolesPref.flow
    val force0TokenFlow = devPreferenceDataSource.force0TokenPref.flow
    val languageListVersionFlow = devPreferenceDataSource.languageListVersionPref.flow
    val stylesVersionFlow = devPreferenceDataSource.stylesVersionPref.flow
    val fontsVersionFlow = devPreferenceDataSource.fontsVersionPref.flow
    val forceWorkManagerMinIntervalFlow = devPreferenceDataSource.forceWorkManagerMinIntervalPref.flow
    val titleMaxCharactersFlow = devPreferenceDataSource.titleMaxCharactersPref.flow
    val documentMaxCharactersFlow = devPreferenceDataSource.documentMaxCharactersPref.flow
    val contentServerTypeFlow = devPreferenceDataSource.contentServerTypePref.flow
    val madServerTypeFlow = devPreferenceDataSource.madServerTypePref.flow
    val annotationServerTypeFlow = devPreferenceDataSource.annotationServerTypePref.flow
    val unitProgramServerTypeFlow = devPreferenceDataSource.unitProgramServerTypePref.flow
    val patriarchalBlessingServerTypeFlow = devPreferenceDataSource.patriarchalBlessingServerTypePref.flow
    val bannerServerTypeFlow = devPreferenceDataSource.bannerServerTypePref.flow
    val bannerEnableCustomDateFlow = devPreferenceDataSource.bannerEnableCustomDatePref.flow
    val bannerCustomDateFlow = devPreferenceDataSource.bannerCustomDatePref.flow
    val bannerCustomTimeFlow = devPreferenceDataSource.bannerCustomTimePref.flow

    // Custom banner date and time joined into a single instant (null until both are set)
    val bannerCustomInstantFlow =
        combine(
            devPreferenceDataSource.bannerCustomDatePref.flow,
            devPreferenceDataSource.bannerCustomTimePref.flow,
        ) { date, time ->
            date to time
        }.map { (date, time) ->
            if (date != null && time != null) date.atTime(time).atZone(ZoneId.systemDefault()).toInstant() else null
        }
    /**
     * Unlike bannerCustomInstantFlow above, this flow and the ones after it are not combined with
     * anything.
     */
    val bannerUseSmallerCardsFlow = devPreferenceDataSource.bannerUseSmallerCardsPref.flow
    val comeFollowMeCardEnableCustomDateFlow = devPreferenceDataSource.comeFollowMeCardEnableCustomDatePref.flow
    val comeFollowMeCardCustomDateFlow = devPreferenceDataSource.comeFollowMeCardCustomDatePref.flow
    val featuredStudyPlansServerTypeFlow = devPreferenceDataSource.featuredStudyPlansServerTypePref.flow
    val bannerEventsNotificationAlarmIdsFlow = devPreferenceDataSource.bannerEventsNotificationAlarmIdsPref.flow
    val lastDbMigrationMessageFlow = devPreferenceDataSource.lastDbMigrationMessagePref.flow
    val watchBannerLiveStreamFlow = devPreferenceDataSource.watchEventLiveStreamPref.flow
    val lastDownloadedVideoUrlFlow = devPreferenceDataSource.lastDownloadedVideoUrlPref.flow
    val forceContentChangeEnvironmentFlow = devPreferenceDataSource.forceContentChangeEnvironmentPref.flow

    val prototypeTypeFlow = devPreferenceDataSource.prototypeTypePref.flow

    // Search
    val searchQueryLimitFlow = devPreferenceDataSource.forceSearchQueryLimitPref.flow
    /**
     * This one is private, so no caller outside this class can reach it.
     */
    private val selectedSearchRankIdFlow = devPreferenceDataSource.selectedSearchRankIdPref.flow
    val searchServerTypeFlow = devPreferenceDataSource.searchServerTypePref.flow
    val searchSpellCheckEnabledFlow = devPreferenceDataSource.searchSpellCheckEnabledPref.flow

    // Test
    val annotationSyncEnabledFlow = devPreferenceDataSource.annotationSyncEnabledPref.flow
    val debugAnalyticsInLogcatEnabledFlow = devPreferenceDataSource.debugAnalyticsInLogcatEnabledPref.flow
    val disableContentCssFlow = devPreferenceDataSource.disableContentCssPref.flow
    val enableUpsProxyFlow = devPreferenceDataSource.enableUpsProxyPref.flow
    val enableHomeScreenCardsAlwaysFlow = devPreferenceDataSource.enableHomeScreenCardsAlwaysPref.flow
    val upsUseCmisIdForProxyFlow = devPreferenceDataSource.upsUseCmisIdForProxy.flow
    val upsUseFakeUnitNameFlow = devPreferenceDataSource.upsUseFakeUnitName.flow
    val upsTestUnitFlow = devPreferenceDataSource.upsTestUnitIdPref.flow
    val upsTestCallingFlow = devPreferenceDataSource.upsTestCallingPref.flow
    val upsTestCmisIdFlow = devPreferenceDataSource.upsTestCmisId.flow
    val fakeFirestoreSyncEnabledFlow = devPreferenceDataSource.fakeFirestoreSyncEnabled.flow

    val enableExtraThemesFlow = devPreferenceDataSource.enableExtraThemesPref.flow
    val forceEnableAiSearchAssistantFlow = devPreferenceDataSource.forceEnableAiSearchAssistantPref.flow
    val enablePatriarchalBlessingTestingFlow = devPreferenceDataSource.enablePatriarchalBlessingTestingPref.flow
    val patriarchalBlessingTestTypeFlow = devPreferenceDataSource.patriarchalBlessingTestTypePref.flow
    val patriarchalBlessingStatusTestTypeFlow = devPreferenceDataSource.patriarchalBlessingStatusTestTypePref.flow
    /**
     * Returns the Job. The write runs on appScope, so cancelling the caller's own scope does not
     * cancel it.
     */
    fun setAnnotationServerTypeAsync(value: AnnotationServerType) = appScope.launch(ioDispatcher) {
        devPreferenceDataSource.annotationServerTypePref.setValue(value)
    }

    /**
     * Same pattern as the setter above: a fire-and-forget write on ioDispatcher that returns the
     * launched Job.
     */
    fun setAnnotationSyncEnabledAsync(value : Boolean) = appScope.launch(ioDispatcher) {
        devPreferenceDataSource.annotationSyncEnabledPref.setValue(
            value
        )
    }
}
