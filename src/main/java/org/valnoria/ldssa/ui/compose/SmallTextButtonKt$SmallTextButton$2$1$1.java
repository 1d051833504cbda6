/*
 * Supplies the two nested content levels of SmallTextButton as one class switched by kind. Kind 0
 * reads bodyMedium from the current typography and provides it as the text style. Its body is a
 * kind 1 instance built from the same padding and content. Any other kind emits a layout node that
 * lays the content out in a row, padded by contentPadding and centered on both axes, and calls
 * content in row scope. Both kinds skip their work when the changed flags and the composer allow
 * it.
 */
package org.valnoria.ldssa.ui.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope$_CC;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ThreadMap_jvmKt;
import androidx.compose.ui.Actual_jvmKt;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion$SetDensity$1;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SmallTextButtonKt$SmallTextButton$2$1$1 implements Function2 {
    // 0 applies the text style, 1 lays out the content row
    public final int kind;
    /**
     * Inner padding applied around the row by kind 1; kind 0 passes it through unchanged.
     */
    public final PaddingValues contentPadding;
    public final ComposableLambdaImpl content;

    public SmallTextButtonKt$SmallTextButton$2$1$1(PaddingValues contentPadding, ComposableLambdaImpl content,
            int kind) {
        this.kind = kind;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0 is matched; every other value, not only 1, takes the row branch.
        switch (kind) {
            case 0:
                {
                    ComposerImpl impl = (ComposerImpl) composer;
                    // Skip when nothing changed since the last composition
                    if ((((Number) changed).intValue() & 3) == 2 && impl.getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        TextStyle bodyMedium = ((Typography) impl.consume(TypographyKt.LocalTypography)).bodyMedium;
                        // Because the style is provided around the row, every Text in content uses
                        // bodyMedium unless it sets its own style.
                        TextKt.ProvideTextStyle(bodyMedium,
                                ThreadMap_jvmKt.rememberComposableLambda(-877104315,
                                new SmallTextButtonKt$SmallTextButton$2$1$1(contentPadding, content, 1), impl), impl, 48);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposerImpl impl = (ComposerImpl) composer;
                    // Same skip test as kind 0: the low two bits must equal 2 and the composer
                    // must be able to skip. For example, changed 6 can skip since 6 & 3 is 2,
                    // while changed 0 or 1 always recomposes.
                    if ((((Number) changed).intValue() & 3) == 2 && impl.getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        Modifier modifier = OffsetKt.padding(Modifier$Companion.$$INSTANCE, contentPadding);
                        RowMeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.Center,
                                Alignment$Companion.CenterVertically, impl, 54);
                        int compoundKeyHash = impl.compoundKeyHash;
                        PersistentCompositionLocalMap map = impl.currentCompositionLocalScope();
                        Modifier materialized = Actual_jvmKt.materializeModifier(impl, modifier);
                        LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                        // A new node is created only while the composer is inserting. On
                        // recomposition the existing node is reused and the setters below update
                        // it.
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(constructor);
                        } else {
                            impl.useNode();
                        }
                        AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode$Companion.SetMeasurePolicy);
                        AnchoredGroupPath.set_impl(impl, map, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                        ComposeUiNode$Companion$SetDensity$1 setCompositeKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
                        // The key hash step runs on insertion or when the remembered value differs
                        // from compoundKeyHash. When the hash is unchanged on recomposition, the
                        // step is skipped.
                        if (impl.inserting
                                || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                            ColumnScope$_CC.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash);
                        }
                        AnchoredGroupPath.set_impl(impl, materialized, ComposeUiNode$Companion.SetModifier);
                        // Children are emitted inside the open node, so they become its children;
                        // end(true) then closes the node opened by startReusableNode.
                        content.invoke(RowScopeInstance.INSTANCE, impl, 6);
                        impl.end(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
