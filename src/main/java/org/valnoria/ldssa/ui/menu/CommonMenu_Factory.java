/*
 * Builds CommonMenu objects by pulling a preferences store, a work scheduler, an intent helper and
 * a cast manager from four providers and handing them to the CommonMenu constructor. get()
 * resolves the providers on each call, while the static newInstance lets callers supply ready
 * instances directly.
 */
package org.valnoria.ldssa.ui.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.work.WorkScheduler;
import org.valnoria.mobile.media.cast.CastManager;

public final class CommonMenu_Factory implements Factory<CommonMenu> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<CastManager> castManagerProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public CommonMenu_Factory(Provider<Prefs> prefsProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CastManager> castManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.castManagerProvider = castManagerProvider;
  }

  @Override
  public CommonMenu get() {
    // Java evaluates the arguments left to right, so prefs is resolved first and the cast manager
    // last; each call yields a new CommonMenu.
    return newInstance(prefsProvider.get(), workSchedulerProvider.get(), internalIntentsProvider.get(), castManagerProvider.get());
  }

  public static CommonMenu_Factory create(Provider<Prefs> prefsProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CastManager> castManagerProvider) {
    return new CommonMenu_Factory(prefsProvider, workSchedulerProvider, internalIntentsProvider, castManagerProvider);
  }

  public static CommonMenu newInstance(Prefs prefs, WorkScheduler workScheduler,
      InternalIntents internalIntents, CastManager castManager) {
    return new CommonMenu(prefs, workScheduler, internalIntents, castManager);
  }
}
