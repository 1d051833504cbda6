/*
 * Builds AppDetailsViewModel instances on demand through the ViewModelBasicFactory interface of
 * the view model injection library. The seven providers are stored when the factory is built and
 * are resolved only inside create. Each new view model therefore receives whatever objects the
 * providers yield at that moment, not values fixed when this factory was constructed.
 */
package org.valnoria.ldssa.ux.about.appdetails;

import android.app.Application;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class AppDetailsViewModel_AssistedFactory implements ViewModelBasicFactory<AppDetailsViewModel>
{
    private final Provider<Application> application;

    private final Provider<LanguageRepository> languageRepository;

    private final Provider<AnnotationRepository> annotationRepository;

    private final Provider<CatalogRepository> catalogRepository;

    private final Provider<DownloadCatalogRepository> downloadCatalogRepository;

    private final Provider<GlDatabaseWrapper> glDatabaseWrapper;

    private final Provider<Prefs> prefs;

    @Inject
    public AppDetailsViewModel_AssistedFactory(Provider<Application> application,
                                               Provider<LanguageRepository> languageRepository,
                                               Provider<AnnotationRepository> annotationRepository,
                                               Provider<CatalogRepository> catalogRepository,
                                               Provider<DownloadCatalogRepository> downloadCatalogRepository,
                                               Provider<GlDatabaseWrapper> glDatabaseWrapper,
                                               Provider<Prefs> prefs)
    {
        this.application = application;
        this.languageRepository = languageRepository;
        this.annotationRepository = annotationRepository;
        this.catalogRepository = catalogRepository;
        this.downloadCatalogRepository = downloadCatalogRepository;
        this.glDatabaseWrapper = glDatabaseWrapper;
        this.prefs = prefs;
    }

    /**
     * Called once per view model the library needs, so the seven providers are consulted again for
     * every view model built.
     */
    @Override
    public AppDetailsViewModel create()
    {
        // Calls get on each provider in argument order. Whether a call returns a shared object or
        // a new one depends on how that provider is bound. The arguments are positional, so they
        // must stay in the same order as the AppDetailsViewModel constructor's parameters.
        return new AppDetailsViewModel(application.get(),
                                       languageRepository.get(),
                                       annotationRepository.get(),
                                       catalogRepository.get(),
                                       downloadCatalogRepository.get(),
                                       glDatabaseWrapper.get(),
                                       prefs.get());
    }
}
