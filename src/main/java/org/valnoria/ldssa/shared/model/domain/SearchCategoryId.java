/*
 * Holds a positive long identifier under its own type; construction rejects values below 1, and
 * equals and hashCode compare just the number.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

public final class SearchCategoryId {
    public final long value;

    public SearchCategoryId(long value) {
        this.value = value;
        if (value <= 0) {
            throw new IllegalArgumentException("SearchCategoryId must be > 0");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This test also returns false for null, and because the class is final no subclass
        // instance can be equal.
        if (!(obj instanceof SearchCategoryId)) {
            return false;
        }
        return this.value == ((SearchCategoryId) obj).value;
    }

    public final int hashCode() {
        long value = this.value;
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        return Modifier$_CC.m(this.value, "SearchCategoryId(value=", ")");
    }
}
