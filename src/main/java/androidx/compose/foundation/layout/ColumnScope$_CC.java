package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Small helpers of the program that R8 outlined into this synthetic class (compose has no class of
 * this name): text joins, hashCode steps and steps of its compiled composables.
 */
public final class ColumnScope$_CC {
    private ColumnScope$_CC() {
    }

    /** {@code a}, {@code separator}, {@code b}, joined. */
    public static String m(Object a, String separator, Object b) {
        return a + separator + b;
    }

    /** One step of a hashCode: (the hash so far plus the hash of {@code value}) times {@code factor}. */
    public static int m(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }

    /** One step of a hashCode: (the hash so far plus the hash of {@code value}) times {@code factor}. */
    public static int m(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /**
     * Ends the current group of {@code composer} (a node group when {@code isNode}), starts the
     * replace group {@code key} and gives back its remembered value.
     */
    public static Object m(int key, Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /**
     * Remembers the composite key hash {@code rememberedHash} and sets {@code hash} on the node
     * being composed with {@code block}; the caller has checked that the node is new or the hash
     * changed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void m(int rememberedHash, Composer composer, int hash, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(rememberedHash));
        composer.apply(Integer.valueOf(hash), block);
    }
}
