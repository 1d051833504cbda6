/*
 * Creates NotebooksFragment instances by passing six dependencies to the fragment's constructor.
 * The providers are kept from construction and resolved only inside create, so each new fragment
 * gets whatever the providers return at that moment.
 */
package org.valnoria.ldssa.ux.annotations.notebooks;

import androidx.fragment.app.Fragment;
import androidx.work.WorkManager;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.work.WorkScheduler;
import org.valnoria.mobile.util.LdsKeyboardUtil;

/**
 * The fields hold Provider wrappers, not values, which puts off fetching each dependency until a
 * fragment is requested.
 */
public final class NotebooksFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<InternalIntents> internalIntents;

  private final Provider<Prefs> prefs;

  private final Provider<WorkScheduler> workScheduler;

  private final Provider<WorkManager> workManager;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<LdsKeyboardUtil> keyboardUtil;

  @Inject
  public NotebooksFragment_InjectFactory(Provider<InternalIntents> internalIntents,
      Provider<Prefs> prefs, Provider<WorkScheduler> workScheduler, Provider<WorkManager> workManager,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<LdsKeyboardUtil> keyboardUtil) {
    this.internalIntents = internalIntents;
    this.prefs = prefs;
    this.workScheduler = workScheduler;
    this.workManager = workManager;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.keyboardUtil = keyboardUtil;
  }

  @Override
  public Fragment create() {
    // Each call yields a distinct fragment; the result is typed as Fragment, so callers that need
    // NotebooksFragment members must cast it.
    return new NotebooksFragment(internalIntents.get(), prefs.get(), workScheduler.get(), workManager.get(), viewModelFactoryFactory.get(), keyboardUtil.get());
  }
}
