package org.valdaza.mobile.commons.datastore

import androidx.datastore.preferences.core.Preferences
import co.touchlab.kermit.Logger

/**
 * Logs every stored key with its value (debugging aid).
 */
fun Preferences.showAllPrefKeyValues() {
    for ((key, value) in asMap()) {
        Logger.i { "$key -> $value" }
    }
}
