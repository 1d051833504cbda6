/*
 * Runs the call synchronously and returns the body on success; an error status or any thrown
 * exception is logged and yields null.
 */
package org.valnoria.ldssa.util.ext

import retrofit2.Call

import timber.log.Timber

fun <T> Call<T>.fetchBody(): T? {
    return try {
        val response = execute()
        if (response.isSuccessful) {
            response.body()
        } else {
            Timber.e("Failed to fetch body: [%s] responseCode: [%d]", request().url, response.code())
            null
        }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}
