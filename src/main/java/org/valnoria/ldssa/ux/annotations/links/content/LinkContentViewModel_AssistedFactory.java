/*
 * Builds LinkContentViewModel instances on request. Each one combines a SavedStateHandle supplied
 * by the caller at creation time with a ContentRenderer and a CitationUtil drawn from injected
 * providers.
 */
package org.valnoria.ldssa.ux.annotations.links.content;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.util.CitationUtil;
import org.valnoria.ldssa.util.ContentRenderer;

public final class LinkContentViewModel_AssistedFactory implements ViewModelSavedStateFactory<LinkContentViewModel> {
  private final Provider<ContentRenderer> contentRenderer;

  private final Provider<CitationUtil> citationUtil;

  @Inject
  public LinkContentViewModel_AssistedFactory(Provider<ContentRenderer> contentRenderer,
      Provider<CitationUtil> citationUtil) {
    this.contentRenderer = contentRenderer;
    this.citationUtil = citationUtil;
  }

  @Override
  public LinkContentViewModel create(SavedStateHandle savedStateHandle) {
    // Both providers are asked on every call, so each view model gets its renderer and citation
    // helper when it is created, not when this factory was built.
    return new LinkContentViewModel(contentRenderer.get(), citationUtil.get(), savedStateHandle);
  }
}
