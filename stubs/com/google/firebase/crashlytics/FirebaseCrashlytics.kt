/*
 * Stand-in for Firebase Crashlytics: crash reporting is a service that is not rebuilt here, and the served
 * library needs the app's Firebase project to start. It takes the program's breadcrumbs, non-fatal reports
 * and user id, writes them to the log and sends nothing. Only the members the program uses are here.
 */
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "non-fatal report", throwable)
    }

    fun setUserId(identifier: String) {
        Log.d(TAG, "user id set")
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
