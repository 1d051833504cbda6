package io.ktor.http

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/*
 * The program's copy-to-clipboard, merged by R8 under this package.
 */

/** Puts [text] on the clipboard as plain text; without a clipboard service nothing is copied. */
fun Context.copyTextToClipboard(text: String) {
    val clipboard = getSystemService(ClipboardManager::class.java)
    clipboard?.setPrimaryClip(ClipData.newPlainText(null, text))
}
