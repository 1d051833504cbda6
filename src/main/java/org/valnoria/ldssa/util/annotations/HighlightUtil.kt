/*
 * Builds the color key strings for highlight annotations and keeps the recent-highlight list. A
 * dark or light variant is chosen from the device's night-mode flag, the stored theme preference
 * and, for content, the content background settings. isAppDark and getColorString read settings
 * with runBlocking, so they block the caller until each settings flow emits its first value.
 * getUpdatedHighlightHistory suspends instead, and it returns the new list without saving it.
 */
package org.valnoria.ldssa.util.annotations

import android.app.Application
import android.content.res.Configuration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.types.HighlightAnnotationStyle
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.SystemThemeType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.ContentParagraphUtil

class HighlightUtil(
    private val application: Application,
    private val settingsRepository: SettingsRepository,
    private val contentParagraphUtil: ContentParagraphUtil,
) {
    /**
     * True when the app shows its dark theme: chosen in the settings, or following a system in
     * dark mode.
     */
    fun isAppDark(): Boolean {
        // If resources or configuration are null, the value falls back to night-no, which is
        // treated as the light theme.
        val uiMode = application.resources?.configuration?.uiMode ?: Configuration.UI_MODE_NIGHT_NO
        val systemInDarkMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val systemTheme = runBlocking { settingsRepository.devicePreferenceDataSource.systemThemeTypePref.flow.first() }
        // DARK is always dark. SYSTEM_DEFAULT follows the system night mode, and any other theme
        // value gives light.
        return (systemTheme == SystemThemeType.SYSTEM_DEFAULT && systemInDarkMode) || systemTheme == SystemThemeType.DARK
    }

    fun getColorString(type: HighlightColorType?, style: HighlightAnnotationStyle, forContent: Boolean): String {
        val uiMode = application.resources?.configuration?.uiMode ?: Configuration.UI_MODE_NIGHT_NO
        val systemInDarkMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        val systemTheme = runBlocking { settingsRepository.devicePreferenceDataSource.systemThemeTypePref.flow.first() }
        // This rule repeats the one in isAppDark, so a change to one must be made in both.
        val appIsDark = (systemTheme == SystemThemeType.SYSTEM_DEFAULT && systemInDarkMode) ||
                systemTheme == SystemThemeType.DARK

        // The cast assumes the flow emits ContentDisplayOptionsSettings; any other type throws
        // ClassCastException.
        val contentDisplaySettings = runBlocking { settingsRepository.contentDisplaySettingsFlow.first() as ContentDisplayOptionsSettings }
        // For content, a background that does not follow the system decides the result by its own
        // type; otherwise the app theme decides. For example, a dark content background with the
        // app in light mode gives "dark".
        val isDark = if (forContent) {
            contentDisplaySettings.let {
                (!it.contentBackgroundUseSystem && it.contentBackgroundType.isDark()) ||
                        (it.contentBackgroundUseSystem && appIsDark)
            }
        } else {
            appIsDark
        }

        val prefix = if (isDark) "dark" else "light"
        // Example: YELLOW with UNDERLINE in dark mode gives "dark-highlight-yellow-underline".
        val suffix = if (style == HighlightAnnotationStyle.UNDERLINE) {
            "-underline"
        } else {
            ""
        }
        // A null type, or any type not listed, gives "highlight-selection". Like CLEAR, it has no
        // theme prefix and no underline suffix.
        return when (type) {
            HighlightColorType.RED -> "$prefix-highlight-red$suffix"
            HighlightColorType.ORANGE -> "$prefix-highlight-orange$suffix"
            HighlightColorType.YELLOW -> "$prefix-highlight-yellow$suffix"
            HighlightColorType.GREEN -> "$prefix-highlight-green$suffix"
            HighlightColorType.BLUE -> "$prefix-highlight-blue$suffix"
            HighlightColorType.DARK_BLUE -> "$prefix-highlight-dark-blue$suffix"
            HighlightColorType.PURPLE -> "$prefix-highlight-purple$suffix"
            HighlightColorType.PINK -> "$prefix-highlight-pink$suffix"
            HighlightColorType.BROWN -> "$prefix-highlight-brown$suffix"
            HighlightColorType.GRAY -> "$prefix-highlight-gray$suffix"
            HighlightColorType.CLEAR -> "highlight-clear"
            else -> "highlight-selection"
        }
    }

    suspend fun getUpdatedHighlightHistory(newStyle: HighlightColorAndStyle): MutableList<HighlightColorAndStyle> {
        val tempHighlightHistory = settingsRepository.getRecentHighlights().toMutableList()
        // The match uses equality, so an equal entry already in the list moves to the front
        // instead of being added twice.
        val existingStyle = tempHighlightHistory.find { it == newStyle }
        if (existingStyle != null) {
            tempHighlightHistory.remove(existingStyle)
            tempHighlightHistory.add(0, existingStyle)
        } else {
            tempHighlightHistory.add(0, newStyle)
        }

        // keep only the 5 most recent entries
        for (i in tempHighlightHistory.size - 1 downTo 5) {
            // The loop removes items from the end down to index 5, which leaves indexes 0 to 4.
            // For example, size 7 removes index 6 and then index 5. With five or fewer entries the
            // range is empty.
            tempHighlightHistory.removeAt(i)
        }
        // The result is only returned, so the caller has to store it for it to take effect.
        return tempHighlightHistory
    }
}
