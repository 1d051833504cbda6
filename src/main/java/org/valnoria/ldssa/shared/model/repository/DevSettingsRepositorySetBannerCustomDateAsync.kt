/*
 * Wraps one nullable LocalDate and writes it to the banner, Come Follow Me card or Image of the
 * Week custom-date preference, depending on the method called. A null value goes through to
 * setValue unchanged.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlinx.datetime.LocalDate

class DevSettingsRepositorySetBannerCustomDateAsync(
    private val repository: DevSettingsRepository,
    private val value: LocalDate?,
) {
    suspend fun setBannerCustomDate() =
        repository.devPreferenceDataSource.bannerCustomDatePref.setValue(value)

    suspend fun setComeFollowMeCardCustomDate() =
        repository.devPreferenceDataSource.comeFollowMeCardCustomDatePref.setValue(value)

    suspend fun setImageOfTheWeekCustomDate() =
        repository.devPreferenceDataSource.imageOfTheWeekCustomDatePref.setValue(value)
}
