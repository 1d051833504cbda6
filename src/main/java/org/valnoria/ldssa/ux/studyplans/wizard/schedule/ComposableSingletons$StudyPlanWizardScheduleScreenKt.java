/*
 * Wraps the set-a-schedule text body (id 1) in a shared lambda under key -2111870316. It also
 * builds a wrapper around the id-0 wizard content under key 1327931856, and both are created when
 * the class loads.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$StudyPlanWizardScheduleScreenKt {
    public static final ComposableLambdaImpl _lambda$_2111870316;

    static {
        ComposableSingletons$StudyPlanWizardScheduleScreenKt$lambda$1327931856$1 content = ComposableSingletons$StudyPlanWizardScheduleScreenKt$lambda$1327931856$1.INSTANCE$1;
        _lambda$_2111870316 = new ComposableLambdaImpl(-2111870316, content, false);
        ComposableSingletons$StudyPlanWizardScheduleScreenKt$lambda$1327931856$1 content1 = ComposableSingletons$StudyPlanWizardScheduleScreenKt$lambda$1327931856$1.INSTANCE;
        new ComposableLambdaImpl(1327931856, content1, false);
    }
}
