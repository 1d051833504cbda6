/*
 * Builds the app's Material 3 theme by choosing one of six prebuilt color schemes (light or dark,
 * each in standard, medium and high contrast) plus one of two extended palettes for colors
 * Material does not define. AppTheme decides light versus dark from its parameter. On API 34 and
 * above, outside previews, it also reads the system contrast level to pick the contrast variant;
 * otherwise it keeps the standard scheme. The chosen scheme is published through MaterialTheme and
 * the extended palette through LocalAppColors, so any composable inside AppTheme's content can
 * read both. Every color value comes from the Colors object, and the code here only maps those
 * values onto roles.
 */
package org.valnoria.ldssa.ui.theme

import android.app.UiModeManager
import android.content.Context.UI_MODE_SERVICE
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Holds the extended palette for the subtree. The default factory calls error, so reading
 * LocalAppColors.current in a composable not nested under AppTheme (or another provider of it)
 * throws IllegalStateException instead of returning a fallback. Because it is a static local,
 * providing a new value recomposes the whole provided content, not just the readers. AppTheme only
 * switches it between extendedLight and extendedDark, so that happens on light/dark changes.
 */
val LocalAppColors = staticCompositionLocalOf<ExtendedColorScheme> { error("No AppColorPalette provided") }

/**
 * Standard-contrast light scheme. It is used for a light theme when contrast is not checked, falls
 * in the lowest band, or falls outside every band. Every role, including the surfaceContainer
 * tiers, is set from Colors, so none of the lightColorScheme defaults show through.
 */
val lightScheme = lightColorScheme(
    primary = Colors.primaryLight,
    onPrimary = Colors.onPrimaryLight,
    primaryContainer = Colors.primaryContainerLight,
    onPrimaryContainer = Colors.onPrimaryContainerLight,
    inversePrimary = Colors.inversePrimaryLight,
    secondary = Colors.secondaryLight,
    onSecondary = Colors.onSecondaryLight,
    secondaryContainer = Colors.secondaryContainerLight,
    onSecondaryContainer = Colors.onSecondaryContainerLight,
    tertiary = Colors.tertiaryLight,
    onTertiary = Colors.onTertiaryLight,
    tertiaryContainer = Colors.tertiaryContainerLight,
    onTertiaryContainer = Colors.onTertiaryContainerLight,
    background = Colors.backgroundLight,
    onBackground = Colors.onBackgroundLight,
    surface = Colors.surfaceLight,
    onSurface = Colors.onSurfaceLight,
    surfaceVariant = Colors.surfaceVariantLight,
    onSurfaceVariant = Colors.onSurfaceVariantLight,
    inverseSurface = Colors.inverseSurfaceLight,
    inverseOnSurface = Colors.inverseOnSurfaceLight,
    error = Colors.errorLight,
    onError = Colors.onErrorLight,
    errorContainer = Colors.errorContainerLight,
    onErrorContainer = Colors.onErrorContainerLight,
    outline = Colors.outlineLight,
    outlineVariant = Colors.outlineVariantLight,
    scrim = Colors.scrimLight,
    surfaceBright = Colors.surfaceBrightLight,
    surfaceContainer = Colors.surfaceContainerLight,
    surfaceContainerHigh = Colors.surfaceContainerHighLight,
    surfaceContainerHighest = Colors.surfaceContainerHighestLight,
    surfaceContainerLow = Colors.surfaceContainerLowLight,
    surfaceContainerLowest = Colors.surfaceContainerLowestLight,
    surfaceDim = Colors.surfaceDimLight,
)

/**
 * Dark counterpart of lightScheme, chosen under the same conditions when darkTheme is true. The
 * four contrast schemes below repeat this same role list. A role added to one scheme needs adding
 * to all six, or the schemes that lack it will use the Material default for that role.
 */
