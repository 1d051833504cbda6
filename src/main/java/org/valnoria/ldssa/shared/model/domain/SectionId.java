/*
 * Carries a positive long identifier as its own type, with equality and hashing by value, so
 * instances work as map keys or set members.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

public final class SectionId {
    public final long value;

    public SectionId(long value) {
        this.value = value;
        if (value <= 0) {
            throw new IllegalArgumentException("SectionId must be > 0");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionId)) {
            return false;
        }
        return this.value == ((SectionId) obj).value;
    }

    public final int hashCode() {
        // Folds the high 32 bits into the low ones, as Long.hashCode does; for 4294967301 (2^32+5)
        // that is 5 XOR 1, giving 4.
        long value = this.value;
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        return Modifier$_CC.m(this.value, "SectionId(value=", ")");
    }
}
