/*
 * Stetho hooks that do nothing; the builder extension returns its receiver unchanged.
 */
package org.valnoria.mobile.devtools

import android.app.Application

import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addStethoInterceptor(): OkHttpClient.Builder {
    return this
}

fun Application.initStetho() {
}
