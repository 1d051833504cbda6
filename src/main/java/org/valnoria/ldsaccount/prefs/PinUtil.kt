/*
 * Exposes PIN clearing and a set-check over its own PinPrefs; a stored PIN made only of whitespace
 * counts as not set.
 */
package org.valnoria.ldsaccount.prefs

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PinUtil @Inject constructor(application: Application) {

    private val pinPrefs = PinPrefs(application)

    fun clearPin() = pinPrefs.clearAll()

    fun hasPinSet(): Boolean = pinPrefs.pin.isNotBlank()
}
