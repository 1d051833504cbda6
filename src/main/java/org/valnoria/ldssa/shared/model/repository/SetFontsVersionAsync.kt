/*
 * Writes one integer into a device preference chosen by classId, using a repository, value and
 * selector fixed at construction, so each instance makes one kind of write per suspend call.
 * Selectors 0 to 6 map to separate preferences, and any other value falls to the styles version
 * preference.
 */
package org.valnoria.ldssa.shared.model.repository

internal class SetFontsVersionAsync(
    private val repository: SettingsRepository,
    private val version: Int,
    // Selects which integer preference receives the value
    private val classId: Int,
) {

    /**
     * Each branch calls setValue once on devicePreferenceDataSource, storing the same Int whether
     * it means a version, an image size or a tab index.
     */
    suspend operator fun invoke() {
        when (classId) {
            0 -> {
                repository.devicePreferenceDataSource.fontsVersionPref.setValue(version)
            }

            1 -> {
                repository.devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetHeightPref.setValue(version)
            }

            2 -> {
                repository.devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetWidthPref.setValue(version)
            }

            3 -> {
                repository.devicePreferenceDataSource.languageListVersionPref.setValue(version)
            }

            4 -> {
                repository.devicePreferenceDataSource.lastConferenceTabIndexPref.setValue(version)
            }

            5 -> {
                repository.devicePreferenceDataSource.lastContentDirectoryCategoryTabIndexPref.setValue(version)
            }

            6 -> {
                repository.devicePreferenceDataSource.lastContentDirectoryMusicTabIndexPref.setValue(version)
            }

            else -> {
                // For example, classId 7 or -1 both reach this branch, so an unlisted selector is
                // not rejected but writes the styles version.
                repository.devicePreferenceDataSource.stylesVersionPref.setValue(version)
            }
        }
    }
}
