/*
 * Lets Dagger produce TagsFragment_InjectFactory objects. The six providers given to the
 * constructor or to the static create() are stored. On every get() they pass unchanged through
 * newInstance into a new TagsFragment_InjectFactory. That object resolves them only when it builds
 * a fragment. Building is therefore deferred twice: this factory defers making the fragment
 * factory, and that factory defers resolving the fragment's dependencies.
 */
package org.valnoria.ldssa.ux.annotations.tags;

import androidx.work.WorkManager;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.annotations.TagUtil;
import org.valnoria.ldssa.work.WorkScheduler;

public final class TagsFragment_InjectFactory_Factory implements Factory<TagsFragment_InjectFactory> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<TagUtil> tagUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<WorkManager> workManagerProvider;

  public TagsFragment_InjectFactory_Factory(Provider<InternalIntents> internalIntentsProvider,
      Provider<TagUtil> tagUtilProvider, Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<WorkManager> workManagerProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.tagUtilProvider = tagUtilProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * No instance is cached, so two get() calls give two distinct fragment factories that share the
   * same six provider objects.
   */
  @Override
  public TagsFragment_InjectFactory get() {
    return newInstance(internalIntentsProvider, tagUtilProvider, prefsProvider, viewModelFactoryFactoryProvider, workSchedulerProvider, workManagerProvider);
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it only forwards its
   * arguments.
   */
  public static TagsFragment_InjectFactory_Factory create(
      Provider<InternalIntents> internalIntentsProvider, Provider<TagUtil> tagUtilProvider,
      Provider<Prefs> prefsProvider, Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<WorkManager> workManagerProvider) {
    return new TagsFragment_InjectFactory_Factory(internalIntentsProvider, tagUtilProvider, prefsProvider, viewModelFactoryFactoryProvider, workSchedulerProvider, workManagerProvider);
  }

  /**
   * Hands over the Provider objects themselves rather than values taken from them, because the
   * TagsFragment_InjectFactory constructor takes providers and resolves them later in its own
   * create().
   */
  public static TagsFragment_InjectFactory newInstance(
      Provider<InternalIntents> internalIntentsProvider, Provider<TagUtil> tagUtilProvider,
      Provider<Prefs> prefsProvider, Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<WorkManager> workManagerProvider) {
    return new TagsFragment_InjectFactory(internalIntentsProvider, tagUtilProvider, prefsProvider, viewModelFactoryFactoryProvider, workSchedulerProvider, workManagerProvider);
  }
}
