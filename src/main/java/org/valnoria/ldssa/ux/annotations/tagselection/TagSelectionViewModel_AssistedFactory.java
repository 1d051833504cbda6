/*
 * Builds TagSelectionViewModel instances for the view-model factory machinery. It keeps providers
 * for an AnnotationRepository, Prefs and AnalyticsUtil and resolves all three only inside
 * create(), so building the factory does not build its dependencies.
 */
package org.valnoria.ldssa.ux.annotations.tagselection;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;

public final class TagSelectionViewModel_AssistedFactory implements ViewModelBasicFactory<TagSelectionViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<Prefs> prefs;

  private final Provider<AnalyticsUtil> analyticsUtil;

  @Inject
  public TagSelectionViewModel_AssistedFactory(
      Provider<AnnotationRepository> annotationRepository, Provider<Prefs> prefs,
      Provider<AnalyticsUtil> analyticsUtil) {
    this.annotationRepository = annotationRepository;
    this.prefs = prefs;
    this.analyticsUtil = analyticsUtil;
  }

  /**
   * Each call returns a new view model, with arguments in the order repository, prefs, analytics.
   */
  @Override
  public TagSelectionViewModel create() {
    return new TagSelectionViewModel(annotationRepository.get(), prefs.get(), analyticsUtil.get());
  }
}
