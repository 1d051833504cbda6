/*
 * Builds the account card's UI state: an account-settings flow tied to the caller's scope, the
 * three sign-in and sign-out callbacks passed through unchanged, and a dismiss action that turns
 * the card off and logs the removal.
 */
package org.valnoria.ldssa.ux.home.cards.account

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.mobile.ext.stateInDefault

/**
 * Each invoke call builds a new AccountCardUiState whose settings flow is bound to the given
 * scope.
 */
class GetAccountCardUiStateUseCase
    @Inject
    constructor(
        val homeScreenRepository: HomeScreenRepository,
        val settingsRepository: SettingsRepository,
        val accountUtil: AccountUtil,
        val analyticsUtil: AnalyticsUtil,
    ) {
        /**
         * The sign-in, sign-out and sign-in-again prompts are run by the home screen, which owns
         * their dialogs and events; dismissing hides the card.
         */
        operator fun invoke(
            coroutineScope: CoroutineScope,
            onSignInClick: () -> Unit,
            onSignOutClick: () -> Unit,
            onSignInAgainClick: () -> Unit,
        ) = AccountCardUiState(
            accountSettingsStateFlow = accountUtil.getAccountSettingsStateFlow(false).stateInDefault(coroutineScope, null),
            onSignInClick = onSignInClick,
            onSignOutClick = onSignOutClick,
            onSignInAgainClick = onSignInAgainClick,
            onDismissAccountCardClick = {
                // The card is disabled before the removal is logged.
                coroutineScope.launch {
                    // The coroutine is launched in the caller's scope, so if that scope is
                    // cancelled first, neither the disable nor the log happens.
                    homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
                    analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
                }
            },
        )

        companion object {
            // The repository and analytics both use this value to identify the card, and @JvmField
            // exposes it to Java as a plain static field.
            @JvmField
            val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.ACCOUNT
        }
    }
