/*
 * Produces SearchSuggestionsFragment instances for a fragment factory. It keeps providers for
 * SearchUtil and InternalIntents and resolves both only when create() is called.
 */
package org.valnoria.ldssa.ux.search.fragments.suggestions;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.search.SearchUtil;

public final class SearchSuggestionsFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SearchUtil> searchUtil;

  private final Provider<InternalIntents> internalIntents;

  @Inject
  public SearchSuggestionsFragment_InjectFactory(Provider<SearchUtil> searchUtil,
      Provider<InternalIntents> internalIntents) {
    this.searchUtil = searchUtil;
    this.internalIntents = internalIntents;
  }

  @Override
  public Fragment create() {
    // Both providers are read on every call, SearchUtil first, matching the fragment constructor's
    // argument order.
    return new SearchSuggestionsFragment(searchUtil.get(), internalIntents.get());
  }
}
