package androidx.compose.ui.node;

/**
 * Small helpers of the program that R8 outlined into this synthetic class (compose has no class of
 * this name): a toString step of the program's data classes.
 */
public final class Owner$_CC {
    private Owner$_CC() {
    }

    /** Appends the four parts to {@code sb} in order. */
    public static void m(StringBuilder sb, Object a, String b, Object c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
