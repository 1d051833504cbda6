/*
 * Callback contract with two notifications: playback state changes and a switch to another media
 * item.
 */
package org.valnoria.ldssa.media.listeners;

import androidx.media3.common.MediaItem;

import org.valnoria.ldssa.shared.model.domain.type.media.MediaPlaybackState;

public interface MediaListener {
  void onMediaPlaybackStateChanged(MediaPlaybackState playbackState);

  void onMediaItemChanged(MediaItem mediaItem);
}
