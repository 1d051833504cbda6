/*
 * Wraps one String and writes it into the preference that the called method targets. The same
 * instance can write that value to several preferences in turn. DevSettingsRepository uses it for
 * the fonts, styles, language list and leader catalog versions.
 */
package org.valnoria.ldssa.shared.model.repository

class DevSettingsRepositorySetFontsVersionAsync(
    private val repository: DevSettingsRepository,
    private val value: String,
) {
    suspend fun setFontsVersion() =
        repository.devPreferenceDataSource.fontsVersionPref.setValue(value)

    /**
     * The alarm ids setter, the max-character setters and the search limit setter below also take
     * this String as is, with no parsing here.
     */
    suspend fun setBannerEventsNotificationAlarmIds() =
        repository.devPreferenceDataSource.bannerEventsNotificationAlarmIdsPref.setValue(value)

    suspend fun setDocumentMaxCharacters() =
        repository.devPreferenceDataSource.documentMaxCharactersPref.setValue(value)

    suspend fun setForceLocalLeaderCatalogVersion() =
        repository.devPreferenceDataSource.forceLocalLeaderCatalogVersionPref.setValue(value)

    suspend fun setLanguageListVersion() =
        repository.devPreferenceDataSource.languageListVersionPref.setValue(value)

    suspend fun setLastDownloadedVideoUrl() =
        repository.devPreferenceDataSource.lastDownloadedVideoUrlPref.setValue(value)

    suspend fun setForceSearchQueryLimit() =
        repository.devPreferenceDataSource.forceSearchQueryLimitPref.setValue(value)

    suspend fun setStylesVersion() =
        repository.devPreferenceDataSource.stylesVersionPref.setValue(value)

    suspend fun setTitleMaxCharacters() =
        repository.devPreferenceDataSource.titleMaxCharactersPref.setValue(value)

    suspend fun setUpsTestCmisId() =
        repository.devPreferenceDataSource.upsTestCmisId.setValue(value)
}
