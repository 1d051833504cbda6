/*
 * Holds the content display options as an immutable value. The change handlers never modify it;
 * they send out copy results with one or two fields replaced.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions.data

import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

data class ContentDisplayOptionsData(
    val textSizeType: ContentTextSizeType,
    val background: DisplayOptionsBackground,
    val backgroundUseSystem: Boolean,
    val fontType: FontStyleType,
)
