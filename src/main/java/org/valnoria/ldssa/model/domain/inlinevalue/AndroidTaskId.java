/*
 * Wraps a single int in its own type. Equality uses the value alone, and the static toString_impl
 * formats a raw int without creating an instance.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import androidx.compose.ui.Modifier$_CC;

public final class AndroidTaskId {
    public final int value;

    public AndroidTaskId(int value) {
        this.value = value;
    }

    public static String toString_impl(int value) {
        return Modifier$_CC.m("AndroidTaskId(value=", value, ")");
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument or any other type fails instanceof and compares unequal.
        if (o instanceof AndroidTaskId) {
            int value = ((AndroidTaskId) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash, so no folding is needed and equal values always hash
        // equally.
        return this.value;
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }
}
