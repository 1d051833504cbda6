package org.valnoria.ldssa.ui.web

/**
 * Posted by [ContentWebView.onScrollChanged] and run once scrolling has been still for the delay:
 * lays the web view out again, so views placed over the content follow its new position.
 */
class ContentWebViewScrollDelayRunnable(private val contentWebView: ContentWebView) : Runnable {
    override fun run() {
        contentWebView.requestLayout()
    }
}
