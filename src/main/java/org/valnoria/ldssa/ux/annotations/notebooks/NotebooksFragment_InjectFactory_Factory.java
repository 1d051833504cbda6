/*
 * Provides NotebooksFragment_InjectFactory objects to the dependency graph. The six providers
 * given to the constructor or create are stored, and each get builds a new inject factory around
 * those same providers without resolving any of them. Resolution happens later, once per fragment,
 * inside that factory's create.
 */
package org.valnoria.ldssa.ux.annotations.notebooks;

import androidx.work.WorkManager;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.work.WorkScheduler;
import org.valnoria.mobile.util.LdsKeyboardUtil;

/**
 * Apart from the six final provider references it keeps no state, so repeated get calls return
 * factories that differ only in object identity, never in the providers they wrap.
 */
public final class NotebooksFragment_InjectFactory_Factory implements Factory<NotebooksFragment_InjectFactory> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<LdsKeyboardUtil> keyboardUtilProvider;

  /**
   * Every parameter has a distinct type, so an argument placed in the wrong slot fails to compile
   * instead of silently miswiring a field.
   */
  public NotebooksFragment_InjectFactory_Factory(
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<WorkManager> workManagerProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.prefsProvider = prefsProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.workManagerProvider = workManagerProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
  }

  /**
   * Delegates to newInstance rather than the constructor, so both routes build the inject factory
   * the same way.
   */
  @Override
  public NotebooksFragment_InjectFactory get() {
    return newInstance(internalIntentsProvider, prefsProvider, workSchedulerProvider, workManagerProvider, viewModelFactoryFactoryProvider, keyboardUtilProvider);
  }

  /**
   * Only forwards to this class's constructor and validates nothing, so a null provider shows up
   * only later, as a NullPointerException when the inject factory's create calls get on it.
   */
  public static NotebooksFragment_InjectFactory_Factory create(
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<WorkManager> workManagerProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    return new NotebooksFragment_InjectFactory_Factory(internalIntentsProvider, prefsProvider, workSchedulerProvider, workManagerProvider, viewModelFactoryFactoryProvider, keyboardUtilProvider);
  }

  /**
   * Passes the providers on with WorkScheduler before WorkManager, matching the inject factory's
   * constructor; no value is fetched here.
   */
  public static NotebooksFragment_InjectFactory newInstance(
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<WorkManager> workManagerProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    return new NotebooksFragment_InjectFactory(internalIntentsProvider, prefsProvider, workSchedulerProvider, workManagerProvider, viewModelFactoryFactoryProvider, keyboardUtilProvider);
  }
}
