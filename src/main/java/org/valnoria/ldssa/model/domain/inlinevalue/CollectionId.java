/*
 * Wraps a long in its own type and adds static hashing, equality and formatting that work on the
 * raw long. Each static version computes the same result as the matching instance method.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

public final class CollectionId {
    public final long value;

    public CollectionId(long value) {
        this.value = value;
    }

    /**
     * Gives the same value as hashCode() on an instance holding this long. For example,
     * 0x100000001L folds to 1 ^ 1 = 0.
     */
    public static int hashCode_impl(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static String toString_impl(long value) {
        return Modifier$_CC.m(value, "CollectionId(value=", ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof CollectionId) {
            long value = ((CollectionId) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares two raw longs and agrees with equals on instances wrapping them.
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
        // Builds the text here rather than through toString_impl, so a format change must be made
        // in both places.
        long value = this.value;
        return Modifier$_CC.m(value, "CollectionId(value=", ")");
    }
}
