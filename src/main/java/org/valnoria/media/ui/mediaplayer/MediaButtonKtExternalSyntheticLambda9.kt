/*
 * Fills the content row of a media button, with the stored case choosing between a text-only
 * layout and an icon-with-text layout. Case 0 renders the text button's own composable text inside
 * a titleMedium text style; any other value draws the icon of an icon-and-text button followed by
 * its optional label. The row scope passed to invoke() is not read by either case.
 */
package org.valnoria.media.ui.mediaplayer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel

class MediaButtonKtExternalSyntheticLambda9(mediaButtonUiModel: MediaButtonUiModel, i: Int) {
    // Selects which button row content invoke() draws
    val switching_field: Int = i
    val model: MediaButtonUiModel = mediaButtonUiModel

    @Composable
    operator fun invoke(rowScope: RowScope) {
        val i = this.switching_field
        val mediaButtonUiModel = this.model
        when (i) {
            0 -> {
                // The line height is set equal to the font size, so a 16 sp title gets a 16 sp
                // line height instead of the style's taller default.
                ProvideTextStyle(
                    MaterialTheme.typography.titleMedium.copy(lineHeight = MaterialTheme.typography.titleMedium.fontSize)
                ) { (mediaButtonUiModel as MediaButtonUiModel.MediaTextButtonInfo).text() }
            }
            else -> {
                val mediaIconTextButtonInfo = mediaButtonUiModel as MediaButtonUiModel.MediaIconTextButtonInfo
                Icon(mediaIconTextButtonInfo.buttonIcon, mediaIconTextButtonInfo.contentDescription)
                val text = mediaIconTextButtonInfo.text
                // Without text, only the icon is drawn, and no spacer is added after it.
                if (text != null) {
                    // The standard button icon spacing separates the icon from the label.
                    Spacer(Modifier.size(ButtonDefaults.IconSpacing))
                    Text(text)
                }
            }
        }
    }
}
