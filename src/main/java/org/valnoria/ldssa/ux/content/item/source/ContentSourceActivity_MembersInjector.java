/*
 * Gives an activity its two dependency fields after the activity object has been built. The
 * instance form holds one provider per dependency. injectMembers takes a value from each provider
 * and passes it to the matching static setter, which writes the activity field directly. The
 * static setters can also be called on their own with a value already in hand, which skips the
 * providers.
 */
package org.valnoria.ldssa.ux.content.item.source;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.analytics.Analytics;
import org.valnoria.ldssa.model.repository.ContentRepository;

public final class ContentSourceActivity_MembersInjector implements MembersInjector<ContentSourceActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public ContentSourceActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  public static MembersInjector<ContentSourceActivity> create(
      Provider<Analytics> analyticsProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new ContentSourceActivity_MembersInjector(analyticsProvider, contentRepositoryProvider);
  }

  @Override
  public void injectMembers(ContentSourceActivity instance) {
    // Analytics is resolved and assigned first, then the repository. Both get() calls run on every
    // injection, so whether two activities share an instance depends on how the providers are
    // bound.
    injectAnalytics(instance, analyticsProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
  }

  public static void injectAnalytics(ContentSourceActivity instance, Analytics analytics) {
    // The field is written directly, so it cannot be private and must be reachable from this
    // package.
    instance.analytics = analytics;
  }

  public static void injectContentRepository(ContentSourceActivity instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }
}
