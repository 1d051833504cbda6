/*
 * Builds the study-plan welcome fragment on request. It hands each fragment a saved-state
 * view-model factory and the internal intents helper, both taken from providers that Dagger
 * injects through the @Inject constructor.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.welcome;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class StudyPlanWizardWelcomeFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<InternalIntents> internalIntents;

  @Inject
  public StudyPlanWizardWelcomeFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<InternalIntents> internalIntents) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.internalIntents = internalIntents;
  }

  @Override
  public Fragment create() {
    // Both providers are read on every create call, not when this factory is built, so each new
    // fragment gets whatever the bindings supply at that moment.
    return new StudyPlanWizardWelcomeFragment(viewModelFactoryFactory.get(), internalIntents.get());
  }
}
