/*
 * Applies stored appearance settings: the light/dark choice becomes AppCompat's process-wide
 * default night mode, and the color choice is laid as a style over a given Resources.Theme. Each
 * preference is read once with flow.first(), so a call suspends until the repository emits and
 * does not follow later changes. The two-argument methods always set the night mode before
 * applying the style.
 */
package org.valnoria.ldssa.ui.theme

import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.AppThemeType
import org.valnoria.ldssa.shared.model.domain.type.SystemThemeType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository

class SystemThemeManager @Inject constructor(
    private val settingsRepository: SettingsRepository
) {

    /**
     * A non-null themeType is applied as given and is not stored; null falls back to the saved
     * preference.
     */
    suspend fun applyTheme(themeType: SystemThemeType? = null) {
        val finalSystemThemeType = themeType ?: settingsRepository.devicePreferenceDataSource.systemThemeTypePref.flow.first()
        when (finalSystemThemeType) {
            SystemThemeType.SYSTEM_DEFAULT -> {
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

    /**
     * Applies the stored system theme, then lays the style of the stored app theme over [theme];
     * [body] is the force flag of Resources.Theme.applyStyle.
     */
    suspend fun applyTheme(theme: Resources.Theme, body: Boolean) {
        applyTheme()
        val appThemeType = settingsRepository.devicePreferenceDataSource.appThemeTypePref.flow.first()
        // With force true, the chosen style replaces attributes the theme already sets; with
        // false, attributes already present are kept.
        theme.applyStyle(
            when (appThemeType) {
                AppThemeType.BLUE -> R.style.Theme_GospelLibrary_Blue
                AppThemeType.GOLD -> R.style.Theme_GospelLibrary_Gold
                AppThemeType.SEPIA -> R.style.Theme_GospelLibrary_Sepia
                AppThemeType.MAGENTA -> R.style.Theme_GospelLibrary_Magenta
            },
            body,
        )
    }

    /**
     * Ignores the stored choices: follows the device's light/dark setting with the default (blue)
     * app theme.
     */
    suspend fun applyNeutralTheme(theme: Resources.Theme, body: Boolean) {
        applyTheme(SystemThemeType.SYSTEM_DEFAULT)
        theme.applyStyle(R.style.Theme_GospelLibrary_Blue, body)
    }
}
