/*
 * Holds four variants of one composable body, chosen by $r8$classId, and each one renders an
 * optional text button. Every variant calls f$0 with the composer to get the label. If the label
 * or the f$1 action is null, it emits an empty replaceable group. Otherwise it remembers a click
 * wrapper around f$1 and draws a TextButton that shows the label. The variants differ only in
 * group keys and in the helper types used for the wrapper and the label content.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import androidx.compose.material3.CardKt;
import androidx.compose.material3.SnackbarKt$$ExternalSyntheticLambda5;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okhttp3.Handshake$$ExternalSyntheticLambda0;

import org.valnoria.pdf.PdfPageKt$$ExternalSyntheticLambda5;

public final class MessageDialogKt$$ExternalSyntheticLambda3 implements Function2 {

    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and any other value takes the
     * default branch.
     */
    public final int $r8$classId;
    /**
     * Called as a composable with the composer and zero flags to produce the label, which may be
     * null.
     */
    public final Function2 f$0;
    /**
     * The click action; when it is null, no button is drawn.
     */
    public final Function0 f$1;

    public MessageDialogKt$$ExternalSyntheticLambda3(Function2 function2, Function0 function0, int i) {
        this.$r8$classId = i;
        this.f$0 = function2;
        this.f$1 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                int flags = (Integer) obj2;
                // The second argument is false only when the low two bits of flags equal 2, the
                // case in which Compose may skip the body and keep its previous output. E.g. flags
                // 2 gives (0, false), while flags 3 gives (1, true).
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    String str = (String) f$0.invoke(composer, 0);
                    Function0 function0 = f$1;
                    // Both a label and an action are required. Each outcome opens its own
                    // replaceable group key, so Compose can tell which branch produced the current
                    // content.
                    if (function0 == null || str == null) {
                        composer.startReplaceGroup(-408985001);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-406700115);
                        // Keeps the remembered click wrapper unless f$1 changed or nothing is
                        // stored yet (Empty on the first composition), so TextButton does not
                        // receive a new lambda on every recomposition.
                        boolean changed = composer.changed(function0);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer$Companion.Empty) {
                            rememberedValue = new PdfPageKt$$ExternalSyntheticLambda5(8, function0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The label content lambda is remembered under a fixed key, so its
                        // instance stays the same across recompositions.
                        CardKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, Expect_jvmKt.rememberComposableLambda(1549631507, new SnackbarKt$$ExternalSyntheticLambda5(str, 29), composer), composer, 805306368, 510);
                        composer.end(false);
                    }
                } else {
                    // Skipping still has to move the composer past this group, or later groups
                    // would be read from the wrong slots.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same steps as case 0, with different group keys, content key and wrapper type.
            case 1:
                ComposerImpl composer2 = (ComposerImpl) obj;
                int flags2 = (Integer) obj2;
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    String str2 = (String) f$0.invoke(composer2, 0);
                    Function0 function02 = f$1;
                    if (function02 == null || str2 == null) {
                        composer2.startReplaceGroup(-906444278);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-904841888);
                        boolean changed2 = composer2.changed(function02);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer$Companion.Empty) {
                            rememberedValue2 = new Handshake$$ExternalSyntheticLambda0(18, function02);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        CardKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, Expect_jvmKt.rememberComposableLambda(256871232, new SnackbarKt$$ExternalSyntheticLambda5(str2, 4), composer2), composer2, 805306368, 510);
                        composer2.end(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same steps as case 0, with its own keys and a Handshake-packaged wrapper.
            case 2:
                ComposerImpl composer3 = (ComposerImpl) obj;
                int flags3 = (Integer) obj2;
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                    String str3 = (String) f$0.invoke(composer3, 0);
                    Function0 function03 = f$1;
                    if (function03 == null || str3 == null) {
                        composer3.startReplaceGroup(-875220820);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(-873204766);
                        boolean changed3 = composer3.changed(function03);
                        Object rememberedValue3 = composer3.rememberedValue();
                        if (changed3 || rememberedValue3 == Composer$Companion.Empty) {
                            rememberedValue3 = new Handshake$$ExternalSyntheticLambda0(19, function03);
                            composer3.updateRememberedValue(rememberedValue3);
                        }
                        CardKt.TextButton((Function0) rememberedValue3, null, false, null, null, null, null, Expect_jvmKt.rememberComposableLambda(1881091070, new SnackbarKt$$ExternalSyntheticLambda5(str3, 5), composer3), composer3, 805306368, 510);
                        composer3.end(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same steps as case 0, with its own keys. Every classId other than 0, 1 and 2 lands
            // here.
            default:
                ComposerImpl composer4 = (ComposerImpl) obj;
                int flags4 = (Integer) obj2;
                if (composer4.shouldExecute(flags4 & 1, (flags4 & 3) != 2)) {
                    String str4 = (String) f$0.invoke(composer4, 0);
                    Function0 function04 = f$1;
                    if (function04 == null || str4 == null) {
                        composer4.startReplaceGroup(1444110841);
                        composer4.end(false);
                    } else {
                        composer4.startReplaceGroup(1446809391);
                        boolean changed4 = composer4.changed(function04);
                        Object rememberedValue4 = composer4.rememberedValue();
                        if (changed4 || rememberedValue4 == Composer$Companion.Empty) {
                            rememberedValue4 = new PdfPageKt$$ExternalSyntheticLambda5(7, function04);
                            composer4.updateRememberedValue(rememberedValue4);
                        }
                        CardKt.TextButton((Function0) rememberedValue4, null, false, null, null, null, null, Expect_jvmKt.rememberComposableLambda(-1658376239, new SnackbarKt$$ExternalSyntheticLambda5(str4, 28), composer4), composer4, 805306368, 510);
                        composer4.end(false);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
