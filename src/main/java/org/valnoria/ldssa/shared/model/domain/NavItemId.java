/*
 * Wraps a positive long as a navigation item identifier whose equality and hash depend only on
 * that number.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

public final class NavItemId {
    public final long value;

    public NavItemId(long value) {
        this.value = value;
        // Constructing with 0 or a negative number throws, so 1 is the minimum.
        if (value <= 0) {
            throw new IllegalArgumentException("NavItemId must be > 0");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Other identifier classes never equal a NavItemId, even with the same number.
        if (!(other instanceof NavItemId)) {
            return false;
        }
        return this.value == ((NavItemId) other).value;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // XOR of both 32-bit halves; 2^32 + 2 hashes to 3.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m(this.value, "NavItemId(value=", ")");
    }
}
