/*
 * Wraps one long in its own type, with static hashing and formatting on the raw long. The static
 * hash matches the instance hash, so the same value hashes the same either way.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

public final class NavSectionId {
    public final long value;

    public NavSectionId(long value) {
        this.value = value;
    }

    /**
     * Same result as hashCode() for that value. For example, 0x100000001L gives 1 ^ 1 = 0.
     */
    public static int hashCode_impl(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static String toString_impl(long value) {
        return Modifier$_CC.m(value, "NavSectionId(value=", ")");
    }

    @Override
    public final boolean equals(Object o) {
        // Null and other types fail the instanceof check, so only another NavSectionId with the
        // same long compares equal.
        if (o instanceof NavSectionId) {
            long value = ((NavSectionId) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        long value = this.value;
        // Formats the text here rather than through toString_impl, so the two copies of the format
        // must match.
        return Modifier$_CC.m(value, "NavSectionId(value=", ")");
    }
}
