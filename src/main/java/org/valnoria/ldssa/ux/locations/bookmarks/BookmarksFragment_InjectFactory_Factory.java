/*
 * Supplies BookmarksFragment_InjectFactory through Dagger's Factory interface. The six providers
 * given at construction are kept and handed, unresolved, to a new injector on each get call. The
 * static create builds this factory from the providers, and the static newInstance performs the
 * construction that get also uses, so both paths build the injector the same way. No provider is
 * asked for a value here; that happens only later, in the injector's create.
 */
package org.valnoria.ldssa.ux.locations.bookmarks;

import androidx.work.WorkManager;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.ExternalIntents;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.work.WorkScheduler;
import org.valnoria.mobile.util.LdsKeyboardUtil;

public final class BookmarksFragment_InjectFactory_Factory implements Factory<BookmarksFragment_InjectFactory> {
  /**
   * Each provider field is set once in the constructor and never replaced, so every injector that
   * get builds receives these same provider objects.
   */
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<LdsKeyboardUtil> keyboardUtilProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  public BookmarksFragment_InjectFactory_Factory(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.workManagerProvider = workManagerProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  @Override
  public BookmarksFragment_InjectFactory get() {
    // Each call returns a new injector rather than a cached one, so a caller that needs a single
    // injector must keep the first result; all injectors built here share the same providers.
    return newInstance(internalIntentsProvider, externalIntentsProvider, workSchedulerProvider, workManagerProvider, keyboardUtilProvider, viewModelFactoryFactoryProvider);
  }

  /**
   * Wraps the providers without resolving any of them, so this factory can be built before the
   * objects the providers supply exist.
   */
  public static BookmarksFragment_InjectFactory_Factory create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new BookmarksFragment_InjectFactory_Factory(internalIntentsProvider, externalIntentsProvider, workSchedulerProvider, workManagerProvider, keyboardUtilProvider, viewModelFactoryFactoryProvider);
  }

  public static BookmarksFragment_InjectFactory newInstance(
      Provider<InternalIntents> internalIntents, Provider<ExternalIntents> externalIntents,
      Provider<WorkScheduler> workScheduler, Provider<WorkManager> workManager,
      Provider<LdsKeyboardUtil> keyboardUtil,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    // The arguments follow the injector constructor's order; each parameter has a different type,
    // so a mismatch fails to compile instead of silently swapping dependencies.
    return new BookmarksFragment_InjectFactory(internalIntents, externalIntents, workScheduler, workManager, keyboardUtil, viewModelFactoryFactory);
  }
}
