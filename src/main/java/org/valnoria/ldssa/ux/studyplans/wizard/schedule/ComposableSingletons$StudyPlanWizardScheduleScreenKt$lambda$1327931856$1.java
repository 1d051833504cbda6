/*
 * Provides two composable bodies, chosen by the id fixed at construction. Id 0 renders
 * FlowExtKt.WizardStepContent with hard-coded inputs, and any other id renders the set-a-schedule
 * text. For id 0, each callback is remembered across recompositions and is created only while its
 * slot still holds the Empty sentinel. The MutableStateFlow values, by contrast, are made afresh
 * on every pass that is not skipped.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.navigation.Navigation$$ExternalSyntheticLambda0;
import androidx.work.WorkContinuation;

import io.ktor.util.date.GMTDate$$ExternalSyntheticLambda0;

import j$.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek;
import org.valnoria.mobile.ext.FlowExtKt;
import org.valnoria.mobile.navigation.RouteUtil$$ExternalSyntheticLambda0;
import org.slf4j.Logger$_CC;

public final class ComposableSingletons$StudyPlanWizardScheduleScreenKt$lambda$1327931856$1 implements Function2 {
    public static final ComposableSingletons$StudyPlanWizardScheduleScreenKt$lambda$1327931856$1 INSTANCE$1 = new ComposableSingletons$StudyPlanWizardScheduleScreenKt$lambda$1327931856$1(1);
    public static final ComposableSingletons$StudyPlanWizardScheduleScreenKt$lambda$1327931856$1 INSTANCE = new ComposableSingletons$StudyPlanWizardScheduleScreenKt$lambda$1327931856$1(0);
    /**
     * Chosen by the constructor: INSTANCE holds 0 and INSTANCE$1 holds 1.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ComposableSingletons$StudyPlanWizardScheduleScreenKt$lambda$1327931856$1(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer2 = (ComposerImpl) composer;
                // Skips only when the low two bits of changed equal 2 and the composer permits it.
                // In that case the whole content, remembered slots included, is left untouched.
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    SelectedDaysOfWeek days = new SelectedDaysOfWeek(126);
                    // Each remembered callback sits inside a replace group opened with this same
                    // key and closed by end(false), which keeps the slot positions stable from one
                    // recomposition to the next.
                    composer2.startReplaceGroup(1849434622);
                    Object daysCallbackState = composer2.rememberedValue();
                    NeverEqualPolicy empty = Composer$Companion.Empty;
                    // rememberedValue returns Composer.Empty the first time this slot is read.
                    // Only then is the lambda created and stored, so later passes reuse the same
                    // object.
                    if (daysCallbackState == empty) {
                        daysCallbackState = new Navigation$$ExternalSyntheticLambda0(24);
                        composer2.updateRememberedValue(daysCallbackState);
                    }
                    Function1 daysCallback = (Function1) daysCallbackState;
                    // The returned value is checked against Empty just like the other slots before
                    // a callback is created for it.
                    Object dayCallbackState = Logger$_CC.m(1849434622, composer2, false);
                    if (dayCallbackState == empty) {
                        dayCallbackState = new RouteUtil$$ExternalSyntheticLambda0(17);
                        composer2.updateRememberedValue(dayCallbackState);
                    }
                    Function1 dayCallback = (Function1) dayCallbackState;
                    composer2.end(false);
                    // Starts at the current local date. Unlike the callbacks, this flow is not
                    // remembered, so each pass that is not skipped creates a new one.
                    MutableStateFlow state = FlowKt.MutableStateFlow(LocalDate.now());
                    composer2.startReplaceGroup(1849434622);
                    Object dateCallbackState = composer2.rememberedValue();
                    if (dateCallbackState == empty) {
                        dateCallbackState = new GMTDate$$ExternalSyntheticLambda0(3);
                        composer2.updateRememberedValue(dateCallbackState);
                    }
                    Function0 dateCallback = (Function0) dateCallbackState;
                    composer2.end(false);
                    // This flow and the ones on the next line and in state4 all start as null.
                    MutableStateFlow state2 = FlowKt.MutableStateFlow(null);
                    MutableStateFlow state3 = FlowKt.MutableStateFlow(null);
                    composer2.startReplaceGroup(1849434622);
                    Object dateCallbackState2 = composer2.rememberedValue();
                    if (dateCallbackState2 == empty) {
                        // The same kind of callback, built with the same argument as the first
                        // date callback, but kept in its own slot.
                        dateCallbackState2 = new GMTDate$$ExternalSyntheticLambda0(3);
                        composer2.updateRememberedValue(dateCallbackState2);
                    }
                    Function0 secondDateCallback = (Function0) dateCallbackState2;
                    composer2.end(false);
                    MutableStateFlow state4 = FlowKt.MutableStateFlow(null);
                    composer2.startReplaceGroup(1849434622);
                    Object callbackState = composer2.rememberedValue();
                    if (callbackState == empty) {
                        callbackState = new Navigation$$ExternalSyntheticLambda0(24);
                        composer2.updateRememberedValue(callbackState);
                    }
                    Function1 callback = (Function1) callbackState;
                    composer2.end(false);
                    // The arguments follow WizardStepContent's order: the days and their two
                    // callbacks, the date flow and its callback, two null flows, the second date
                    // callback, state4, and the final callback.
                    FlowExtKt.WizardStepContent(true, days, 55, true, daysCallback, dayCallback, state, dateCallback, state2, state3, secondDateCallback, state4, callback, null, composer2, 12807558, 390);
                }
                return Unit.INSTANCE;
            default:
                // The default branch covers any id besides 0, so INSTANCE$1 shows only the
                // set-a-schedule text and follows the same skip rule.
                ComposerImpl composer3 = (ComposerImpl) composer;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.study_plan_wizard_schedule_set_a_schedule, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
