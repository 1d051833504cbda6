/*
 * Holds the display choices for regular content: text size, background type, whether to follow the
 * system background, and font. With no arguments it gives medium text, a light background that
 * follows the system, and the shared default font.
 */
package org.valnoria.ldssa.shared.model.datastore

import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.content.ContentTextSizePrefType
import org.valnoria.ldssa.shared.model.domain.type.content.FontStylePrefType

data class ContentDisplayOptionsSettings(
    val contentTextSizeType: ContentTextSizePrefType = ContentTextSizePrefType.M,
    val contentBackgroundType: ContentBackgroundType = ContentBackgroundType.LIGHT,
    val contentBackgroundUseSystem: Boolean = true,
    val contentFontType: FontStylePrefType = SettingsDefaults.FONT_STYLE
)
