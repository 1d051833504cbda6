/*
 * Reads the major version of the current WebView package and marks the 74–75 range as slow at CJK
 * rendering.
 */
package org.valnoria.ldssa.util

import android.content.Context

import androidx.webkit.WebViewCompat

object WebUtil {

    fun getChromeMajorVersionNumber(context: Context): Int {
        val webviewPackage = WebViewCompat.getCurrentWebViewPackage(context)
        if (webviewPackage != null) {
            val versionName: String = webviewPackage.versionName.orEmpty()
            // For example, "75.0.3770.101" gives "75" and then 75. A non-numeric head or a missing
            // package gives -1.
            val majorVersionString: String? = versionName.split(".").firstOrNull()
            return majorVersionString?.toIntOrNull() ?: -1
        }
        return -1
    }

    /**
     * The default argument looks up the installed version, and -1 falls outside the range.
     */
    fun chromeCjkRenderSlow(context: Context, chromeVersion: Int = getChromeMajorVersionNumber(context)): Boolean {
        return chromeVersion in 74..75
    }
}
