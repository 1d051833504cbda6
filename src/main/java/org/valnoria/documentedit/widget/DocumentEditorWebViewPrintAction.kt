/*
 * Prints the current document by copying the live editor's title and content into a second editor
 * view and printing that view through the system print service.
 */
package org.valnoria.documentedit.widget

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager

class DocumentEditorWebViewPrintAction(
    private val webView: DocumentEditorWebView,
    private val printWebView: DocumentEditorWebView,
    private val jobName: String
) : () -> Unit {
    override fun invoke() {
        if (webView.getTitle().isNotBlank()) {
            // The title section is shown only when a title exists, and before the content is
            // loaded.
            printWebView.showTitle()
        }
        printWebView.setTitleAndContent(webView.getTitle(), webView.content)
        val printManager = webView.context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAdapter = printWebView.createPrintDocumentAdapter(jobName)
        // Nothing is printed when the view gives no print adapter.
        if (printAdapter != null) {
            printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
        }
    }
}
