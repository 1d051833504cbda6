/*
 * Exposes SideBarAnnotationViewModel_AssistedFactory as a dagger.internal.Factory. The static
 * create() stores the repository provider. Each get() goes through newInstance() to build a new
 * assisted factory around that same provider, which is passed on without being resolved.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SideBarAnnotationViewModel_AssistedFactory_Factory implements Factory<SideBarAnnotationViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  public SideBarAnnotationViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
  }

  // Nothing is cached, so two get() calls yield two distinct factory objects sharing one provider.
  @Override
  public SideBarAnnotationViewModel_AssistedFactory get() {
    return newInstance(annotationRepositoryProvider);
  }

  public static SideBarAnnotationViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    return new SideBarAnnotationViewModel_AssistedFactory_Factory(annotationRepositoryProvider);
  }

  // Lets callers that already hold a provider build the assisted factory directly.
  public static SideBarAnnotationViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    return new SideBarAnnotationViewModel_AssistedFactory(annotationRepositoryProvider);
  }
}
