/*
 * Renders one app detail item in Compose, with the behaviour chosen by classId at construction.
 * Ids 0 to 2 draw content and return Unit: 0 lays out a row of title, value and an optional
 * force-version line, 1 draws only the title, and 2 only the value. Id 3 returns the item's title
 * and any other id returns its forceVersion, each inside a replace group, so the caller gets a
 * string rather than drawn content.
 */
package org.valnoria.ldssa.ux.about.appdetails;

import androidx.compose.animation.core.Animation;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Each classId selects one of the merged composable lambdas for an app detail item
public final class AppDetailsScreenKtExternalSyntheticLambda1 implements Function2 {
    /**
     * Fixed for each instance; any value other than 0 to 3 falls to the default branch.
     */
    public final int classId;
    public final GetAppDetailsUiStateUseCase.AppDetailItem item;

    public AppDetailsScreenKtExternalSyntheticLambda1(GetAppDetailsUiStateUseCase.AppDetailItem appDetailItem, int i) {
        this.classId = i;
        this.item = appDetailItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldExecute decides from the changed flags whether the body must run; when it
                // is false, skipToGroupEnd keeps what was composed before.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Children are spaced 8 dp apart and aligned to the top.
                    RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(8), Alignment.Companion.Top, composer, 6);
                    long compositeKeyHashCode = composer.compositeKeyHashCode;
                    // Folds the 64-bit key hash into an int by XORing its two halves, e.g.
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int currentCompositeKeyHash = (int) (compositeKeyHashCode ^ (compositeKeyHashCode >>> 32));
                    PersistentCompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = ZIndexModifierKt.materializeModifier(composer, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 function0 = ComposeUiNode.Companion.Constructor;
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(function0);
                    } else {
                        composer.useNode();
                    }
                    Function2 function2 = ComposeUiNode.Companion.SetMeasurePolicy;
                    AnchoredGroupPath.set_impl(composer, rowMeasurePolicy, function2);
                    Function2 function22 = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    AnchoredGroupPath.set_impl(composer, currentCompositionLocalMap, function22);
                    Function2 function23 = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, so an unchanged hash causes no node update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        Animation.m(currentCompositeKeyHash, composer, currentCompositeKeyHash, function23);
                    }
                    Function2 function24 = ComposeUiNode.Companion.SetModifier;
                    AnchoredGroupPath.set_impl(composer, materializeModifier, function24);
                    GetAppDetailsUiStateUseCase.AppDetailItem appDetailItem = this.item;
                    String str = appDetailItem.title;
                    TextKt.Text_Nvy7gAk(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    // The value is drawn in the theme's onSurfaceVariant colour, read from
                    // LocalColorScheme, while the title keeps the default colour.
                    TextKt.Text_Nvy7gAk(appDetailItem.value, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                    String str2 = appDetailItem.forceVersionText;
                    // The force-version line appears only when its text is non-empty; each branch
                    // opens its own replace group, so switching between the two replaces that part
                    // of the composition instead of mismatching it.
                    if (str2.length() > 0) {
                        composer.startReplaceGroup(-478208786);
                        TextKt.Text_Nvy7gAk(str2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.startReplaceGroup(-481274624);
                    }
                    // end(false) closes the replace group just opened and end(true) the node group
                    // opened by startReusableNode; skipping either leaves the composer's groups
                    // unbalanced.
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    TextKt.Text_Nvy7gAk(this.item.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composer3 = (ComposerImpl) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    TextKt.Text_Nvy7gAk(this.item.value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reads a value rather than drawing it: the title is returned from inside its own
            // replace group, and the int argument goes unused.
            case 3:
                ComposerImpl composer4 = (ComposerImpl) obj;
                ((Integer) obj2).intValue();
                composer4.startReplaceGroup(1088375755);
                String title = this.item.title;
                composer4.end(false);
                return title;
            // Same pattern as id 3, returning forceVersion instead of the title.
            default:
                ComposerImpl composer5 = (ComposerImpl) obj;
                ((Integer) obj2).intValue();
                composer5.startReplaceGroup(363283816);
                String forceVersion = this.item.forceVersion;
                composer5.end(false);
                return forceVersion;
        }
    }
}
