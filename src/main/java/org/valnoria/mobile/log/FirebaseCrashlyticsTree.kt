/*
 * Reports ERROR-priority Timber calls to Firebase Crashlytics as non-fatal issues. With a
 * throwable, the message is logged as context and then the throwable is recorded. Without one, the
 * message is wrapped in TimberNonFatalCrashLogException so that it is still recorded. isLoggable
 * and log both accept exactly ERROR, so ASSERT and WARN are dropped.
 */
package org.valnoria.mobile.log

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.valnoria.mobile.exception.TimberNonFatalCrashLogException
import timber.log.Timber

/**
 * A tree which logs important information for crash reporting.
 */
class FirebaseCrashlyticsTree : Timber.Tree() {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR) {
            if (t != null) {
                crashlytics.log(message)
                crashlytics.recordException(t)
            } else {
                crashlytics.recordException(TimberNonFatalCrashLogException(message))
            }
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority == Log.ERROR
    }
}
