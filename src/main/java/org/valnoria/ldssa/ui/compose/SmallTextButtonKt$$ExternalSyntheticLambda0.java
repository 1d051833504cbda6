/*
 * Captures every argument of one SmallTextButton call together with its changed flags, so that the
 * call can be replayed later with a new composer. When invoked, it calls TuplesKt.SmallTextButton
 * with the stored values and returns Unit. Its second argument is not read.
 */
package org.valnoria.ldssa.ui.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restarts SmallTextButton when it recomposes
public final class SmallTextButtonKt$$ExternalSyntheticLambda0 implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSourceImpl interactionSource;
    public final ComposableLambdaImpl content;
    /**
     * Bit flags from the original call; invoke sets the low bit before passing them on.
     */
    public final int changed;

    public SmallTextButtonKt$$ExternalSyntheticLambda0(Function0 onClick, Modifier modifier, boolean enabled,
            Shape shape, ButtonColors colors, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSourceImpl interactionSource, ComposableLambdaImpl content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The first argument must be a ComposerImpl; any other composer type fails this cast.
        ComposerImpl impl = (ComposerImpl) composer;
        // ORing in 1 turns, for example, changed 0 into 1 and 6 into 7 while keeping the other
        // bits. The result goes through updateChangedFlags before the call.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
        TuplesKt.SmallTextButton(onClick, modifier, enabled, shape, colors, border, contentPadding,
                interactionSource, content, impl, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
