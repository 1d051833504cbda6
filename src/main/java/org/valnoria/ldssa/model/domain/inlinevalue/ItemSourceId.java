/*
 * Serializable wrapper for one long. Its Companion returns the serializer, which writes only the
 * long. Equality and hashing use the value alone, so equal instances always hash alike.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

import kotlinx.serialization.Serializable;

@Serializable
public final class ItemSourceId {
    public static final ItemSourceId$Companion Companion = new ItemSourceId$Companion();
    public final long value;

    public ItemSourceId(long value) {
        this.value = value;
    }

    public static String toString_impl(long value) {
        return Modifier$_CC.m(value, "ItemSourceId(value=", ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ItemSourceId) {
            long value = ((ItemSourceId) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // Folds the value by XORing its high and low halves, e.g. 7L hashes to 7, which keeps
        // hashCode consistent with equals.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }
}
