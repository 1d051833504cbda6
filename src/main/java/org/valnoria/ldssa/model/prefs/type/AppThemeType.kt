/*
 * Bundles, for each app theme, two HTML string resources and the style resources for the app, its
 * settings screens and its wizards, so one enum value yields all five resource ids.
 */
package org.valnoria.ldssa.model.prefs.type

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import org.valnoria.ldssa.R

enum class AppThemeType(
    @StringRes val htmlScheme: Int,
    @StyleRes val styleApp: Int,
    @StyleRes val styleSettings: Int,
    @StyleRes val styleWizards: Int,
    @StringRes val htmlAppTheme: Int
) {
    /**
     * All four entries reuse html_scheme_blue as htmlScheme, so only htmlAppTheme and the three
     * styles vary from theme to theme.
     */
    BLUE(
        R.string.html_scheme_blue,
        R.style.Theme_GospelLibrary_Blue,
        R.style.Theme_GospelLibrary_Blue_Settings,
        R.style.Theme_GospelLibrary_Blue_Wizard,
        R.string.html_app_theme_blue
    ),
    GOLD(
        R.string.html_scheme_blue,
        R.style.Theme_GospelLibrary_Gold,
        R.style.Theme_GospelLibrary_Gold_Settings,
        R.style.Theme_GospelLibrary_Gold_Wizard,
        R.string.html_app_theme_gold
    ),
    SEPIA(
        R.string.html_scheme_blue,
        R.style.Theme_GospelLibrary_Sepia,
        R.style.Theme_GospelLibrary_Sepia_Settings,
        R.style.Theme_GospelLibrary_Sepia_Wizard,
        R.string.html_app_theme_sepia
    ),
    MAGENTA(
        R.string.html_scheme_blue,
        R.style.Theme_GospelLibrary_Magenta,
        R.style.Theme_GospelLibrary_Magenta_Settings,
        R.style.Theme_GospelLibrary_Magenta_Wizard,
        R.string.html_app_theme_magenta
    ),
}
