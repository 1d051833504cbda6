/*
 * Creates a NotesViewModel from a navigation repository provider. It calls get only inside create,
 * so each new view model resolves the repository at that moment.
 */
package org.valnoria.ldssa.ux.annotations.notes;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.NavigationRepository;

public final class NotesViewModel_AssistedFactory implements ViewModelBasicFactory<NotesViewModel> {
  private final Provider<NavigationRepository> navigationRepository;

  @Inject
  public NotesViewModel_AssistedFactory(Provider<NavigationRepository> navigationRepository) {
    this.navigationRepository = navigationRepository;
  }

  /**
   * Returns a new view model on every call.
   */
  @Override
  public NotesViewModel create() {
    return new NotesViewModel(navigationRepository.get());
  }
}
