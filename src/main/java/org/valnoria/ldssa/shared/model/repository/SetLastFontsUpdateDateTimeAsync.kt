/*
 * Stores one Instant into a timestamp preference picked by classId when the instance is invoked as
 * a suspend function. Selectors 1 and 2 and the fallback write through userPreferenceDataSource,
 * and the others through devicePreferenceDataSource.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlin.time.Instant

internal class SetLastFontsUpdateDateTimeAsync(
    private val repository: SettingsRepository,
    private val dateTime: Instant,
    // Selects which date/time preference receives the value
    private val classId: Int,
) {

    /**
     * Exactly one setValue runs per call, and which data source receives it depends only on
     * classId.
     */
    suspend operator fun invoke() {
        when (classId) {
            0 -> {
                repository.devicePreferenceDataSource.lastFontsUpdateTimePref.setValue(dateTime)
            }

            1 -> {
                // Selectors 1 and 2 both target the user source, one for the sync attempt time and
                // one for the sync time.
                repository.userPreferenceDataSource.lastAnnotationSyncAttemptDateTimePref.setValue(dateTime)
            }

            2 -> {
                repository.userPreferenceDataSource.lastAnnotationSyncDateTimePref.setValue(dateTime)
            }

            3 -> {
                repository.devicePreferenceDataSource.lastCatalogUpdateDateTimePref.setValue(dateTime)
            }

            4 -> {
                repository.devicePreferenceDataSource.lastLanguageUpdateDateTimePref.setValue(dateTime)
            }

            5 -> {
                repository.devicePreferenceDataSource.lastStylesUpdateDateTimePref.setValue(dateTime)
            }

            else -> {
                // Any selector outside 0 to 5, such as 6 or -1, lands here and writes to the user
                // source.
                repository.userPreferenceDataSource.lastUnitProgramSyncDateTimePref.setValue(dateTime)
            }
        }
    }
}
