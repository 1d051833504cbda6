/*
 * Wraps a strictly positive long as a category identifier. Equality, hash and text use only that
 * number, and serialization goes through ItemCategoryIdSerializer.
 */
package org.valnoria.ldssa.shared.model.domain;

import androidx.compose.ui.Modifier$_CC;

import kotlinx.serialization.Serializable;

import org.valdaza.mobile.commons.serializer.DataValueLongClass;

/**
 * The annotation sends serialization through ItemCategoryIdSerializer, the same object
 * Companion.serializer() returns.
 */
@Serializable(with = ItemCategoryIdSerializer.class)
public final class ItemCategoryId implements DataValueLongClass {
    public static final ItemCategoryId$Companion Companion = new ItemCategoryId$Companion();
    public final long value;

    public ItemCategoryId(long value) {
        this.value = value;
        // Zero and negatives throw, so 1 is the smallest accepted value.
        if (value <= 0) {
            throw new IllegalArgumentException("ItemCategoryId must be > 0");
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
        // Null and other ID classes holding the same number compare unequal.
        if (!(other instanceof ItemCategoryId)) {
            return false;
        }
        return this.value == ((ItemCategoryId) other).value;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // XORs the upper 32 bits into the lower ones and keeps the low int, so 5 hashes to 5.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m(this.value, "ItemCategoryId(value=", ")");
    }
}
