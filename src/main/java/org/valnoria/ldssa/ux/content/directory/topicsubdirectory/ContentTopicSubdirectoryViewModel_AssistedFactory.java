/*
 * Builds a ContentTopicSubdirectoryViewModel from a SavedStateHandle given at creation time,
 * together with two repositories taken from injected providers.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;

public final class ContentTopicSubdirectoryViewModel_AssistedFactory implements ViewModelSavedStateFactory<ContentTopicSubdirectoryViewModel> {
  private final Provider<ContentRepository> contentRepository;

  private final Provider<NavigationRepository> navigationRepository;

  @Inject
  public ContentTopicSubdirectoryViewModel_AssistedFactory(
      Provider<ContentRepository> contentRepository,
      Provider<NavigationRepository> navigationRepository) {
    this.contentRepository = contentRepository;
    this.navigationRepository = navigationRepository;
  }

  @Override
  public ContentTopicSubdirectoryViewModel create(SavedStateHandle handle) {
    // The providers are asked on every create call, not at construction, so each view model gets
    // what the repository bindings yield at that moment. The handle is passed through unchanged as
    // the third argument.
    return new ContentTopicSubdirectoryViewModel(contentRepository.get(), navigationRepository.get(), handle);
  }
}