val darkScheme = darkColorScheme(
    primary = Colors.primaryDark,
    onPrimary = Colors.onPrimaryDark,
    primaryContainer = Colors.primaryContainerDark,
    onPrimaryContainer = Colors.onPrimaryContainerDark,
    inversePrimary = Colors.inversePrimaryDark,
    secondary = Colors.secondaryDark,
    onSecondary = Colors.onSecondaryDark,
    secondaryContainer = Colors.secondaryContainerDark,
    onSecondaryContainer = Colors.onSecondaryContainerDark,
    tertiary = Colors.tertiaryDark,
    onTertiary = Colors.onTertiaryDark,
    tertiaryContainer = Colors.tertiaryContainerDark,
    onTertiaryContainer = Colors.onTertiaryContainerDark,
    background = Colors.backgroundDark,
    onBackground = Colors.onBackgroundDark,
    surface = Colors.surfaceDark,
    onSurface = Colors.onSurfaceDark,
    surfaceVariant = Colors.surfaceVariantDark,
    onSurfaceVariant = Colors.onSurfaceVariantDark,
    inverseSurface = Colors.inverseSurfaceDark,
    inverseOnSurface = Colors.inverseOnSurfaceDark,
    error = Colors.errorDark,
    onError = Colors.onErrorDark,
    errorContainer = Colors.errorContainerDark,
    onErrorContainer = Colors.onErrorContainerDark,
    outline = Colors.outlineDark,
    outlineVariant = Colors.outlineVariantDark,
    scrim = Colors.scrimDark,
    surfaceBright = Colors.surfaceBrightDark,
    surfaceContainer = Colors.surfaceContainerDark,
    surfaceContainerHigh = Colors.surfaceContainerHighDark,
    surfaceContainerHighest = Colors.surfaceContainerHighestDark,
    surfaceContainerLow = Colors.surfaceContainerLowDark,
    surfaceContainerLowest = Colors.surfaceContainerLowestDark,
    surfaceDim = Colors.surfaceDimDark,
)

/**
 * Selected only on API 34 and above, outside previews, for a light theme when the system contrast
 * reads between 0.34 and 0.66 inclusive.
 */
val mediumContrastLightColorScheme = lightColorScheme(
    primary = Colors.primaryLightMediumContrast,
    onPrimary = Colors.onPrimaryLightMediumContrast,
    primaryContainer = Colors.primaryContainerLightMediumContrast,
    onPrimaryContainer = Colors.onPrimaryContainerLightMediumContrast,
    inversePrimary = Colors.inversePrimaryLightMediumContrast,
    secondary = Colors.secondaryLightMediumContrast,
    onSecondary = Colors.onSecondaryLightMediumContrast,
    secondaryContainer = Colors.secondaryContainerLightMediumContrast,
    onSecondaryContainer = Colors.onSecondaryContainerLightMediumContrast,
    tertiary = Colors.tertiaryLightMediumContrast,
    onTertiary = Colors.onTertiaryLightMediumContrast,
    tertiaryContainer = Colors.tertiaryContainerLightMediumContrast,
    onTertiaryContainer = Colors.onTertiaryContainerLightMediumContrast,
    background = Colors.backgroundLightMediumContrast,
    onBackground = Colors.onBackgroundLightMediumContrast,
    surface = Colors.surfaceLightMediumContrast,
    onSurface = Colors.onSurfaceLightMediumContrast,
    surfaceVariant = Colors.surfaceVariantLightMediumContrast,
    onSurfaceVariant = Colors.onSurfaceVariantLightMediumContrast,
    inverseSurface = Colors.inverseSurfaceLightMediumContrast,
    inverseOnSurface = Colors.inverseOnSurfaceLightMediumContrast,
    error = Colors.errorLightMediumContrast,
    onError = Colors.onErrorLightMediumContrast,
    errorContainer = Colors.errorContainerLightMediumContrast,
    onErrorContainer = Colors.onErrorContainerLightMediumContrast,
    outline = Colors.outlineLightMediumContrast,
    outlineVariant = Colors.outlineVariantLightMediumContrast,
    scrim = Colors.scrimLightMediumContrast,
    surfaceBright = Colors.surfaceBrightLightMediumContrast,
    surfaceContainer = Colors.surfaceContainerLightMediumContrast,
    surfaceContainerHigh = Colors.surfaceContainerHighLightMediumContrast,
    surfaceContainerHighest = Colors.surfaceContainerHighestLightMediumContrast,
    surfaceContainerLow = Colors.surfaceContainerLowLightMediumContrast,
    surfaceContainerLowest = Colors.surfaceContainerLowestLightMediumContrast,
    surfaceDim = Colors.surfaceDimLightMediumContrast,
)


/**
 * Selected for a light theme when the system contrast reads between 0.67 and 1.0 inclusive. It is
 * built with lightColorScheme, so any role left out would take the light defaults.
 */
