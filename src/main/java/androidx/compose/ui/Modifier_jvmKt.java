package androidx.compose.ui;

import androidx.compose.runtime.Composer;

/**
 * Modifier helpers of the program's compiled composables, which R8 outlined into this class
 * (compose has no class of this name); each hands on to compose's own.
 */
public final class Modifier_jvmKt {
    private Modifier_jvmKt() {
    }

    /** Resolves the composed parts of {@code modifier} in {@code composer} (compose's materialize). */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** {@code modifier} drawn at the z-index {@code zIndex} among its siblings (compose's zIndex). */
    public static Modifier zIndex(Modifier modifier, float zIndex) {
        return ZIndexModifierKt.zIndex(modifier, zIndex);
    }
}
