/*
 * Supplies AnnotationSyncProcessor instances from six providers: the annotation repository, the
 * time utility, the sync notification, Prefs, the file utility and Gson. The providers are stored
 * once and read only inside get(), so every dependency is resolved at the moment a processor is
 * requested. get() delegates to newInstance, which can also be used on its own when the six
 * objects are already at hand.
 */
package org.valnoria.ldssa.sync.annotation;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.ui.notification.AnnotationSyncNotification;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.mobile.util.LdsTimeUtil;

public final class AnnotationSyncProcessor_Factory implements Factory<AnnotationSyncProcessor> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<LdsTimeUtil> timeUtilProvider;

  private final Provider<AnnotationSyncNotification> annotationSyncNotificationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<Gson> gsonProvider;

  public AnnotationSyncProcessor_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LdsTimeUtil> timeUtilProvider,
      Provider<AnnotationSyncNotification> annotationSyncNotificationProvider,
      Provider<Prefs> prefsProvider,
      Provider<GLFileUtil> fileUtilProvider,
      Provider<Gson> gsonProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.annotationSyncNotificationProvider = annotationSyncNotificationProvider;
    this.prefsProvider = prefsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AnnotationSyncProcessor get() {
    // Each call yields a separate AnnotationSyncProcessor, and the providers run in parameter
    // order. The objects inside it are whatever the providers return, shared or new according to
    // their own scoping.
    return newInstance(
        annotationRepositoryProvider.get(),
        timeUtilProvider.get(),
        annotationSyncNotificationProvider.get(),
        prefsProvider.get(),
        fileUtilProvider.get(),
        gsonProvider.get());
  }

  /**
   * Behaves exactly like the public constructor and accepts null providers unchecked; any failure
   * is deferred until get() dereferences them.
   */
  public static AnnotationSyncProcessor_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LdsTimeUtil> timeUtilProvider,
      Provider<AnnotationSyncNotification> annotationSyncNotificationProvider,
      Provider<Prefs> prefsProvider,
      Provider<GLFileUtil> fileUtilProvider,
      Provider<Gson> gsonProvider) {
    return new AnnotationSyncProcessor_Factory(
        annotationRepositoryProvider,
        timeUtilProvider,
        annotationSyncNotificationProvider,
        prefsProvider,
        fileUtilProvider,
        gsonProvider);
  }

  public static AnnotationSyncProcessor newInstance(
      AnnotationRepository annotationRepository,
      LdsTimeUtil timeUtil,
      AnnotationSyncNotification annotationSyncNotification,
      Prefs prefs,
      GLFileUtil fileUtil,
      Gson gson) {
    // Parameters pass straight through in the constructor's declaration order, so this list must
    // change whenever that constructor does.
    return new AnnotationSyncProcessor(
        annotationRepository,
        timeUtil,
        annotationSyncNotification,
        prefs,
        fileUtil,
        gson);
  }
}