val highContrastLightColorScheme = lightColorScheme(
    primary = Colors.primaryLightHighContrast,
    onPrimary = Colors.onPrimaryLightHighContrast,
    primaryContainer = Colors.primaryContainerLightHighContrast,
    onPrimaryContainer = Colors.onPrimaryContainerLightHighContrast,
    inversePrimary = Colors.inversePrimaryLightHighContrast,
    secondary = Colors.secondaryLightHighContrast,
    onSecondary = Colors.onSecondaryLightHighContrast,
    secondaryContainer = Colors.secondaryContainerLightHighContrast,
    onSecondaryContainer = Colors.onSecondaryContainerLightHighContrast,
    tertiary = Colors.tertiaryLightHighContrast,
    onTertiary = Colors.onTertiaryLightHighContrast,
    tertiaryContainer = Colors.tertiaryContainerLightHighContrast,
    onTertiaryContainer = Colors.onTertiaryContainerLightHighContrast,
    background = Colors.backgroundLightHighContrast,
    onBackground = Colors.onBackgroundLightHighContrast,
    surface = Colors.surfaceLightHighContrast,
    onSurface = Colors.onSurfaceLightHighContrast,
    surfaceVariant = Colors.surfaceVariantLightHighContrast,
    onSurfaceVariant = Colors.onSurfaceVariantLightHighContrast,
    inverseSurface = Colors.inverseSurfaceLightHighContrast,
    inverseOnSurface = Colors.inverseOnSurfaceLightHighContrast,
    error = Colors.errorLightHighContrast,
    onError = Colors.onErrorLightHighContrast,
    errorContainer = Colors.errorContainerLightHighContrast,
    onErrorContainer = Colors.onErrorContainerLightHighContrast,
    outline = Colors.outlineLightHighContrast,
    outlineVariant = Colors.outlineVariantLightHighContrast,
    scrim = Colors.scrimLightHighContrast,
    surfaceBright = Colors.surfaceBrightLightHighContrast,
    surfaceContainer = Colors.surfaceContainerLightHighContrast,
    surfaceContainerHigh = Colors.surfaceContainerHighLightHighContrast,
    surfaceContainerHighest = Colors.surfaceContainerHighestLightHighContrast,
    surfaceContainerLow = Colors.surfaceContainerLowLightHighContrast,
    surfaceContainerLowest = Colors.surfaceContainerLowestLightHighContrast,
    surfaceDim = Colors.surfaceDimLightHighContrast,
)


/**
 * Dark-theme match for the 0.34 to 0.66 contrast band. It is built with darkColorScheme, so any
 * role left out would fall back to dark defaults, not light ones.
 */
val mediumContrastDarkColorScheme = darkColorScheme(
    primary = Colors.primaryDarkMediumContrast,
    onPrimary = Colors.onPrimaryDarkMediumContrast,
    primaryContainer = Colors.primaryContainerDarkMediumContrast,
    onPrimaryContainer = Colors.onPrimaryContainerDarkMediumContrast,
    inversePrimary = Colors.inversePrimaryDarkMediumContrast,
    secondary = Colors.secondaryDarkMediumContrast,
    onSecondary = Colors.onSecondaryDarkMediumContrast,
    secondaryContainer = Colors.secondaryContainerDarkMediumContrast,
    onSecondaryContainer = Colors.onSecondaryContainerDarkMediumContrast,
    tertiary = Colors.tertiaryDarkMediumContrast,
    onTertiary = Colors.onTertiaryDarkMediumContrast,
    tertiaryContainer = Colors.tertiaryContainerDarkMediumContrast,
    onTertiaryContainer = Colors.onTertiaryContainerDarkMediumContrast,
    background = Colors.backgroundDarkMediumContrast,
    onBackground = Colors.onBackgroundDarkMediumContrast,
    surface = Colors.surfaceDarkMediumContrast,
    onSurface = Colors.onSurfaceDarkMediumContrast,
    surfaceVariant = Colors.surfaceVariantDarkMediumContrast,
    onSurfaceVariant = Colors.onSurfaceVariantDarkMediumContrast,
    inverseSurface = Colors.inverseSurfaceDarkMediumContrast,
    inverseOnSurface = Colors.inverseOnSurfaceDarkMediumContrast,
    error = Colors.errorDarkMediumContrast,
    onError = Colors.onErrorDarkMediumContrast,
    errorContainer = Colors.errorContainerDarkMediumContrast,
    onErrorContainer = Colors.onErrorContainerDarkMediumContrast,
    outline = Colors.outlineDarkMediumContrast,
    outlineVariant = Colors.outlineVariantDarkMediumContrast,
    scrim = Colors.scrimDarkMediumContrast,
    surfaceBright = Colors.surfaceBrightDarkMediumContrast,
    surfaceContainer = Colors.surfaceContainerDarkMediumContrast,
    surfaceContainerHigh = Colors.surfaceContainerHighDarkMediumContrast,
    surfaceContainerHighest = Colors.surfaceContainerHighestDarkMediumContrast,
    surfaceContainerLow = Colors.surfaceContainerLowDarkMediumContrast,
    surfaceContainerLowest = Colors.surfaceContainerLowestDarkMediumContrast,
    surfaceDim = Colors.surfaceDimDarkMediumContrast,
)


