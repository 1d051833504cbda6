/*
 * Parses an HTML string into a TextView's text, passing the legacy mode flag on API 24 and later;
 * null input sets the text to null.
 */
@file:JvmName("LdsTextViewExt")

package org.valnoria.mobile.ui.ext

import android.os.Build
import android.text.Html
import android.widget.TextView

@Deprecated("Use Android KTX textView.text = myText.parseHtml()")
fun <T : TextView> T.setHtml(html: String?) {
    text = html?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(it)
        }
    }
}
