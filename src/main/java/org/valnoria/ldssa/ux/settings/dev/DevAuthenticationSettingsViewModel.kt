/*
 * Gives the developer authentication screen its authentication manager and a dialog state, which
 * starts null and is set by DevAuthenticationSettingsLambda3.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

class DevAuthenticationSettingsViewModel(
    val authenticationManager: AuthenticationManager,
) : ViewModel() {

    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

}
