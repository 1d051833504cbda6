/*
 * Wraps two composable calls that take the same four arguments, a Modifier, two strings and a
 * click callback, in one function of a ComposerImpl and a boxed Integer. The constructor chosen
 * sets classId. Invoke passes the stored values in one fixed order to CompactViewAllCard or
 * MfaListItemOption, with flags of updateChangedFlags(1).
 */
package org.valnoria.ldssa.ui.compose.card;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.UStringsKt;

import org.valnoria.ldsaccount.ux.okta.screens.AutofillKt;

public final class HomeCardLambda3 implements Function2 {
    // 0 forwards to CompactViewAllCard, 1 to MfaListItemOption
    public final int classId;
    public final Modifier modifier;
    public final String text;
    public final String textStyle;
    public final Function0 onClick;

    public HomeCardLambda3(Modifier modifier, String str, String str2, Function0 function0, int i) {
        this.classId = 0;
        this.modifier = modifier;
        this.text = str;
        this.textStyle = str2;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) composerObject;
                ((Integer) changedObject).getClass();
                UStringsKt.CompactViewAllCard(AnchoredGroupPath.updateChangedFlags(1), composer, this.modifier, this.text, this.textStyle, this.onClick);
                break;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) composerObject;
                ((Integer) changedObject).getClass();
                AutofillKt.MfaListItemOption(AnchoredGroupPath.updateChangedFlags(1), composer, this.modifier, this.text, this.textStyle, this.onClick);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the strings before the modifier, unlike the other constructor, but fills the same
     * fields, so invoke passes them the same way whichever constructor built the object.
     */
    public HomeCardLambda3(String str, String str2, Modifier modifier, Function0 function0, int i) {
        this.classId = 1;
        this.text = str;
        this.textStyle = str2;
        this.modifier = modifier;
        this.onClick = function0;
    }
}
