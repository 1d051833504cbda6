/*
 * Sign-in activity whose fields Hilt injects; each time it resumes, it logs a screen view to
 * analytics.
 */
package org.valnoria.ldssa.ux.signin

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.shared.analytics.Analytics

@AndroidEntryPoint
class SignInActivity : Hilt_SignInActivity() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var authManager: AuthenticationManager

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen counts again.
        analytics.logScreen("Sign In View")
    }
}
