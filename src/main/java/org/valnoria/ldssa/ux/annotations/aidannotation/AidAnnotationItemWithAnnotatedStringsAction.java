/*
 * Restart callback for the AidAnnotationItemWithAnnotatedStrings composable. It stores every
 * argument of one call, and when invoked with a composer it calls that composable again with the
 * same values. Compose calls it to redraw the item's group after the group is invalidated, so the
 * rerun sees exactly the modifier, flags, annotation, settings, list and handlers of the original
 * call.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings;
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation;

public final class AidAnnotationItemWithAnnotatedStringsAction implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ Function1 f$10;
    public final /* synthetic */ Function1 f$11;
    public final /* synthetic */ Function2 f$12;
    public final /* synthetic */ Function1 f$13;
    public final /* synthetic */ Function1 f$14;
    public final /* synthetic */ int f$15;
    public final /* synthetic */ int f$17;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ boolean f$3;
    public final /* synthetic */ AidAnnotation f$4;
    public final /* synthetic */ ContentDisplayOptionsSettings f$5;
    public final /* synthetic */ List f$6;
    public final /* synthetic */ boolean f$7;
    public final /* synthetic */ Function1 f$8;
    public final /* synthetic */ Function1 f$9;

    /**
     * Arguments are stored in call order. i2 holds the caller's changed flags, and i3 is passed
     * through unchanged as the composable's last argument.
     */
    public /* synthetic */ AidAnnotationItemWithAnnotatedStringsAction(Modifier modifier, boolean z, int i, boolean z2, AidAnnotation aidAnnotation, ContentDisplayOptionsSettings contentDisplayOptionsSettings, List list, boolean z3, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function2, Function1 function15, Function1 function16, int i2, int i3) {
        this.f$0 = modifier;
        this.f$1 = z;
        this.f$2 = i;
        this.f$3 = z2;
        this.f$4 = aidAnnotation;
        this.f$5 = contentDisplayOptionsSettings;
        this.f$6 = list;
        this.f$7 = z3;
        this.f$8 = function1;
        this.f$9 = function12;
        this.f$10 = function13;
        this.f$11 = function14;
        this.f$12 = function2;
        this.f$13 = function15;
        this.f$14 = function16;
        this.f$15 = i2;
        this.f$17 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is taken from the caller; the second argument is ignored.
        ComposerImpl composer = (ComposerImpl) obj;
        // Adding bit 1 forces the body to run rather than skip. For example, stored flags 6 become
        // 7 before updateChangedFlags remaps them for the new pass.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$15 | 1);
        // The stored fields go back in their original order, with the composer and the updated
        // flags inserted before the final int.
        AidAnnotationItemCardKt.AidAnnotationItemWithAnnotatedStrings(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, composer, updateChangedFlags, this.f$17);
        return Unit.INSTANCE;
    }
}
