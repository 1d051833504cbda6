/*
 * Builds one shared ComposableLambdaImpl at class initialization around the id-0 instance, so
 * every read of the field gets the same wrapped Icon body.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$EldersQuorumAndReliefSocietyLessonViewAllScreenKt {
    public static final ComposableLambdaImpl lambda$2030618381;

    static {
        ComposableSingletons$EldersQuorumAndReliefSocietyLessonViewAllScreenKt$lambda$2030618381$1 editIcon = ComposableSingletons$EldersQuorumAndReliefSocietyLessonViewAllScreenKt$lambda$2030618381$1.INSTANCE;
        // The wrapper's key is the same number as the one in the field name.
        lambda$2030618381 = new ComposableLambdaImpl(2030618381, editIcon, false);
    }
}
