package org.valnoria.ldssa.ux.content.item.musicxml

import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData

/**
 * Changes the magnification by one step: kind 0 zooms out, any other kind zooms in.
 */
class MusicXmlMagnificationChangeHandler(
    private val onChange: (ContentMusicXmlDisplayOptionsData) -> Unit,
    private val options: ContentMusicXmlDisplayOptionsData,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Each step is 0.1 with no bounds applied here, so 1.0 becomes 0.9 when zooming out or
            // 1.1 when zooming in.
            0 -> onChange(options.copy(magnification = options.magnification - 0.1f))
            else -> onChange(options.copy(magnification = options.magnification + 0.1f))
        }
    }
}
