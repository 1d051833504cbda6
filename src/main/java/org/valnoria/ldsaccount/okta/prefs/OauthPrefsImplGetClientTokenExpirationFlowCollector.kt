/*
 * Turns each Preferences snapshot into a ClientTokenExpiration for the downstream collector. It
 * decodes the instant stored under the client token expiration key through OauthPrefsImpl.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration

/** Flow collector for the client token expiration */
internal class OauthPrefsImplGetClientTokenExpirationFlowCollector(
    private val collector: FlowCollector<ClientTokenExpiration?>,
    private val impl: OauthPrefsImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value
            .let {
                // This step has no null guard, so the constructor receives whatever
                // decodeInstantPref returns and the result is wrapped rather than skipped.
                impl.decodeInstantPref(
                    preferences = it,
                    key = impl.clientKeys.clientTokenExpiration
                )
            }
            .let(::ClientTokenExpiration)
            .let { collector.emit(it) }
    }
}
