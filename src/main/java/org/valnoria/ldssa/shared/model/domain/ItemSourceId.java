/*
 * Wraps a strictly positive long as an item source identifier, compared and hashed by that number
 * alone. The annotation picks ItemSourceIdSerializer for serialization.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

import kotlinx.serialization.Serializable;

import org.valdaza.mobile.commons.serializer.DataValueLongClass;

@Serializable(with = ItemSourceIdSerializer.class)
public final class ItemSourceId implements DataValueLongClass {
    public static final ItemSourceId$Companion Companion = new ItemSourceId$Companion();
    public final long value;

    public ItemSourceId(long value) {
        this.value = value;
        // Rejects 0 and every negative value, so -1 throws before the caller gets an object.
        if (value <= 0) {
            throw new IllegalArgumentException("ItemSourceId must be > 0");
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
        // The instanceof test makes null and other identifier classes return false.
        if (!(other instanceof ItemSourceId)) {
            return false;
        }
        return this.value == ((ItemSourceId) other).value;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // Folds the high half into the low half before truncating, so 2^32 + 7 hashes to 6.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m(this.value, "ItemSourceId(value=", ")");
    }
}
