/*
 * Wraps a long identifier that must be positive, comparing and hashing instances by that number
 * alone.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

public final class TopicId {
    /**
     * Public and final, so callers read it directly and it cannot change after construction.
     */
    public final long value;

    public TopicId(long value) {
        this.value = value;
        // 0 and Long.MIN_VALUE are rejected, while 1 through Long.MAX_VALUE are accepted.
        if (value <= 0) {
            throw new IllegalArgumentException("TopicId must be > 0");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicId)) {
            return false;
        }
        return this.value == ((TopicId) obj).value;
    }

    public final int hashCode() {
        long value = this.value;
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        return Modifier$_CC.m(this.value, "TopicId(value=", ")");
    }
}
