/*
 * Creates TextToSpeechManager objects for Dagger from an Application and a Prefs: get() reads both
 * providers and hands the values to newInstance, which calls the constructor.
 */
package org.valnoria.ldssa.media.texttospeech;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

@SuppressWarnings("all")
public final class TextToSpeechManager_Factory implements Factory<TextToSpeechManager> {
  private final Provider<Application> applicationProvider;

  /**
   * Prefs is read only when get() runs, not when the factory is created.
   */
  private final Provider<Prefs> prefsProvider;

  public TextToSpeechManager_Factory(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Nothing is cached here. Each call returns a new manager built from fresh provider reads, with
   * the application read first.
   */
  @Override
  public TextToSpeechManager get() {
    return newInstance(applicationProvider.get(), prefsProvider.get());
  }

  public static TextToSpeechManager_Factory create(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider) {
    return new TextToSpeechManager_Factory(applicationProvider, prefsProvider);
  }

  public static TextToSpeechManager newInstance(Application application, Prefs prefs) {
    return new TextToSpeechManager(application, prefs);
  }
}
