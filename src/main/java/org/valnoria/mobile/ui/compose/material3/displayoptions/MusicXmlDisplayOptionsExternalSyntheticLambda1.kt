/*
 * Holds the options data and a change callback. When invoked with a new value, it passes onChange
 * a copy of the data with one field replaced and the others kept.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions

import org.valnoria.mobile.ui.compose.material3.displayoptions.data.MusicXmlDisplayOptionsData
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

// id selects which option is replaced: 0 = font style, 1 = toggle, else = background
class MusicXmlDisplayOptionsExternalSyntheticLambda1(
    private val onChange: (MusicXmlDisplayOptionsData) -> Unit,
    private val data: MusicXmlDisplayOptionsData,
    private val id: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val (background, toggle, fontStyle, magnification) = data
        when (id) {
            0 -> onChange(data.copy(background, toggle, value as FontStyleType, magnification))
            // The cast throws ClassCastException when the value's type does not match the field
            // chosen by id, for example a FontStyleType passed with id 1.
            1 -> onChange(data.copy(background, value as Boolean, fontStyle, magnification))
            else -> onChange(data.copy(value as DisplayOptionsBackground, toggle, fontStyle, magnification))
        }
    }
}
