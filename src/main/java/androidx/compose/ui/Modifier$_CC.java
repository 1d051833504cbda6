package androidx.compose.ui;

import androidx.compose.ui.focus.FocusManager;

import io.grpc.okhttp.internal.Headers;

/**
 * Small helpers of the program that R8 outlined into this synthetic class (compose has no class of
 * this name): the toString and hashCode steps of the program's value and data classes, a focus
 * call with its default argument and steps of its icons' vector paths.
 */
public final class Modifier$_CC {
    private Modifier$_CC() {
    }

    /** A value class's text: {@code prefix}, the value, {@code suffix}. */
    public static String m(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** {@code prefix}, then {@code value}, then {@code suffix}. */
    public static String m(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    /** {@code prefix}, then {@code value}, then {@code suffix}. */
    public static String m(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** The five parts joined in order. */
    public static String m(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    /** One step of a hashCode: (the hash so far plus the hash of {@code value}) times {@code factor}. */
    public static int m(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }

    /** One step of a hashCode: (the hash so far plus the hash of {@code value}) times {@code factor}. */
    public static int m(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** Clears the focus that {@code focusManager} holds, unforced (clearFocus's default). */
    public static void clearFocus$default(FocusManager focusManager) {
        focusManager.clearFocus(false);
    }

    /** A new path that starts at ({@code x}, {@code y}). */
    public static Headers.Builder m(float x, float y) {
        Headers.Builder path = new Headers.Builder(1);
        path.moveTo(x, y);
        return path;
    }

    /** Lines to ({@code x1}, {@code y1}) and ({@code x2}, {@code y2}), then closes the subpath. */
    public static void m(Headers.Builder path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }
}
