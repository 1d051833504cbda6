/*
 * Turns an integer id into a click handler for the sign-in dialogs and screens, so that a single
 * Function0 type can be passed wherever a () -> Unit is expected. Each call works directly on the
 * view model's shared state: it dismisses the current dialog through _dialogUiStateFlow, queues
 * navigation through navigate or navigationDelegate, opens the legal dialog, or launches a Close
 * event on the rendezvous channel. Many ids share the same behavior, and any id not listed falls
 * through to the last branch.
 */
package org.valnoria.ldsaccount.ux.okta

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationAction
import org.valnoria.ldsaccount.ui.compose.shared.dismissDialog

/**
 * Click actions of the sign-in screens, selected by [id].
 */
class SignInViewModelAction(private val viewModel: SignInViewModel, val id: Int) : Function0<Unit> {
  override operator fun invoke() {
    when (id) {
      0 -> {
        // The language parameter is the default locale's three-letter ISO 639 code, for example
        // "eng" for English.
        val url: String = "https://www.maker.example/services/platform/v4/resources/terms-of-use?lang=${Locale.getDefault().isO3Language}"
        // Opens the page as an external view intent without popping the back stack, then closes
        // the legal dialog.
        viewModel.navigate(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null, false)
        viewModel.dismissDialog(viewModel._dialogUiStateFlow)
      }
      1 -> {
        val url: String = "https://www.maker.example/services/platform/v4/resources/privacy-policy?lang=${Locale.getDefault().isO3Language}"
        viewModel.navigate(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null, false)
        viewModel.dismissDialog(viewModel._dialogUiStateFlow)
      }
      2 -> {
        viewModel.dismissDialog(viewModel._dialogUiStateFlow)
      }
      3 -> {
        viewModel.dismissDialog(viewModel._dialogUiStateFlow)
      }
      4 -> {
        // Queues a Pop only when no navigation action is pending, as navigate(route) does.
        viewModel.navigationDelegate._navigatorFlow.compareAndSet(null, SignInNavigationAction.Pop())
      }
      5 -> {
        // Ids 5, 7, 10, 13 and 16 open the legal dialog; ids 6, 8, 11, 14 and 17 close the flow;
        // ids 9 and 12 switch to the options screen.
        viewModel.onLegalClick()
      }
      6 -> {
        // Launched because a send on the rendezvous channel suspends until the screen receives it.
        viewModel.viewModelScope.launch {
          viewModel._eventChannel.send(SignInViewModel.Event.Close)
        }
      }
      7 -> {
        viewModel.onLegalClick()
      }
      8 -> {
        viewModel.viewModelScope.launch {
          viewModel._eventChannel.send(SignInViewModel.Event.Close)
        }
      }
      9 -> {
        viewModel.twoStepTryAnotherWay()
      }
      10 -> {
        viewModel.onLegalClick()
      }
      11 -> {
        viewModel.viewModelScope.launch {
          viewModel._eventChannel.send(SignInViewModel.Event.Close)
        }
      }
      12 -> {
        viewModel.twoStepTryAnotherWay()
      }
      13 -> {
        viewModel.onLegalClick()
      }
      14 -> {
        viewModel.viewModelScope.launch {
          viewModel._eventChannel.send(SignInViewModel.Event.Close)
        }
      }
      15 -> {
        // Id 15 and every id not listed, negative ones included, open the same recovery page.
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.maker.example/recovery"))
        viewModel.navigate(intent, null, false)
      }
      16 -> {
        viewModel.onLegalClick()
      }
      17 -> {
        viewModel.viewModelScope.launch {
          viewModel._eventChannel.send(SignInViewModel.Event.Close)
        }
      }
      else -> {
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.maker.example/recovery"))
        viewModel.navigate(intent, null, false)
      }
    }
  }
}
