/*
 * Forwards calls from the editor page's JavaScript to the Kotlin lambdas given at construction.
 * Title and content arrive unchanged, a focus change becomes a show/hide flag for the formatting
 * controls, and a comma-separated format list is parsed into DocumentFormatType values.
 */
package org.valnoria.documenteditor

import org.valnoria.documentedit.widget.DocumentFormatType
import android.webkit.JavascriptInterface
import java.util.Locale

class DocumentEditorJsInterface(
    private val onTitleChange: (String) -> Unit,
    private val onContentChange: (String) -> Unit,
    private val onChangeControlsVisibility: (Boolean) -> Unit,
    private val formatStateListener: (List<DocumentFormatType>) -> Unit,
) {
    @JavascriptInterface
    fun onTitleChanged(title: String) {
        onTitleChange(title)
    }

    @JavascriptInterface
    fun onContentChanged(html: String) {
        onContentChange(html)
    }

    @JavascriptInterface
    fun onFieldFocusChanged(fieldName: String) {
        // Any name other than "title", including an empty one, counts as the content field and
        // shows the controls.
        if (fieldName == "title") {
            onChangeControlsVisibility(false)
        } else {
            onChangeControlsVisibility(true)
        }
    }

    @JavascriptInterface
    fun onFormatStateChanged(csvTypeTextList: String) {
        val formats = csvTypeTextList.split(",")
            .mapNotNull { typeText ->
                try {
                    // Tokens are uppercased with a fixed locale, so parsing does not depend on the
                    // device language. Tokens are not trimmed, and unknown ones are dropped. An
                    // empty string splits into one empty token, which fails and is dropped, so the
                    // listener gets an empty list.
                    DocumentFormatType.valueOf(typeText.uppercase(Locale.ENGLISH))
                } catch (e: Exception) {
                    null
                }
            }
        formatStateListener.invoke(formats)
    }
}
