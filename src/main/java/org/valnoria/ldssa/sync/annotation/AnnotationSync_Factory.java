/*
 * Assembles AnnotationSync from eighteen providers. They cover the platform context, preferences
 * and remote configuration, the annotation repository and user-data database wrapper, and the
 * annotation web service. They also cover three processors, network and file utilities,
 * authentication and its failure notification, the sync notification, time and thread utilities, a
 * WorkScheduler and FirebaseCrashlytics. The constructor and create store the providers and
 * resolve none of them. get() pulls one value from each and passes them through newInstance to the
 * AnnotationSync constructor in one fixed order. The three processor providers are typed for the
 * classes the other factories here build, and each of those factories is itself a Provider, so it
 * can be plugged in.
 */
package org.valnoria.ldssa.sync.annotation;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.webservice.annotation.AnnotationService;
import org.valnoria.ldssa.ui.notification.AnnotationSyncNotification;
import org.valnoria.ldssa.ui.notification.AuthenticationFailureNotification;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.ldssa.work.WorkScheduler;
import org.valnoria.mobile.network.NetworkUtil;
import org.valnoria.mobile.util.LdsThreadUtil;
import org.valnoria.mobile.util.LdsTimeUtil;

public final class AnnotationSync_Factory implements Factory<AnnotationSync> {
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * The annotation repository type is also a constructor input of all three processor factories in
   * this document. One AnnotationSync built through get() can therefore reach it both directly and
   * through each processor, as one object or several depending on provider scoping.
   */
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  private final Provider<AnnotationService> annotationServiceProvider;

  /**
   * This field and the next two are the dependencies that this document's other factories can
   * supply. A fresh get() happens for each AnnotationSync, so whether two AnnotationSync objects
   * share processors depends on how these providers are scoped.
   */
  private final Provider<AnnotationSyncProcessor> annotationSyncProcessorProvider;

  private final Provider<AnnotationChangeProcessor> annotationChangeProcessorProvider;

  private final Provider<FolderSyncProcessor> folderSyncProcessorProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AnnotationSyncNotification> annotationSyncNotificationProvider;

  /**
   * LdsTimeUtil and GLFileUtil are also inputs of all three processor factories in this document.
   * Whether AnnotationSync and its processors end up holding the same instances depends on how the
   * injector scopes these providers.
   */
  private final Provider<LdsTimeUtil> timeUtilProvider;

  private final Provider<AuthenticationFailureNotification> authenticationFailureNotificationProvider;

