/*
 * Produces a string from the captured WebTouchDto inside a Compose replace group: branch 0 returns
 * its text unchanged, and every other classId returns it with leading and trailing whitespace
 * trimmed.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.runtime.Composer
import org.valnoria.ldssa.shared.model.webview.WebTouchDto

// classId selects which of the merged lambda bodies runs
class ContentViewerViewModelLambda35(
    val dto: WebTouchDto,
    val classId: Int,
) : Function2<Composer, Int, String> {
    override fun invoke(p1: Composer, p2: Int): String {
        return when (classId) {
            0 -> {
                // startReplaceGroup and endReplaceGroup must be paired, and the integer key
                // identifies this group to the Composer.
                p1.startReplaceGroup(1945342683)
                val r = dto.text
                p1.endReplaceGroup()
                r
            }
            else -> {
                p1.startReplaceGroup(-1643773656)
                val r = dto.text.trim()
                p1.endReplaceGroup()
                r
            }
        }
    }
}
