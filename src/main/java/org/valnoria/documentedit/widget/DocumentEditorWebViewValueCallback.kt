/*
 * Turns the result of evaluateJavascript, which arrives JSON-encoded, into a plain string and
 * hands it to the link listener.
 */
package org.valnoria.documentedit.widget

import android.webkit.ValueCallback

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class DocumentEditorWebViewValueCallback(
    private val linkClickListener: (String) -> Unit
) : ValueCallback<String> {
    override fun onReceiveValue(rawValue: String?) {
        // A null result is ignored.
        rawValue ?: return
        val linkUrl = Json.decodeFromString(String.serializer(), rawValue)
        linkClickListener(linkUrl)
    }
}
