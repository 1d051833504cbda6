/*
 * Sets the internalIntents field of a BookmarkWidgetProvider from a single Provider. get() is
 * called only when injectMembers runs, and each run fetches and assigns a fresh value.
 */
package org.valnoria.ldssa.ui.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class BookmarkWidgetProvider_MembersInjector implements MembersInjector<BookmarkWidgetProvider> {
  private final Provider<InternalIntents> internalIntentsProvider;

  public BookmarkWidgetProvider_MembersInjector(Provider<InternalIntents> internalIntentsProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<BookmarkWidgetProvider> create(
      Provider<InternalIntents> internalIntentsProvider) {
    return new BookmarkWidgetProvider_MembersInjector(internalIntentsProvider);
  }

  @Override
  public void injectMembers(BookmarkWidgetProvider instance) {
    // A null provider fails here with a NullPointerException. A null value from get() is stored
    // unchecked.
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  public static void injectInternalIntents(BookmarkWidgetProvider instance,
      InternalIntents internalIntents) {
    // A direct field write, so the field must stay non-private and visible from this package.
    instance.internalIntents = internalIntents;
  }
}
