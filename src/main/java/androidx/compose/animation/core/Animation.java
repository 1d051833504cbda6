package androidx.compose.animation.core;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose's animation interface, with the small helpers of the program that R8 outlined into it:
 * the toString and hashCode steps of its UI state classes and a step of its compiled layouts.
 * The program's interface stands over compose's on the class path, so it keeps compose's members
 * (the abstract ones, the default isFinishedFromNanos and its bridge) with compose's behaviour.
 */
public interface Animation<T, V extends AnimationVector> {
    long getDurationNanos();

    TwoWayConverter<T, V> getTypeConverter();

    T getTargetValue();

    boolean isInfinite();

    T getValueFromNanos(long playTimeNanos);

    V getVelocityVectorFromNanos(long playTimeNanos);

    /** Whether the animation has finished at {@code playTimeNanos}: at or after its duration. */
    default boolean isFinishedFromNanos(long playTimeNanos) {
        return playTimeNanos >= getDurationNanos();
    }

    /** Compose's bridge to the default isFinishedFromNanos, for implementations that delegate to it. */
    static boolean access$isFinishedFromNanos$jd(Animation<?, ?> animation, long playTimeNanos) {
        return playTimeNanos >= animation.getDurationNanos();
    }

    /** One step of a hashCode: (the hash so far plus the hash of {@code value}) times {@code factor}. */
    static int m(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** Appends the four parts to {@code sb} in order. */
    static void m(StringBuilder sb, Object a, String b, Object c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /** Appends {@code value} and {@code suffix} to {@code sb} and gives back the whole text. */
    static String m(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** {@code prefix} followed by {@code value}. */
    static String m(int value, String prefix) {
        return prefix + value;
    }

    /**
     * Remembers the composite key hash {@code rememberedHash} and sets {@code hash} on the node
     * being composed with {@code block}; the caller has checked that the node is new or the hash
     * changed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void m(int rememberedHash, Composer composer, int hash, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(rememberedHash));
        composer.apply(Integer.valueOf(hash), block);
    }

    /** One step of a hashCode: (the hash so far plus the hash of {@code value}) times {@code factor}. */
    static int m(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }

    /** {@code prefix}, then {@code value}, then {@code suffix}. */
    static String m(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** A builder holding {@code prefix}, {@code value} and {@code suffix}, for the caller to go on with. */
    static StringBuilder m_2(String prefix, Object value, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /** A builder holding the five parts in order, for the caller to go on with. */
    static StringBuilder m(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /** Appends {@code value} and {@code suffix} to {@code sb} and gives back the whole text. */
    static String m(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * A new interaction source, remembered in the current slot of {@code composer}: the first
     * composition's value of a remembered MutableInteractionSource.
     */
    static MutableInteractionSource m(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }
}
