/*
 * Builds SidebarAssociatedVideoFragment instances from three stored Providers. Prefs, the
 * view-model factory factory and InternalIntents are resolved only when create() runs and are
 * passed to the fragment's constructor.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class SidebarAssociatedVideoFragment_InjectFactory
    implements FragmentInjectFactory {
  private final Provider<Prefs> prefs;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<InternalIntents> internalIntents;

  @Inject
  public SidebarAssociatedVideoFragment_InjectFactory(Provider<Prefs> prefs,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<InternalIntents> internalIntents) {
    this.prefs = prefs;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.internalIntents = internalIntents;
  }

  @Override
  public Fragment create() {
    // Every call goes back to each Provider, so a second fragment may or may not get the same
    // Prefs instance, depending on how that binding is scoped.
    return new SidebarAssociatedVideoFragment(prefs.get(), viewModelFactoryFactory.get(), internalIntents.get());
  }
}
