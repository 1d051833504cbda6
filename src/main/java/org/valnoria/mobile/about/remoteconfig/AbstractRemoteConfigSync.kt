/*
 * Gives remote-config syncers a shared HTTP setup and one generic fetch. Subclasses call
 * requestConfig with a URL and a serializer and get back a decoded object or null. The init block
 * builds the HTTP client, the JSON parser and the connectivity helper once per instance, so each
 * subclass instance owns its own client.
 */
package org.valnoria.mobile.about.remoteconfig

import android.content.Context
import android.net.ConnectivityManager
import co.touchlab.kermit.Logger
import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.mobile.network.NetworkUtil

abstract class AbstractRemoteConfigSync(context: Context) {
    val okHttpClient: OkHttpClient
    val json: Json
    val networkUtil: NetworkUtil

    init {
        okHttpClient = OkHttpClient.Builder().apply {
            // Responses are kept in an OkHttp disk cache of up to 10 MiB (10 * 1024 * 1024 bytes)
            // in the about folder under the app cache directory.
            cache(Cache(File(context.cacheDir, "about"), 10 * 1024 * 1024))
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
        }.build()

        // Parsing is lenient: comments in the JSON are accepted, and keys the target DTO lacks are
        // skipped rather than causing a failure.
        json = Json {
            allowComments = true
            ignoreUnknownKeys = true
        }
        networkUtil = NetworkUtil(context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    /**
     * Returns null on every failure: a network error, a non-2xx status, a missing body or a parse
     * error is logged and swallowed, so callers never get an exception from here. The use block
     * closes the response on every path, including the early return.
     */
    internal fun <T> requestConfig(url: String, serializer: KSerializer<T>): T? {
        try {
            okHttpClient.newCall(
                Request.Builder()
                    .url(url)
                    .addHeader("Accept", "application/json")
                    .get()
                    .build()
            ).execute().use { response ->
                if (response.isSuccessful) {
                    response.body?.string()?.let { result ->
                        try {
                            return json.decodeFromString(serializer, result)
                        } catch (e: Exception) {
                            Logger.e("Failed to parse config response", e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("Request config failed for url: $url", e)
        }

        return null
    }
}
