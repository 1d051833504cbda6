/*
 * Turns one untyped value from a display-options control into an updated copy of the options data
 * and passes that copy to onDataChange. classId picks the field: 0 sets fontType, 1 sets
 * backgroundUseSystem, and any other id sets background.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions

import org.valnoria.mobile.ui.compose.material3.displayoptions.data.ContentDisplayOptionsData
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

internal class ContentDisplayOptionsChange(
    private val onDataChange: (ContentDisplayOptionsData) -> Unit,
    private val data: ContentDisplayOptionsData,
    private val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                // Each branch casts without a check, so a value of the wrong type for the classId
                // throws ClassCastException and onDataChange is never called.
                val fontStyleType = value as FontStyleType
                onDataChange(data.copy(fontType = fontStyleType))
            }
            1 -> {
                val backgroundUseSystem = value as Boolean
                onDataChange(data.copy(backgroundUseSystem = backgroundUseSystem))
            }
            else -> {
                val newSelectedBackgroundType = value as DisplayOptionsBackground
                // Picking a background explicitly turns off the system background
                onDataChange(data.copy(background = newSelectedBackgroundType, backgroundUseSystem = false))
            }
        }
    }
}
