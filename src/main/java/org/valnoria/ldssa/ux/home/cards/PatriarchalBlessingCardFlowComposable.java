/*
 * A two-argument composable function that passes one StateFlow to one of four card widgets chosen
 * by classId: 0 gives CompactAccessRequestCard, 1 MediumAccessRequestCard, 2
 * MediumSingleBlessingCard, and any other value CompactSingleBlessingCard. Every branch unpacks
 * the composer the same way, computes flags from a constant, and returns Unit.INSTANCE.
 */
package org.valnoria.ldssa.ux.home.cards;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.ux.widget.WidgetUtilKt;

public final class PatriarchalBlessingCardFlowComposable implements Function2 {
    /**
     * Passed as-is to the chosen widget; nothing here collects or reads its value.
     */
    public final StateFlow flow;
    public final int classId;

    // The second argument is unused; the third selects the card variant.
    public PatriarchalBlessingCardFlowComposable(StateFlow flow, int ignored, int classId) {
        this.classId = classId;
        this.flow = flow;
    }

    /**
     * composer must be a ComposerImpl and changed an Integer, or the casts throw
     * ClassCastException; the unboxed changed value is discarded, and a null changed throws
     * NullPointerException.
     */
    public Object invoke(Object composer, Object changed) {
        switch (classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                StateFlow readonlyStateFlow = flow;
                // Flags come from updateChangedFlags(1) in every branch, never from the incoming
                // changed value.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
                WidgetUtilKt.CompactAccessRequestCard(readonlyStateFlow, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                StateFlow readonlyStateFlow2 = flow;
                int updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(1);
                WidgetUtilKt.MediumAccessRequestCard(readonlyStateFlow2, composerImpl2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                StateFlow readonlyStateFlow3 = flow;
                int updateChangedFlags3 = AnchoredGroupPath.updateChangedFlags(1);
                WidgetUtilKt.MediumSingleBlessingCard(readonlyStateFlow3, composerImpl3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Catches 3 and also any unexpected value such as -1 or 7, so an out-of-range classId
            // still draws CompactSingleBlessingCard rather than failing.
            default:
                ComposerImpl composerImpl4 = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                StateFlow readonlyStateFlow4 = flow;
                int updateChangedFlags4 = AnchoredGroupPath.updateChangedFlags(1);
                WidgetUtilKt.CompactSingleBlessingCard(readonlyStateFlow4, composerImpl4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
