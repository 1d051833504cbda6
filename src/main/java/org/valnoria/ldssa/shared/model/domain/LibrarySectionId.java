/*
 * Wraps a positive long as a library section identifier with value-based equals and hashCode. It
 * has no serializer annotation or getValue override, and the public final field is read directly.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

public final class LibrarySectionId {
    public final long value;

    public LibrarySectionId(long value) {
        this.value = value;
        // Throws for 0 or negatives, so value is at least 1 for every instance.
        if (value <= 0) {
            throw new IllegalArgumentException("LibrarySectionId must be > 0");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibrarySectionId)) {
            return false;
        }
        // Equal only when the other object is also a LibrarySectionId with the same number.
        return this.value == ((LibrarySectionId) other).value;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // The upper 32 bits affect the hash, so 2^32 + 5 hashes to 4.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m(this.value, "LibrarySectionId(value=", ")");
    }
}
