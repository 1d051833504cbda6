/*
 * Fills the single contentItemUtil field of a ConferenceSubdirectoryAdapter. injectMembers takes
 * one ContentItemUtil from the stored provider and hands it to the static setter.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.ContentItemUtil;

public final class ConferenceSubdirectoryAdapter_MembersInjector implements MembersInjector<ConferenceSubdirectoryAdapter> {
  private final Provider<ContentItemUtil> contentItemUtilProvider;

  public ConferenceSubdirectoryAdapter_MembersInjector(
      Provider<ContentItemUtil> contentItemUtilProvider) {
    this.contentItemUtilProvider = contentItemUtilProvider;
  }

  public static MembersInjector<ConferenceSubdirectoryAdapter> create(
      Provider<ContentItemUtil> contentItemUtilProvider) {
    return new ConferenceSubdirectoryAdapter_MembersInjector(contentItemUtilProvider);
  }

  @Override
  public void injectMembers(ConferenceSubdirectoryAdapter instance) {
    // Calls get once per injection, so each adapter receives whatever the binding returns at that
    // moment.
    injectContentItemUtil(instance, contentItemUtilProvider.get());
  }

  /**
   * Writes the field directly. A null instance throws NullPointerException.
   */
  public static void injectContentItemUtil(ConferenceSubdirectoryAdapter instance,
      ContentItemUtil contentItemUtil) {
    instance.contentItemUtil = contentItemUtil;
  }
}
