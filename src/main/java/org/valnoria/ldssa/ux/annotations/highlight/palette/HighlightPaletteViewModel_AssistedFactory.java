/*
 * Builds HighlightPaletteViewModel instances under the view-model library's basic factory
 * contract. It holds providers for the preferences, the highlight utility and the annotation
 * repository, and resolves them only when create() is called.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.annotations.HighlightUtil;

public final class HighlightPaletteViewModel_AssistedFactory
    implements ViewModelBasicFactory<HighlightPaletteViewModel> {
  private final Provider<Prefs> prefs;

  private final Provider<HighlightUtil> highlightUtil;

  private final Provider<AnnotationRepository> annotationRepository;

  @Inject
  public HighlightPaletteViewModel_AssistedFactory(Provider<Prefs> prefs,
      Provider<HighlightUtil> highlightUtil, Provider<AnnotationRepository> annotationRepository) {
    this.prefs = prefs;
    this.highlightUtil = highlightUtil;
    this.annotationRepository = annotationRepository;
  }

  @Override
  public HighlightPaletteViewModel create() {
    // Each call asks all three providers for a value at that moment, so nothing is fetched while
    // this factory is being constructed. The values are passed in the constructor's order:
    // preferences, utility, repository.
    return new HighlightPaletteViewModel(prefs.get(), highlightUtil.get(), annotationRepository.get());
  }
}
