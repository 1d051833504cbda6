/*
 * Sets the single ContentItemUtil field of a CatalogDirectoryAdapter. The provider is held from
 * construction and is asked for a value only when injectMembers runs; that value is then written
 * straight into the adapter's field.
 */
package org.valnoria.ldssa.ux.catalog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.ContentItemUtil;

public final class CatalogDirectoryAdapter_MembersInjector implements MembersInjector<CatalogDirectoryAdapter> {
  private final Provider<ContentItemUtil> contentItemUtilProvider;

  public CatalogDirectoryAdapter_MembersInjector(
      Provider<ContentItemUtil> contentItemUtilProvider) {
    this.contentItemUtilProvider = contentItemUtilProvider;
  }

  public static MembersInjector<CatalogDirectoryAdapter> create(
      Provider<ContentItemUtil> contentItemUtilProvider) {
    return new CatalogDirectoryAdapter_MembersInjector(contentItemUtilProvider);
  }

  @Override
  public void injectMembers(CatalogDirectoryAdapter instance) {
    // A new get() per call, so two adapters share one ContentItemUtil only if the provider hands
    // back the same object.
    injectContentItemUtil(instance, contentItemUtilProvider.get());
  }

  public static void injectContentItemUtil(CatalogDirectoryAdapter instance,
      ContentItemUtil contentItemUtil) {
    instance.contentItemUtil = contentItemUtil;
  }
}
