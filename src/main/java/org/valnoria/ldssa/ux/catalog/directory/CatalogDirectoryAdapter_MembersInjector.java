/*
 * Builds CatalogDirectoryAdapter's contentItemUtil field on an adapter that already exists, acting
 * as a Dagger MembersInjector. The provider is stored once at construction. Each injectMembers
 * call resolves it again and writes the result into the instance.
 */
package org.valnoria.ldssa.ux.catalog.directory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.ContentItemUtil;

public final class CatalogDirectoryAdapter_MembersInjector implements MembersInjector<CatalogDirectoryAdapter> {
  private final Provider<ContentItemUtil> contentItemUtilProvider;

  public CatalogDirectoryAdapter_MembersInjector(Provider<ContentItemUtil> contentItemUtilProvider) {
    this.contentItemUtilProvider = contentItemUtilProvider;
  }

  public static MembersInjector<CatalogDirectoryAdapter> create(
      Provider<ContentItemUtil> contentItemUtilProvider) {
    return new CatalogDirectoryAdapter_MembersInjector(contentItemUtilProvider);
  }

  @Override
  public void injectMembers(CatalogDirectoryAdapter instance) {
    injectContentItemUtil(instance, contentItemUtilProvider.get());
  }

  /**
   * Callers that already hold a ContentItemUtil can assign the field directly through this static
   * method. The value is written with no null check.
   */
  public static void injectContentItemUtil(CatalogDirectoryAdapter instance,
      ContentItemUtil contentItemUtil) {
    instance.contentItemUtil = contentItemUtil;
  }
}
