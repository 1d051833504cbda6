/*
 * A no-argument callback that fires one of the captured state's two parameterless callbacks,
 * chosen by $r8$classId, then returns Unit.INSTANCE.
 */
package org.valnoria.ldssa.ux.home.cards.comefollowme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComeFollowMeCardKt$$ExternalSyntheticLambda3 implements Function0 {
    public final int $r8$classId;
    public final ComeFollowMeCardUiState state;

    public ComeFollowMeCardKt$$ExternalSyntheticLambda3(ComeFollowMeCardUiState comeFollowMeCardUiState, int i) {
        this.$r8$classId = i;
        this.state = comeFollowMeCardUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0, 1 and 3 call onHideClick. Value 2 and every other value, such as 4 or -1, call
        // onDevSettingsClick, so an unlisted id never fails.
        switch (this.$r8$classId) {
            case 0:
                this.state.onHideClick.invoke();
                return Unit.INSTANCE;
            case 1:
                this.state.onHideClick.invoke();
                return Unit.INSTANCE;
            case 2:
                this.state.onDevSettingsClick.invoke();
                return Unit.INSTANCE;
            case 3:
                this.state.onHideClick.invoke();
                return Unit.INSTANCE;
            default:
                this.state.onDevSettingsClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
