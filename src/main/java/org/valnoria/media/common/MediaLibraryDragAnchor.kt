package org.valnoria.media.common

/**
 * Where the anchored media player rests: [fraction] is the anchor's offset as a share of the
 * player height (MINI at the bottom, EXPANDED at the top).
 */
enum class MediaLibraryDragAnchor(val fraction: Float) {
    MINI(1f),
    EXPANDED(0f);

    companion object {
        /**
         * The name the full player's code gives the expanded anchor.
         */
        val FULL = EXPANDED
    }
}
