/*
 * Puts two different composable calls behind one function that takes a ComposerImpl and a boxed
 * Integer. The constructor chosen fixes which call runs: the Function0 constructor sets classId 0
 * and the Function1 constructor sets classId 1. $arrangementSelected keeps that function, and
 * invoke casts it back to the matching type.
 */
package org.valnoria.ldssa.ui.compose.card;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import io.ktor.http.ContentTypesKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.UStringsKt;

public final class HomeCardLambda1 implements Function2 {
    // 0 forwards to MediumViewAllCard, 1 to ConferenceDirectoryTabRow
    public final int classId;
    public final Function $arrangementSelected;
    public final int value;
    /**
     * Holds the caller's changed flags. Invoke ORs in 1 before updateChangedFlags, so for example
     * 6 becomes 7.
     */
    public final int $controller;

    public HomeCardLambda1(int i, int i2, Function0 function0) {
        this.classId = 0;
        this.$arrangementSelected = function0;
        this.value = i;
        this.$controller = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                Function0 function0 = (Function0) this.$arrangementSelected;
                ComposerImpl composer = (ComposerImpl) composerObject;
                ((Integer) changedObject).intValue();
                int i = AnchoredGroupPath.updateChangedFlags(this.$controller | 1);
                UStringsKt.MediumViewAllCard(this.value, i, composer, function0);
                break;
            default:
                // This cast relies on the Function1 constructor having set classId 1. The two
                // callees also order their arguments differently: MediumViewAllCard takes value
                // then flags, while ConferenceDirectoryTabRow takes value then callback.
                Function1 function1 = (Function1) this.$arrangementSelected;
                ComposerImpl composer2 = (ComposerImpl) composerObject;
                ((Integer) changedObject).getClass();
                int i2 = AnchoredGroupPath.updateChangedFlags(this.$controller | 1);
                ContentTypesKt.ConferenceDirectoryTabRow(this.value, function1, composer2, i2);
                break;
        }
        return Unit.INSTANCE;
    }

    public HomeCardLambda1(int i, int i2, Function1 function1) {
        this.classId = 1;
        this.value = i;
        this.$arrangementSelected = function1;
        this.$controller = i2;
    }
}
