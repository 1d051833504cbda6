/*
 * LeakCanary hooks that do nothing; the analyzer-process check always returns false.
 */
package org.valnoria.mobile.devtools

import android.app.Application

fun Application.installLeakCanary() {
}

fun Application.isLeakCanaryInAnalyzerProcess(): Boolean {
    return false
}
