/*
 * Supplies FolderSyncProcessor instances from providers of an LdsTimeUtil, the annotation
 * repository, Prefs, a GLFileUtil and Gson. The providers are stored at construction and resolved
 * only when get() runs, which hands the five values through newInstance to the FolderSyncProcessor
 * constructor. A factory like this one can back the FolderSyncProcessor provider that
 * AnnotationSync_Factory expects.
 */
package org.valnoria.ldssa.sync.annotation;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.mobile.util.LdsTimeUtil;

public final class FolderSyncProcessor_Factory implements Factory<FolderSyncProcessor> {
  private final Provider<LdsTimeUtil> timeUtilProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<Gson> gsonProvider;

  public FolderSyncProcessor_Factory(
      Provider<LdsTimeUtil> timeUtilProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<Prefs> prefsProvider,
      Provider<GLFileUtil> fileUtilProvider,
      Provider<Gson> gsonProvider) {
    this.timeUtilProvider = timeUtilProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FolderSyncProcessor get() {
    // Every call asks all five providers again, in order from timeUtil to gson, and returns a new
    // FolderSyncProcessor. An exception from any provider stops construction.
    return newInstance(
        timeUtilProvider.get(),
        annotationRepositoryProvider.get(),
        prefsProvider.get(),
        fileUtilProvider.get(),
        gsonProvider.get());
  }

  public static FolderSyncProcessor_Factory create(
      Provider<LdsTimeUtil> timeUtilProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<Prefs> prefsProvider,
      Provider<GLFileUtil> fileUtilProvider,
      Provider<Gson> gsonProvider) {
    // Same as calling the constructor; providers are neither checked nor resolved here.
    return new FolderSyncProcessor_Factory(
        timeUtilProvider,
        annotationRepositoryProvider,
        prefsProvider,
        fileUtilProvider,
        gsonProvider);
  }

  public static FolderSyncProcessor newInstance(
      LdsTimeUtil timeUtil,
      AnnotationRepository annotationRepository,
      Prefs prefs,
      GLFileUtil fileUtil,
      Gson gson) {
    return new FolderSyncProcessor(timeUtil, annotationRepository, prefs, fileUtil, gson);
  }
}
