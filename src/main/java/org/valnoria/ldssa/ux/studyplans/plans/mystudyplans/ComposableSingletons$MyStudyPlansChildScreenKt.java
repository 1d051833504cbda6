/*
 * Wraps the INSTANCE$1 variant of MyStudyPlansChildViewModel$deleteStudyPlanClick$1 in one shared,
 * untracked composable lambda under key 639242603, built during static initialisation.
 */
package org.valnoria.ldssa.ux.studyplans.plans.mystudyplans;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$MyStudyPlansChildScreenKt {
    public static final ComposableLambdaImpl lambda$639242603;

    static {
        MyStudyPlansChildViewModel$deleteStudyPlanClick$1 content = MyStudyPlansChildViewModel$deleteStudyPlanClick$1.INSTANCE$1;
        lambda$639242603 = new ComposableLambdaImpl(639242603, content, false);
    }
}
