/*
 * Creates LanguagesUpdateWorker objects for WorkManager, pairing the injected language repository
 * provider with the context and parameters given to create().
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class LanguagesUpdateWorker_AssistedFactory implements WorkerInjectFactory {
  private final Provider<LanguageRepository> languageRepository;

  @Inject
  public LanguagesUpdateWorker_AssistedFactory(Provider<LanguageRepository> languageRepository) {
    this.languageRepository = languageRepository;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    // The provider is read on every call, so each worker receives the repository that is current
    // at that moment.
    return new LanguagesUpdateWorker(languageRepository.get(), appContext, params);
  }
}
