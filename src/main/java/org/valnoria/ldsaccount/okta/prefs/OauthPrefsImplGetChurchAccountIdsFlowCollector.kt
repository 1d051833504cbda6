/*
 * Adapts a DataStore Preferences flow into a flow of church account id sets: each Preferences
 * snapshot is read through OauthPrefsImpl.getChurchAccountIds and passed downstream.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

/** Flow collector for church account ids */
internal class OauthPrefsImplGetChurchAccountIdsFlowCollector(
    private val collector: FlowCollector<Set<ChurchAccountId>>,
    private val impl: OauthPrefsImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // toSet collapses any repeated ids before the emit.
        value.let { collector.emit(impl.getChurchAccountIds(it).toSet()) }
    }
}
