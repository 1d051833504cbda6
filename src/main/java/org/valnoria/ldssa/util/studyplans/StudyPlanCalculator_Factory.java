/*
 * Builds StudyPlanCalculator objects for Dagger from a single ContentRepository provider. create
 * makes the factory, get resolves the repository, and newInstance calls the constructor.
 */
package org.valnoria.ldssa.util.studyplans;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;

public final class StudyPlanCalculator_Factory implements Factory<StudyPlanCalculator> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  public StudyPlanCalculator_Factory(Provider<ContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public StudyPlanCalculator get() {
    // Resolves the repository on every call, so each returned calculator is a new object whether
    // or not the repository is shared.
    return newInstance(contentRepositoryProvider.get());
  }

  public static StudyPlanCalculator_Factory create(
      Provider<ContentRepository> contentRepositoryProvider) {
    return new StudyPlanCalculator_Factory(contentRepositoryProvider);
  }

  public static StudyPlanCalculator newInstance(ContentRepository contentRepository) {
    return new StudyPlanCalculator(contentRepository);
  }
}
