package org.valnoria.ldssa.ui.web

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient of the content web views.
 *
 * Made with an activity, it serves the off-screen web views that are built only to print: once the
 * page has finished loading it is sent to the print service ("Document" job, default attributes).
 * Made with [onUrlClick], link taps are handed to that callback instead of loading in the view.
 */
class ContentWebViewClient private constructor(
    private val printActivity: Activity?,
    private val onUrlClick: ((String) -> Unit)?,
) : WebViewClient() {

    constructor(printActivity: Activity) : this(printActivity, null)

    constructor(onUrlClick: (String) -> Unit) : this(null, onUrlClick)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val handler = onUrlClick ?: return false
        handler(request.url.toString())
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        val activity = printActivity ?: return
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print("Document", view.createPrintDocumentAdapter("Document"), PrintAttributes.Builder().build())
    }
}
