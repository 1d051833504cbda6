/*
 * Builds a NotebookSelectionViewModel on demand. The injector gives the constructor three
 * providers, and create resolves each one only when a view model is made. Create passes the
 * annotation repository, prefs and analytics in the order the view model's constructor takes them.
 */
package org.valnoria.ldssa.ux.annotations.notebookselection;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;

public final class NotebookSelectionViewModel_AssistedFactory implements ViewModelBasicFactory<NotebookSelectionViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<Prefs> prefs;

  private final Provider<AnalyticsUtil> analyticsUtil;

  @Inject
  public NotebookSelectionViewModel_AssistedFactory(
      Provider<AnnotationRepository> annotationRepository, Provider<Prefs> prefs,
      Provider<AnalyticsUtil> analyticsUtil) {
    this.annotationRepository = annotationRepository;
    this.prefs = prefs;
    this.analyticsUtil = analyticsUtil;
  }

  /**
   * Each call makes a new view model and calls get again on all three providers.
   */
  @Override
  public NotebookSelectionViewModel create() {
    return new NotebookSelectionViewModel(annotationRepository.get(), prefs.get(), analyticsUtil.get());
  }
}
