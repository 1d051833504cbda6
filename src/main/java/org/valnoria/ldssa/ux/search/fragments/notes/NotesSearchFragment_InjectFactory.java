/*
 * Constructs NotesSearchFragment with its dependencies as constructor arguments, which the
 * framework's default no-argument instantiation cannot supply. Three Providers are stored at
 * injection time. create resolves the view-model factory, InternalIntents and Prefs fresh for
 * every fragment it builds.
 */
package org.valnoria.ldssa.ux.search.fragments.notes;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class NotesSearchFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<InternalIntents> internalIntents;

  private final Provider<Prefs> prefs;

  @Inject
  public NotesSearchFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<InternalIntents> internalIntents, Provider<Prefs> prefs) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.internalIntents = internalIntents;
    this.prefs = prefs;
  }

  @Override
  public Fragment create() {
    // The order follows the fragment constructor: the view-model factory, then InternalIntents,
    // then Prefs.
    return new NotesSearchFragment(viewModelFactoryFactory.get(), internalIntents.get(),
        prefs.get());
  }
}
