/*
 * Marker type that Hilt_BookmarksFragment casts its component to on attach.
 */
package org.valnoria.ldssa.ux.locations.bookmarks;

public interface BookmarksFragment_GeneratedInjector {
}
