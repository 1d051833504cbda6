/*
 * Groups the content text size, background, system-background flag and font choices into one
 * immutable value, each with a default.
 */
package org.valnoria.ldssa.model.datastore

import org.valnoria.ldssa.model.prefs.type.ContentBackgroundType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

/**
 * As a data class, copy() changes one option while keeping the others; a no-argument instance
 * gives size M, LIGHT background, contentBackgroundUseSystem true and SettingsDefaults.FONT_STYLE.
 */
data class ContentDisplayOptionsSettings(
    val contentTextSizeType: ContentTextSizeType = ContentTextSizeType.M,
    val contentBackgroundType: ContentBackgroundType = ContentBackgroundType.LIGHT,
    val contentBackgroundUseSystem: Boolean = true,
    val contentFontType: FontStyleType = SettingsDefaults.FONT_STYLE,
)
