/*
 * Runs one editor action chosen by classId: 0 calls DocumentEditor.undo() and 1 calls
 * DocumentEditor.redo() in the editor web view through JavaScript, 2 opens the find-on-page
 * dialog, and any other value sets up printing. Each web-view branch casts binding.zzc to
 * DocumentEditorWebView, so any other view type there throws ClassCastException.
 */
package org.valnoria.ldssa.ux.annotations.note

import android.view.View
import org.valnoria.documentedit.widget.DocumentEditor
import org.valnoria.documentedit.widget.DocumentEditorWebView
import org.valnoria.documentedit.widget.`DocumentEditorWebView$print$1`

class NoteScreenKtExternalSyntheticLambda0(
    private val editor: DocumentEditor,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> (editor.binding.zzc as DocumentEditorWebView)
                .executeJavascript("javascript:DocumentEditor.undo();", null)
            1 -> (editor.binding.zzc as DocumentEditorWebView)
                .executeJavascript("javascript:DocumentEditor.redo();", null)
            2 -> editor.showFindOnPageDialog()
            else -> {
                // Print through a separate web view once it has rendered
                val webView: View = editor.binding.zzc as DocumentEditorWebView
                val context = webView.context
                // The fresh view is built with the original view's context.
                val view = DocumentEditorWebView(context)
                view.onRenderComplete = `DocumentEditorWebView$print$1`(webView, view, "Notes Document", 0)
            }
        }
    }
}
