/*
 * Builds BookmarksFragment instances by constructor injection. The six dependency providers are
 * stored when this factory is constructed. Each create call then asks every provider for a value
 * and passes the six results to the fragment's constructor. Callers can therefore get a fully
 * wired fragment from a single no-argument create call.
 */
package org.valnoria.ldssa.ux.locations.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.work.WorkManager;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.ExternalIntents;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.work.WorkScheduler;
import org.valnoria.mobile.util.LdsKeyboardUtil;

public final class BookmarksFragment_InjectFactory implements FragmentInjectFactory {
  /**
   * Providers are stored rather than resolved objects, so no dependency is looked up until create
   * runs; whether a later get returns a shared or a new object depends on how that type is bound.
   */
  private final Provider<InternalIntents> internalIntents;

  private final Provider<ExternalIntents> externalIntents;

  private final Provider<WorkScheduler> workScheduler;

  private final Provider<WorkManager> workManager;

  private final Provider<LdsKeyboardUtil> keyboardUtil;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  @Inject
  public BookmarksFragment_InjectFactory(Provider<InternalIntents> internalIntents,
      Provider<ExternalIntents> externalIntents, Provider<WorkScheduler> workScheduler,
      Provider<WorkManager> workManager, Provider<LdsKeyboardUtil> keyboardUtil,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    this.internalIntents = internalIntents;
    this.externalIntents = externalIntents;
    this.workScheduler = workScheduler;
    this.workManager = workManager;
    this.keyboardUtil = keyboardUtil;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  @Override
  public Fragment create() {
    // Every call resolves all six providers again and returns a new fragment, so two fragments
    // share a dependency only if its binding does. The arguments follow the BookmarksFragment
    // constructor's parameter order.
    return new BookmarksFragment(internalIntents.get(), externalIntents.get(), workScheduler.get(), workManager.get(), keyboardUtil.get(), viewModelFactoryFactory.get());
  }
}
