/*
 * Immutable value type for one display flag, hideFootnotes. Equality, hashing and the text form
 * all depend on that flag alone, so two instances with the same flag compare equal.
 */
package org.valnoria.ldssa.shared.model.datastore;

public final class ContentDisplayOptionsExtraSettings {

    public final boolean hideFootnotes;

    public ContentDisplayOptionsExtraSettings(boolean hideFootnotes) {
        this.hideFootnotes = hideFootnotes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentDisplayOptionsExtraSettings)) return false;
        ContentDisplayOptionsExtraSettings that = (ContentDisplayOptionsExtraSettings) other;
        return this.hideFootnotes == that.hideFootnotes;
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode gives, so equal instances hash alike.
        return this.hideFootnotes ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ContentDisplayOptionsExtraSettings(hideFootnotes=" + this.hideFootnotes + ")";
    }
}
