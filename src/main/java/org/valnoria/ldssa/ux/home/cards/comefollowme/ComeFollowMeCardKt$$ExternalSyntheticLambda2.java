/*
 * A no-argument callback that calls the captured state's onClick with the captured item id and
 * returns Unit.INSTANCE. Both switch branches do the same thing, so $r8$classId does not change
 * the outcome.
 */
package org.valnoria.ldssa.ux.home.cards.comefollowme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.ldssa.shared.model.domain.ItemId;

public final class ComeFollowMeCardKt$$ExternalSyntheticLambda2 implements Function0 {
    public final int $r8$classId;
    public final ComeFollowMeCardUiState state;
    /**
     * Fixed at construction, so every invoke passes the same id.
     */
    public final ItemId itemId;

    public ComeFollowMeCardKt$$ExternalSyntheticLambda2(ComeFollowMeCardUiState comeFollowMeCardUiState, ItemId itemId, int i) {
        this.$r8$classId = i;
        this.state = comeFollowMeCardUiState;
        this.itemId = itemId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.state.onClick.invoke(this.itemId);
                return Unit.INSTANCE;
            default:
                this.state.onClick.invoke(this.itemId);
                return Unit.INSTANCE;
        }
    }
}
