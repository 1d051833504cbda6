/*
 * Supplies FeedbackViewModel_AssistedFactory objects to the dependency graph. Both get and
 * newInstance wrap the stored GLFeedbackUtil provider in a new factory, and create builds this
 * wrapper around that provider.
 */
package org.valnoria.ldssa.ux.about.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.util.GLFeedbackUtil;

public final class FeedbackViewModel_AssistedFactory_Factory implements Factory<FeedbackViewModel_AssistedFactory> {
  private final Provider<GLFeedbackUtil> gLFeedbackUtilProvider;

  public FeedbackViewModel_AssistedFactory_Factory(
      Provider<GLFeedbackUtil> gLFeedbackUtilProvider) {
    this.gLFeedbackUtilProvider = gLFeedbackUtilProvider;
  }

  @Override
  public FeedbackViewModel_AssistedFactory get() {
    // Hands over the provider itself rather than a resolved value, so GLFeedbackUtil is not
    // resolved until the view-model factory's create runs. Each get returns a new factory object.
    return newInstance(gLFeedbackUtilProvider);
  }

  public static FeedbackViewModel_AssistedFactory_Factory create(
      Provider<GLFeedbackUtil> gLFeedbackUtilProvider) {
    return new FeedbackViewModel_AssistedFactory_Factory(gLFeedbackUtilProvider);
  }

  public static FeedbackViewModel_AssistedFactory newInstance(
      Provider<GLFeedbackUtil> gLFeedbackUtilProvider) {
    return new FeedbackViewModel_AssistedFactory(gLFeedbackUtilProvider);
  }
}
