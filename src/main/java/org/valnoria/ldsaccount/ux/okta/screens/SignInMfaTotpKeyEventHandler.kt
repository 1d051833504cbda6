/*
 * Handles a single input in one of two ways, chosen by classId. Ids 0 to 2 treat the input as a
 * key event and pass it to the shared form handler with a next action. Any other id treats it as a
 * navigation route and launches a coroutine. The four captured fields change type with the id, so
 * their names only fit the key-event case.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.ui.compose.shared.formKeyEventHandler
import org.valnoria.ldssa.auth.AccountSignInPrompt
import org.valnoria.ldssa.ux.home.HomeScreenLambda15
import org.valnoria.ldssa.ux.home.cards.continuereading.GetContinueReadingCardUiStateUseCase
import org.valnoria.mobile.navigation.NavRoute

@Suppress("UNCHECKED_CAST")
class SignInMfaTotpKeyEventHandler(
    val focusOwner: Any?,
    val keyboardController: Any?,
    val onNextClick: Any?,
    val textState: Any?,
    val classId: Int,
): (Any?) -> Any? {
    override fun invoke(
        input: Any?
    ): Any? = when (classId) {
        // A fresh SignInMfaTotpNextAction is built on every key event from the captured
        // controller, callback and text state, and the form handler's result is returned
        // unchanged.
        0, 1, 2 -> (input as KeyEvent).formKeyEventHandler(
            focusOwner as FocusOwner,
            SignInMfaTotpNextAction(
                keyboardController = keyboardController as SoftwareKeyboardController?,
                onNextClick = onNextClick as (String) -> Unit,
                textState = textState as MutableState<String>
            )
        )
        // Other ids launch the captured coroutine for the given route on the captured scope
        else -> {
            // In this branch keyboardController holds the coroutine scope, and the Job returned by
            // launch is dropped.
            val navRoute = input as NavRoute
            (keyboardController as CloseableCoroutineScope).launch(
                block = AccountSignInPrompt(
                    navRoute.value,
                    focusOwner as GetContinueReadingCardUiStateUseCase,
                    onNextClick as StateFlowImpl<*>,
                    textState as HomeScreenLambda15,
                    null,
                    23
                )
            )
            Unit
        }
    }
}
