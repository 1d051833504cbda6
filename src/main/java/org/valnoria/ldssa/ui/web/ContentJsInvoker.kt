/*
 * Runs a JavaScript string in a WebView, passing its result to an optional callback.
 */
package org.valnoria.ldssa.ui.web

import android.webkit.ValueCallback
import android.webkit.WebView

fun WebView.executeJavascript(trigger: String, resultCallback: ValueCallback<String>? = null) =
    evaluateJavascript(trigger, resultCallback)
