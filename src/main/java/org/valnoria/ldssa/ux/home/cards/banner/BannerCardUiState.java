/*
 * Bundles what the banner card reads: three state flows the UI observes and a one-argument click
 * callback. All four fields are final and set only in the constructor. Equality, hash code and
 * text form are built from all four fields, so two instances are equal only when each flow and the
 * callback are equal under their own equals.
 */
package org.valnoria.ldssa.ux.home.cards.banner;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;

import org.slf4j.Logger$_CC;

public final class BannerCardUiState {
    public final StateFlow bannersFlow;
    public final StateFlow bannerCountdownNowInstantFlow;
    public final StateFlow currentBannerUseSmallerCardsFlow;
    public final Function1 onClick;

    public BannerCardUiState(StateFlow bannersFlow, StateFlow bannerCountdownNowInstantFlow, StateFlow currentBannerUseSmallerCardsFlow, Function1 onClick) {
        this.bannersFlow = bannersFlow;
        this.bannerCountdownNowInstantFlow = bannerCountdownNowInstantFlow;
        this.currentBannerUseSmallerCardsFlow = currentBannerUseSmallerCardsFlow;
        this.onClick = onClick;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // A reference to itself returns true at once, before any field is compared.
        if (this != other) {
            if (other instanceof BannerCardUiState) {
                BannerCardUiState bannerCardUiState = (BannerCardUiState) other;
                // Fields are compared in declaration order and the chain stops at the first
                // mismatch. A null field in this instance would throw NullPointerException here,
                // because the constructor does not reject nulls.
                if (this.bannersFlow.equals(bannerCardUiState.bannersFlow) && this.bannerCountdownNowInstantFlow.equals(bannerCardUiState.bannerCountdownNowInstantFlow) && this.currentBannerUseSmallerCardsFlow.equals(bannerCardUiState.currentBannerUseSmallerCardsFlow) && this.onClick.equals(bannerCardUiState.onClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash starts from bannersFlow's hash times 31. The two middle flows are folded in
        // through Animation.m, each call getting the running value and 31, and onClick's hash is
        // added last. Reordering these steps changes hash values.
        return this.onClick.hashCode() + Animation.m(this.currentBannerUseSmallerCardsFlow, Animation.m(this.bannerCountdownNowInstantFlow, this.bannersFlow.hashCode() * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The builder comes back holding the class name and the first two fields with their
        // labels. The last two fields and the closing parenthesis are then appended.
        StringBuilder m = Logger$_CC.m("BannerCardUiState(bannersFlow=", this.bannersFlow, ", bannerCountdownNowInstantFlow=", this.bannerCountdownNowInstantFlow, ", currentBannerUseSmallerCardsFlow=");
        m.append(this.currentBannerUseSmallerCardsFlow);
        m.append(", onClick=");
        m.append(this.onClick);
        m.append(")");
        return m.toString();
    }
}
