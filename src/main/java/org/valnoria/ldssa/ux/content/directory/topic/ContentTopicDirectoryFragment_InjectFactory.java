/*
 * Creates ContentTopicDirectoryFragment instances for the fragment injection library from two held
 * Providers, one for SavedStateViewModelFactory.Factory and one for InternalIntents.
 */
package org.valnoria.ldssa.ux.content.directory.topic;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class ContentTopicDirectoryFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<InternalIntents> internalIntents;

  @Inject
  public ContentTopicDirectoryFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<InternalIntents> internalIntents) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.internalIntents = internalIntents;
  }

  @Override
  public Fragment create() {
    // Both Providers are read on each create call, so each fragment gets the values available
    // then. The argument order matches the fragment constructor.
    return new ContentTopicDirectoryFragment(viewModelFactoryFactory.get(), internalIntents.get());
  }
}
