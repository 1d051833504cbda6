/*
 * Forwards a one-argument settings callback to the SettingsUiState handler picked by classId,
 * casting the argument to the type that handler takes.
 */
package org.valnoria.ldssa.ux.settings

import org.valnoria.ldsaccount.ux.okta.contract.SignInActivityResult

@Suppress("LambdaClass")
internal class SettingsScreenChangeLambda(
    private val state: SettingsUiState,
    private val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            // Only a successful sign-in reaches the state, and a failed result is dropped without
            // any call.
            0 -> if ((p1 as SignInActivityResult).successful) {
                state.onSignInSuccessful()
            }

            1 -> state.onListModeChanged(p1 as Boolean)
            2 -> state.onOfflineSearchEnabledChanged(p1 as Boolean)
            3 -> state.onShowArchivedContentChanged(p1 as Boolean)
            else -> state.onLimitMobileNetworkUseChanged(p1 as Boolean)
        }
    }
}
