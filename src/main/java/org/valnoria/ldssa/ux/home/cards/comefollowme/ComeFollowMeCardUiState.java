/*
 * Bundles what the Come Follow Me card reads: one state flow of card info plus three callbacks.
 * onClick takes one argument and is given an ItemId by
 * ComeFollowMeCardKt$$ExternalSyntheticLambda2. onHideClick and onDevSettingsClick take none and
 * are chosen by ComeFollowMeCardKt$$ExternalSyntheticLambda3. Equality, hash code and text form
 * use all four fields.
 */
package org.valnoria.ldssa.ux.home.cards.comefollowme;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;


public final class ComeFollowMeCardUiState {
    public final StateFlow comeFollowMeCardInfoUiModelFlow;
    public final Function1 onClick;
    public final Function0 onHideClick;
    public final Function0 onDevSettingsClick;

    public ComeFollowMeCardUiState(StateFlow comeFollowMeCardInfoUiModelFlow, Function1 onClick, Function0 onHideClick, Function0 onDevSettingsClick) {
        this.comeFollowMeCardInfoUiModelFlow = comeFollowMeCardInfoUiModelFlow;
        this.onClick = onClick;
        this.onHideClick = onHideClick;
        this.onDevSettingsClick = onDevSettingsClick;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ComeFollowMeCardUiState) {
                ComeFollowMeCardUiState comeFollowMeCardUiState = (ComeFollowMeCardUiState) other;
                // The fields are compared in declaration order, and the first inequality gives
                // false. A null field in this instance throws NullPointerException.
                if (this.comeFollowMeCardInfoUiModelFlow.equals(comeFollowMeCardUiState.comeFollowMeCardInfoUiModelFlow) && this.onClick.equals(comeFollowMeCardUiState.onClick) && this.onHideClick.equals(comeFollowMeCardUiState.onHideClick) && this.onDevSettingsClick.equals(comeFollowMeCardUiState.onDevSettingsClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field's hash is added after the running total is multiplied by 31. With hashes flow
        // = 1, onClick = 2, onHideClick = 3 and onDevSettingsClick = 4, the steps give 1*31 + 2 =
        // 33, then 33*31 + 3 = 1026, then 1026*31 + 4 = 31810.
        return this.onDevSettingsClick.hashCode() + ((this.onHideClick.hashCode() + ((this.onClick.hashCode() + (this.comeFollowMeCardInfoUiModelFlow.hashCode() * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Each field is turned into text with String concatenation, so a null field prints as
        // "null" here instead of throwing.
        return "ComeFollowMeCardUiState(comeFollowMeCardInfoUiModelFlow=" + this.comeFollowMeCardInfoUiModelFlow + ", onClick=" + this.onClick + ", onHideClick=" + this.onHideClick + ", onDevSettingsClick=" + this.onDevSettingsClick + ")";
    }
}
