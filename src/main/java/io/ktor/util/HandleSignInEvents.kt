@file:JvmName("HandleSignInEventsKt")

package io.ktor.util

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.ux.okta.contract.SignInActivityRequest
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.ext.requireActivity

/*
 * The program's handling of the sign-in events of its screens, merged by R8 into ktor's TextKt;
 * it stands here under a name of its own.
 */

@Composable
fun HandleSignInEvents(
    signInLauncher: ManagedActivityResultLauncher<SignInActivityRequest?, *>,
    showSignInEventFlow: MutableEventStateFlow<Boolean>,
    showSignInAgainEventFlow: MutableEventStateFlow<Username?>,
    restartAppEventFlow: MutableEventStateFlow<Boolean>
) {
    val showSignIn by showSignInEventFlow.collectAsStateWithLifecycle()
    val showSignInAgain by showSignInAgainEventFlow.collectAsStateWithLifecycle()
    val restartApp by restartAppEventFlow.collectAsStateWithLifecycle()

    // At most one event is handled per composition, in the order sign-in, sign-in again, restart.
    if (showSignIn) {
        // The flow is reset before the launcher runs, so a recomposition triggered by the launch
        // does not act on the same event again.
        showSignInEventFlow.reset(true)
        signInLauncher.launch(null)
    } else if (showSignInAgain != null) {
        showSignInAgainEventFlow.reset(showSignInAgain)
        showSignInAgain?.let { username -> signInLauncher.launch(SignInActivityRequest(username.value)) }
    } else if (restartApp) {
        restartAppEventFlow.reset(true)
        val activity = LocalContext.current.requireActivity()
        val intent = Intent(activity, MainActivity::class.java)
        // The main activity starts in a cleared task and the current one finishes, so the app restarts
        // from a fresh activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
