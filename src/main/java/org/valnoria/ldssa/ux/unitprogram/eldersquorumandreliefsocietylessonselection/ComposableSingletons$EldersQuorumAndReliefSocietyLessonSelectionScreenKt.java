/*
 * Wraps the four shared content instances with ids 0 to 3 in ComposableLambdaImpl objects, built
 * once when this class loads and kept in static fields for reuse.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt {
    public static final ComposableLambdaImpl _lambda$_298209542;
    public static final ComposableLambdaImpl _lambda$_1022370314;
    public static final ComposableLambdaImpl lambda$1159543090;
    public static final ComposableLambdaImpl lambda$1306712246;

    static {
        // Each key equals the number in its field name, and a leading underscore marks it
        // negative: _lambda$_298209542 gets -298209542, while lambda$1159543090 gets 1159543090.
        _lambda$_298209542 = new ComposableLambdaImpl(-298209542, ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1.INSTANCE, false);
        _lambda$_1022370314 = new ComposableLambdaImpl(-1022370314, ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1.INSTANCE$1, false);
        lambda$1159543090 = new ComposableLambdaImpl(1159543090, ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1.INSTANCE$2, false);
        lambda$1306712246 = new ComposableLambdaImpl(1306712246, ComposableSingletons$EldersQuorumAndReliefSocietyLessonSelectionScreenKt$lambda$_298209542$1.INSTANCE$3, false);
    }
}
