/*
 * Supplies two text bodies from one class, and the id passed to the constructor picks which string
 * resource is shown. Id 0 shows the add-a-reminder prompt, and any other id shows the schedule
 * label. Each shared instance fixes its id when it is created, and invoke switches on that id on
 * every call, so both bodies share one method.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$StudyPlanWizardReminderScreenKt$lambda$1931777663$1 implements Function2 {
    public static final ComposableSingletons$StudyPlanWizardReminderScreenKt$lambda$1931777663$1 INSTANCE$1 = new ComposableSingletons$StudyPlanWizardReminderScreenKt$lambda$1931777663$1(1);
    public static final ComposableSingletons$StudyPlanWizardReminderScreenKt$lambda$1931777663$1 INSTANCE = new ComposableSingletons$StudyPlanWizardReminderScreenKt$lambda$1931777663$1(0);
    /**
     * Set once in the constructor: INSTANCE carries 0 and INSTANCE$1 carries 1.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ComposableSingletons$StudyPlanWizardReminderScreenKt$lambda$1931777663$1(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Any id other than 0 falls through to the schedule label, so INSTANCE$1, with id 1, lands
        // in the default branch.
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer2 = (ComposerImpl) composer;
                // Skips only when the low two bits of changed equal 2 and the composer allows
                // skipping; otherwise the text is emitted again.
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.study_plan_wizard_schedule_add_a_reminder, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composer3 = (ComposerImpl) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.schedule, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
