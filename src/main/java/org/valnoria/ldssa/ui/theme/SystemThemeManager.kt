package org.valnoria.ldssa.ui.theme

import androidx.appcompat.app.AppCompatDelegate

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import org.valnoria.ldssa.shared.model.domain.type.SystemThemeType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository

class SystemThemeManager @Inject constructor(
    private val settingsRepository: SettingsRepository
) {

    /**
     * A null argument means "use the stored preference". An explicit value lets a caller apply a
     * choice before it has been saved.
     */
    suspend fun applyTheme(themeType: SystemThemeType? = null) {
        // first() suspends until the preference flow emits once.
        val finalSystemThemeType = themeType ?: settingsRepository.devicePreferenceDataSource.systemThemeTypePref.protocols.first()
        // This is exhaustive over the enum, so a new theme type must be mapped here.
        when (finalSystemThemeType) {
            SystemThemeType.SYSTEM -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            SystemThemeType.LIGHT -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            SystemThemeType.DARK -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }
}
