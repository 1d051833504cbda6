/*
 * Groups the display settings for text content: the text size preference, the background, a flag
 * for using the system background, and the font style preference.
 */
package org.valnoria.ldssa.shared.model.domain.content

import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.content.ContentTextSizePrefType
import org.valnoria.ldssa.shared.model.domain.type.content.FontStylePrefType

data class ContentTextDisplayOptionsData(
    val textSizeType: ContentTextSizePrefType,
    val backgroundType: ContentBackgroundType,
    val backgroundUseSystem: Boolean,
    val fontType: FontStylePrefType,
)