/**
 * Dark-theme match for the 0.67 to 1.0 contrast band, the strongest of the three dark variants.
 */
val highContrastDarkColorScheme = darkColorScheme(
    primary = Colors.primaryDarkHighContrast,
    onPrimary = Colors.onPrimaryDarkHighContrast,
    primaryContainer = Colors.primaryContainerDarkHighContrast,
    onPrimaryContainer = Colors.onPrimaryContainerDarkHighContrast,
    inversePrimary = Colors.inversePrimaryDarkHighContrast,
    secondary = Colors.secondaryDarkHighContrast,
    onSecondary = Colors.onSecondaryDarkHighContrast,
    secondaryContainer = Colors.secondaryContainerDarkHighContrast,
    onSecondaryContainer = Colors.onSecondaryContainerDarkHighContrast,
    tertiary = Colors.tertiaryDarkHighContrast,
    onTertiary = Colors.onTertiaryDarkHighContrast,
    tertiaryContainer = Colors.tertiaryContainerDarkHighContrast,
    onTertiaryContainer = Colors.onTertiaryContainerDarkHighContrast,
    background = Colors.backgroundDarkHighContrast,
    onBackground = Colors.onBackgroundDarkHighContrast,
    surface = Colors.surfaceDarkHighContrast,
    onSurface = Colors.onSurfaceDarkHighContrast,
    surfaceVariant = Colors.surfaceVariantDarkHighContrast,
    onSurfaceVariant = Colors.onSurfaceVariantDarkHighContrast,
    inverseSurface = Colors.inverseSurfaceDarkHighContrast,
    inverseOnSurface = Colors.inverseOnSurfaceDarkHighContrast,
    error = Colors.errorDarkHighContrast,
    onError = Colors.onErrorDarkHighContrast,
    errorContainer = Colors.errorContainerDarkHighContrast,
    onErrorContainer = Colors.onErrorContainerDarkHighContrast,
    outline = Colors.outlineDarkHighContrast,
    outlineVariant = Colors.outlineVariantDarkHighContrast,
    scrim = Colors.scrimDarkHighContrast,
    surfaceBright = Colors.surfaceBrightDarkHighContrast,
    surfaceContainer = Colors.surfaceContainerDarkHighContrast,
    surfaceContainerHigh = Colors.surfaceContainerHighDarkHighContrast,
    surfaceContainerHighest = Colors.surfaceContainerHighestDarkHighContrast,
    surfaceContainerLow = Colors.surfaceContainerLowDarkHighContrast,
    surfaceContainerLowest = Colors.surfaceContainerLowestDarkHighContrast,
    surfaceDim = Colors.surfaceDimDarkHighContrast,
)

/**
 * Extra color roles for the light theme. Each ColorFamily takes four colors by position, here
 * given in the order base, on-base, container, on-container. webViewBackground and collectionLines
 * fill only the first slot and leave the other three as Color.Unspecified, so code reading those
 * slots gets an unspecified color. There is no contrast variant: this palette is used at every
 * contrast level.
 */
val extendedLight = ExtendedColorScheme(
    warning = ColorFamily(
        Colors.warningYellowLight,
        Colors.onWarningYellowLight,
        Colors.warningYellowContainerLight,
        Colors.onWarningYellowContainerLight,
    ),
    infoBlue = ColorFamily(
        Colors.infoBlueLight,
        Colors.onInfoBlueLight,
        Colors.infoBlueContainerLight,
        Colors.onInfoBlueContainerLight,
    ),
    confirmGreen = ColorFamily(
        Colors.confirmGreenLight,
        Colors.onConfirmGreenLight,
        Colors.confirmGreenContainerLight,
        Colors.onConfirmGreenContainerLight,
    ),
    webViewBackground = ColorFamily(
        Colors.webViewBackgroundLight,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
    ),
    collectionLines = ColorFamily(
        Colors.collectionLinesLight,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
    ),
    musicGreen = ColorFamily(
        Colors.musicGreenLight,
        Colors.onMusicGreenLight,
        Colors.musicGreenContainerLight,
        Colors.onMusicGreenContainerLight,
    ),
)


