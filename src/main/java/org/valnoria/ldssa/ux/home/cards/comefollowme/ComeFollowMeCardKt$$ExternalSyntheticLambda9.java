/*
 * A two-argument callback that draws the captured state as either a compact or a medium card. The
 * first argument must be a ComposerImpl or the cast throws ClassCastException. The second argument
 * is never read.
 */
package org.valnoria.ldssa.ux.home.cards.comefollowme;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import io.ktor.util.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComeFollowMeCardKt$$ExternalSyntheticLambda9 implements Function2 {
    public final int $r8$classId;
    public final ComeFollowMeCardUiState state;

    public ComeFollowMeCardKt$$ExternalSyntheticLambda9(ComeFollowMeCardUiState comeFollowMeCardUiState, int i, int i2) {
        this.$r8$classId = i2;
        this.state = comeFollowMeCardUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A $r8$classId of 0 selects TextKt.CompactCard. Any other value selects
        // TextKt.MediumCard.
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                // The third argument is the value updateChangedFlags returns for 1, the same in
                // both branches.
                TextKt.CompactCard(this.state, composerImpl, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                TextKt.MediumCard(this.state, composerImpl2, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
