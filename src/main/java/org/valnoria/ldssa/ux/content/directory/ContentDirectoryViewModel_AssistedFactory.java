/*
 * Builds ContentDirectoryViewModel instances under the view-model injection library's
 * ViewModelBasicFactory contract. It holds six javax.inject providers and pulls a value from each
 * on every create call.
 */
package org.valnoria.ldssa.ux.content.directory;

import com.google.gson.Gson;
import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.util.UriUtil;

public final class ContentDirectoryViewModel_AssistedFactory implements ViewModelBasicFactory<ContentDirectoryViewModel> {
  /**
   * Providers are stored instead of values, so building this factory resolves nothing.
   */
  private final Provider<Gson> gson;

  private final Provider<Prefs> prefs;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<NavigationRepository> navigationRepository;

  private final Provider<ScreensRepository> screensRepository;

  private final Provider<UriUtil> uriUtil;

  @Inject
  public ContentDirectoryViewModel_AssistedFactory(Provider<Gson> gson,
      Provider<Prefs> prefs,
      Provider<ContentRepository> contentRepository,
      Provider<NavigationRepository> navigationRepository,
      Provider<ScreensRepository> screensRepository, Provider<UriUtil> uriUtil) {
    this.gson = gson;
    this.prefs = prefs;
    this.contentRepository = contentRepository;
    this.navigationRepository = navigationRepository;
    this.screensRepository = screensRepository;
    this.uriUtil = uriUtil;
  }

  /**
   * Draws from all six providers at the moment of the call. The argument order must match
   * ContentDirectoryViewModel's constructor. A provider that throws aborts the call before any
   * view model exists.
   */
  @Override
  public ContentDirectoryViewModel create() {
    return new ContentDirectoryViewModel(gson.get(), prefs.get(), contentRepository.get(), navigationRepository.get(), screensRepository.get(), uriUtil.get());
  }
}
