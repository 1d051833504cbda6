/*
 * Wraps a positive long as a navigation section identifier, exposed through the public final
 * field. Equality and hashing use that number alone.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

public final class NavSectionId {
    public final long value;

    public NavSectionId(long value) {
        this.value = value;
        // Values of 0 or less are refused with IllegalArgumentException, e.g. -8.
        if (value <= 0) {
            throw new IllegalArgumentException("NavSectionId must be > 0");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and non-NavSectionId objects return false here.
        if (!(other instanceof NavSectionId)) {
            return false;
        }
        return this.value == ((NavSectionId) other).value;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // Mixes the upper 32 bits into the result, so 2^32 + 10 hashes to 11.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m(this.value, "NavSectionId(value=", ")");
    }
}
