/*
 * Builds a User-Agent string from a fixed app version, the SDK level and the device maker and
 * model, with accents stripped (é becomes e).
 */
package org.valnoria.mobile.network

import android.os.Build
import java.text.Normalizer

fun createUserAgent(): String {
    val appVersionAndBuild = "7.4.2-(742007.2334075)"

    val device = "${Build.MANUFACTURER} ${Build.MODEL}"

    return Normalizer.normalize(
        "Gospel Library $appVersionAndBuild / Android SDK ${Build.VERSION.SDK_INT} / $device",
        Normalizer.Form.NFD
    ).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}
