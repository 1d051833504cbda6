/*
 * Builds TagUtil objects for Dagger from providers of an AnnotationRepository and an
 * LdsKeyboardUtil. The providers are resolved in get, and the object is constructed in
 * newInstance.
 */
package org.valnoria.ldssa.util.annotations;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.mobile.util.LdsKeyboardUtil;

public final class TagUtil_Factory implements Factory<TagUtil> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<LdsKeyboardUtil> keyboardUtilProvider;

  /**
   * Only stores the providers, so neither dependency is created until get runs.
   */
  public TagUtil_Factory(Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
  }

  @Override
  public TagUtil get() {
    // Returns a new TagUtil on every call. Whether the repository or keyboard helper is shared
    // across calls depends on each provider's scope.
    return newInstance(annotationRepositoryProvider.get(), keyboardUtilProvider.get());
  }

  public static TagUtil_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    return new TagUtil_Factory(annotationRepositoryProvider, keyboardUtilProvider);
  }

  public static TagUtil newInstance(AnnotationRepository annotationRepository,
      LdsKeyboardUtil keyboardUtil) {
    return new TagUtil(annotationRepository, keyboardUtil);
  }
}
