/*
 * Wraps a stored call to MusicAccompanistScreenKt.MusicXmlAccompanistPage as a two-argument Kotlin
 * function, to be invoked later with a ComposerImpl and an Integer. The constructor captures the
 * page arguments, a changed mask, a defaults mask and a class id. invoke reads them back and
 * passes them on unchanged, except that the changed mask gets its lowest bit set and goes through
 * AnchoredGroupPath.updateChangedFlags. Every branch of the switch on $r8$classId, including the
 * default, makes that same call and returns Unit.INSTANCE.
 */
package org.valnoria.ldssa.ux.content.item.accompanist;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is final and set once, so repeated invoke calls see the same captured arguments.
 */
public final class MusicXmlAccompanistPageKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Selects the switch branch in invoke. Any value other than 0 to 3 falls to the default
     * branch, which behaves like the others.
     */
    public final int $r8$classId;
    public final boolean f$flag;
    /**
     * Stored exactly as given; the OR with 1 happens only inside invoke, so the field itself never
     * changes.
     */
    public final int f$changed;
    public final int f$default;
    public final Modifier f$modifier;
    public final Function0 f$onAction;
    public final Function1 f$onEvent;
    public final MusicAccompanistUiState f$uiState;
    public final PagerState pagerState;

    /**
     * classId, the last parameter, only picks a branch. The other eight values are forwarded to
     * MusicXmlAccompanistPage in this same order, with the composer inserted before the changed
     * mask.
     */
    public MusicXmlAccompanistPageKt$$ExternalSyntheticLambda0(MusicAccompanistUiState uiState, PagerState pagerState, boolean flag, Modifier modifier, Function1 onEvent, Function0 onAction, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.f$uiState = uiState;
        this.pagerState = pagerState;
        this.f$flag = flag;
        this.f$modifier = modifier;
        this.f$onEvent = onEvent;
        this.f$onAction = onAction;
        this.f$changed = changed;
        this.f$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0: {
                // p1 must be a ComposerImpl or the cast throws ClassCastException. p2 must be a
                // non-null Integer; it is unboxed and its value dropped.
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).intValue();
                // Sets bit 0 before the helper call: a mask of 6 becomes 7, and one already odd,
                // such as 7, stays 7.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$changed | 1);
                int defaults = this.f$default;
                MusicAccompanistUiState uiState = this.f$uiState;
                boolean flag = this.f$flag;
                Modifier modifier = this.f$modifier;
                Function1 onEvent = this.f$onEvent;
                Function0 onAction = this.f$onAction;
                // Passes the captured values unchanged except for the recomputed mask, with the
                // composer from p1.
                MusicAccompanistScreenKt.MusicXmlAccompanistPage(uiState, this.pagerState, flag, modifier, onEvent, onAction, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Same steps as case 0, so the class id makes no difference to the outcome.
            case 1: {
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$changed | 1);
                int defaults = this.f$default;
                MusicAccompanistUiState uiState = this.f$uiState;
                boolean flag = this.f$flag;
                Modifier modifier = this.f$modifier;
                Function1 onEvent = this.f$onEvent;
                Function0 onAction = this.f$onAction;
                MusicAccompanistScreenKt.MusicXmlAccompanistPage(uiState, this.pagerState, flag, modifier, onEvent, onAction, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$changed | 1);
                int defaults = this.f$default;
                MusicAccompanistUiState uiState = this.f$uiState;
                boolean flag = this.f$flag;
                Modifier modifier = this.f$modifier;
                Function1 onEvent = this.f$onEvent;
                Function0 onAction = this.f$onAction;
                MusicAccompanistScreenKt.MusicXmlAccompanistPage(uiState, this.pagerState, flag, modifier, onEvent, onAction, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$changed | 1);
                int defaults = this.f$default;
                MusicAccompanistUiState uiState = this.f$uiState;
                boolean flag = this.f$flag;
                Modifier modifier = this.f$modifier;
                Function1 onEvent = this.f$onEvent;
                Function0 onAction = this.f$onAction;
                MusicAccompanistScreenKt.MusicXmlAccompanistPage(uiState, this.pagerState, flag, modifier, onEvent, onAction, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Covers every other class id and still repeats the case 0 call.
            default: {
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$changed | 1);
                int defaults = this.f$default;
                MusicAccompanistUiState uiState = this.f$uiState;
                boolean flag = this.f$flag;
                Modifier modifier = this.f$modifier;
                Function1 onEvent = this.f$onEvent;
                Function0 onAction = this.f$onAction;
                MusicAccompanistScreenKt.MusicXmlAccompanistPage(uiState, this.pagerState, flag, modifier, onEvent, onAction, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
