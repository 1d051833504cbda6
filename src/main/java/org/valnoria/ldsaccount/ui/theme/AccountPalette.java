package org.valnoria.ldsaccount.ui.theme;

import androidx.compose.ui.graphics.BrushKt;

/**
 * Color constants for the light and dark account themes, each the value BrushKt.Color returns for
 * the long given.
 */
public abstract class AccountPalette {
    /**
     * Light primary, primaryContainer, secondary, secondaryContainer and inversePrimary all use
     * 4278215044L; changing that color means editing all five lines.
     */
    public static final long md_theme_light_primary = BrushKt.Color(4278215044L);
    public static final long md_theme_light_onPrimary = BrushKt.Color(4294967295L);
    public static final long md_theme_light_primaryContainer = BrushKt.Color(4278215044L);
    public static final long md_theme_light_onPrimaryContainer = BrushKt.Color(4278190080L);
    public static final long md_theme_light_secondary = BrushKt.Color(4278215044L);
    public static final long md_theme_light_onSecondary = BrushKt.Color(4294967295L);
    public static final long md_theme_light_secondaryContainer = BrushKt.Color(4278215044L);
    public static final long md_theme_light_onSecondaryContainer = BrushKt.Color(4294967295L);
    public static final long md_theme_light_tertiary = BrushKt.Color(4278190080L);
    public static final long md_theme_light_onTertiary = BrushKt.Color(4294967295L);
    public static final long md_theme_light_tertiaryContainer = BrushKt.Color(4278190080L);
    public static final long md_theme_light_onTertiaryContainer = BrushKt.Color(4278190080L);
    /**
     * The error color 4289725700L is the same in both themes and is also used for
     * onErrorContainer, so change all four together.
     */
    public static final long md_theme_light_error = BrushKt.Color(4289725700L);
    public static final long md_theme_light_errorContainer = BrushKt.Color(4294967295L);
    public static final long md_theme_light_onError = BrushKt.Color(4294967295L);
    public static final long md_theme_light_onErrorContainer = BrushKt.Color(4289725700L);
    public static final long md_theme_light_background = BrushKt.Color(4294967295L);
    public static final long md_theme_light_onBackground = BrushKt.Color(4278190080L);
    public static final long md_theme_light_surface = BrushKt.Color(4294967295L);
    public static final long md_theme_light_onSurface = BrushKt.Color(4278190080L);
    public static final long md_theme_light_surfaceVariant = BrushKt.Color(4293914864L);
    public static final long md_theme_light_onSurfaceVariant = BrushKt.Color(4282006848L);
    public static final long md_theme_light_outline = BrushKt.Color(4284967790L);
    public static final long md_theme_light_inverseOnSurface = BrushKt.Color(4293914864L);
    public static final long md_theme_light_inverseSurface = BrushKt.Color(4278190080L);
    public static final long md_theme_light_inversePrimary = BrushKt.Color(4278215044L);
    /**
     * The fields from here on have no initializer; as blank finals each must be assigned exactly
     * once in the static block, or the class will not compile.
     */
    public static final long md_theme_light_surfaceTint;
    public static final long md_theme_light_outlineVariant;
    public static final long md_theme_light_scrim;
    public static final long md_theme_dark_primary;
    public static final long md_theme_dark_onPrimary;
    public static final long md_theme_dark_primaryContainer;
    public static final long md_theme_dark_onPrimaryContainer;
    public static final long md_theme_dark_secondary;
    public static final long md_theme_dark_onSecondary;
    public static final long md_theme_dark_secondaryContainer;
    public static final long md_theme_dark_onSecondaryContainer;
    public static final long md_theme_dark_tertiary;
    public static final long md_theme_dark_onTertiary;
    public static final long md_theme_dark_tertiaryContainer;
    public static final long md_theme_dark_onTertiaryContainer;
    public static final long md_theme_dark_error;
    public static final long md_theme_dark_errorContainer;
    public static final long md_theme_dark_onError;
    public static final long md_theme_dark_onErrorContainer;
    public static final long md_theme_dark_background;
    public static final long md_theme_dark_onBackground;
    public static final long md_theme_dark_surface;
    public static final long md_theme_dark_onSurface;
    public static final long md_theme_dark_surfaceVariant;
    public static final long md_theme_dark_onSurfaceVariant;
    public static final long md_theme_dark_outline;
    public static final long md_theme_dark_inverseOnSurface;
    public static final long md_theme_dark_inverseSurface;
    public static final long md_theme_dark_inversePrimary;
    public static final long md_theme_dark_surfaceTint;
    public static final long md_theme_dark_outlineVariant;
    public static final long md_theme_dark_scrim;

