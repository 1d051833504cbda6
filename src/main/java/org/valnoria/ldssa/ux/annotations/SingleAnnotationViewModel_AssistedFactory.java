/*
 * Makes SingleAnnotationViewModel instances from an injected AnnotationRepository provider, which
 * the constructor stores without reading.
 */
package org.valnoria.ldssa.ux.annotations;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;

public final class SingleAnnotationViewModel_AssistedFactory implements ViewModelBasicFactory<SingleAnnotationViewModel> {
	private final Provider<AnnotationRepository> annotationRepository;

	@Inject
	public SingleAnnotationViewModel_AssistedFactory(Provider<AnnotationRepository> annotationRepository) {
		this.annotationRepository = annotationRepository;
	}

	@Override
	public SingleAnnotationViewModel create() {
		// Each create() call reads the provider anew and returns a separate view model built
		// around that repository.
		return new SingleAnnotationViewModel(annotationRepository.get());
	}
}
