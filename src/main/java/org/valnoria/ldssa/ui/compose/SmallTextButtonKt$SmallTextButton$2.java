/*
 * Builds the outer box of SmallTextButton as a single layout node. Its modifier clips to the
 * shape, paints the container color, draws the border and handles clicks with a ripple. Inside the
 * node it provides contentColor as the content color. The body is a kind 0
 * SmallTextButtonKt$SmallTextButton$2$1$1, which applies the text style and lays out the padded
 * row. The work is skipped when the changed flags and the composer allow it.
 */
package org.valnoria.ldssa.ui.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope$_CC;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.RippleNodeFactory;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ThreadMap_jvmKt;
import androidx.compose.ui.Actual_jvmKt;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion$SetDensity$1;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.transition.Transition$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SmallTextButtonKt$SmallTextButton$2 implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Packed color values: containerColor fills the background and contentColor is provided to the
     * content.
     */
    public final long containerColor;
    public final BorderStroke border;
    public final MutableInteractionSourceImpl interactionSource;
    public final boolean enabled;
    public final Function0 onClick;
    public final long contentColor;
    public final PaddingValues contentPadding;
    public final ComposableLambdaImpl content;

    public SmallTextButtonKt$SmallTextButton$2(Modifier modifier, Shape shape, long containerColor,
            BorderStroke border, MutableInteractionSourceImpl interactionSource, boolean enabled, Function0 onClick,
            long contentColor, PaddingValues contentPadding, ComposableLambdaImpl content) {
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.border = border;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.contentColor = contentColor;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Skip when nothing changed since the last composition
        if ((((Number) changed).intValue() & 3) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // Clipping first confines the background and the ripple drawn after it to the shape,
            // so the background can use a plain rectangle.
            Modifier clipped = ClipKt.clip(modifier, shape);
            Transition$1 rectangleShape = ColorKt.RectangleShape;
            Modifier withBackground = ImageKt.background_bw27NRU(clipped, containerColor, rectangleShape);
            BorderStroke stroke = border;
            // A null border becomes a zero-width transparent stroke, so the border modifier is
            // always applied but draws nothing visible.
            if (stroke == null) {
                stroke = ImageKt.BorderStroke_cXLIe8U(0, Color.Transparent);
            }
            SolidColor brush = stroke.brush;
            Modifier withBorder = ImageKt.border_ziNgDLE(withBackground, stroke.width, brush, shape);
            RippleNodeFactory ripple = RippleKt.ripple_H2RKhps$default(7, 0.0F);
            // Clicks call onClick only while enabled is true; presses are reported through
            // interactionSource, which drives the ripple.
            Modifier clickable = ImageKt.clickable_O2vRcR0$default(withBorder, interactionSource, ripple, enabled, null,
                    onClick, 24);
            // The box aligns its single child to the top start; the row inside is centered by its
            // own arrangement.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment$Companion.TopStart, true);
            int compoundKeyHash = impl.compoundKeyHash;
            PersistentCompositionLocalMap map = impl.currentCompositionLocalScope();
            Modifier materialized = Actual_jvmKt.materializeModifier(impl, clickable);
            LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
            // As in the inner row, the node is created only while inserting and reused otherwise.
            // The measure policy, locals, key hash and modifier are then set on it in that order.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode$Companion.SetMeasurePolicy);
            AnchoredGroupPath.set_impl(impl, map, ComposeUiNode$Companion.SetResolvedCompositionLocals);
            ComposeUiNode$Companion$SetDensity$1 setCompositeKeyHash = ComposeUiNode$Companion.SetCompositeKeyHash;
            // For example, on recomposition with an unchanged compoundKeyHash, the remembered
            // value equals it and the hash step is skipped.
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                ColumnScope$_CC.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash);
            }
            AnchoredGroupPath.set_impl(impl, materialized, ComposeUiNode$Companion.SetModifier);
            // Text and icons in the content default to contentColor because it is provided around
            // the whole body.
            ProvidedValue value = ContentColorKt.LocalContentColor.defaultProvidedValue$runtime_release(new Color(contentColor));
            AnchoredGroupPath.CompositionLocalProvider(value,
                    ThreadMap_jvmKt.rememberComposableLambda(-1397728172,
                    new SmallTextButtonKt$SmallTextButton$2$1$1(contentPadding, content, 0), impl), impl, 56);
            // Closes the node opened by startReusableNode after the body has been emitted into it.
            impl.end(true);
        }
        return Unit.INSTANCE;
    }
}
