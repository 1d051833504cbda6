/*
 * Wraps one long id so it compares, hashes and prints by value. Two instances are equal only when
 * their longs are identical.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

public final class SearchCategoryId {
    public final long value;

    public SearchCategoryId(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SearchCategoryId) {
            long otherValue = ((SearchCategoryId) o).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // XORs the upper half into the lower half before the int cast, so a value like 1L << 32
        // hashes to 1 rather than 0.
        return (int) (value ^ value >>> 32);
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m(value, "SearchCategoryId(value=", ")");
    }
}
