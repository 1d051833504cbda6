/*
 * A no-argument function whose effect depends on classId: 0 runs the card state's onClick
 * callback, and any other value does nothing beyond touching the state. Both paths return
 * Unit.INSTANCE.
 */
package org.valnoria.ldssa.ux.home.cards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.PatriarchalBlessingCardUiState;

public final class PatriarchalBlessingCardClickAction implements Function0 {
    public final int classId;
    public final PatriarchalBlessingCardUiState state;

    public PatriarchalBlessingCardClickAction(PatriarchalBlessingCardUiState state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    public Object invoke() {
        switch (classId) {
            case 0:
                PatriarchalBlessingCardUiState patriarchalBlessingCardUiState = state;
                patriarchalBlessingCardUiState.onClick.invoke();
                return Unit.INSTANCE;
            // Any classId other than 0 lands here, including negatives; getClass only throws
            // NullPointerException if state is null and otherwise has no effect.
            default:
                PatriarchalBlessingCardUiState patriarchalBlessingCardUiState2 = state;
                patriarchalBlessingCardUiState2.getClass();
                return Unit.INSTANCE;
        }
    }
}
