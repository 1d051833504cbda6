/*
 * Exposes each developer preference in DevPreferenceDataSource as a flow for readers, and offers
 * setters that write some of them back. Reads pass each preference's flow straight through, except
 * bannerCustomInstantFlow, which merges the custom banner date and time. The ...Async setters and
 * setPrototypeType launch their write on appScope and return its Job without waiting.
 * setUpsTestCmisId and setFakeFirestoreSyncEnabled suspend until the write call returns. Four
 * String setters go through DevSettingsRepositorySetFontsVersionAsync, which reaches back into
 * devPreferenceDataSource, so that property has to stay visible to it.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import org.valnoria.ldssa.shared.model.datastore.DevPreferenceDataSource
import org.valnoria.ldssa.shared.model.domain.type.dev.PatriarchalBlessingTestType
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType

/**
 * Holds no state beyond its two constructor values. Each flow property except
 * bannerCustomInstantFlow is the preference's own flow, read once when the instance is built.
 */
class DevSettingsRepository(
    val devPreferenceDataSource: DevPreferenceDataSource,
    val appScope: CoroutineScope,
) {
    val developerModeFlow = devPreferenceDataSource.developerModePref.flow
    val developerModeLiteFlow = devPreferenceDataSource.developerModeLitePref.flow
    val forceLocalLeaderCatalogVersionFlow =
        devPreferenceDataSource.forceLocalLeaderCatalogVersionPref.flow
    val forceNoRolesFlow = devPreferenceDataSource.forceNoRolesPref.flow
    val force0TokenFlow =
        devPreferenceDataSource.force0TokenPref.flow
    val languageListVersionFlow = devPreferenceDataSource.languageListVersionPref.flow
    val stylesVersionFlow =
        devPreferenceDataSource.stylesVersionPref.flow
    val fontsVersionFlow = devPreferenceDataSource.fontsVersionPref.flow
    val forceWorkManagerMinIntervalFlow =
        devPreferenceDataSource.forceWorkManagerMinIntervalPref.flow
    val titleMaxCharactersFlow = devPreferenceDataSource.titleMaxCharactersPref.flow
    val documentMaxCharactersFlow = devPreferenceDataSource.documentMaxCharactersPref.flow
    val contentServerTypeFlow = devPreferenceDataSource.contentServerTypePref.flow
    val madServerTypeFlow = devPreferenceDataSource.madServerTypePref.flow
    val annotationServerTypeFlow = devPreferenceDataSource.annotationServerTypePref.flow
    val unitProgramServerTypeFlow = devPreferenceDataSource.unitProgramServerTypePref.flow
    val patriarchalBlessingServerTypeFlow = devPreferenceDataSource.patriarchalBlessingServerTypePref.flow
    val bannerServerTypeFlow = devPreferenceDataSource.bannerServerTypePref.flow
    val bannerEnableCustomDateFlow = devPreferenceDataSource.bannerEnableCustomDatePref.flow
    /**
     * The date and time are nullable.
     * bannerCustomInstantFlow below combines the two. A null date gives a null instant. A null
     * time falls back to midnight. For example, a stored date with no time becomes 00:00 of that
     * date in the device's current system time zone.
     */
    val bannerCustomDateFlow = devPreferenceDataSource.bannerCustomDatePref.flow
    /**
     * combine waits until both this flow and bannerCustomDateFlow have emitted, then recomputes
     * the instant on each new value from either. The zone is looked up on every recompute, so a
     * changed system zone shows only in later emissions. For example, a date with a stored time of
     * 14:30 gives 14:30 local time on that date, converted to an Instant.
     */
    val bannerCustomTimeFlow = devPreferenceDataSource.bannerCustomTimePref.flow
    // Custom banner date and time combined into a single instant
    val bannerCustomInstantFlow =
        bannerCustomDateFlow.combine(bannerCustomTimeFlow) { date, time ->
            date?.atTime(time ?: LocalTime(0, 0))
                ?.toInstant(TimeZone.currentSystemDefault())
        }
    val bannerUseSmallerCardsFlow = devPreferenceDataSource.bannerUseSmallerCardsPref.flow
    val comeFollowMeCardEnableCustomDateFlow = devPreferenceDataSource.comeFollowMeCardEnableCustomDatePref.flow
    val comeFollowMeCardCustomDateFlow = devPreferenceDataSource.comeFollowMeCardCustomDatePref.flow
    val featuredStudyPlansServerTypeFlow = devPreferenceDataSource.featuredStudyPlansServerTypePref.flow
    val bannerEventsNotificationAlarmIdsFlow = devPreferenceDataSource.bannerEventsNotificationAlarmIdsPref.flow
    val lastDbMigrationMessageFlow = devPreferenceDataSource.lastDbMigrationMessagePref.flow
    /**
     * Named for banners but backed by watchEventLiveStreamPref. Its setter is
     * setWatchEventLiveStream in DevSettingsRepositorySetForce0TokenAsync.
     */
    val watchBannerLiveStreamFlow = devPreferenceDataSource.watchEventLiveStreamPref.flow
    val lastDownloadedVideoUrlFlow = devPreferenceDataSource.lastDownloadedVideoUrlPref.flow
    val forceContentChangeEnvironmentFlow = devPreferenceDataSource.forceContentChangeEnvironmentPref.flow
    val prototypeTypeFlow = devPreferenceDataSource.prototypeTypePref.flow
    /**
     * Backed by forceSearchQueryLimitPref, whose setter is setForceSearchQueryLimit and takes a
     * String.
     */
    val searchQueryLimitFlow = devPreferenceDataSource.forceSearchQueryLimitPref.flow
    val searchServerTypeFlow = devPreferenceDataSource.searchServerTypePref.flow
    val searchSpellCheckEnabledFlow = devPreferenceDataSource.searchSpellCheckEnabledPref.flow
    val annotationSyncEnabledFlow = devPreferenceDataSource.annotationSyncEnabledPref.flow
    val debugAnalyticsInLogcatEnabledFlow = devPreferenceDataSource.debugAnalyticsInLogcatEnabledPref.flow
    val disableContentCssFlow = devPreferenceDataSource.disableContentCssPref.flow
    val enableUpsProxyFlow = devPreferenceDataSource.enableUpsProxyPref.flow
    val enableHomeScreenCardsAlwaysFlow = devPreferenceDataSource.enableHomeScreenCardsAlwaysPref.flow
    val upsUseCmisIdForProxyFlow = devPreferenceDataSource.upsUseCmisIdForProxy.flow
    val upsUseFakeUnitNameFlow = devPreferenceDataSource.upsUseFakeUnitName.flow
    /**
     * Reads upsTestUnitIdPref; the property name drops the Id.
     */
    val upsTestUnitFlow = devPreferenceDataSource.upsTestUnitIdPref.flow
    val upsTestCallingFlow = devPreferenceDataSource.upsTestCallingPref.flow
    val upsTestCmisIdFlow = devPreferenceDataSource.upsTestCmisId.flow
    val fakeFirestoreSyncEnabledFlow = devPreferenceDataSource.fakeFirestoreSyncEnabled.flow
    val enableExtraThemesFlow = devPreferenceDataSource.enableExtraThemesPref.flow
    val forceEnableAiSearchAssistantFlow = devPreferenceDataSource.forceEnableAiSearchAssistantPref.flow
    val enablePatriarchalBlessingTestingFlow = devPreferenceDataSource.enablePatriarchalBlessingTestingPref.flow
    val patriarchalBlessingTestTypeFlow = devPreferenceDataSource.patriarchalBlessingTestTypePref.flow
    val patriarchalBlessingStatusTestTypeFlow = devPreferenceDataSource.patriarchalBlessingStatusTestTypePref.flow
    val verticalRelatedContentEnabledFlow = devPreferenceDataSource.verticalRelatedContentEnabledPref.flow
    val imageOfTheWeekEnableCustomDateFlow = devPreferenceDataSource.imageOfTheWeekEnableCustomDatePref.flow
    val imageOfTheWeekCustomDateFlow = devPreferenceDataSource.imageOfTheWeekCustomDatePref.flow

    /**
     * Each call builds a new DevSettingsRepositorySetFontsVersionAsync around the value and calls
     * one of its setters inside a coroutine on appScope. The returned Job completes once that
     * write returns, and the caller may ignore it or join it.
     */
    fun setFontsVersionAsync(value: String) = appScope.launch { DevSettingsRepositorySetFontsVersionAsync(this@DevSettingsRepository, value).setFontsVersion() }
    /**
     * Uses the same helper class as setFontsVersionAsync but calls a different method, so the
     * value lands in that method's own preference, here stylesVersionPref.
     */
    fun setStylesVersionAsync(value: String) = appScope.launch { DevSettingsRepositorySetFontsVersionAsync(this@DevSettingsRepository, value).setStylesVersion() }
    fun setLanguageListVersionAsync(value: String) = appScope.launch { DevSettingsRepositorySetFontsVersionAsync(this@DevSettingsRepository, value).setLanguageListVersion() }
    fun setForceLocalLeaderCatalogVersionAsync(value: String) = appScope.launch { DevSettingsRepositorySetFontsVersionAsync(this@DevSettingsRepository, value).setForceLocalLeaderCatalogVersion() }
    /**
     * These write straight to the data source with no helper. They are still launched on appScope,
     * so the call returns before the write has run.
     */
    fun setPatriarchalBlessingTestTypeAsync(value: PatriarchalBlessingTestType) = appScope.launch { devPreferenceDataSource.patriarchalBlessingTestTypePref.setValue(value) }
    fun setPatriarchalBlessingStatusTestTypeAsync(value: PatriarchalBlessingStatusType) = appScope.launch { devPreferenceDataSource.patriarchalBlessingStatusTestTypePref.setValue(value) }
    fun setEnablePatriarchalBlessingTestingAsync(value: Boolean) = appScope.launch { devPreferenceDataSource.enablePatriarchalBlessingTestingPref.setValue(value) }
    fun setVerticalRelatedContentEnabledAsync(value: Boolean) = appScope.launch { devPreferenceDataSource.verticalRelatedContentEnabledPref.setValue(value) }
    /**
     * Launches on appScope like the ...Async setters despite its name, and returns a Job instead
     * of waiting.
     */
    fun setPrototypeType(value: PrototypeType) = appScope.launch { devPreferenceDataSource.prototypeTypePref.setValue(value) }
    fun setForce0TokenAsync(value: Boolean) = appScope.launch { devPreferenceDataSource.force0TokenPref.setValue(value) }
    /**
     * These two suspend the caller until setValue returns, so later work can be ordered after the
     * write. The helper class has its own setUpsTestCmisId for the same preference.
     */
    suspend fun setUpsTestCmisId(value: String) = devPreferenceDataSource.upsTestCmisId.setValue(value)
    suspend fun setFakeFirestoreSyncEnabled(value: Boolean) = devPreferenceDataSource.fakeFirestoreSyncEnabled.setValue(value)
}
