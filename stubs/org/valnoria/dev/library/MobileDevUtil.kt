// Stand-in for the MobileDev companion app's client library (not served by any registry): the names
// of the dev app and of the content provider through which it hands out an app's dev info as JSON.
package org.valnoria.dev.library

import android.net.Uri
import kotlinx.serialization.json.Json

object MobileDevUtil {
    const val PACKAGE_NAME = "org.valnoria.dev"
    const val AUTHORITY = "$PACKAGE_NAME.provider"
    val DATA_QUERY_URI: Uri = Uri.parse("content://$AUTHORITY/devinfo")
    val json = Json { ignoreUnknownKeys = true }
}
