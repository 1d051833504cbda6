package org.valnoria.mobile.ext

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import com.google.common.collect.ImmutableMap
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import org.json.JSONObject
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.CacheApiResponse
import java.util.HashMap
import java.util.UUID

suspend fun <T> HttpClient.executeSafely(
    requestBlock: suspend HttpClient.() -> HttpResponse,
    onClientError: suspend (response: HttpResponse) -> ApiResponse.Failure.Error = {
        ApiResponse.Failure.Error.Client(
            "Error executing service call: ${it.request.method.value} ${it.request.url} (${it.status})",
            it.bodyAsText()
        )
    },
    onException: suspend (throwable: Throwable) -> ApiResponse<T> = { throwable ->
        ApiResponse.Failure.Exception(throwable)
    },
    onSuccess: suspend (response: HttpResponse) -> T
): ApiResponse<T> {
    // Anything thrown by request, onSuccess or onClientError is caught below and passed to
    // onException.
    return try {
        val response = requestBlock()
        if (response.status.isSuccess()) {
            // Whatever onSuccess returns, including null, becomes the Success payload.
            ApiResponse.Success(onSuccess(response))
        } else {
            val uri = response.request.url
            val message = "Error executing service call: ${response.request.method.value} $uri (${response.status})"

            // Branch order matters: 403 and 480 must be tested before the 400..499 range, or the
            // range branch would take them. The range tests compare by numeric code, so the empty
            // descriptions play no part.
            when (response.status) {
                HttpStatusCode.Forbidden -> {
                    ApiResponse.Failure.Error.Forbidden(message)
                }

                HttpStatusCode(480, "No Token") -> {
                    ApiResponse.Failure.Error.NoToken(message)
                }

                in HttpStatusCode(400, "")..HttpStatusCode(499, "") -> {
                    // The default handler reads the body text. A failure while reading it goes to
                    // onException.
                    onClientError(response)
                }

                in HttpStatusCode(500, "")..HttpStatusCode(599, "") -> {
                    ApiResponse.Failure.Error.Server(message)
                }

                else -> ApiResponse.Failure.Error.Unknown(response.status, message)
            }
        }
    } catch (throwable: Throwable) {
        onException(throwable)
    }
}

suspend fun <T> HttpClient.executeSafelyCached(
    requestBlock: suspend HttpClient.() -> HttpResponse,
    onClientError: suspend (response: HttpResponse) -> CacheApiResponse.Failure.Error = {
        CacheApiResponse.Failure.Error.Client(
            "Error executing service call: ${it.request.method.value} ${it.request.url} (${it.status})",
            it.bodyAsText()
        )
    },
    onException: suspend (throwable: Throwable) -> CacheApiResponse<T> = { throwable ->
        CacheApiResponse.Failure.Exception(throwable)
    },
    onSuccess: suspend (response: HttpResponse) -> T
): CacheApiResponse<T> {
    return try {
        val response = requestBlock()
        // isSuccess() is false for 304, so this check must come first. A 304 gives Success with a
        // null body, so the caller keeps its cached copy. The etag and lastModified values are
        // null when the headers are absent.
        if (response.status == HttpStatusCode.NotModified) {
            CacheApiResponse.Success(
                body = null,
                etag = response.headers[HttpHeaders.ETag],
                lastModified = response.headers[HttpHeaders.LastModified]
            )
        } else if (response.status.isSuccess()) {
            val body = onSuccess(response)
            CacheApiResponse.Success(
                body = body,
                etag = response.headers[HttpHeaders.ETag],
                lastModified = response.headers[HttpHeaders.LastModified]
            )
        } else {
            val uri = response.request.url
            val message = "Error executing service call: ${response.request.method.value} $uri (${response.status})"

            when (response.status) {
                HttpStatusCode.Forbidden -> {
                    CacheApiResponse.Failure.Error.Forbidden(message)
                }

                HttpStatusCode(480, "No Token") -> {
                    CacheApiResponse.Failure.Error.NoToken(message)
                }

                in HttpStatusCode(400, "")..HttpStatusCode(499, "") -> {
                    onClientError(response)
                }

                in HttpStatusCode(500, "")..HttpStatusCode(599, "") -> {
                    CacheApiResponse.Failure.Error.Server(message)
                }

                else -> CacheApiResponse.Failure.Error.Unknown(response.status, message)
            }
        }
    } catch (throwable: Throwable) {
        onException(throwable)
    }
}

/**
 * Adds conditional-request validators so the server can answer 304 Not Modified. Null or blank
 * values are skipped, so no empty validator header is ever sent.
 */
