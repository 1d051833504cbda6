/*
 * Shows a Compose sign-in screen and turns the view model's events into an activity result:
 * sign-in success finishes with RESULT_OK, close finishes with RESULT_CANCELED.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import org.valnoria.ldssa.ux.signin.SignInActivity

abstract class BaseSignInActivity : ComponentActivity() {
    val viewModel: SignInViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException for any subclass that is not a SignInActivity.
        viewModel.authenticationManager = (this as SignInActivity).authManager

        // Events are read only while the activity is at least started; otherwise the loop stays
        // suspended.
        lifecycleScope.launchWhenStarted {
            for (event in viewModel.eventChannel) {
                when (event) {
                    is SignInViewModel.Event.SignInSuccess -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                    SignInViewModel.Event.Close -> {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }
        setContent {
            MainSignInScreen(viewModel)
        }
    }
}
