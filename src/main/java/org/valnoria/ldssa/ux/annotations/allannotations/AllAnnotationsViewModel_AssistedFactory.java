/*
 * Makes AllAnnotationsViewModel instances from an injected AnnotationRepository provider, which
 * the constructor keeps without reading.
 */
package org.valnoria.ldssa.ux.annotations.allannotations;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;

public final class AllAnnotationsViewModel_AssistedFactory implements ViewModelBasicFactory<AllAnnotationsViewModel> {
	private final Provider<AnnotationRepository> annotationRepository;

	@Inject
	public AllAnnotationsViewModel_AssistedFactory(Provider<AnnotationRepository> annotationRepository) {
		this.annotationRepository = annotationRepository;
	}

	@Override
	public AllAnnotationsViewModel create() {
		// Every create() call reads the provider again and returns a distinct view model wrapping
		// that repository.
		return new AllAnnotationsViewModel(annotationRepository.get());
	}
}
