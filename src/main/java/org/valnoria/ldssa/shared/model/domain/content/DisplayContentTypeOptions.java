/*
 * Immutable value pairing a DisplayContentAsType with a flag for showing sheet options. Equality,
 * hash and string form all use both fields, so two instances with the same type and flag are
 * interchangeable.
 */
package org.valnoria.ldssa.shared.model.domain.content;

public final class DisplayContentTypeOptions {

    public final DisplayContentAsType type;
    public final boolean showSheetOptions;

    public DisplayContentTypeOptions(DisplayContentAsType displayContentAsType, boolean showSheetOptions) {
        this.type = displayContentAsType;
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
        // The type is compared with ==, so equality rests on the identity of the type values
        // rather than on their equals method.
        return this.type == displayContentTypeOptions.type && this.showSheetOptions == displayContentTypeOptions.showSheetOptions;
    }

    public final int hashCode() {
        // The hash is the type hash times 31 plus the flag's hash, so objects equal under equals
        // get equal hashes; type must be non-null here.
        return Boolean.hashCode(this.showSheetOptions) + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "DisplayContentTypeOptions(type=" + this.type + ", showSheetOptions=" + this.showSheetOptions + ")";
    }
}
