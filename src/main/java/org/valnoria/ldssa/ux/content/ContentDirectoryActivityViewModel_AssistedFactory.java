/*
 * Builds ContentDirectoryActivityViewModel instances for the saved-state view model factory. The
 * constructor receives five injected Providers and keeps the Providers themselves rather than
 * their values. No dependency is looked up until create runs, and create then pairs those values
 * with the SavedStateHandle the caller passes in.
 */
package org.valnoria.ldssa.ux.content;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;

public final class ContentDirectoryActivityViewModel_AssistedFactory implements ViewModelSavedStateFactory<ContentDirectoryActivityViewModel> {
  private final Provider<Gson> gson;

  private final Provider<Prefs> prefs;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<NavigationRepository> navigationRepository;

  private final Provider<GLDownloadManager> downloadManager;

  @Inject
  public ContentDirectoryActivityViewModel_AssistedFactory(Provider<Gson> gson,
      Provider<Prefs> prefs, Provider<ContentRepository> contentRepository,
      Provider<NavigationRepository> navigationRepository,
      Provider<GLDownloadManager> downloadManager) {
    this.gson = gson;
    this.prefs = prefs;
    this.contentRepository = contentRepository;
    this.navigationRepository = navigationRepository;
    this.downloadManager = downloadManager;
  }

  @Override
  public ContentDirectoryActivityViewModel create(SavedStateHandle savedStateHandle) {
    // Each call asks every Provider for its value at that moment, so lookups happen per view
    // model. The argument order must match the view model constructor's parameter order, and
    // savedStateHandle is the only per-call input.
    return new ContentDirectoryActivityViewModel(gson.get(), prefs.get(), contentRepository.get(), navigationRepository.get(), downloadManager.get(), savedStateHandle);
  }
}
