/*
 * Supplies TextToSpeechEngine objects for Dagger by holding one provider per constructor argument.
 * get() asks all nine providers for a value and passes the results, in constructor order, to
 * newInstance, which calls the TextToSpeechEngine constructor directly. The public constructor and
 * create only store the providers without reading them, so dependencies are resolved when get()
 * runs. The argument order must match across the constructor, create, get and newInstance; because
 * all nine types differ, a swapped argument fails to compile rather than silently mixing values.
 */
package org.valnoria.ldssa.media.texttospeech;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.MediaRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.ContentRenderer;

@SuppressWarnings("all")
public final class TextToSpeechEngine_Factory implements Factory<TextToSpeechEngine> {
  private final Provider<Application> applicationProvider;

  private final Provider<ContentRenderer> contentRendererProvider;

  /**
   * TextToSpeechManager_Factory in this package implements Factory<TextToSpeechManager>, so it is
   * one object that can fill this provider.
   */
  private final Provider<TextToSpeechManager> textToSpeechManagerProvider;

  private final Provider<TextToSpeechGenerator> textToSpeechGeneratorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public TextToSpeechEngine_Factory(Provider<Application> applicationProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<TextToSpeechGenerator> textToSpeechGeneratorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.contentRendererProvider = contentRendererProvider;
    this.textToSpeechManagerProvider = textToSpeechManagerProvider;
    this.textToSpeechGeneratorProvider = textToSpeechGeneratorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried from application
   * through analyticsUtil. An exception thrown by one of them stops the later ones from being
   * asked, and no engine is built.
   */
  @Override
  public TextToSpeechEngine get() {
    return newInstance(applicationProvider.get(), contentRendererProvider.get(), textToSpeechManagerProvider.get(), textToSpeechGeneratorProvider.get(), notificationManagerProvider.get(), mediaRepositoryProvider.get(), contentRepositoryProvider.get(), studyPlanRepositoryProvider.get(), analyticsUtilProvider.get());
  }

  public static TextToSpeechEngine_Factory create(Provider<Application> applicationProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<TextToSpeechGenerator> textToSpeechGeneratorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new TextToSpeechEngine_Factory(applicationProvider, contentRendererProvider, textToSpeechManagerProvider, textToSpeechGeneratorProvider, notificationManagerProvider, mediaRepositoryProvider, contentRepositoryProvider, studyPlanRepositoryProvider, analyticsUtilProvider);
  }

  /**
   * Builds an engine from nine values already in hand. It adds no checks of its own, so whatever
   * is passed, null included, reaches the constructor unchanged.
   */
  public static TextToSpeechEngine newInstance(Application application,
      ContentRenderer contentRenderer, TextToSpeechManager textToSpeechManager,
      TextToSpeechGenerator textToSpeechGenerator, NotificationManager notificationManager,
      MediaRepository mediaRepository, ContentRepository contentRepository,
      StudyPlanRepository studyPlanRepository, AnalyticsUtil analyticsUtil) {
    return new TextToSpeechEngine(application, contentRenderer, textToSpeechManager, textToSpeechGenerator, notificationManager, mediaRepository, contentRepository, studyPlanRepository, analyticsUtil);
  }
}
