/*
 * A two-argument composable function that draws a card from one PatriarchalBlessingCardUiState in
 * one of two sizes chosen by classId: 0 calls WidgetUtilKt.CompactCard, and every other value
 * calls WidgetUtilKt.MediumCard. Each branch passes the same state through unchanged and returns
 * Unit.INSTANCE, so the instance behaves like a stored lambda that a caller can invoke repeatedly
 * with a composer.
 */
package org.valnoria.ldssa.ux.home.cards;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.PatriarchalBlessingCardUiState;
import org.valnoria.ldssa.ux.widget.WidgetUtilKt;

public final class PatriarchalBlessingCardContentComposable implements Function2 {
    public final PatriarchalBlessingCardUiState state;
    public final int classId;

    // The second argument is unused; the third selects the card variant.
    public PatriarchalBlessingCardContentComposable(PatriarchalBlessingCardUiState state, int ignored, int classId) {
        this.classId = classId;
        this.state = state;
    }

    /**
     * composer must be a ComposerImpl and changed an Integer, otherwise the casts throw
     * ClassCastException; unboxing changed also throws NullPointerException on null, though its
     * value is then discarded.
     */
    public Object invoke(Object composer, Object changed) {
        switch (classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                PatriarchalBlessingCardUiState patriarchalBlessingCardUiState = state;
                // The flags handed to the card come from updateChangedFlags(1), a constant
                // argument, so the incoming changed value never reaches CompactCard or MediumCard.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
                WidgetUtilKt.CompactCard(patriarchalBlessingCardUiState, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                PatriarchalBlessingCardUiState patriarchalBlessingCardUiState2 = state;
                int updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(1);
                WidgetUtilKt.MediumCard(patriarchalBlessingCardUiState2, composerImpl2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
