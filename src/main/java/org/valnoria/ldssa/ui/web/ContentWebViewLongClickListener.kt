/*
 * Claims a long-click only when the WebView's hit test reports a link anchor, leaving other
 * long-presses unconsumed.
 */
package org.valnoria.ldssa.ui.web

import android.view.View
import android.webkit.WebView

class ContentWebViewLongClickListener(val webView: WebView) :
    View.OnLongClickListener {

    // Consumes long-clicks on links
    override fun onLongClick(v: View): Boolean = webView.hitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE
}
