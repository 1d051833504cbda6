package org.valnoria.ldssa.ux.signin

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldssa.shared.analytics.Analytics

@AndroidEntryPoint
class SignInActivity : ComponentActivity() {

    private val viewModel: SignInViewModel by viewModels()
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var authManager: AuthenticationManager

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Shares the injected manager with the view model, so the view model and this activity
        // work with the same instance.
        viewModel.authenticationManager = authManager
        lifecycleScope.launch {
            // Only a Success result closes the screen; other results are ignored here. Collection
            // stops when the activity's lifecycle ends.
            authManager.signInFlow.collect { result ->
                when (result) {
                    is AuthenticationManager.SignInResult.Success -> {
                        this@SignInActivity.finish()
                    }
                }
            }
        }

        setContent {
            InternalTheme {
                SignInRoute(onClose = {
                    finish()
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen counts as another view.
        analytics.logScreen("Sign In View")
    }
}
