/*
 * Wraps one of two composable filter text fields, topic or speaker, as a two-argument function so
 * it can be called again with the same five captured arguments. The branch is fixed at
 * construction by $r8$classId. The first argument to invoke is cast to ComposerImpl. The second
 * must be a non-null Integer, but its value is not used.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.topics;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerListKt;

public final /* synthetic */ class FilterTextFieldLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ StateFlow f$0;
    public final /* synthetic */ StateFlow f$1;
    public final /* synthetic */ Function1 f$2;
    public final /* synthetic */ Function0 f$3;
    public final /* synthetic */ Function1 f$4;

    public /* synthetic */ FilterTextFieldLambda(StateFlow stateFlow, StateFlow stateFlow2, Function1 function1, Function0 function0, Function1 function12, int i, int i2) {
        // Only this int steers invoke: 0 selects the topic field, and any other value selects the
        // speaker field.
        this.$r8$classId = i2;
        this.f$0 = stateFlow;
        this.f$1 = stateFlow2;
        this.f$2 = function1;
        this.f$3 = function0;
        this.f$4 = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).getClass();
                // The changed flags come from the constant 1, not from the incoming Integer, so
                // the caller's value has no effect on the recomposition flags.
                TopicListKt.TopicSelectionFilterTextField(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every classId other than 0 lands here.
            default:
                ((Integer) obj2).getClass();
                SpeakerListKt.SpeakerSelectionFilterTextField(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
