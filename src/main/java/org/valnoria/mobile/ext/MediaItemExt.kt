/*
 * Converts a MediaItem's id, title, uri, MIME type and DRM settings to JSON, and builds a player
 * config JSON for Widevine or PlayReady. It also rebuilds a DRM configuration on a
 * MediaItem.Builder from the drmConfiguration object that getMediaItemJson writes. The keys
 * "uuid", "licenseUri" and "requestHeaders" must stay the same in writer and reader.
 */
package org.valnoria.mobile.ext

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import com.google.common.collect.ImmutableMap
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID

fun MediaItem.getMediaItemJson(): JSONObject {
    // Throws NullPointerException for a MediaItem that has no local configuration.
    val localConfiguration = localConfiguration!!

    return JSONObject().apply {
        put("mediaId", mediaId)
        // JSONObject.put with a null value removes the key, so a missing title or MIME type leaves
        // its key out.
        put("title", mediaMetadata.title)
        put("uri", localConfiguration.uri.toString())
        put("mimeType", localConfiguration.mimeType)
        if (localConfiguration.drmConfiguration != null) {
            put(
                "drmConfiguration",
                localConfiguration.drmConfiguration?.let { drmConfiguration ->
                    JSONObject().apply {
                        // The scheme UUID is written through its toString form, which
                        // populateDrmConfiguration reads back with UUID.fromString.
                        put(
                            "uuid",
                            drmConfiguration.scheme
                        )
                        // A null license uri leaves the key out.
                        put("licenseUri", drmConfiguration.licenseUri)
                        put(
                            "requestHeaders",
                            JSONObject(drmConfiguration.licenseRequestHeaders)
                        )
                    }
                }
            )
        }
    }
}

@UnstableApi
fun MediaItem.getPlayerConfigJson(): JSONObject? {
    // Returns null when there is no DRM, and also for any scheme other than Widevine or PlayReady.
    val drmConfiguration = localConfiguration?.drmConfiguration ?: return null
    val protectionSystem = when (drmConfiguration.scheme) {
        C.WIDEVINE_UUID -> "widevine"
        C.PLAYREADY_UUID -> "playready"
        else -> return null
    }

    return JSONObject().apply {
        put("withCredentials", false)
        put("protectionSystem", protectionSystem)

        val licenseUri = drmConfiguration.licenseUri
        val requestHeaders = drmConfiguration.licenseRequestHeaders

        // The licenseUrl and headers keys appear only when there is a value to send; an empty
        // header map adds nothing.
        if (licenseUri != null) {
            put("licenseUrl", licenseUri)
        }

        if (requestHeaders.isNotEmpty()) {
            put("headers", JSONObject(requestHeaders))
        }
    }
}

/**
 * Must be called on the inner drmConfiguration object, not on the whole media item JSON. getString
 * and getJSONObject throw JSONException when a key is missing.
 */
fun JSONObject.populateDrmConfiguration(builder: MediaItem.Builder) {
    val drmConfigurationBuilder = MediaItem.DrmConfiguration.Builder(
        UUID.fromString(getString("uuid"))
    )
    val uri = getString("licenseUri")
    drmConfigurationBuilder.setLicenseUri(uri?.let { Uri.parse(it) })
    val headersObj = getJSONObject("requestHeaders")
    val headers = HashMap<String, String>()
    // getString coerces non-string header values to strings.
    for (key in headersObj.keys()) {
        headers[key] = headersObj.getString(key)
    }

    // The copied map is immutable, so later changes to headers don't reach the configuration.
    drmConfigurationBuilder.setLicenseRequestHeaders(ImmutableMap.copyOf(headers))
    builder.setDrmConfiguration(drmConfigurationBuilder.build())
}
