package org.valnoria.mobile.ui.compose.material3.displayoptions.data

import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

/**
 * Display options of sheet music. Like [ContentDisplayOptionsData], a field is changed by building
 * a copy and passing it on; the text size is a magnification factor instead of a size step.
 */
data class MusicXmlDisplayOptionsData(
    val background: DisplayOptionsBackground,
    val backgroundUseSystem: Boolean,
    val fontType: FontStyleType,
    val magnification: Float,
)
