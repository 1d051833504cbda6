/*
 * Maps a stored theme preference onto AppCompat's process-wide default night mode, so one call
 * changes the mode for the whole app.
 */
package org.valnoria.ldssa.ui.themes

import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.SystemThemeType

/**
 * Manages application theme
 */
@Singleton
class ThemeManager @Inject constructor(
    private val prefs: Prefs,
) {
    /**
     * The default argument is read on every call, so calling with no argument uses the current
     * preference; AppCompat may recreate running activities when the mode changes.
     */
    fun applyTheme(theme: SystemThemeType = prefs.systemTheme) {
        when (theme) {
            SystemThemeType.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            SystemThemeType.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            SystemThemeType.SYSTEM_DEFAULT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
