/*
 * Holds a positive category id as a value object; two instances are equal exactly when their long
 * values match.
 */
package org.valnoria.ldssa.shared.model.domain;

public final class CategoryId {
    public final long value;

    public CategoryId(long value) {
        this.value = value;
        if (value <= 0) {
            throw new IllegalArgumentException("CategoryId must be > 0");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(other instanceof CategoryId)) {
            return false;
        }
        CategoryId id = (CategoryId) other;
        return this.value == id.value;
    }

    @Override
    public int hashCode() {
        // Same fold as Long.hashCode; for example, 2^32 + 1 hashes to 0.
        long bits = this.value;
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        long bits = this.value;
        return "CategoryId(value=" + bits + ")";
    }
}
