package org.valnoria.ldsaccount.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// AccountPalette holds each color as the packed value of a Color.
private fun paletteColor(value: Long): Color = Color(value.toULong())

private val AccountLightColors = lightColorScheme(
    primary = paletteColor(AccountPalette.md_theme_light_primary),
    onPrimary = paletteColor(AccountPalette.md_theme_light_onPrimary),
    primaryContainer = paletteColor(AccountPalette.md_theme_light_primaryContainer),
    onPrimaryContainer = paletteColor(AccountPalette.md_theme_light_onPrimaryContainer),
    secondary = paletteColor(AccountPalette.md_theme_light_secondary),
    onSecondary = paletteColor(AccountPalette.md_theme_light_onSecondary),
    secondaryContainer = paletteColor(AccountPalette.md_theme_light_secondaryContainer),
    onSecondaryContainer = paletteColor(AccountPalette.md_theme_light_onSecondaryContainer),
    tertiary = paletteColor(AccountPalette.md_theme_light_tertiary),
    onTertiary = paletteColor(AccountPalette.md_theme_light_onTertiary),
    tertiaryContainer = paletteColor(AccountPalette.md_theme_light_tertiaryContainer),
    onTertiaryContainer = paletteColor(AccountPalette.md_theme_light_onTertiaryContainer),
    error = paletteColor(AccountPalette.md_theme_light_error),
    errorContainer = paletteColor(AccountPalette.md_theme_light_errorContainer),
    onError = paletteColor(AccountPalette.md_theme_light_onError),
    onErrorContainer = paletteColor(AccountPalette.md_theme_light_onErrorContainer),
    background = paletteColor(AccountPalette.md_theme_light_background),
    onBackground = paletteColor(AccountPalette.md_theme_light_onBackground),
    surface = paletteColor(AccountPalette.md_theme_light_surface),
    onSurface = paletteColor(AccountPalette.md_theme_light_onSurface),
    surfaceVariant = paletteColor(AccountPalette.md_theme_light_surfaceVariant),
    onSurfaceVariant = paletteColor(AccountPalette.md_theme_light_onSurfaceVariant),
    outline = paletteColor(AccountPalette.md_theme_light_outline),
    inverseOnSurface = paletteColor(AccountPalette.md_theme_light_inverseOnSurface),
    inverseSurface = paletteColor(AccountPalette.md_theme_light_inverseSurface),
    inversePrimary = paletteColor(AccountPalette.md_theme_light_inversePrimary),
    surfaceTint = paletteColor(AccountPalette.md_theme_light_surfaceTint),
    outlineVariant = paletteColor(AccountPalette.md_theme_light_outlineVariant),
    scrim = paletteColor(AccountPalette.md_theme_light_scrim),
)

private val AccountDarkColors = darkColorScheme(
    primary = paletteColor(AccountPalette.md_theme_dark_primary),
    onPrimary = paletteColor(AccountPalette.md_theme_dark_onPrimary),
    primaryContainer = paletteColor(AccountPalette.md_theme_dark_primaryContainer),
    onPrimaryContainer = paletteColor(AccountPalette.md_theme_dark_onPrimaryContainer),
    secondary = paletteColor(AccountPalette.md_theme_dark_secondary),
    onSecondary = paletteColor(AccountPalette.md_theme_dark_onSecondary),
    secondaryContainer = paletteColor(AccountPalette.md_theme_dark_secondaryContainer),
    onSecondaryContainer = paletteColor(AccountPalette.md_theme_dark_onSecondaryContainer),
    tertiary = paletteColor(AccountPalette.md_theme_dark_tertiary),
    onTertiary = paletteColor(AccountPalette.md_theme_dark_onTertiary),
    tertiaryContainer = paletteColor(AccountPalette.md_theme_dark_tertiaryContainer),
    onTertiaryContainer = paletteColor(AccountPalette.md_theme_dark_onTertiaryContainer),
    error = paletteColor(AccountPalette.md_theme_dark_error),
    errorContainer = paletteColor(AccountPalette.md_theme_dark_errorContainer),
    onError = paletteColor(AccountPalette.md_theme_dark_onError),
    onErrorContainer = paletteColor(AccountPalette.md_theme_dark_onErrorContainer),
    background = paletteColor(AccountPalette.md_theme_dark_background),
    onBackground = paletteColor(AccountPalette.md_theme_dark_onBackground),
    surface = paletteColor(AccountPalette.md_theme_dark_surface),
    onSurface = paletteColor(AccountPalette.md_theme_dark_onSurface),
    surfaceVariant = paletteColor(AccountPalette.md_theme_dark_surfaceVariant),
    onSurfaceVariant = paletteColor(AccountPalette.md_theme_dark_onSurfaceVariant),
    outline = paletteColor(AccountPalette.md_theme_dark_outline),
    inverseOnSurface = paletteColor(AccountPalette.md_theme_dark_inverseOnSurface),
    inverseSurface = paletteColor(AccountPalette.md_theme_dark_inverseSurface),
    inversePrimary = paletteColor(AccountPalette.md_theme_dark_inversePrimary),
    surfaceTint = paletteColor(AccountPalette.md_theme_dark_surfaceTint),
    outlineVariant = paletteColor(AccountPalette.md_theme_dark_outlineVariant),
    scrim = paletteColor(AccountPalette.md_theme_dark_scrim),
)

/**
 * The Material theme of the account screens, light or dark by [darkTheme].
 */
@Composable
fun AccountTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = if (darkTheme) AccountDarkColors else AccountLightColors,
        content = content,
    )
}
