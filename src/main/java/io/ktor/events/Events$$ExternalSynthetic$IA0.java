package io.ktor.events;

/**
 * Small helpers of the program that R8 outlined into this synthetic class (ktor has no class of
 * this name): the toString and hashCode steps of the program's UI state classes.
 */
public final class Events$$ExternalSynthetic$IA0 {
    private Events$$ExternalSynthetic$IA0() {
    }

    /** Appends {@code value} and {@code suffix} to {@code sb} and gives back the whole text. */
    public static String m(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** One step of a hashCode: (the hash so far plus the hash of {@code value}) times {@code factor}. */
    public static int m(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
