/*
 * Abstract base for video playlist entries, adding nothing to MediaItem.
 */
package org.valnoria.ldssa.media.exomedia.data

abstract class VideoItem : MediaItem()
