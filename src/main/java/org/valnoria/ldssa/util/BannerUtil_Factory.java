/*
 * Creates BannerUtil objects from three providers, for UriUtil, ContentRepository and the
 * kotlinx.serialization Json instance, resolving them only when get is called. create wraps the
 * providers, get resolves them and delegates to newInstance, which calls the constructor. Every
 * get returns a new BannerUtil.
 */
package org.valnoria.ldssa.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.model.repository.ContentRepository;

public final class BannerUtil_Factory implements Factory<BannerUtil> {
  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public BannerUtil_Factory(Provider<UriUtil> uriUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider, Provider<Json> jsonProvider) {
    this.uriUtilProvider = uriUtilProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public BannerUtil get() {
    // Resolves uriUtil, then contentRepository, then json, in argument order; a throwing provider
    // leaves the later ones uncalled.
    return newInstance(uriUtilProvider.get(), contentRepositoryProvider.get(), jsonProvider.get());
  }

  public static BannerUtil_Factory create(Provider<UriUtil> uriUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider, Provider<Json> jsonProvider) {
    return new BannerUtil_Factory(uriUtilProvider, contentRepositoryProvider, jsonProvider);
  }

  public static BannerUtil newInstance(UriUtil uriUtil, ContentRepository contentRepository,
      Json json) {
    return new BannerUtil(uriUtil, contentRepository, json);
  }
}
