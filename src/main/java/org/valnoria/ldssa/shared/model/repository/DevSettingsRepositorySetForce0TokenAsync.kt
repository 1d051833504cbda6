/*
 * Wraps one Boolean and stores it in the developer flag picked by the called method. Each method
 * is a single setValue call on devPreferenceDataSource. Nothing is cached, so one instance can
 * write the same value to several flags.
 */
package org.valnoria.ldssa.shared.model.repository

/**
 * The value is fixed at construction, so writing a different value needs a new instance.
 */
class DevSettingsRepositorySetForce0TokenAsync(
    private val repository: DevSettingsRepository,
    private val value: Boolean,
) {
    /**
     * DevSettingsRepository also writes force0TokenPref directly in setForce0TokenAsync, so this
     * method and that one store to the same preference.
     */
    suspend fun setForce0Token() =
        repository.devPreferenceDataSource.force0TokenPref.setValue(value)

    suspend fun setAnnotationSyncEnabled() =
        repository.devPreferenceDataSource.annotationSyncEnabledPref.setValue(value)

    suspend fun setBannerEnableCustomDate() =
        repository.devPreferenceDataSource.bannerEnableCustomDatePref.setValue(value)

    suspend fun setBannerUseSmallerCards() =
        repository.devPreferenceDataSource.bannerUseSmallerCardsPref.setValue(value)

    suspend fun setComeFollowMeCardEnableCustomDate() =
        repository.devPreferenceDataSource.comeFollowMeCardEnableCustomDatePref.setValue(value)

    suspend fun setDebugAnalyticsInLogcatEnabled() =
        repository.devPreferenceDataSource.debugAnalyticsInLogcatEnabledPref.setValue(value)

    suspend fun setDeveloperModeLite() =
        repository.devPreferenceDataSource.developerModeLitePref.setValue(value)

    suspend fun setDisableContentCss() =
        repository.devPreferenceDataSource.disableContentCssPref.setValue(value)

    suspend fun setEnableExtraThemes() =
        repository.devPreferenceDataSource.enableExtraThemesPref.setValue(value)

    suspend fun setEnableUpsProxy() =
        repository.devPreferenceDataSource.enableUpsProxyPref.setValue(value)

    /**
     * Writes the same preference as DevSettingsRepository.setFakeFirestoreSyncEnabled, which
     * suspends on the same setValue call.
     */
    suspend fun setFakeFirestoreSyncEnabled() =
        repository.devPreferenceDataSource.fakeFirestoreSyncEnabled.setValue(value)

    suspend fun setForceEnableAiSearchAssistant() =
        repository.devPreferenceDataSource.forceEnableAiSearchAssistantPref.setValue(value)

    suspend fun setForceNoRoles() =
        repository.devPreferenceDataSource.forceNoRolesPref.setValue(value)

    suspend fun setEnableHomeScreenCardsAlways() =
        repository.devPreferenceDataSource.enableHomeScreenCardsAlwaysPref.setValue(value)

    suspend fun setImageOfTheWeekEnableCustomDate() =
        repository.devPreferenceDataSource.imageOfTheWeekEnableCustomDatePref.setValue(value)

    /**
     * enablePatriarchalBlessingTestingPref and verticalRelatedContentEnabledPref are also written
     * by launched setters in DevSettingsRepository.
     */
    suspend fun setEnablePatriarchalBlessingTesting() =
        repository.devPreferenceDataSource.enablePatriarchalBlessingTestingPref.setValue(value)

    suspend fun setSearchSpellCheckEnabled() =
        repository.devPreferenceDataSource.searchSpellCheckEnabledPref.setValue(value)

    /**
     * upsUseCmisIdForProxy and upsUseFakeUnitName have no Pref suffix in the data source but are
     * written the same way.
     */
    suspend fun setUpsUseCmisIdForProxy() =
        repository.devPreferenceDataSource.upsUseCmisIdForProxy.setValue(value)

    suspend fun setUpsUseFakeUnitName() =
        repository.devPreferenceDataSource.upsUseFakeUnitName.setValue(value)

    suspend fun setVerticalRelatedContentEnabled() =
        repository.devPreferenceDataSource.verticalRelatedContentEnabledPref.setValue(value)

    /**
     * Writes watchEventLiveStreamPref, which DevSettingsRepository reads as
     * watchBannerLiveStreamFlow.
     */
    suspend fun setWatchEventLiveStream() =
        repository.devPreferenceDataSource.watchEventLiveStreamPref.setValue(value)
}
