/*
 * A restart callback that runs the MultiSelectDialog composable again with the items, selection,
 * title, subtitle, callbacks, long, dialog properties and float captured on its first call.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.window.DialogProperties;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiSelectDialogKt$$ExternalSyntheticLambda1 implements Function2 {
    public final List f$0;
    public final List f$1;
    public final String f$2;
    public final String f$3;
    /**
     * The field numbering jumps from f$3 to f$5, and the order of the values passed below follows
     * these fields.
     */
    public final Function2 f$5;
    public final Function1 f$6;
    public final Function2 f$7;
    public final Function0 f$8;
    public final Function0 f$9;
    public final long f$10;
    public final DialogProperties f$11;
    public final float f$12;

    public MultiSelectDialogKt$$ExternalSyntheticLambda1(List items, List selectedItems, String title, String subtitle, Function2 function2, Function1 function1, Function2 function22, Function0 function0, Function0 function02, long j, DialogProperties dialogProperties, float f, int i) {
        this.f$0 = items;
        this.f$1 = selectedItems;
        this.f$2 = title;
        this.f$3 = subtitle;
        this.f$5 = function2;
        this.f$6 = function1;
        this.f$7 = function22;
        this.f$8 = function0;
        this.f$9 = function02;
        this.f$10 = j;
        this.f$11 = dialogProperties;
        this.f$12 = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The changed flags are always rebuilt from 1 rather than from a captured value, so the
        // dialog is recomposed in full on restart.
        int changed = AnchoredGroupPath.updateChangedFlags(1);
        // The composer arrives as the first invoke argument, and the second argument is not read.
        InputDialogKt.MultiSelectDialog_wpZuW4c(this.f$0, this.f$1, this.f$2, this.f$3, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, (ComposerImpl) obj, changed);
        return Unit.INSTANCE;
    }
}
