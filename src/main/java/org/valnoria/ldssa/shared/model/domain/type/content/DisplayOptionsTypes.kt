package org.valnoria.ldssa.shared.model.domain.type.content
import org.valnoria.ldssa.shared.model.domain.type.content.ContentTextSizePrefType
import org.valnoria.ldssa.shared.model.domain.type.content.FontStylePrefType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

/*
 * The conversions from the stored content display settings to the display options' types, merged
 * by R8 under this package. Each pair of enums lists the same values under the same names (the font
 * enums in another order, so they map by name, not by position).
 */

/** The display options' text size of this stored setting. */
fun ContentTextSizePrefType.toContentTextSizeType(): ContentTextSizeType =
    ContentTextSizeType.valueOf(name)

/** The display options' font style of this stored setting. */
fun FontStylePrefType.toFontStyleType(): FontStyleType =
    FontStyleType.valueOf(name)
