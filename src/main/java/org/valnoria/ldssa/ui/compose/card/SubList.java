/*
 * Immutable pair of int bounds with value equality, a matching hash and a readable toString.
 */
package org.valnoria.ldssa.ui.compose.card;

import androidx.compose.ui.Modifier$_CC;

public final class SubList {
    public final int fromIndex;
    public final int toIndex;

    /**
     * Both values are stored as given, with no check on their order or sign.
     */
    public SubList(int fromIndex, int toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubList)) {
            return false;
        }
        SubList subList = (SubList) obj;
        return this.fromIndex == subList.fromIndex && this.toIndex == subList.toIndex;
    }

    @Override
    public final int hashCode() {
        // For example, (2, 5) hashes to 2*31+5 = 67; equal pairs always give equal hashes.
        return (this.fromIndex * 31) + this.toIndex;
    }

    @Override
    public final String toString() {
        return Modifier$_CC.m("SubList(fromIndex=", this.fromIndex, ", toIndex=", this.toIndex, ")");
    }
}
