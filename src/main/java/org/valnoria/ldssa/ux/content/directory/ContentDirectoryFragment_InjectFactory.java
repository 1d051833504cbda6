/*
 * Builds ContentDirectoryFragment instances for the fragment injection library. It takes a
 * SavedStateViewModelFactory.Factory, Prefs and InternalIntents from Providers held since
 * construction.
 */
package org.valnoria.ldssa.ux.content.directory;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class ContentDirectoryFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<Prefs> prefs;

  private final Provider<InternalIntents> internalIntents;

  @Inject
  public ContentDirectoryFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory, Provider<Prefs> prefs,
      Provider<InternalIntents> internalIntents) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.prefs = prefs;
    this.internalIntents = internalIntents;
  }

  @Override
  public Fragment create() {
    // Each create call fetches a value from all three Providers, so every new fragment receives
    // them as they are at that moment rather than when this factory was built. Argument order must
    // follow the fragment constructor.
    return new ContentDirectoryFragment(viewModelFactoryFactory.get(), prefs.get(), internalIntents.get());
  }
}
