package org.valnoria.ldssa.ux.catalog.conference.topicdirectory;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.shared.model.repository.CatalogRepository;

public final class TopicDirectoryViewModel_AssistedFactory implements ViewModelBasicFactory<TopicDirectoryViewModel> {
    private final Provider<CatalogRepository> catalogRepository;
    private final Provider<LanguageRepository> languageRepository;

    @Inject
    public TopicDirectoryViewModel_AssistedFactory(Provider<CatalogRepository> catalogRepository,
            Provider<LanguageRepository> languageRepository) {
        this.catalogRepository = catalogRepository;
        this.languageRepository = languageRepository;
    }

    /**
     * The repositories are read on each call rather than captured at construction, so each view
     * model gets the repository the provider gives at that time.
     */
    @Override
    public TopicDirectoryViewModel create() {
        return new TopicDirectoryViewModel(
                catalogRepository.get(), languageRepository.get());
    }
}
