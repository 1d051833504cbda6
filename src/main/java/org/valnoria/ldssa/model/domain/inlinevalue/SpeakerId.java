/*
 * Wraps one long speaker id with value-based equality and hashing. Printing goes through one
 * static formatter shared by instances and raw longs.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

public final class SpeakerId {
    public final long value;

    public SpeakerId(long value) {
        this.value = value;
    }

    /**
     * Lets callers format a bare long without boxing it into an instance. The toString below
     * delegates here, so both paths print the same text.
     */
    public static String toString_impl(long value) {
        return Modifier$_CC.m(value, "SpeakerId(value=", ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpeakerId) {
            long otherValue = ((SpeakerId) o).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        return (int) (value ^ value >>> 32);
    }

    @Override
    public final String toString() {
        return toString_impl(value);
    }
}
