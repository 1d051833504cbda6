/*
 * Binds the two reminder text bodies to shared composable lambdas. Key 1931777663 gets the id-0
 * instance, which shows the add-a-reminder prompt, and key -2041237047 gets the id-1 instance,
 * which shows the schedule label.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$StudyPlanWizardReminderScreenKt {
    public static final ComposableLambdaImpl lambda$1931777663;
    public static final ComposableLambdaImpl _lambda$_2041237047;

    static {
        ComposableSingletons$StudyPlanWizardReminderScreenKt$lambda$1931777663$1 content = ComposableSingletons$StudyPlanWizardReminderScreenKt$lambda$1931777663$1.INSTANCE;
        // Both wrappers are created once, in the static initialiser.
        lambda$1931777663 = new ComposableLambdaImpl(1931777663, content, false);
        ComposableSingletons$StudyPlanWizardReminderScreenKt$lambda$1931777663$1 content1 = ComposableSingletons$StudyPlanWizardReminderScreenKt$lambda$1931777663$1.INSTANCE$1;
        _lambda$_2041237047 = new ComposableLambdaImpl(-2041237047, content1, false);
    }
}
