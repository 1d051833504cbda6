package org.valnoria.ldssa.util

import androidx.compose.ui.graphics.Color
import org.valnoria.ldssa.shared.model.domain.type.annotation.getColorFill
import org.valnoria.ldssa.shared.model.domain.type.annotation.getColorUnderline

/**
 * The highlight color and style types stand in shared.model.domain.type.annotation; the util code
 * names them here, with the theme's light and dark fill and underline colors as properties.
 */
typealias HighlightColorType = org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType

typealias HighlightStyleType = org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType

val HighlightColorType.lightFillColor: Color get() = getColorFill(isDarkTheme = false)

val HighlightColorType.darkFillColor: Color get() = getColorFill(isDarkTheme = true)

val HighlightColorType.lightUnderlineColor: Color get() = getColorUnderline(isDarkTheme = false)

val HighlightColorType.darkUnderlineColor: Color get() = getColorUnderline(isDarkTheme = true)
