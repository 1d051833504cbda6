/*
 * Wraps a positive long identifier in its own type so it cannot be swapped for another kind of id;
 * equality and hashing depend only on the wrapped number.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

public final class RelatedVideoItemSourceId {
    public final long value;

    public RelatedVideoItemSourceId(long value) {
        this.value = value;
        // Zero and negatives such as -3 throw, so every instance holds a value of at least 1.
        if (value <= 0) {
            throw new IllegalArgumentException("RelatedVideoItemSourceId must be > 0");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelatedVideoItemSourceId)) {
            return false;
        }
        return this.value == ((RelatedVideoItemSourceId) obj).value;
    }

    public final int hashCode() {
        long value = this.value;
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        return Modifier$_CC.m(this.value, "RelatedVideoItemSourceId(value=", ")");
    }
}
