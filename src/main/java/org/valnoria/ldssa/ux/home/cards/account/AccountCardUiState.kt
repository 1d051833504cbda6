package org.valnoria.ldssa.ux.home.cards.account

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.auth.AccountUtil

/**
 * Holds the account card's settings flow and its four click callbacks. A null settings value
 * renders an empty card.
 */
data class AccountCardUiState(
    val accountSettingsStateFlow: StateFlow<AccountUtil.AccountSettingsState?>,
    val onSignInClick: () -> Unit,
    val onSignOutClick: () -> Unit,
    val onSignInAgainClick: () -> Unit,
    val onDismissAccountCardClick: () -> Unit,
)
