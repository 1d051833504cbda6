/*
 * Keeps a positive long identifier in a dedicated type; bad values fail at construction, and two
 * instances with the same number are equal.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

public final class SpeakerId {
    public final long value;

    public SpeakerId(long value) {
        // The field is set before the check, but a bad value still throws, so no such instance
        // leaves the constructor.
        this.value = value;
        if (value <= 0) {
            throw new IllegalArgumentException("SpeakerId must be > 0");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeakerId)) {
            return false;
        }
        return this.value == ((SpeakerId) obj).value;
    }

    public final int hashCode() {
        long value = this.value;
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        return Modifier$_CC.m(this.value, "SpeakerId(value=", ")");
    }
}
