/*
 * Pairs a playlist with its items for a preview, compared and hashed by value on both parts.
 */
package org.valnoria.ldssa.shared.model.domain.playlist;

import java.util.List;

public final class PreviewPlaylistAndItems {

    public final Playlist playlist;
    /**
     * The field is typed as Object though the constructor accepts only a List, so readers must
     * cast it back; equality and hashing use the list's own equals and hashCode.
     */
    public final Object playlistItems;

    public PreviewPlaylistAndItems(Playlist playlist, List playlistItems) {
        this.playlist = playlist;
        this.playlistItems = playlistItems;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewPlaylistAndItems)) {
            return false;
        }
        PreviewPlaylistAndItems previewPlaylistAndItems = (PreviewPlaylistAndItems) obj;
        return this.playlist.equals(previewPlaylistAndItems.playlist) && this.playlistItems.equals(previewPlaylistAndItems.playlistItems);
    }

    public final int hashCode() {
        // Items hash plus playlist hash times 31; both fields must be non-null for equals and
        // hashCode to work.
        return this.playlistItems.hashCode() + (this.playlist.hashCode() * 31);
    }

    public final String toString() {
        return "PreviewPlaylistAndItems(playlist=" + this.playlist + ", playlistItems=" + this.playlistItems + ")";
    }
}
