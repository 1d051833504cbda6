package org.valnoria.ldssa.ux.widget.bookmarks;

/**
 * Hilt entry point through which the receiver's fields are injected.
 */
public interface BookmarkWidgetReceiver_GeneratedInjector {
  void injectBookmarkWidgetReceiver(BookmarkWidgetReceiver receiver);
}
