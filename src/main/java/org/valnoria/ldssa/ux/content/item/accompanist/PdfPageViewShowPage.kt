/*
 * Shows the stored page of the PDF at path on a given PdfPageView, passing the path as a File.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import okio.Path
import org.valnoria.pdf.PdfPageView

class PdfPageViewShowPage(private val path: Path, private val pageIndex: Int, private val flag: Boolean) : (PdfPageView) -> Unit {
    override fun invoke(view: PdfPageView) {
        view.showPage(path.toFile(), pageIndex, flag, 0)
    }
}
