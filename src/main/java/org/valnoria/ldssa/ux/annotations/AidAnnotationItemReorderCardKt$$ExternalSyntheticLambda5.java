/*
 * Captures the nine arguments of an annotation-reorder-items call and replays them when the
 * composition invokes it with a composer. Each invocation forwards the stored values and freshly
 * computed flags to TuplesKt.AidAnnotationReorderItems and returns Unit.
 */
package org.valnoria.ldssa.ux.annotations;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.fragment.app.FragmentManager;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.model.datastore.ContentDisplayOptionsSettings;
import org.valnoria.ldssa.util.AidAnnotation;

public final class AidAnnotationItemReorderCardKt$$ExternalSyntheticLambda5 implements Function2 {
    public final FragmentManager f$0;
    public final AidAnnotation f$1;
    public final ContentDisplayOptionsSettings f$2;
    public final Function1 f$3;
    public final Function2 f$4;
    public final Function1 f$5;
    public final Function0 f$6;
    public final Function1 f$7;
    public final Function1 f$8;

    /**
     * The final int is dropped. f$0 to f$8 hold the other arguments in call order.
     */
    public AidAnnotationItemReorderCardKt$$ExternalSyntheticLambda5(FragmentManager fragmentManager, AidAnnotation aidAnnotation, ContentDisplayOptionsSettings contentDisplayOptionsSettings, Function1 function1, Function2 function2, Function1 function12, Function0 function0, Function1 function13, Function1 function14, int i) {
        this.f$0 = fragmentManager;
        this.f$1 = aidAnnotation;
        this.f$2 = contentDisplayOptionsSettings;
        this.f$3 = function1;
        this.f$4 = function2;
        this.f$5 = function12;
        this.f$6 = function0;
        this.f$7 = function13;
        this.f$8 = function14;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 1, not from the incoming integer, which is only
        // unboxed.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
        // The four Function1 fields share a type, so reordering them here would still compile
        // while passing callbacks to the wrong parameters.
        TuplesKt.AidAnnotationReorderItems(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, composerImpl, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
