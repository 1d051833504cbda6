/*
 * One Function2 serving two composables, chosen by $r8$classId: 0 calls
 * HtmlTextKt.CompositeImages_942rkJo with a list and a Function1, any other value calls
 * FeaturedStudyPlansScreenKt.FeaturedStudyPlan_942rkJo with a FeaturedStudyPlan and a Function0.
 * Both paths pass the same modifier, float and defaults, and set the lowest bit of the stored
 * changed flags before updateChangedFlags.
 */
package org.valnoria.ldssa.ui.compose;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan;
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansScreenKt;

public final class CompositeImagesKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Modifier f$1;
    public final float f$2;
    public final Function f$3;
    public final int f$4;
    public final int f$5;

    /**
     * item and function are stored untyped; their runtime types must match classId, since invoke
     * casts f$0 to List or FeaturedStudyPlan and f$3 to Function1 or Function0, throwing
     * ClassCastException on a mismatch.
     */
    public CompositeImagesKt$$ExternalSyntheticLambda0(Object item, Modifier modifier, float f, Function function, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.f$0 = item;
        this.f$1 = modifier;
        this.f$2 = f;
        this.f$3 = function;
        this.f$4 = changed;
        this.f$5 = defaults;
    }

    public final Object invoke(Object composer, Object changed) {
        switch (this.$r8$classId) {
            case 0: {
                List list = (List) this.f$0;
                Function1 function = (Function1) this.f$3;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                // Example: a stored changed of 2 is sent to updateChangedFlags as 3.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$4 | 1);
                HtmlTextKt.CompositeImages_942rkJo(list, this.f$1, this.f$2, function, composerImpl, updateChangedFlags, this.f$5);
                return Unit.INSTANCE;
            }
            // Every classId other than 0 lands here, not only 1.
            default: {
                FeaturedStudyPlan featuredStudyPlan = (FeaturedStudyPlan) this.f$0;
                Function0 function0 = (Function0) this.f$3;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$4 | 1);
                FeaturedStudyPlansScreenKt.FeaturedStudyPlan_942rkJo(featuredStudyPlan, this.f$1, this.f$2, function0, composerImpl, updateChangedFlags, this.f$5);
                return Unit.INSTANCE;
            }
        }
    }
}
