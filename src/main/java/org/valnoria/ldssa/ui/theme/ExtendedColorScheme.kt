/*
 * Bundles six named ColorFamily values, one for each extra color role the theme carries.
 */
package org.valnoria.ldssa.ui.theme

data class ExtendedColorScheme(
    val warning: ColorFamily,
    val infoBlue: ColorFamily,
    val confirmGreen: ColorFamily,
    val webViewBackground: ColorFamily,
    val collectionLines: ColorFamily,
    val musicGreen: ColorFamily
)
