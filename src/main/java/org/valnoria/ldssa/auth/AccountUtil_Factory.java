/*
 * Builds AccountUtil objects for dependency injection out of ten providers, one for each
 * AccountUtil constructor argument. The constructor and create only store the providers. get pulls
 * one value from each provider and passes them to newInstance, which calls the AccountUtil
 * constructor with them in the same order. Nothing is cached here, so every get call constructs a
 * new AccountUtil. Whether the injected dependencies are shared between those objects depends on
 * what each provider returns.
 */
package org.valnoria.ldssa.auth;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.db.studyplan.StudyPlanDatabaseWrapper;
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.sync.annotation.AnnotationSync;
import org.valnoria.ldssa.util.CatalogUtil;
import org.valnoria.ldssa.work.WorkScheduler;

public final class AccountUtil_Factory implements Factory<AccountUtil> {
  /**
   * Providers are stored instead of resolved values, so no dependency is created or looked up
   * until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  private final Provider<StudyPlanDatabaseWrapper> studyPlanDatabaseWrapperProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<CatalogUtil> catalogUtilProvider;

  private final Provider<AnnotationSync> annotationSyncProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public AccountUtil_Factory(Provider<Application> applicationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<StudyPlanDatabaseWrapper> studyPlanDatabaseWrapperProvider,
      Provider<Prefs> prefsProvider, Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogUtil> catalogUtilProvider, Provider<AnnotationSync> annotationSyncProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
    this.studyPlanDatabaseWrapperProvider = studyPlanDatabaseWrapperProvider;
    this.prefsProvider = prefsProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.catalogUtilProvider = catalogUtilProvider;
    this.annotationSyncProvider = annotationSyncProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so applicationProvider is resolved first and
   * workSchedulerProvider last. If any provider throws, the later providers are never asked and no
   * AccountUtil is built.
   */
  @Override
  public AccountUtil get() {
    return newInstance(applicationProvider.get(), authenticationManagerProvider.get(), internalIntentsProvider.get(), userDataDatabaseWrapperProvider.get(), studyPlanDatabaseWrapperProvider.get(), prefsProvider.get(), annotationRepositoryProvider.get(), catalogUtilProvider.get(), annotationSyncProvider.get(), workSchedulerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It performs no checks, so a null
   * provider is accepted here and only fails once get calls it.
   */
  public static AccountUtil_Factory create(Provider<Application> applicationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<StudyPlanDatabaseWrapper> studyPlanDatabaseWrapperProvider,
      Provider<Prefs> prefsProvider, Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogUtil> catalogUtilProvider, Provider<AnnotationSync> annotationSyncProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new AccountUtil_Factory(applicationProvider, authenticationManagerProvider, internalIntentsProvider, userDataDatabaseWrapperProvider, studyPlanDatabaseWrapperProvider, prefsProvider, annotationRepositoryProvider, catalogUtilProvider, annotationSyncProvider, workSchedulerProvider);
  }

  /**
   * Builds an AccountUtil directly from dependencies the caller already holds, without any
   * providers. get goes through this method too, so a change to the AccountUtil constructor means
   * updating this parameter list, the call in get and the constructor call below together.
   */
  public static AccountUtil newInstance(Application application,
      AuthenticationManager authenticationManager, InternalIntents internalIntents,
      UserDataDatabaseWrapper userDataDatabaseWrapper,
      StudyPlanDatabaseWrapper studyPlanDatabaseWrapper, Prefs prefs,
      AnnotationRepository annotationRepository, CatalogUtil catalogUtil,
      AnnotationSync annotationSync, WorkScheduler workScheduler) {
    return new AccountUtil(application, authenticationManager, internalIntents, userDataDatabaseWrapper, studyPlanDatabaseWrapper, prefs, annotationRepository, catalogUtil, annotationSync, workScheduler);
  }
}
