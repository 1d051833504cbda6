package org.valnoria.ldssa.ux.home.cards.account;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase$$ExternalSyntheticLambda6;

/**
 * Holds the account card's settings flow and its four click callbacks. Two states are equal only
 * when all five fields are equal, and all five feed the hash.
 */
public final class AccountCardUiState {
    public final StateFlow accountSettingsStateFlow;
    public final Function0 onSignInClick;
    public final Function0 onSignOutClick;
    public final GetHomeUiStateUseCase$$ExternalSyntheticLambda6 onSignInAgainClick;
    public final Function0 onDismissAccountCardClick;

    /**
     * No argument is checked, but each must be non-null, because equals and hashCode call methods
     * on every field.
     */
    public AccountCardUiState(StateFlow accountSettingsStateFlow, Function0 onSignInClick, Function0 onSignOutClick, GetHomeUiStateUseCase$$ExternalSyntheticLambda6 onSignInAgainClick, Function0 onDismissAccountCardClick) {
        this.accountSettingsStateFlow = accountSettingsStateFlow;
        this.onSignInClick = onSignInClick;
        this.onSignOutClick = onSignOutClick;
        this.onSignInAgainClick = onSignInAgainClick;
        this.onDismissAccountCardClick = onDismissAccountCardClick;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // The same instance is equal at once. Null or any other type is not equal; otherwise the
        // fields are compared in declaration order, stopping at the first mismatch.
        if (this != other) {
            if (other instanceof AccountCardUiState) {
                AccountCardUiState accountCardUiState = (AccountCardUiState) other;
                if (this.accountSettingsStateFlow.equals(accountCardUiState.accountSettingsStateFlow) && this.onSignInClick.equals(accountCardUiState.onSignInClick) && this.onSignOutClick.equals(accountCardUiState.onSignOutClick) && this.onSignInAgainClick.equals(accountCardUiState.onSignInAgainClick) && this.onDismissAccountCardClick.equals(accountCardUiState.onDismissAccountCardClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A 31-multiplier fold in declaration order. For example, field hashes 1, 2, 3, 4, 5 give
        // (((1*31+2)*31+3)*31+4)*31+5 = 986115. Large values wrap silently on int overflow.
        return this.onDismissAccountCardClick.hashCode() + ((this.onSignInAgainClick.hashCode() + ((this.onSignOutClick.hashCode() + ((this.onSignInClick.hashCode() + (this.accountSettingsStateFlow.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AccountCardUiState(accountSettingsStateFlow=" + this.accountSettingsStateFlow + ", onSignInClick=" + this.onSignInClick + ", onSignOutClick=" + this.onSignOutClick + ", onSignInAgainClick=" + this.onSignInAgainClick + ", onDismissAccountCardClick=" + this.onDismissAccountCardClick + ")";
    }
}
