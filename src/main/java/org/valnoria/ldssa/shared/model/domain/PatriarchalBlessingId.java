package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

import kotlinx.serialization.Serializable;

import org.valdaza.mobile.commons.serializer.DataValueLongClass;

/**
 * Serialized through PatriarchalBlessingIdSerializer and exposed as a long through
 * DataValueLongClass; the value is always above zero.
 */
@Serializable(with = PatriarchalBlessingIdSerializer.class)
public final class PatriarchalBlessingId implements DataValueLongClass {
    public static final PatriarchalBlessingId$Companion Companion = new PatriarchalBlessingId$Companion();
    public final long value;

    public PatriarchalBlessingId(long value) {
        this.value = value;
        if (value <= 0) {
            // Zero and negative values throw IllegalArgumentException after the field is set, so
            // no instance escapes.
            throw new IllegalArgumentException("PatriarchalBlessingId must be > 0");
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
        // Ids of other types never match, even with the same number.
        if (!(other instanceof PatriarchalBlessingId)) {
            return false;
        }
        return this.value == ((PatriarchalBlessingId) other).value;
    }

    @Override
    public final int hashCode() {
        // XOR of the high and low 32 bits: value 5 hashes to 5.
        long value = this.value;
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m(this.value, "PatriarchalBlessingId(value=", ")");
    }
}
