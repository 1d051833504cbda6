package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The runtime's invokeComposable, with the program's helper for remembering a composable lambda,
 * which R8 merged into this class. The program's class stands over the runtime's on the class
 * path, so it keeps invokeComposable with the runtime's behaviour; being a Java class, the
 * program's compiled composables can call rememberComposableLambda on it from Kotlin too.
 */
public final class Expect_jvmKt {
    private Expect_jvmKt() {
    }

    /** Calls {@code composable} with {@code composer} and the changed flags 1 (the runtime's own). */
    @SuppressWarnings("unchecked")
    public static final void invokeComposable(Composer composer,
            Function2<? super Composer, ? super Integer, Unit> composable) {
        ((Function2<Composer, Integer, Object>) (Function2<?, ?, ?>) composable).invoke(composer, 1);
    }

    /**
     * The composable lambda {@code block}, remembered under {@code key} in the current group of
     * {@code composer} and updated to this block (the runtime's rememberComposableLambda, tracked).
     */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) {
        return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
