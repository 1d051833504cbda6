/*
 * Wraps the add-icon body from the $1 class in one shared composable lambda keyed 2093502425,
 * created once when the class loads.
 */
package org.valnoria.ldssa.ux.studyplans.plans;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$StudyPlansScreenKt {
    public static final ComposableLambdaImpl lambda$2093502425 = new ComposableLambdaImpl(2093502425, ComposableSingletons$StudyPlansScreenKt$lambda$2093502425$1.INSTANCE, false);
}
