/*
 * Builds a FeedbackViewModel on demand. Each create call resolves the held GLFeedbackUtil provider
 * at that moment and passes the value to the view model's constructor.
 */
package org.valnoria.ldssa.ux.about.feedback;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.util.GLFeedbackUtil;

public final class FeedbackViewModel_AssistedFactory implements ViewModelBasicFactory<FeedbackViewModel> {
  private final Provider<GLFeedbackUtil> gLFeedbackUtilProvider;

  @Inject
  public FeedbackViewModel_AssistedFactory(Provider<GLFeedbackUtil> gLFeedbackUtilProvider) {
    this.gLFeedbackUtilProvider = gLFeedbackUtilProvider;
  }

  @Override
  public FeedbackViewModel create() {
    return new FeedbackViewModel(gLFeedbackUtilProvider.get());
  }
}
