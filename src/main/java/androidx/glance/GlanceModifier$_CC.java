package androidx.glance;

/**
 * Small helpers of the program that R8 outlined into this synthetic class (glance has no class of
 * this name): the toString and hashCode steps of the program's data classes.
 */
public final class GlanceModifier$_CC {
    private GlanceModifier$_CC() {
    }

    /** A builder holding the five parts in order, for the caller to go on with. */
    public static StringBuilder m_2(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /** Appends the four parts to {@code sb} in order. */
    public static void m_3(StringBuilder sb, Object a, String b, Object c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /** Appends the four parts to {@code sb} and gives back the whole text. */
    public static String m(StringBuilder sb, Object a, String b, Object c, String d) {
        m_3(sb, a, b, c, d);
        return sb.toString();
    }

    /** The five parts joined in order. */
    public static String m(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    /** One step of a hashCode: (the hash so far plus the hash of {@code value}) times {@code factor}. */
    public static int m(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }
}
