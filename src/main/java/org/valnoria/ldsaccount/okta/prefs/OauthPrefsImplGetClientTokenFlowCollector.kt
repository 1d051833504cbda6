/*
 * Maps each Preferences snapshot to the stored client token. It emits the token only while
 * OauthPrefsImpl reports its expiration as valid, and emits null otherwise.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ClientToken

/** FlowCollector to map the raw pref value to the ClientToken value if still valid */
internal class OauthPrefsImplGetClientTokenFlowCollector(
    private val collector: FlowCollector<ClientToken?>,
    private val impl: OauthPrefsImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value
            .let {
                val prefKeys = impl.clientKeys
                val isValid = impl.isTokenValid(it, prefKeys.clientTokenExpiration)
                // When the check fails, or no string is stored, the ?.let below skips ClientToken
                // creation and null is emitted.
                if (!isValid) null else impl.getString(it, prefKeys.clientToken)
            }
            ?.let(::ClientToken)
            .let { collector.emit(it) }
    }
}
