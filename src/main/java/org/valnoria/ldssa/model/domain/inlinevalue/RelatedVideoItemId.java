/*
 * Wraps one long id so it compares, hashes and prints by value. Two instances are equal exactly
 * when their longs match.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

public final class RelatedVideoItemId {
    public final long value;

    public RelatedVideoItemId(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof RelatedVideoItemId) {
            long otherValue = ((RelatedVideoItemId) o).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // Folds the high 32 bits into the low 32 before truncating, the same mixing Long.hashCode
        // uses. Ids that differ only in their high bits therefore still hash apart.
        return (int) (value ^ value >>> 32);
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m(value, "RelatedVideoItemId(value=", ")");
    }
}
