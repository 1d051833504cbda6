/*
 * Turns WebView find-on-page results into a status line held in a Compose state, showing either
 * the active match position or a no-results message.
 */
package org.valnoria.documenteditor

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import org.valnoria.ldssa.R

class DocumentEditorFindListener(
    private val context: Context,
    private val state: MutableState<String>,
) : WebView.FindListener {
    override fun onFindResultReceived(activeMatchOrdinal: Int, numberOfMatches: Int, isDoneCounting: Boolean) {
        // Partial reports sent while matches are still being counted are ignored, so the text
        // changes once per search.
        if (!isDoneCounting) return

        // The ordinal is zero-based, so the first of 3 matches shows as 1 of 3.
        val position = if (numberOfMatches > 0) activeMatchOrdinal + 1 else 0
        val text = if (numberOfMatches > 0) {
            context.getString(R.string.marked_text_position, position, numberOfMatches)
        } else {
            context.getString(R.string.marked_text_position_no_results)
        }
        state.value = text
    }
}
