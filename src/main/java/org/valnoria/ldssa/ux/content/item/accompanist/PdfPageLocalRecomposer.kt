/*
 * Captures every argument of a PdfPageLocal call, so the same page can be drawn later with
 * identical inputs; invoking it forwards the seven stored values in order.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import okio.Path

class PdfPageLocalRecomposer(private val path: Path, private val height: Dp, private val modifier: Modifier, private val alignment: Alignment, private val pageIndex: Int, private val flag: Boolean, private val flag2: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PdfPageLocal(path, height, modifier, alignment, pageIndex, flag, flag2)
    }
}
