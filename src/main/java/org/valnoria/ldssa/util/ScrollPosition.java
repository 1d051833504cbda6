/*
 * Immutable pair holding an index and an offset, both fixed at construction.
 */
package org.valnoria.ldssa.util;

public final class ScrollPosition {
    public final int index;
    public final int offset;

    public ScrollPosition(int index, int offset) {
        this.index = index;
        this.offset = offset;
    }
}
