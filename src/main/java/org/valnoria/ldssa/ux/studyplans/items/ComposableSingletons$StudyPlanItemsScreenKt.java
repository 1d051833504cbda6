/*
 * Builds three composable lambda wrappers once, during static initialisation. Each wraps a
 * different shared instance of StudyPlanItemsViewModel$onDeleteClick$1 under the key that its
 * field name carries.
 */
package org.valnoria.ldssa.ux.studyplans.items;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$StudyPlanItemsScreenKt {
    public static final ComposableLambdaImpl lambda$1796455648;
    public static final ComposableLambdaImpl _lambda$_1161899715;
    public static final ComposableLambdaImpl _lambda$_578106842;

    static {
        StudyPlanItemsViewModel$onDeleteClick$1 content = StudyPlanItemsViewModel$onDeleteClick$1.INSTANCE$3;
        // The third argument, false, marks the wrapper as untracked. The negative keys below
        // belong to fields whose names start with an underscore.
        lambda$1796455648 = new ComposableLambdaImpl(1796455648, content, false);
        StudyPlanItemsViewModel$onDeleteClick$1 content1 = StudyPlanItemsViewModel$onDeleteClick$1.INSTANCE$1;
        _lambda$_1161899715 = new ComposableLambdaImpl(-1161899715, content1, false);
        StudyPlanItemsViewModel$onDeleteClick$1 content2 = StudyPlanItemsViewModel$onDeleteClick$1.INSTANCE$2;
        _lambda$_578106842 = new ComposableLambdaImpl(-578106842, content2, false);
    }
}
