/*
 * Hands each effect or provider call from AnchoredGroupPath's companion to the runtime's EffectsKt
 * or CompositionLocalKt. Along the way it narrows the untyped Function types that the Kotlin side
 * passes to the runtime's generic signatures. No state is kept here; each call acts on the
 * composer the caller is composing with.
 */
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The effect composables that AnchoredGroupPath's helpers run in the caller's composition: the
 * compiled composables pass their composer, which these hand to the runtime's own effects.
 */
final class AnchoredGroupPathEffects {
    private AnchoredGroupPathEffects() {
    }

    /**
     * The cast is unchecked, so a block of another shape fails only when the runtime invokes it,
     * not here.
     */
    @SuppressWarnings("unchecked")
    static void launchedEffect(Object key, Function2<?, ?, ?> block, Composer composer) {
        // Passing 0 as the changed flags leaves the runtime to judge key changes by its own
        // comparison.
        EffectsKt.LaunchedEffect(key,
                (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block, composer, 0);
    }

    @SuppressWarnings("unchecked")
    static void launchedEffect(Object key1, Object key2, Function2<?, ?, ?> block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2,
                (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block, composer, 0);
    }

    static void disposableEffect(Object key,
            Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    @SuppressWarnings("unchecked")
    static void compositionLocalProvider(ProvidedValue<?> value, Function2<?, ?, ?> content, Composer composer,
            int changed) {
        // Unlike the effects, this passes the caller's changed flags through unchanged.
        CompositionLocalKt.CompositionLocalProvider(value,
                (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }

    @SuppressWarnings("unchecked")
    static void compositionLocalProvider(ProvidedValue<?>[] values, Function2<?, ?, ?> content, Composer composer,
            int changed) {
        CompositionLocalKt.CompositionLocalProvider(values,
                (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }
}
