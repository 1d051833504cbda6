/*
 * Builds a TagsFragment on demand from six stored providers. The constructor only keeps the
 * providers. Each create() call asks every provider for a value and passes the six values to the
 * TagsFragment constructor. This lets the fragment receive its collaborators through its
 * constructor.
 */
package org.valnoria.ldssa.ux.annotations.tags;

import androidx.fragment.app.Fragment;
import androidx.work.WorkManager;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.annotations.TagUtil;
import org.valnoria.ldssa.work.WorkScheduler;

public final class TagsFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<InternalIntents> internalIntents;

  private final Provider<TagUtil> tagUtil;

  private final Provider<Prefs> prefs;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<WorkScheduler> workScheduler;

  private final Provider<WorkManager> workManager;

  /**
   * Nothing is resolved here, so building this factory does not build any of the fragment's
   * dependencies; that happens only in create().
   */
  @Inject
  public TagsFragment_InjectFactory(Provider<InternalIntents> internalIntents,
      Provider<TagUtil> tagUtil, Provider<Prefs> prefs,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<WorkScheduler> workScheduler, Provider<WorkManager> workManager) {
    this.internalIntents = internalIntents;
    this.tagUtil = tagUtil;
    this.prefs = prefs;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.workScheduler = workScheduler;
    this.workManager = workManager;
  }

  @Override
  public Fragment create() {
    // Each call returns a new TagsFragment. Whether two fragments share a dependency depends on
    // how the matching provider is scoped, not on this code.
    return new TagsFragment(internalIntents.get(), tagUtil.get(), prefs.get(), viewModelFactoryFactory.get(), workScheduler.get(), workManager.get());
  }
}
