package org.valnoria.ldssa.ui.web

/**
 * Base of the objects a content web view hands to its page scripts with addJavascriptInterface.
 * Each subclass exposes its @JavascriptInterface methods; those are called on a WebView
 * background thread, not the main thread.
 */
abstract class BaseJsInterface
