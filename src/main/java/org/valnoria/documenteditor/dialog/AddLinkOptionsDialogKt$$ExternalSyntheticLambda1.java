/*
 * Function2 called with a composer and changed flags, which re-runs one of two composable
 * functions with arguments captured at construction. $r8$classId, fixed by the constructor used,
 * picks the branch: 0 calls AddLinkOptionsDialog_jgcpOPg with three callbacks, dialog properties,
 * a long and a float, and 1 calls QuickLinkItem_K679heY with a quick link, shape, text style and
 * callback. The seven f$ slots are shared, so what each holds depends on the id.
 */
package org.valnoria.documenteditor.dialog;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.DialogProperties;

import com.google.firebase.firestore.index.IndexByteEncoder$AscendingIndexByteEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.shared.model.domain.homescreen.QuickLinkInfo;

public final class AddLinkOptionsDialogKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Set only by the constructors, 1 by the quick-link one and 0 by the callback one; invoke
     * sends any value other than 0 to the quick-link branch.
     */
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final long f$4;
    public final float f$5;
    public final int f$6;

    /**
     * The changed argument is not stored here; f$6 gets defaults instead, and this branch passes a
     * fixed constant as its flags.
     */
    public AddLinkOptionsDialogKt$$ExternalSyntheticLambda1(QuickLinkInfo quickLinkInfo, float floatValue, Shape shape, long longValue, TextStyle textStyle, Function1 function1, int changed, int defaults) {
        this.$r8$classId = 1;
        this.f$0 = quickLinkInfo;
        this.f$5 = floatValue;
        this.f$1 = shape;
        this.f$4 = longValue;
        this.f$2 = textStyle;
        this.f$3 = function1;
        this.f$6 = defaults;
    }

    public AddLinkOptionsDialogKt$$ExternalSyntheticLambda1(Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, DialogProperties dialogProperties, long longValue, float floatValue, int changed) {
        this.$r8$classId = 0;
        this.f$0 = firstCallback;
        this.f$1 = secondCallback;
        this.f$2 = thirdCallback;
        this.f$3 = dialogProperties;
        this.f$4 = longValue;
        this.f$5 = floatValue;
        this.f$6 = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) changedFlags).intValue();
                // Sets bit 0 of the stored flags before they go to updateChangedFlags; stored
                // flags of 6 become 7.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$6 | 1);
                FindOnPageDialogKt.AddLinkOptionsDialog_jgcpOPg((Function0) this.f$0, (Function0) this.f$1, (Function0) this.f$2, (DialogProperties) this.f$3, this.f$4, this.f$5, (ComposerImpl) composer, updateChangedFlags);
                break;
            default:
                ((Integer) changedFlags).intValue();
                // Passes the constant 49 through updateChangedFlags, and the stored defaults as
                // the final argument.
                IndexByteEncoder$AscendingIndexByteEncoder.QuickLinkItem_K679heY((QuickLinkInfo) this.f$0, this.f$5, (Shape) this.f$1, this.f$4, (TextStyle) this.f$2, (Function1) this.f$3, (ComposerImpl) composer, AnchoredGroupPath.updateChangedFlags(49), this.f$6);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
