/*
 * For each Preferences snapshot, emits the Instant that OauthPrefsImpl decodes from the string
 * stored under the key given at construction, or null when decoding yields nothing.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlin.time.Instant
import kotlinx.coroutines.flow.FlowCollector

/** FlowCollector for the decoded Instant value stored under the given key */
internal class OauthPrefsImplGetPrefOffsetDateTimeFlowCollector(
    private val collector: FlowCollector<Instant?>,
    private val impl: OauthPrefsImpl,
    private val key: Preferences.Key<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value
            .let { impl.decodeInstantPref(it, key) }
            .let { collector.emit(it) }
    }
}
