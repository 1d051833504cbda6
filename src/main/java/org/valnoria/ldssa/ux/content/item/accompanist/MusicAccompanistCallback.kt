/*
 * Maps a numeric classId to actions on MusicAccompanistUiState. 0 cancels both downloads and 3
 * starts both, PDF first in each case. 4 goes back a page, and every other unmatched value,
 * negatives included, goes forward.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

internal class MusicAccompanistCallback(
    private val state: MusicAccompanistUiState,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                this.state.onCancelPdfDownload()
                this.state.onCancelMusicXmlDownload()
            }

            1 -> state.openDisplayOptions()
            2 -> state.closeDisplayOptions()
            3 -> {
                this.state.onDownloadPdf()
                this.state.onDownloadMusicXml()
            }

            4 -> state.onGoToPreviousPage()
            else -> state.onGoToNextPage()
        }
    }

}
