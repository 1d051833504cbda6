/*
 * Builds SidebarAssociatedImageFragment instances under the FragmentInjectFactory contract.
 * Providers for Prefs, SavedStateViewModelFactory.Factory and InternalIntents are held from
 * construction and resolved only inside create().
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class SidebarAssociatedImageFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<Prefs> prefs;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<InternalIntents> internalIntents;

  @Inject
  public SidebarAssociatedImageFragment_InjectFactory(Provider<Prefs> prefs,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<InternalIntents> internalIntents) {
    this.prefs = prefs;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.internalIntents = internalIntents;
  }

  /**
   * Each call makes a new fragment, calling get() once on all three providers in the order the
   * fragment constructor takes them.
   */
  @Override
  public Fragment create() {
    return new SidebarAssociatedImageFragment(prefs.get(), viewModelFactoryFactory.get(), internalIntents.get());
  }
}
