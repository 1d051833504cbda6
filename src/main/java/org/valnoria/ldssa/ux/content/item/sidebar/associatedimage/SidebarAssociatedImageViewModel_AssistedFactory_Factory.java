/*
 * Wraps SidebarAssociatedImageViewModel_AssistedFactory in a dagger.internal.Factory. The static
 * create() stores providers for ContentRepository and AnalyticsUtil. Each get() calls
 * newInstance(), which builds a new assisted factory holding those same two providers without
 * resolving either.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SidebarAssociatedImageViewModel_AssistedFactory_Factory implements Factory<SidebarAssociatedImageViewModel_AssistedFactory> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public SidebarAssociatedImageViewModel_AssistedFactory_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  // Returns a distinct assisted factory per call and caches none.
  @Override
  public SidebarAssociatedImageViewModel_AssistedFactory get() {
    return newInstance(contentRepositoryProvider, analyticsUtilProvider);
  }

  public static SidebarAssociatedImageViewModel_AssistedFactory_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new SidebarAssociatedImageViewModel_AssistedFactory_Factory(contentRepositoryProvider, analyticsUtilProvider);
  }

  // Argument order, content repository then analytics, mirrors the assisted factory's constructor.
  // Both are Providers, so the dependencies are fetched only when that factory's create() runs.
  public static SidebarAssociatedImageViewModel_AssistedFactory newInstance(
      Provider<ContentRepository> contentRepository, Provider<AnalyticsUtil> analyticsUtil) {
    return new SidebarAssociatedImageViewModel_AssistedFactory(contentRepository, analyticsUtil);
  }
}
