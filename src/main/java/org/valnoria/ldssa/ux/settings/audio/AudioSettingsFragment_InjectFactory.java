/*
 * Builds AudioSettingsFragment instances through the fragment's five-argument constructor, for any
 * code that expects a FragmentInjectFactory. The injected constructor stores only providers, so
 * building this factory builds none of the fragment's collaborators. create reads each provider
 * when a fragment is needed and passes the values in the order the fragment constructor declares
 * them.
 */
package org.valnoria.ldssa.ux.settings.audio;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.ExternalIntents;
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.media.texttospeech.TextToSpeechManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.MediaRepository;

/** A {@link FragmentInjectFactory} for {@link AudioSettingsFragment}. */
public final class AudioSettingsFragment_InjectFactory implements FragmentInjectFactory {
  @Inject
  public AudioSettingsFragment_InjectFactory(Provider<Prefs> prefs,
      Provider<PlaylistManager> playlistManager, Provider<MediaRepository> mediaRepository,
      Provider<TextToSpeechManager> textToSpeechManager,
      Provider<ExternalIntents> externalIntents) {
    this.prefs = prefs;
    this.playlistManager = playlistManager;
    this.mediaRepository = mediaRepository;
    this.textToSpeechManager = textToSpeechManager;
    this.externalIntents = externalIntents;
  }

  @Override
  public Fragment create() {
    // Returns a new fragment on every call and queries all five providers again each time, so no
    // value is cached in this factory between calls.
    return new AudioSettingsFragment(prefs.get(), playlistManager.get(), mediaRepository.get(), textToSpeechManager.get(), externalIntents.get());
  }

  private final Provider<Prefs> prefs;

  private final Provider<PlaylistManager> playlistManager;

  private final Provider<MediaRepository> mediaRepository;

  private final Provider<TextToSpeechManager> textToSpeechManager;

  private final Provider<ExternalIntents> externalIntents;
}
