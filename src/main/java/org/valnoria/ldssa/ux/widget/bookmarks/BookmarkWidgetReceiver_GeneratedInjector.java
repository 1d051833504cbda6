package org.valnoria.ldssa.ux.widget.bookmarks;

/**
 * Declares no methods and so adds no injection members.
 */
public interface BookmarkWidgetReceiver_GeneratedInjector {
}