  private final Provider<LdsThreadUtil> threadUtilProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public AnnotationSync_Factory(
      Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<AnnotationService> annotationServiceProvider,
      Provider<AnnotationSyncProcessor> annotationSyncProcessorProvider,
      Provider<AnnotationChangeProcessor> annotationChangeProcessorProvider,
      Provider<FolderSyncProcessor> folderSyncProcessorProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<GLFileUtil> fileUtilProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnnotationSyncNotification> annotationSyncNotificationProvider,
      Provider<LdsTimeUtil> timeUtilProvider,
      Provider<AuthenticationFailureNotification> authenticationFailureNotificationProvider,
      Provider<LdsThreadUtil> threadUtilProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    // Assignments follow the parameter list one to one with no null checks, so a null provider
    // surfaces only as a NullPointerException when get() reaches it.
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
    this.annotationServiceProvider = annotationServiceProvider;
    this.annotationSyncProcessorProvider = annotationSyncProcessorProvider;
    this.annotationChangeProcessorProvider = annotationChangeProcessorProvider;
    this.folderSyncProcessorProvider = folderSyncProcessorProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.annotationSyncNotificationProvider = annotationSyncNotificationProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.authenticationFailureNotificationProvider = authenticationFailureNotificationProvider;
    this.threadUtilProvider = threadUtilProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public AnnotationSync get() {
    // Providers are invoked strictly left to right, from applicationProvider to
    // crashlyticsProvider, because Java evaluates arguments in order. If one throws, the later
    // providers are never asked and no AnnotationSync is created. All eighteen are resolved on
    // each call, so any provider with side effects runs on every get().
    return newInstance(
        applicationProvider.get(),
        prefsProvider.get(),
        remoteConfigProvider.get(),
        annotationRepositoryProvider.get(),
        userDataDatabaseWrapperProvider.get(),
        annotationServiceProvider.get(),
        annotationSyncProcessorProvider.get(),
        annotationChangeProcessorProvider.get(),
        folderSyncProcessorProvider.get(),
        networkUtilProvider.get(),
        fileUtilProvider.get(),
        authenticationManagerProvider.get(),
        annotationSyncNotificationProvider.get(),
        timeUtilProvider.get(),
        authenticationFailureNotificationProvider.get(),
        threadUtilProvider.get(),
        workSchedulerProvider.get(),
        crashlyticsProvider.get());
  }

  public static AnnotationSync_Factory create(
      Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<AnnotationService> annotationServiceProvider,
      Provider<AnnotationSyncProcessor> annotationSyncProcessorProvider,
      Provider<AnnotationChangeProcessor> annotationChangeProcessorProvider,
      Provider<FolderSyncProcessor> folderSyncProcessorProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<GLFileUtil> fileUtilProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnnotationSyncNotification> annotationSyncNotificationProvider,
      Provider<LdsTimeUtil> timeUtilProvider,
      Provider<AuthenticationFailureNotification> authenticationFailureNotificationProvider,
      Provider<LdsThreadUtil> threadUtilProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    // This static entry point is equivalent to the constructor and takes the eighteen providers in
    // the same sequence, resolving none of them.
    return new AnnotationSync_Factory(
        applicationProvider,
        prefsProvider,
        remoteConfigProvider,
        annotationRepositoryProvider,
        userDataDatabaseWrapperProvider,
        annotationServiceProvider,
        annotationSyncProcessorProvider,
        annotationChangeProcessorProvider,
        folderSyncProcessorProvider,
        networkUtilProvider,
        fileUtilProvider,
        authenticationManagerProvider,
        annotationSyncNotificationProvider,
        timeUtilProvider,
        authenticationFailureNotificationProvider,
        threadUtilProvider,
        workSchedulerProvider,
        crashlyticsProvider);
  }

  /**
   * Builds an AnnotationSync from already-resolved objects and bypasses the providers entirely.
   */
  public static AnnotationSync newInstance(
      Application application,
      Prefs prefs,
      RemoteConfig remoteConfig,
      AnnotationRepository annotationRepository,
      UserDataDatabaseWrapper userDataDatabaseWrapper,
      AnnotationService annotationService,
      AnnotationSyncProcessor annotationSyncProcessor,
      AnnotationChangeProcessor annotationChangeProcessor,
      FolderSyncProcessor folderSyncProcessor,
      NetworkUtil networkUtil,
      GLFileUtil fileUtil,
      AuthenticationManager authenticationManager,
      AnnotationSyncNotification annotationSyncNotification,
      LdsTimeUtil timeUtil,
      AuthenticationFailureNotification authenticationFailureNotification,
      LdsThreadUtil threadUtil,
      WorkScheduler workScheduler,
      FirebaseCrashlytics crashlytics) {
    // The arguments must stay in the AnnotationSync constructor's parameter order. Adding or
    // removing a dependency means updating the field list, constructor, get(), create and this
    // method together, or the positions fall out of step.
    return new AnnotationSync(
        application,
        prefs,
        remoteConfig,
        annotationRepository,
        userDataDatabaseWrapper,
        annotationService,
        annotationSyncProcessor,
        annotationChangeProcessor,
        folderSyncProcessor,
        networkUtil,
        fileUtil,
        authenticationManager,
        annotationSyncNotification,
        timeUtil,
        authenticationFailureNotification,
        threadUtil,
        workScheduler,
        crashlytics);
  }
}
