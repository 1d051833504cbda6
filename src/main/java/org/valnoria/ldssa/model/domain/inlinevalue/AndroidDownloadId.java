/*
 * Wraps a single long in its own type. Two instances are equal exactly when their values match,
 * and the static toString_impl gives the text form from a raw long without creating an instance.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

public final class AndroidDownloadId {
    public final long value;

    public AndroidDownloadId(long value) {
        this.value = value;
    }

    public static String toString_impl(long value) {
        return Modifier$_CC.m(value, "AndroidDownloadId(value=", ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof AndroidDownloadId) {
            long value = ((AndroidDownloadId) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // XORs the upper and lower 32 bits of the value, so 5L hashes to 5 and -1L hashes to 0.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }
}
