/*
 * Wraps a positive long as a related video item identifier that is compared, hashed and printed by
 * that number.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

public final class RelatedVideoItemId {
    public final long value;

    public RelatedVideoItemId(long value) {
        this.value = value;
        // Any number at or below 0 throws, so -2 produces no instance.
        if (value <= 0) {
            throw new IllegalArgumentException("RelatedVideoItemId must be > 0");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the same class, so RelatedAudioItemId with an equal value returns false.
        if (!(other instanceof RelatedVideoItemId)) {
            return false;
        }
        return this.value == ((RelatedVideoItemId) other).value;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // For 2^32 + 6 the high half, 1, is XORed into the low half, giving 7.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m(this.value, "RelatedVideoItemId(value=", ")");
    }
}
