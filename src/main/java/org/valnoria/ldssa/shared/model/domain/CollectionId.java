/*
 * Value object for a positive collection id, checked at construction and compared, hashed and
 * printed by its long value.
 */
package org.valnoria.ldssa.shared.model.domain;

public final class CollectionId {
    public final long value;

    public CollectionId(long value) {
        this.value = value;
        // Zero and negatives throw IllegalArgumentException, so any instance that exists has value
        // > 0.
        if (value <= 0) {
            throw new IllegalArgumentException("CollectionId must be > 0");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionId)) {
            return false;
        }
        CollectionId id = (CollectionId) other;
        return this.value == id.value;
    }

    @Override
    public int hashCode() {
        long bits = this.value;
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        // For value 7 this prints CollectionId(value=7).
        long bits = this.value;
        return "CollectionId(value=" + bits + ")";
    }
}
