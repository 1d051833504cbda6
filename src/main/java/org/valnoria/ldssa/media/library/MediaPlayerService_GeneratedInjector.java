package org.valnoria.ldssa.media.library;

/**
 * Marker interface with no members. The media player service takes its dependencies from the
 * singleton component itself.
 */
public interface MediaPlayerService_GeneratedInjector {
}
