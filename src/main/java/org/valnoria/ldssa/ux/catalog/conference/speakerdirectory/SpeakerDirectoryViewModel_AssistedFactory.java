package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.shared.model.repository.CatalogRepository;

public final class SpeakerDirectoryViewModel_AssistedFactory implements ViewModelBasicFactory<SpeakerDirectoryViewModel> {
    private final Provider<CatalogRepository> catalogRepository;
    private final Provider<LanguageRepository> languageRepository;

    @Inject
    public SpeakerDirectoryViewModel_AssistedFactory(Provider<CatalogRepository> catalogRepository,
            Provider<LanguageRepository> languageRepository) {
        this.catalogRepository = catalogRepository;
        this.languageRepository = languageRepository;
    }

    /**
     * The repositories are read on each call rather than captured when this factory is built, so
     * each view model gets the repository the provider gives at that time.
     */
    @Override
    public SpeakerDirectoryViewModel create() {
        return new SpeakerDirectoryViewModel(
                catalogRepository.get(), languageRepository.get());
    }
}