    static {
        BrushKt.Color(4278190080L);
        // Light surfaceTint and scrim use 4278190080L, while the dark ones at the end use
        // 4294967295L.
        md_theme_light_surfaceTint = BrushKt.Color(4278190080L);
        md_theme_light_outlineVariant = BrushKt.Color(4293914864L);
        md_theme_light_scrim = BrushKt.Color(4278190080L);
        // Dark primary, primaryContainer, secondary, secondaryContainer and inversePrimary all use
        // 4283026662L and must be edited together, like the shared light value.
        md_theme_dark_primary = BrushKt.Color(4283026662L);
        md_theme_dark_onPrimary = BrushKt.Color(4282006848L);
        md_theme_dark_primaryContainer = BrushKt.Color(4283026662L);
        md_theme_dark_onPrimaryContainer = BrushKt.Color(4294967295L);
        md_theme_dark_secondary = BrushKt.Color(4283026662L);
        md_theme_dark_onSecondary = BrushKt.Color(4278190080L);
        md_theme_dark_secondaryContainer = BrushKt.Color(4283026662L);
        md_theme_dark_onSecondaryContainer = BrushKt.Color(4278190080L);
        md_theme_dark_tertiary = BrushKt.Color(4292928226L);
        md_theme_dark_onTertiary = BrushKt.Color(4278190080L);
        md_theme_dark_tertiaryContainer = BrushKt.Color(4292928226L);
        md_theme_dark_onTertiaryContainer = BrushKt.Color(4278190080L);
        md_theme_dark_error = BrushKt.Color(4289725700L);
        md_theme_dark_errorContainer = BrushKt.Color(4294967295L);
        md_theme_dark_onError = BrushKt.Color(4278190080L);
        md_theme_dark_onErrorContainer = BrushKt.Color(4289725700L);
        // Background and surface share 4279901214L, and 4292928226L serves as onBackground,
        // onSurface, onSurfaceVariant, inverseSurface, tertiary and tertiaryContainer.
        md_theme_dark_background = BrushKt.Color(4279901214L);
        md_theme_dark_onBackground = BrushKt.Color(4292928226L);
        md_theme_dark_surface = BrushKt.Color(4279901214L);
        md_theme_dark_onSurface = BrushKt.Color(4292928226L);
        // 4282006848L is dark surfaceVariant, dark onPrimary and light onSurfaceVariant at once.
        md_theme_dark_surfaceVariant = BrushKt.Color(4282006848L);
        md_theme_dark_onSurfaceVariant = BrushKt.Color(4292928226L);
        md_theme_dark_outline = BrushKt.Color(4289310125L);
        md_theme_dark_inverseOnSurface = BrushKt.Color(4291875795L);
        md_theme_dark_inverseSurface = BrushKt.Color(4292928226L);
        md_theme_dark_inversePrimary = BrushKt.Color(4283026662L);
        BrushKt.Color(4278190080L);
        md_theme_dark_surfaceTint = BrushKt.Color(4294967295L);
        md_theme_dark_outlineVariant = BrushKt.Color(4291875795L);
        md_theme_dark_scrim = BrushKt.Color(4294967295L);
    }
}
