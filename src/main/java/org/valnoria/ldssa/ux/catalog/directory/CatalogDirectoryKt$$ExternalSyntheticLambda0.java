/*
 * Function2 that replays a call to StaggeredVerticalGridKt.CatalogDirectory. The constructor
 * captures ten arguments, and each invoke passes them unchanged, in the same order, together with
 * the composer taken from its first argument. Its second argument is not read; the flags come from
 * updateChangedFlags(1) on every call.
 */
package org.valnoria.ldssa.ux.catalog.directory;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.ldssa.util.ScrollPosition;
import org.valnoria.ldssa.ux.home.StaggeredVerticalGridKt;

public final class CatalogDirectoryKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * f$0 to f$9 map position for position to CatalogDirectory's first ten parameters. Reordering
     * them here or in the constructor would send values to the wrong parameters.
     */
    public final Boolean f$0;
    public final StateFlow f$1;
    public final MutableStateFlow f$2;
    public final StateFlow f$3;
    public final List f$4;
    public final Function1 f$5;
    public final Function1 f$6;
    public final Function2 f$7;
    public final ScrollPosition f$8;
    public final Function1 f$9;

    public CatalogDirectoryKt$$ExternalSyntheticLambda0(Boolean bool, StateFlow readonlyStateFlow, MutableStateFlow stateFlowImpl, StateFlow readonlyStateFlow2, List list, Function1 function1, Function1 function12, Function2 function2, ScrollPosition scrollPosition, Function1 function13, int i) {
        this.f$0 = bool;
        this.f$1 = readonlyStateFlow;
        this.f$2 = stateFlowImpl;
        this.f$3 = readonlyStateFlow2;
        this.f$4 = list;
        this.f$5 = function1;
        this.f$6 = function12;
        this.f$7 = function2;
        this.f$8 = scrollPosition;
        this.f$9 = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        // The flags are recomputed from the constant 1 on each invoke, so repeated calls always
        // give CatalogDirectory the same flag value whatever obj2 holds.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
        StaggeredVerticalGridKt.CatalogDirectory(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
