/*
 * Unwraps the JSON-encoded string that evaluateJavascript returns and passes the plain text to the
 * wrapped callback.
 */
package org.valnoria.documenteditor

import android.webkit.ValueCallback
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class JsonStringValueCallback(
    private val callback: (String) -> Unit
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        value?.let {
            // A null result is ignored. A non-string JSON value, such as the literal null, makes
            // decoding throw.
            val jsonDecodedValue = Json.decodeFromString<String>(it)
            callback(jsonDecodedValue)
        }
    }
}
