/*
 * Runs the click action of a media button model; the stored case selects which button subtype the
 * model is cast to before its action is called. Cases 0 and 2 both expect an icon button, case 1
 * expects an icon-and-text button, and any other value expects a text button.
 */
package org.valnoria.media.ui.mediaplayer

import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel

class MediaButtonKtExternalSyntheticLambda3(mediaButtonUiModel: MediaButtonUiModel, i: Int) : () -> Unit {
    // Selects which button type's action invoke() runs
    val switching_field: Int = i
    /**
     * The model must be the subtype its case casts to, or invoke() fails.
     */
    val model: MediaButtonUiModel = mediaButtonUiModel

    override fun invoke() {
        when (this.switching_field) {
            0 -> {
                (this.model as MediaButtonUiModel.MediaIconButtonInfo).action.invoke()
            }
            1 -> {
                (this.model as MediaButtonUiModel.MediaIconTextButtonInfo).action.invoke()
            }
            2 -> {
                (this.model as MediaButtonUiModel.MediaIconButtonInfo).action.invoke()
            }
            else -> {
                (this.model as MediaButtonUiModel.MediaTextButtonInfo).action.invoke()
            }
        }
    }
}
