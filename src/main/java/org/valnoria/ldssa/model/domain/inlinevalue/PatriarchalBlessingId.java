/*
 * Serializable wrapper for one long. Its Companion supplies the serializer, which writes only the
 * long. Equality and hashing use the value alone, and toString uses the static toString_impl.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

import kotlinx.serialization.Serializable;

@Serializable
public final class PatriarchalBlessingId {
    public static final PatriarchalBlessingId$Companion Companion = new PatriarchalBlessingId$Companion();
    public final long value;

    public PatriarchalBlessingId(long value) {
        this.value = value;
    }

    public static String toString_impl(long value) {
        return Modifier$_CC.m(value, "PatriarchalBlessingId(value=", ")");
    }

    @Override
    public final boolean equals(Object o) {
        // Null or another type compares unequal; otherwise the longs are compared directly.
        if (o instanceof PatriarchalBlessingId) {
            long value = ((PatriarchalBlessingId) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // Folds the value by XORing its high and low 32 bits, e.g. 3L hashes to 3.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }
}
