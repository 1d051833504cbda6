/*
 * Immutable value that pairs a display type with a flag for showing sheet options, and compares by
 * value.
 */
package org.valnoria.ldssa.ux.content.item;

public final class DisplayContentTypeOptions {
    public final boolean showSheetOptions;
    public final DisplayContentAsType type;

    public DisplayContentTypeOptions(DisplayContentAsType type, boolean showSheetOptions) {
        this.type = type;
        this.showSheetOptions = showSheetOptions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayContentTypeOptions)) {
            return false;
        }
        DisplayContentTypeOptions displayContentTypeOptions = (DisplayContentTypeOptions) obj;
        // type is compared by reference, so two instances are equal only when they hold the same
        // type object and the same flag.
        return this.type == displayContentTypeOptions.type && this.showSheetOptions == displayContentTypeOptions.showSheetOptions;
    }

    public final int hashCode() {
        // Mixes type's hash with 1231 or 1237 for the flag. For example, a type hash of 5 and true
        // give 5*31 + 1231 = 1386. A null type throws NullPointerException here.
        return (this.type.hashCode() * 31) + (this.showSheetOptions ? 1231 : 1237);
    }

    public final String toString() {
        return "DisplayContentTypeOptions(type=" + this.type + ", showSheetOptions=" + this.showSheetOptions + ")";
    }
}
