/*
 * Forwards one callback argument to a MusicAccompanistUiState handler chosen by classId, so
 * several display-option callbacks can share one class. classIds 0 and 1 both cast to
 * SheetMusicDisplayType and call the same handler. classId 2 passes music XML display options on.
 * Any other value, negative ones included, is treated as a PDF option change. A null or wrongly
 * typed argument makes the cast throw.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import org.valnoria.ldssa.ux.content.item.musicxml.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.ux.content.item.pdf.ContentPdfDisplayOptionsData

class AccompanistDisplayOptionsButtonsLambda1(
    val uiState: MusicAccompanistUiState,
    // Selects which of the merged callbacks this instance forwards to.
    val classId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                val type = value as SheetMusicDisplayType
                uiState.onSheetMusicDisplayTypeClick(type)
            }
            1 -> {
                val type = value as SheetMusicDisplayType
                uiState.onSheetMusicDisplayTypeClick(type)
            }
            2 -> {
                val data = value as ContentMusicXmlDisplayOptionsData
                uiState.onMusicXmlContentDisplayOptionChanged(data)
            }
            else -> {
                // This branch is reached for classId 3 and for any value outside 0 to 2.
                val data = value as ContentPdfDisplayOptionsData
                uiState.onPdfContentDisplayOptionChanged(data)
            }
        }
    }
}
