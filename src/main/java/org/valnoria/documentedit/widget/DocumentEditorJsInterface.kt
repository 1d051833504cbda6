/*
 * Relays callbacks from the editor page's JavaScript to the Kotlin web view. Content and title
 * strings are stored on the view, format state arrives as comma-separated text that is turned into
 * enum values for a listener, and field focus changes are posted to the main thread.
 */
package org.valnoria.documentedit.widget

import android.webkit.JavascriptInterface
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DocumentEditorJsInterface(
    val documentEditorWebView: DocumentEditorWebView
) {

    @JavascriptInterface
    fun onContentChanged(html: String) {
        Timber.d(html)
        documentEditorWebView.content = html
    }

    @JavascriptInterface
    fun onTitleChanged(title: String) {
        Timber.d(title)
        documentEditorWebView.title = title
    }

    @JavascriptInterface
    fun onFormatStateChanged(csvTypeTextList: String) {
        Timber.d(csvTypeTextList)
        val formatStateList = csvTypeTextList
            .split(",")
            .mapNotNull { typeText -> runCatching { DocumentFormatType.valueOf(typeText.uppercase(Locale.ENGLISH)) }.getOrNull() }
        documentEditorWebView.formatStateListener.invoke(formatStateList)
    }

    @JavascriptInterface
    fun onFieldFocusChanged(fieldName: String) {
        Timber.d(fieldName)
        // JavaScript calls arrive off the main thread; notify the web view on the main dispatcher
        GlobalScope.launch(Dispatchers.Main) {
            documentEditorWebView.onFieldFocusChanged(fieldName)
        }
    }
}
