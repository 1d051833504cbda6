/*
 * Builds NotebooksViewModel instances from three providers held since construction, fetching their
 * values only when create runs.
 */
package org.valnoria.ldssa.ux.annotations.notebooks;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;

public final class NotebooksViewModel_AssistedFactory implements ViewModelBasicFactory<NotebooksViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<Prefs> prefs;

  private final Provider<AnalyticsUtil> analyticsUtil;

  @Inject
  public NotebooksViewModel_AssistedFactory(Provider<AnnotationRepository> annotationRepository,
      Provider<Prefs> prefs, Provider<AnalyticsUtil> analyticsUtil) {
    this.annotationRepository = annotationRepository;
    this.prefs = prefs;
    this.analyticsUtil = analyticsUtil;
  }

  @Override
  public NotebooksViewModel create() {
    // The argument order here is repository, prefs, analytics, unlike the note view model's
    // factory; the three types differ, so a mismatch would not compile. Each call resolves all
    // three providers again.
    return new NotebooksViewModel(annotationRepository.get(), prefs.get(), analyticsUtil.get());
  }
}
