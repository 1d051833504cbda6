/*
 * Creates ContentTopicDirectoryViewModel instances for the saved-state view model library. Each
 * create call combines a ContentRepository taken from a Provider with the SavedStateHandle the
 * caller passes in.
 */
package org.valnoria.ldssa.ux.content.directory.topic;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;

public final class ContentTopicDirectoryViewModel_AssistedFactory implements ViewModelSavedStateFactory<ContentTopicDirectoryViewModel> {
  private final Provider<ContentRepository> contentRepository;

  @Inject
  public ContentTopicDirectoryViewModel_AssistedFactory(
      Provider<ContentRepository> contentRepository) {
    this.contentRepository = contentRepository;
  }

  @Override
  public ContentTopicDirectoryViewModel create(SavedStateHandle handle) {
    // The repository is fetched here, not in the constructor, so resolution waits until a view
    // model is needed.
    return new ContentTopicDirectoryViewModel(contentRepository.get(), handle);
  }
}
