/*
 * Immutable value holding one display flag, whether footnotes are hidden. Equality, hashing and
 * the text form all depend on that flag alone, so two instances with the same flag are
 * interchangeable.
 */
package org.valnoria.ldssa.model.datastore;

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
    // Uses the same constants as Boolean.hashCode, so equal instances always produce equal hashes.
    return (this.hideFootnotes ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return "ContentDisplayOptionsExtraSettings(hideFootnotes=" + this.hideFootnotes + ")";
  }
}
