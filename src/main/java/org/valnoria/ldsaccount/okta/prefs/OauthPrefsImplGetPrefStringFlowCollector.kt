/*
 * For each Preferences snapshot, forwards the raw string stored under the constructor's key, read
 * through OauthPrefsImpl.getString and left unchanged. Downstream receives null when getString
 * yields none.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** FlowCollector for the string value stored under the given key */
internal class OauthPrefsImplGetPrefStringFlowCollector(
    private val collector: FlowCollector<String?>,
    private val impl: OauthPrefsImpl,
    private val key: Preferences.Key<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value
            .let { impl.getString(it, key) }
            .let { collector.emit(it) }
    }
}
