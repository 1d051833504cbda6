/*
 * Passes onChange a copy of the data with the magnification moved one step, keeping all other
 * fields unchanged.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions

import org.valnoria.mobile.ui.compose.material3.displayoptions.data.MusicXmlDisplayOptionsData

// id 0 decreases the magnification, any other id increases it
class MusicXmlDisplayOptionsExternalSyntheticLambda2(
    private val onChange: (MusicXmlDisplayOptionsData) -> Unit,
    private val data: MusicXmlDisplayOptionsData,
    private val id: Int,
) : () -> Unit {

    override fun invoke() {
        val (background, toggle, fontStyle, _) = data
        when (id) {
            // The step is 0.1 with no bounds check here, so a magnification of 1.0 becomes 0.9,
            // and another call gives about 0.8.
            0 -> onChange(data.copy(background, toggle, fontStyle, data.magnification - 0.1f))
            else -> onChange(data.copy(background, toggle, fontStyle, data.magnification + 0.1f))
        }
    }
}
