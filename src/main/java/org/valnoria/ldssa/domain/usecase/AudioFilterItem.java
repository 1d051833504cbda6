package org.valnoria.ldssa.domain.usecase;

import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType;

/**
 * Gives the subitem ID, audio ID and voice type of one audio entry.
 */
public interface AudioFilterItem {
  String getSubitemId_IQGl9S4();

  String getAudioId_uIkysXs();

  AudioPlaybackVoiceType getAudioVoiceType();
}
