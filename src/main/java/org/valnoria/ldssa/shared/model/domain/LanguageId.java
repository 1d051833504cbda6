/*
 * Wraps a strictly positive long as a language identifier. Two instances are equal exactly when
 * their numbers match, and LanguageIdSerializer handles serialization.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

import kotlinx.serialization.Serializable;

import org.valdaza.mobile.commons.serializer.DataValueLongClass;

@Serializable(with = LanguageIdSerializer.class)
public final class LanguageId implements DataValueLongClass {
    public static final LanguageId$Companion Companion = new LanguageId$Companion();
    public final long value;

    public LanguageId(long value) {
        this.value = value;
        // Any value up to 0 throws IllegalArgumentException, so every LanguageId holds at least 1.
        if (value <= 0) {
            throw new IllegalArgumentException("LanguageId must be > 0");
        }
    }

    @Override // org.valdaza.mobile.commons.serializer.DataValueLongClass
    public final long getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageId)) {
            return false;
        }
        // Compares only the wrapped numbers, so separately built LanguageId(3) objects are equal.
        return this.value == ((LanguageId) other).value;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // For 2^32 + 1, XOR with the value shifted right by 32 gives 2^32, and the int cast keeps
        // 0.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m(this.value, "LanguageId(value=", ")");
    }
}