internal fun HttpRequestBuilder.cacheHeaders(etag: String?, lastModified: String?) {
    if (!etag.isNullOrBlank()) {
        // Indexed assignment sets If-None-Match and replaces any earlier value, while header()
        // below appends. Calling this twice on one builder leaves one If-None-Match but two
        // If-Modified-Since values.
        headers[HttpHeaders.IfNoneMatch] = etag
    }

    if (!lastModified.isNullOrBlank()) {
        header(HttpHeaders.IfModifiedSince, lastModified)
    }
}

/**
 * The key names must match the ones the reading side expects. ParagraphAid values are stored
 * unwrapped, and null entries stay as null values in the Bundle.
 */
fun fragmentArgs(
    locale: String,
    itemId: String,
    subitemId: String,
    scrollToParagraphAid: ParagraphAid? = null,
    scrollToPosition: Int,
    findOnPageText: String? = null,
    searchMatchSqliteOffsets: String? = null,
    searchMatchOnlineOffsets: Array<String?>? = null,
    searchMatchSqliteExactPhrase: Boolean = false,
    markParagraphAids: Array<ParagraphAid>? = null
): Bundle =
    bundleOf(
        "locale" to locale,
        "itemId" to itemId,
        "subitemId" to subitemId,
        "scrollToParagraphAid" to scrollToParagraphAid?.value,
        "scrollToPosition" to scrollToPosition,
        "findOnPageText" to findOnPageText,
        "searchMatchSqliteOffsets" to searchMatchSqliteOffsets,
        "searchMatchOnlineOffsets" to searchMatchOnlineOffsets,
        "searchMatchSqliteExactPhrase" to searchMatchSqliteExactPhrase,
        "markParagraphAids" to markParagraphAids?.map { it.value }
    )


fun MediaItem.getMediaItemJson(): JSONObject {
    // Throws for a MediaItem with no local configuration.
    val localConfiguration = localConfiguration!!

    return JSONObject().apply {
        put("mediaId", mediaId)
        put("title", mediaMetadata.title)
        put("uri", localConfiguration.uri.toString())
        put("mimeType", localConfiguration.mimeType)
        // The key names must match those read by populateDrmConfiguration.
        if (localConfiguration.drmConfiguration != null) {
            put(
                "drmConfiguration",
                localConfiguration.drmConfiguration?.let { drmConfiguration ->
                    JSONObject().apply {
                        put(
                            "uuid",
                            drmConfiguration.scheme
                        )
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
    // Returns null when there is no DRM config or the scheme is neither Widevine nor PlayReady.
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

        // A missing license URL or empty headers are left out of the JSON instead of being written
        // as null or {}.
        if (licenseUri != null) {
            put("licenseUrl", licenseUri)
        }

        if (requestHeaders.isNotEmpty()) {
            put("headers", JSONObject(requestHeaders))
        }
    }
}

/**
 * All of uuid, licenseUri and requestHeaders must be present, because getString and getJSONObject
 * throw JSONException for a missing key.
 */
fun JSONObject.populateDrmConfiguration(builder: MediaItem.Builder) {
    val drmConfigurationBuilder = MediaItem.DrmConfiguration.Builder(
        UUID.fromString(getString("uuid"))
    )
    val uri = getString("licenseUri")
    drmConfigurationBuilder.setLicenseUri(uri?.let { Uri.parse(it) })
    val headersObj = getJSONObject("requestHeaders")
    val headers = HashMap<String, String>()
    // Header values are read as strings, so a non-string value is turned into its text form.
    for (key in headersObj.keys()) {
        headers[key] = headersObj.getString(key)
    }

    drmConfigurationBuilder.setLicenseRequestHeaders(ImmutableMap.copyOf(headers))
    builder.setDrmConfiguration(drmConfigurationBuilder.build())
}

/**
 * Walks the ContextWrapper chain until it reaches a ComponentActivity. Throws if the chain ends
 * without one.
 */
fun Context.requireActivity(): ComponentActivity {
    return when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.requireActivity()
        else -> throw IllegalStateException("No Activity Found")
    }
}

fun Context.toastLong(value: CharSequence) {
    Toast.makeText(this, value, Toast.LENGTH_LONG).show()
}

fun Context.toastShort(value: String) {
    Toast.makeText(this, value, Toast.LENGTH_SHORT).show()
}

/**
 * The value is a string resource id, not text.
 */
fun Context.toastLong(value: Int) {
    Toast.makeText(this, value, Toast.LENGTH_LONG).show()
}
