/*
 * Serializable wrapper for one long, with static helpers that hash, compare and format the raw
 * long. Each helper matches what the instance methods compute, so code holding unwrapped values
 * gets the same results.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

import kotlinx.serialization.Serializable;

@Serializable
public final class LanguageId {
    public static final LanguageId$Companion Companion = new LanguageId$Companion();
    public final long value;

    public LanguageId(long value) {
        this.value = value;
    }

    /**
     * Same fold as hashCode(), e.g. -1L gives 0xFFFFFFFF00000000 after the XOR, which casts to 0.
     */
    public static int hashCode_impl(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static String toString_impl(long value) {
        return Modifier$_CC.m(value, "LanguageId(value=", ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LanguageId) {
            long value = ((LanguageId) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares two raw longs; the result agrees with equals on instances wrapping them.
     */
    public static final boolean equals_impl0(long value, long other) {
        return value == other;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        // Formats the text here rather than through toString_impl, so the two must be kept in
        // step.
        long value = this.value;
        return Modifier$_CC.m(value, "LanguageId(value=", ")");
    }
}
