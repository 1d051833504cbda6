/*
 * Reads the current church account id string from each Preferences snapshot, using the auth
 * manager keys held by OauthPrefsImpl, and emits it as a ChurchAccountId.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.asChurchAccountId

/** FlowCollector for the current church account id value */
internal class OauthPrefsImplGetCurrentChurchAccountIdFlowCollector(
    private val collector: FlowCollector<ChurchAccountId?>,
    private val impl: OauthPrefsImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing string stays null past the safe call and is still emitted.
        value
            .let { impl.getString(it, impl.authManagerKeys.currentChurchAccountId) }
            ?.asChurchAccountId()
            .let { collector.emit(it) }
    }
}
