/*
 * Wraps one long in its own type. Instances are equal exactly when their values match, and
 * toString uses the static toString_impl, which also serves callers holding only the raw long.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

public final class NavItemId {
    public final long value;

    public NavItemId(long value) {
        this.value = value;
    }

    public static String toString_impl(long value) {
        return Modifier$_CC.m(value, "NavItemId(value=", ")");
    }

    @Override
    public final boolean equals(Object o) {
        // Null and objects of other types fail this check and compare unequal.
        if (o instanceof NavItemId) {
            long value = ((NavItemId) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // XORs the high half into the low half, e.g. 9L hashes to 9.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }
}
