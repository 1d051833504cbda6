/*
 * Builds ContentDirectoryFragmentViewModel instances for the saved-state view model library. The
 * Gson, repository and UriUtil dependencies are held as Providers. Each create call pulls one of
 * each and pairs them with the SavedStateHandle the caller supplies.
 */
package org.valnoria.ldssa.ux.content.directory;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.util.UriUtil;

public final class ContentDirectoryFragmentViewModel_AssistedFactory implements ViewModelSavedStateFactory<ContentDirectoryFragmentViewModel> {
  /**
   * Held as a Provider rather than an instance, so nothing is resolved until a view model is
   * actually created.
   */
  private final Provider<Gson> gson;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<ScreensRepository> screensRepository;

  private final Provider<UriUtil> uriUtil;

  @Inject
  public ContentDirectoryFragmentViewModel_AssistedFactory(Provider<Gson> gson,
      Provider<ContentRepository> contentRepository, Provider<ScreensRepository> screensRepository,
      Provider<UriUtil> uriUtil) {
    this.gson = gson;
    this.contentRepository = contentRepository;
    this.screensRepository = screensRepository;
    this.uriUtil = uriUtil;
  }

  @Override
  public ContentDirectoryFragmentViewModel create(SavedStateHandle handle) {
    // Argument order must match the view model constructor, and the handle is passed through
    // unchanged.
    return new ContentDirectoryFragmentViewModel(gson.get(), contentRepository.get(), screensRepository.get(), uriUtil.get(), handle);
  }
}
