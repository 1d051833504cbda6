/*
 * Builds a StudyPlanWizardSummaryFragment on demand as a FragmentInjectFactory. It resolves two
 * stored providers, InternalIntents and the saved-state view-model factory, at each create call
 * and passes both to the fragment constructor in that order.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class StudyPlanWizardSummaryFragment_InjectFactory implements FragmentInjectFactory {
  /**
   * Kept as a provider so an InternalIntents value is fetched per fragment rather than fixed at
   * construction.
   */
  private final Provider<InternalIntents> internalIntents;

  /**
   * Same per-call lookup applies to the view-model factory.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  @Inject
  public StudyPlanWizardSummaryFragment_InjectFactory(Provider<InternalIntents> internalIntents,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    this.internalIntents = internalIntents;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  @Override
  public Fragment create() {
    // Argument order must match the fragment constructor, with intents first and then the
    // view-model factory, and both providers are queried once per call.
    return new StudyPlanWizardSummaryFragment(internalIntents.get(), viewModelFactoryFactory.get());
  }
}
