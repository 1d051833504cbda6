/*
 * Creates ScreenSettingsFragment instances by passing a Prefs and a ScreensRepository into the
 * fragment's constructor, so code that knows only the FragmentInjectFactory interface can build
 * the fragment. The constructor keeps the two providers; create reads both afresh and returns a
 * new fragment on each call.
 */
package org.valnoria.ldssa.ux.settings.screens;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.ScreensRepository;

/** A {@link FragmentInjectFactory} for {@link ScreenSettingsFragment}. */
public final class ScreenSettingsFragment_InjectFactory implements FragmentInjectFactory {
  @Inject
  public ScreenSettingsFragment_InjectFactory(Provider<Prefs> prefs,
      Provider<ScreensRepository> screensRepository) {
    this.prefs = prefs;
    this.screensRepository = screensRepository;
  }

  @Override
  public Fragment create() {
    return new ScreenSettingsFragment(prefs.get(), screensRepository.get());
  }

  private final Provider<Prefs> prefs;

  private final Provider<ScreensRepository> screensRepository;
}
