/*
 * Decides once whether to use the CMIS id scope and caches the answer in user preferences.
 * useCmisIdScope first reads a completion flag and, if set, returns the stored answer. Otherwise
 * it derives one from the current account's sign-in state: for a signed-in or expired account it
 * asks CmisUtil about the stored token, and in any other state it uses the inverse of a developer
 * force-off preference. It then saves the answer and sets the flag, so later calls skip the
 * derivation.
 */
package org.valnoria.ldssa.auth

import android.app.Application
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.okta.util.CmisUtil
import org.valnoria.ldssa.shared.model.datastore.DevPreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.UserPreferenceDataSource

@ViewModelScoped
class AuthenticationManagerUtil @Inject constructor(
    application: Application,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val devPreferenceDataSource: DevPreferenceDataSource,
    private val oauthPrefs: OauthPrefs,
) {

    suspend fun useCmisIdScope(): Boolean {
        val scopeCheckComplete = userPreferenceDataSource.oktaScopeCheckCompletePref.flow.first()
        var useCmisScope =
            if (scopeCheckComplete) {
                // already determined; return the stored result without rewriting it
                return userPreferenceDataSource.oktaUseCmisIdScopePref.flow.first()
            } else {
                val churchAccountIdValue = oauthPrefs.getCurrentChurchAccountIdFlow().first()?.value
                // A missing current account id and a null state from getSignInState both count as
                // SIGNED_OUT.
                val signedIn =
                    if (churchAccountIdValue == null) SignInState.SIGNED_OUT else oauthPrefs.getSignInState(
                        ChurchAccountId(churchAccountIdValue),
                    ) ?: SignInState.SIGNED_OUT
                if (signedIn == SignInState.SIGNED_IN || signedIn == SignInState.EXPIRED) {
                    CmisUtil.signedInTokenContainsCmisId(oauthPrefs)
                } else {
                    // Without a session the answer defaults to true, and setting the developer
                    // preference to true turns it to false.
                    !devPreferenceDataSource.oktaForceNoCmisIdScopePref.flow.first()
                }
            }

        // The answer is written before the completion flag, so the flag is only ever set once a
        // stored answer exists.
        userPreferenceDataSource.oktaUseCmisIdScopePref.setValue(useCmisScope)
        userPreferenceDataSource.oktaScopeCheckCompletePref.setValue(true)

        return useCmisScope
    }
}
