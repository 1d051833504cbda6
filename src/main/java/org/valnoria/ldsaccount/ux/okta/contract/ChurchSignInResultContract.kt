/*
 * Launches SignInActivity through the Activity Result API, optionally passing a username extra,
 * and turns the result into a success flag. Any code other than RESULT_OK, such as a cancellation,
 * maps to false, and the returned Intent is never read.
 */
package org.valnoria.ldsaccount.ux.okta.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import org.valnoria.ldssa.ux.signin.SignInActivity

class ChurchSignInResultContract() :
    ActivityResultContract<SignInActivityRequest?, SignInActivityResult>() {
    override fun createIntent(context: Context, input: SignInActivityRequest?): Intent {
        return Intent(context, SignInActivity::class.java)
            .apply {
                // A null request starts the activity with no username extra at all.
                input?.let { putExtra(USERNAME_EXTRA, it.username) }
            }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SignInActivityResult {
        return if (resultCode == Activity.RESULT_OK) {
            SignInActivityResult(true)
        } else {
            SignInActivityResult(false)
        }
    }

    companion object {
        const val USERNAME_EXTRA = "EXTRA_USERNAME"
    }
}
