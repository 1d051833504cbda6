/*
 * Wraps one long in its own type. Instances are equal only when their values match, and toString
 * uses the static toString_impl, which also formats a raw long without an instance.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

public final class PublicationTopicId {
    public final long value;

    public PublicationTopicId(long value) {
        this.value = value;
    }

    public static String toString_impl(long value) {
        return Modifier$_CC.m(value, "PublicationTopicId(value=", ")");
    }

    @Override
    public final boolean equals(Object o) {
        // Null and objects of other types fail instanceof and compare unequal.
        if (o instanceof PublicationTopicId) {
            long value = ((PublicationTopicId) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // XORs the upper and lower halves of the long, e.g. -1L becomes 0xFFFFFFFF00000000, which
        // casts to 0.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }
}
