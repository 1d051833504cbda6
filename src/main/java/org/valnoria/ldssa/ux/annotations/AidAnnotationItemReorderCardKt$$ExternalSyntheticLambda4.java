/*
 * Captures the thirteen arguments of a drag-handle reorder card call so the composition can run
 * that call again later. When invoked with a composer, it passes every captured value plus freshly
 * computed flags to TuplesKt.AidAnnotationItemDragHandleReorderCard. The fields are final, so
 * every rerun receives the same references.
 */
package org.valnoria.ldssa.ux.annotations;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.model.datastore.ContentDisplayOptionsSettings;
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState;
import org.valnoria.ldssa.util.AidAnnotation;

public final class AidAnnotationItemReorderCardKt$$ExternalSyntheticLambda4 implements Function2 {
    public final FragmentManager f$0;
    public final AidAnnotation f$1;
    public final ContentDisplayOptionsSettings f$2;
    public final List f$3;
    public final ListDragDropState f$4;
    public final Function1 f$5;
    public final Function1 f$6;
    public final Function2 f$7;
    public final Function1 f$8;
    public final Function0 f$9;
    public final Function1 f$10;
    public final Function1 f$11;
    public final Function0 f$12;

    /**
     * The trailing int is accepted but not stored. Only the thirteen values before it are kept, in
     * order, as f$0 to f$12.
     */
    public AidAnnotationItemReorderCardKt$$ExternalSyntheticLambda4(FragmentManager fragmentManager, AidAnnotation aidAnnotation, ContentDisplayOptionsSettings contentDisplayOptionsSettings, List list, ListDragDropState listDragDropState, Function1 function1, Function1 function12, Function2 function2, Function1 function13, Function0 function0, Function1 function14, Function1 function15, Function0 function02, int i) {
        this.f$0 = fragmentManager;
        this.f$1 = aidAnnotation;
        this.f$2 = contentDisplayOptionsSettings;
        this.f$3 = list;
        this.f$4 = listDragDropState;
        this.f$5 = function1;
        this.f$6 = function12;
        this.f$7 = function2;
        this.f$8 = function13;
        this.f$9 = function0;
        this.f$10 = function14;
        this.f$11 = function15;
        this.f$12 = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).intValue();
        // The flags are recomputed from the constant 1 rather than from the incoming value. The
        // incoming value is only unboxed, which fails if obj2 is not an Integer.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
        // Fields are passed by position, and several share the type Function1 or Function0.
        // Swapping two of them would still compile but would wire callbacks to the wrong
        // parameters.
        TuplesKt.AidAnnotationItemDragHandleReorderCard(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, composerImpl, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
