package androidx.compose.ui;

/**
 * Small helpers of the program that R8 outlined into this synthetic class (compose has no class of
 * this name): the toString and hashCode steps of the program's value and data classes.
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
}
