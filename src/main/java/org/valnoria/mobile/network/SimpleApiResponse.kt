/*
 * Bundles a Retrofit response with connectivity and exception details; a null response counts as
 * unsuccessful and gives no body.
 */
package org.valnoria.mobile.network

import retrofit2.Response

/**
 * The errorBody default reads the response's error body once, at construction, because reading it
 * consumes that stream.
 */
data class SimpleApiResponse<T> constructor(
    val response: Response<T>? = null,
    val isConnected: Boolean = true,
    val exception: Exception? = null,
    val errorBody: String? = response?.errorBody()?.string()
) {

    fun isSuccessful(): Boolean {
        return response != null && response.isSuccessful
    }

    fun body(): T? {
        return response?.body()
    }
}
