/*
 * Wraps a positive download id in a value object whose equality and hash depend on the long value
 * alone.
 */
package org.valnoria.ldssa.shared.model.domain;

public final class AndroidDownloadId {
    public final long value;

    public AndroidDownloadId(long value) {
        this.value = value;
        // The field is set before the check, but the throw keeps any instance with 0 or a negative
        // value from being returned.
        if (value <= 0) {
            throw new IllegalArgumentException("AndroidDownloadId must be > 0");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidDownloadId)) {
            return false;
        }
        AndroidDownloadId id = (AndroidDownloadId) other;
        return this.value == id.value;
    }

    @Override
    public int hashCode() {
        // Folds the high word into the low one; for example, 5 hashes to 5.
        long bits = this.value;
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        long bits = this.value;
        return "AndroidDownloadId(value=" + bits + ")";
    }
}
