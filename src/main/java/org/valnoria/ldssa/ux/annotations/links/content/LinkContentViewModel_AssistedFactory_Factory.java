/*
 * Provides LinkContentViewModel_AssistedFactory instances to a Dagger graph, holding the renderer
 * and citation providers and passing them on unresolved. get delegates to the static newInstance,
 * and create wraps a pair of providers in this Factory.
 */
package org.valnoria.ldssa.ux.annotations.links.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.util.CitationUtil;
import org.valnoria.ldssa.util.ContentRenderer;

public final class LinkContentViewModel_AssistedFactory_Factory implements Factory<LinkContentViewModel_AssistedFactory> {
  private final Provider<ContentRenderer> contentRendererProvider;

  private final Provider<CitationUtil> citationUtilProvider;

  public LinkContentViewModel_AssistedFactory_Factory(
      Provider<ContentRenderer> contentRendererProvider,
      Provider<CitationUtil> citationUtilProvider) {
    this.contentRendererProvider = contentRendererProvider;
    this.citationUtilProvider = citationUtilProvider;
  }

  @Override
  public LinkContentViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory from the same two providers. Nothing is cached here,
    // and neither provider is resolved until the assisted factory creates a view model.
    return newInstance(contentRendererProvider, citationUtilProvider);
  }

  public static LinkContentViewModel_AssistedFactory_Factory create(
      Provider<ContentRenderer> contentRendererProvider,
      Provider<CitationUtil> citationUtilProvider) {
    return new LinkContentViewModel_AssistedFactory_Factory(contentRendererProvider, citationUtilProvider);
  }

  /**
   * Direct construction path shared with get. The two providers have different types, so a swapped
   * argument order fails to compile.
   */
  public static LinkContentViewModel_AssistedFactory newInstance(
      Provider<ContentRenderer> contentRendererProvider,
      Provider<CitationUtil> citationUtilProvider) {
    return new LinkContentViewModel_AssistedFactory(contentRendererProvider, citationUtilProvider);
  }
}
