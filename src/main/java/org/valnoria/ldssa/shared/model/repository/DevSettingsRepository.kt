package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import org.valnoria.ldssa.shared.model.datastore.DevPreferenceDataSource

/**
 * Exposes each developer preference as a read-only flow, built once when the repository is
 * created. Writes go through the DevSettingsRepositorySet* classes, which reach
 * devPreferenceDataSource directly.
 */
class DevSettingsRepository(
    val devPreferenceDataSource: DevPreferenceDataSource,
    val appScope: CoroutineScope,
) {
    val developerModeFlow = devPreferenceDataSource.developerModePref.protocols
    val developerModeLiteFlow = devPreferenceDataSource.developerModeLitePref.protocols
    val forceLocalLeaderCatalogVersionFlow =
        devPreferenceDataSource.forceLocalLeaderCatalogVersionPref.protocols
    val forceNoRolesFlow = devPreferenceDataSource.forceNoRolesPref.protocols
    val force0TokenFlow =
        devPreferenceDataSource.force0TokenPref.protocols
    val languageListVersionFlow = devPreferenceDataSource.languageListVersionPref.protocols
    val stylesVersionFlow =
        devPreferenceDataSource.stylesVersionPref.protocols
    val fontsVersionFlow = devPreferenceDataSource.fontsVersionPref.protocols
    val forceWorkManagerMinIntervalFlow =
        devPreferenceDataSource.forceWorkManagerMinIntervalPref.protocols
    val titleMaxCharactersFlow = devPreferenceDataSource.titleMaxCharactersPref.protocols
    val documentMaxCharactersFlow = devPreferenceDataSource.documentMaxCharactersPref.protocols
    val contentServerTypeFlow = devPreferenceDataSource.contentServerTypePref.protocols
    val madServerTypeFlow = devPreferenceDataSource.madServerTypePref.protocols
    val annotationServerTypeFlow = devPreferenceDataSource.annotationServerTypePref.protocols
    val unitProgramServerTypeFlow = devPreferenceDataSource.unitProgramServerTypePref.protocols
    val patriarchalBlessingServerTypeFlow = devPreferenceDataSource.patriarchalBlessingServerTypePref.protocols
    val bannerServerTypeFlow = devPreferenceDataSource.bannerServerTypePref.protocols
    val bannerEnableCustomDateFlow = devPreferenceDataSource.bannerEnableCustomDatePref.protocols
    /**
     * Read via .flow, not .protocols, because the date and time are nullable.
     * bannerCustomInstantFlow below combines the two. A null date gives a null instant. A null
     * time falls back to midnight. For example, a stored date with no time becomes 00:00 of that
     * date in the device's current system time zone.
     */
    val bannerCustomDateFlow = devPreferenceDataSource.bannerCustomDatePref.flow
    val bannerCustomTimeFlow = devPreferenceDataSource.bannerCustomTimePref.flow
    // Custom banner date and time combined into a single instant
    val bannerCustomInstantFlow =
        bannerCustomDateFlow.combine(bannerCustomTimeFlow) { date, time ->
            date?.atTime(time ?: LocalTime(0, 0))
                ?.toInstant(TimeZone.currentSystemDefault())
        }
    val bannerUseSmallerCardsFlow = devPreferenceDataSource.bannerUseSmallerCardsPref.protocols
    /**
     * The enable flag and the custom date are stored separately. Turning the flag off leaves the
     * stored date as it is.
     */
    val comeFollowMeCardEnableCustomDateFlow = devPreferenceDataSource.comeFollowMeCardEnableCustomDatePref.protocols
    val comeFollowMeCardCustomDateFlow = devPreferenceDataSource.comeFollowMeCardCustomDatePref.flow
    val featuredStudyPlansServerTypeFlow = devPreferenceDataSource.featuredStudyPlansServerTypePref.protocols
    val bannerEventsNotificationAlarmIdsFlow = devPreferenceDataSource.bannerEventsNotificationAlarmIdsPref.protocols
    val lastDbMigrationMessageFlow = devPreferenceDataSource.lastDbMigrationMessagePref.protocols
    /**
     * The property name differs from the preference it reads.
     * DevSettingsRepositorySetForce0TokenAsync.setWatchEventLiveStream writes that preference.
     */
    val watchBannerLiveStreamFlow = devPreferenceDataSource.watchEventLiveStreamPref.protocols
    val lastDownloadedVideoUrlFlow = devPreferenceDataSource.lastDownloadedVideoUrlPref.protocols
    val forceContentChangeEnvironmentFlow = devPreferenceDataSource.forceContentChangeEnvironmentPref.protocols
    val prototypeTypeFlow = devPreferenceDataSource.prototypeTypePref.protocols
    /**
     * Reads forceSearchQueryLimitPref. The value is written as a String by
     * DevSettingsRepositorySetFontsVersionAsync.setForceSearchQueryLimit.
     */
    val searchQueryLimitFlow = devPreferenceDataSource.forceSearchQueryLimitPref.protocols
    val searchServerTypeFlow = devPreferenceDataSource.searchServerTypePref.protocols
    val searchSpellCheckEnabledFlow = devPreferenceDataSource.searchSpellCheckEnabledPref.protocols
    val annotationSyncEnabledFlow = devPreferenceDataSource.annotationSyncEnabledPref.protocols
    val debugAnalyticsInLogcatEnabledFlow = devPreferenceDataSource.debugAnalyticsInLogcatEnabledPref.protocols
    val disableContentCssFlow = devPreferenceDataSource.disableContentCssPref.protocols
    val enableUpsProxyFlow = devPreferenceDataSource.enableUpsProxyPref.protocols
    val enableHomeScreenCardsAlwaysFlow = devPreferenceDataSource.enableHomeScreenCardsAlwaysPref.protocols
    val upsUseCmisIdForProxyFlow = devPreferenceDataSource.upsUseCmisIdForProxy.protocols
    val upsUseFakeUnitNameFlow = devPreferenceDataSource.upsUseFakeUnitName.protocols
    val upsTestUnitFlow = devPreferenceDataSource.upsTestUnitIdPref.protocols
    val upsTestCallingFlow = devPreferenceDataSource.upsTestCallingPref.protocols
    val upsTestCmisIdFlow = devPreferenceDataSource.upsTestCmisId.protocols
    val fakeFirestoreSyncEnabledFlow = devPreferenceDataSource.fakeFirestoreSyncEnabled.protocols
    val enableExtraThemesFlow = devPreferenceDataSource.enableExtraThemesPref.protocols
    val forceEnableAiSearchAssistantFlow = devPreferenceDataSource.forceEnableAiSearchAssistantPref.protocols
    val enablePatriarchalBlessingTestingFlow = devPreferenceDataSource.enablePatriarchalBlessingTestingPref.protocols
    val patriarchalBlessingTestTypeFlow = devPreferenceDataSource.patriarchalBlessingTestTypePref.protocols
    val patriarchalBlessingStatusTestTypeFlow = devPreferenceDataSource.patriarchalBlessingStatusTestTypePref.protocols
    val verticalRelatedContentEnabledFlow = devPreferenceDataSource.verticalRelatedContentEnabledPref.protocols
    /**
     * bannerCustomInstantFlow does not read this flag or the matching banner flag. Callers must
     * check the enable flag themselves before using the custom date.
     */
    val imageOfTheWeekEnableCustomDateFlow = devPreferenceDataSource.imageOfTheWeekEnableCustomDatePref.protocols
    val imageOfTheWeekCustomDateFlow = devPreferenceDataSource.imageOfTheWeekCustomDatePref.flow
}
