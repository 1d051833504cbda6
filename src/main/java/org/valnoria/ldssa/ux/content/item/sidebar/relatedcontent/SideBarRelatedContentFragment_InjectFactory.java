/*
 * Builds a SideBarRelatedContentFragment on request for the fragment injection library. The four
 * providers are held until create() runs, and only then is each one asked for a value, so every
 * fragment receives whatever the providers return at that moment.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class SideBarRelatedContentFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<Prefs> prefs;

  private final Provider<Json> json;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<InternalIntents> internalIntents;

  @Inject
  public SideBarRelatedContentFragment_InjectFactory(Provider<Prefs> prefs,
      Provider<Json> json, Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<InternalIntents> internalIntents) {
    this.prefs = prefs;
    this.json = json;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.internalIntents = internalIntents;
  }

  @Override
  public Fragment create() {
    // The argument order must follow the fragment constructor: prefs, json,
    // viewModelFactoryFactory, then internalIntents; one get() is made per provider for each
    // fragment.
    return new SideBarRelatedContentFragment(prefs.get(), json.get(), viewModelFactoryFactory.get(), internalIntents.get());
  }
}
