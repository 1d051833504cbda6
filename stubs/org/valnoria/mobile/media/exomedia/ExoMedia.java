/*
 * Stand-in for the ExoMedia 4 library (vendored by the program under org.valnoria.mobile.media),
 * which no package registry serves. It has only the members the program calls: the kinds of
 * renderer a track belongs to.
 */
package org.valnoria.mobile.media.exomedia;

public final class ExoMedia {
    private ExoMedia() {
    }

    public enum RendererType {
        AUDIO,
        VIDEO,
        CLOSED_CAPTION,
        METADATA
    }
}
