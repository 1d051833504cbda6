/*
 * Exposes a method callable from JavaScript that toggles a paragraph aid in the link dialog's
 * marked list and writes the updated list back through the view model.
 */
package org.valnoria.ldssa.ui.web

import android.webkit.JavascriptInterface
import co.touchlab.kermit.Logger
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogViewModel
import java.io.IOException

class LinkContentJsInterface(val listener: LinkDialogViewModel) : BaseJsInterface() {

    @JavascriptInterface
    fun jsLinkContentParagraphClick(paragraphAid: String) {
        try {
            Logger.d { "==== JS Paragraph Click ====" }
            val listener = this.listener
            val aid = ParagraphAid(paragraphAid)
            // Toggle the paragraph in the marked list
            val list = listener.markedParagraphAidsFlow.value?.toMutableList() ?: ArrayList()
            // The list is a copy of the flow's value and is edited separately from it. A null
            // value starts an empty list, and removal takes out only the first matching aid.
            if (list.contains(aid)) {
                list.remove(aid)
            } else {
                list.add(aid)
            }
            listener.setMarkedParagraphAids(list)
        } catch (e: IOException) {
            Logger.e(e) { "Exception in jsLinkContentParagraphClick" }
        }
    }
}
