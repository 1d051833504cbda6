/*
 * Routes one value from a display-options control to a MusicAccompanistUiState handler picked by
 * kind. Kinds 0 and 1 both go to the display type click and kind 2 to the MusicXML options. Any
 * other kind goes to the PDF options.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

class MusicAccompanistScreenLambda7
(private val state: MusicAccompanistUiState,
 private val kind: Int) : (Any) -> Unit {
    override fun invoke(setValue: Any) {
        when (kind) {
            // The cast must match the handler for the kind, or a ClassCastException is thrown.
            0, 1 -> state.onSheetMusicDisplayTypeClick(setValue as SheetMusicDisplayType)
            2 -> state.onMusicXmlContentDisplayOptionChanged(setValue as ContentMusicXmlDisplayOptionsData)
            else -> state.onPdfContentDisplayOptionChanged(setValue as ContentPdfDisplayOptionsData)
        }
    }
}
