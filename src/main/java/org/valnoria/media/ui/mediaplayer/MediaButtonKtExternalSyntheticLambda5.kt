/*
 * Draws the icon of a media button model from composable code, with the stored case picking the
 * button subtype and the sizing. Case 0 draws an icon button's icon fixed at 40 dp, case 1 draws a
 * toggle button's icon, and any other value draws an icon button's icon at the default size of
 * Icon. Each case reads buttonIcon and contentDescription from the model, and the model must be
 * the subtype that its case casts to.
 */
package org.valnoria.media.ui.mediaplayer

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel

class MediaButtonKtExternalSyntheticLambda5(mediaButtonUiModel: MediaButtonUiModel, i: Int) {
    // Selects which button icon content invoke() draws
    val switching_field: Int = i
    val model: MediaButtonUiModel = mediaButtonUiModel

    @Composable
    operator fun invoke() {
        when (this.switching_field) {
            0 -> {
                val mediaIconButtonInfo = this.model as MediaButtonUiModel.MediaIconButtonInfo
                // Only this case fixes the size; the other cases leave it to Icon's default.
                Icon(mediaIconButtonInfo.buttonIcon, mediaIconButtonInfo.contentDescription, Modifier.size(40.dp))
            }
            1 -> {
                val mediaIconToggleButtonInfo = this.model as MediaButtonUiModel.MediaIconToggleButtonInfo
                Icon(mediaIconToggleButtonInfo.buttonIcon, mediaIconToggleButtonInfo.contentDescription)
            }
            else -> {
                val mediaIconButtonInfo2 = this.model as MediaButtonUiModel.MediaIconButtonInfo
                Icon(mediaIconButtonInfo2.buttonIcon, mediaIconButtonInfo2.contentDescription)
            }
        }
    }
}
