package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import io.grpc.internal.InsightBuilder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Small helpers of the program that R8 outlined into this synthetic class (compose has no class of
 * this name): text joins, hashCode steps, steps of its compiled composables and steps of its
 * icons' vector paths.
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
     * The branch of a compiled {@code when} that no value reaches: starts the replace group
     * {@code key}, ends it at once (a node group when {@code isNode}) and gives back the exception
     * the caller throws.
     */
    public static NoWhenBranchMatchedException m(int key, Composer composer, boolean isNode) {
        composer.startReplaceGroup(key);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        return new NoWhenBranchMatchedException();
    }

    /**
     * Emits {@code content} with the changed flags {@code changed}, then ends the group it stands
     * in (a node group when {@code isNode}).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void m(int changed, Composer composer, Function2 content, boolean isNode) {
        content.invoke(composer, Integer.valueOf(changed));
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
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

    /**
     * Ends three groups of {@code composer} in order, each a node group when its flag is true: the
     * steps that close a compiled layout.
     */
    public static void m(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** A new path that starts at ({@code x}, {@code y}). */
    public static InsightBuilder m(float x, float y) {
        InsightBuilder path = new InsightBuilder(1, (byte) 0);
        path.moveTo(x, y);
        return path;
    }

    /** A new path that starts at ({@code x1}, {@code y1}) with a line to ({@code x2}, {@code y2}). */
    public static InsightBuilder m(float x1, float y1, float x2, float y2) {
        InsightBuilder path = m(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    /** Lines to ({@code x1}, {@code y1}) and ({@code x2}, {@code y2}), then closes the subpath. */
    public static void m(InsightBuilder path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    /**
     * Starts a subpath at ({@code x}, {@code y}) with a line {@code dx} across and then
     * {@code dy} down.
     */
    public static void m$1(InsightBuilder path, float x, float y, float dx, float dy) {
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx);
        path.verticalLineToRelative(dy);
    }

    /**
     * Closes the current subpath and starts the next at ({@code x1}, {@code y1}) with a line to
     * ({@code x2}, {@code y2}).
     */
    public static void m$3(InsightBuilder path, float x1, float y1, float x2, float y2) {
        path.close();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
    }
}