/**
 * Dark version of extendedLight with the same layout, including the three Color.Unspecified slots
 * for webViewBackground and collectionLines.
 */
val extendedDark = ExtendedColorScheme(
    warning = ColorFamily(
        Colors.warningYellowDark,
        Colors.onWarningYellowDark,
        Colors.warningYellowContainerDark,
        Colors.onWarningYellowContainerDark,
    ),
    infoBlue = ColorFamily(
        Colors.infoBlueDark,
        Colors.onInfoBlueDark,
        Colors.infoBlueContainerDark,
        Colors.onInfoBlueContainerDark,
    ),
    confirmGreen = ColorFamily(
        Colors.confirmGreenDark,
        Colors.onConfirmGreenDark,
        Colors.confirmGreenContainerDark,
        Colors.onConfirmGreenContainerDark,
    ),
    webViewBackground = ColorFamily(
        Colors.webViewBackgroundDark,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
    ),
    collectionLines = ColorFamily(
        Colors.collectionLinesDark,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
    ),
    musicGreen = ColorFamily(
        Colors.musicGreenDark,
        Colors.onMusicGreenDark,
        Colors.musicGreenContainerDark,
        Colors.onMusicGreenContainerDark,
    ),
)


/**
 * Root theme wrapper: callers put their UI in content, and it receives both the Material scheme
 * and the extended palette. darkTheme defaults to the system setting read through
 * isSystemInDarkTheme. Passing darkTheme explicitly overrides it for the color scheme and the
 * extended palette alike. Contrast has no parameter here; it comes only from the system.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Captured for the system service lookup below and used only on the API 34+ path.
    val context = LocalContext.current

    // Standard scheme for the chosen mode; it becomes the result whenever the contrast lookup is
    // skipped.
    val baseColorScheme = if (darkTheme) darkScheme else lightScheme

    // Functionality to support Contrast themes
    // Falls back to the default theme if the contrast check fails
    val colorScheme = if (LocalInspectionMode.current || Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // Reached in previews, where LocalInspectionMode is true, and below API 34
        // (UPSIDE_DOWN_CAKE), where UiModeManager.contrast is not available. In these cases the
        // device contrast setting has no effect.
        baseColorScheme
    } else {
        // Looked up each time this branch runs. The contrast value is a plain getter, not Compose
        // state, so reading it does not subscribe to changes. A new system setting is picked up
        // only the next time AppTheme runs this code.
        val uiModeManager = context.getSystemService(UI_MODE_SERVICE) as UiModeManager
        // The three bands are closed ranges with gaps between them, and any reading outside them
        // drops to else. For example, 0.335 is in neither 0.0..0.33 nor 0.34..0.66, so it gets the
        // standard scheme; 0.665 likewise gets standard rather than medium. A reading of 0.5 with
        // darkTheme true selects mediumContrastDarkColorScheme.
        when (uiModeManager.contrast) {
            in 0.0f..0.33f -> {
                // The lowest band gives the same result as baseColorScheme.
                if (darkTheme) darkScheme else lightScheme

            }

            in 0.34f..0.66f -> {
                // Medium band: the light or dark medium-contrast scheme, chosen by darkTheme.
                if (darkTheme) mediumContrastDarkColorScheme else mediumContrastLightColorScheme
            }

            in 0.67f..1.0f -> {
                // High band: 0.67 up to and including 1.0 selects the high-contrast scheme for the
                // current mode.
                if (darkTheme) highContrastDarkColorScheme else highContrastLightColorScheme
            }

            else -> {
                // Any reading outside the three bands, such as a negative value or one between
                // bands, gets the standard scheme for the mode.
                if (darkTheme) darkScheme else lightScheme
            }
        }
    }

    // Depends only on darkTheme, so the medium and high contrast schemes are still paired with the
    // standard extended palette.
    val extendedColors = if (darkTheme) extendedDark else extendedLight

    // The provider wraps MaterialTheme, so content sees both LocalAppColors and
    // MaterialTheme.colorScheme. Without it, any read of LocalAppColors.current in content would
    // hit the error default.
    CompositionLocalProvider(
        LocalAppColors provides extendedColors,
    ) {
        // Only colorScheme is passed, so typography and shapes come from MaterialTheme's own
        // defaults or from any enclosing MaterialTheme.
        MaterialTheme(
            colorScheme = colorScheme,
        ) {
            // content runs inside both providers, so everything it composes inherits the chosen
            // scheme and extended palette.
            content()
        }
    }
}
