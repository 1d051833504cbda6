/*
 * Exposes SearchSuggestionsFragment_InjectFactory through Dagger's Factory interface. It stores
 * the SearchUtil and InternalIntents providers and hands them unresolved to each inject factory it
 * creates, so neither dependency is fetched until a fragment is built.
 */
package org.valnoria.ldssa.ux.search.fragments.suggestions;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.search.SearchUtil;

public final class SearchSuggestionsFragment_InjectFactory_Factory implements Factory<SearchSuggestionsFragment_InjectFactory> {
  private final Provider<SearchUtil> searchUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public SearchSuggestionsFragment_InjectFactory_Factory(Provider<SearchUtil> searchUtilProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.searchUtilProvider = searchUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public SearchSuggestionsFragment_InjectFactory get() {
    // Returns a new inject factory each time. The providers keep the
    // SearchUtil-then-InternalIntents order that the constructors expect.
    return newInstance(searchUtilProvider, internalIntentsProvider);
  }

  /**
   * Static entry that wraps the two providers in this Factory.
   */
  public static SearchSuggestionsFragment_InjectFactory_Factory create(
      Provider<SearchUtil> searchUtilProvider, Provider<InternalIntents> internalIntentsProvider) {
    return new SearchSuggestionsFragment_InjectFactory_Factory(searchUtilProvider, internalIntentsProvider);
  }

  /**
   * Shared construction path for get() and for direct callers.
   */
  public static SearchSuggestionsFragment_InjectFactory newInstance(
      Provider<SearchUtil> searchUtilProvider, Provider<InternalIntents> internalIntentsProvider) {
    return new SearchSuggestionsFragment_InjectFactory(searchUtilProvider, internalIntentsProvider);
  }
}
