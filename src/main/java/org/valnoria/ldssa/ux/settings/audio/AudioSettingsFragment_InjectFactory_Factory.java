/*
 * Supplies AudioSettingsFragment_InjectFactory objects to a Dagger graph. It holds the five
 * providers the fragment factory needs and passes the providers themselves, not their values,
 * through newInstance. As a result get performs no lookups, and the fragment's dependencies are
 * resolved only later, when the fragment factory's create runs. The static create builds this
 * factory from providers, while newInstance builds the fragment factory directly from providers a
 * caller already has.
 */
package org.valnoria.ldssa.ux.settings.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.ExternalIntents;
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.media.texttospeech.TextToSpeechManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.MediaRepository;

public final class AudioSettingsFragment_InjectFactory_Factory implements Factory<AudioSettingsFragment_InjectFactory> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<TextToSpeechManager> textToSpeechManagerProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  public AudioSettingsFragment_InjectFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    this.prefsProvider = prefsProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.textToSpeechManagerProvider = textToSpeechManagerProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public AudioSettingsFragment_InjectFactory get() {
    // Each get builds a new AudioSettingsFragment_InjectFactory, but all of them share these same
    // five provider objects, so every fragment factory resolves its dependencies through identical
    // bindings.
    return newInstance(prefsProvider, playlistManagerProvider, mediaRepositoryProvider, textToSpeechManagerProvider, externalIntentsProvider);
  }

  public static AudioSettingsFragment_InjectFactory_Factory create(
      Provider<Prefs> prefsProvider, Provider<PlaylistManager> playlistManagerProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    return new AudioSettingsFragment_InjectFactory_Factory(prefsProvider, playlistManagerProvider, mediaRepositoryProvider, textToSpeechManagerProvider, externalIntentsProvider);
  }

  /**
   * Mirrors the fragment factory's constructor argument for argument; a change to that
   * constructor's parameters needs the same change here, in create and in this class's constructor
   * and fields.
   */
  public static AudioSettingsFragment_InjectFactory newInstance(Provider<Prefs> prefs,
      Provider<PlaylistManager> playlistManager, Provider<MediaRepository> mediaRepository,
      Provider<TextToSpeechManager> textToSpeechManager,
      Provider<ExternalIntents> externalIntents) {
    return new AudioSettingsFragment_InjectFactory(prefs, playlistManager, mediaRepository, textToSpeechManager, externalIntents);
  }
}
