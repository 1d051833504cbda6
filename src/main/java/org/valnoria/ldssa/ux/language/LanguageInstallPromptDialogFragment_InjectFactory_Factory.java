/*
 * Supplies LanguageInstallPromptDialogFragment_InjectFactory objects to Dagger as a Factory. get()
 * passes its two providers, unresolved, to newInstance. Each call therefore returns a new fragment
 * factory that shares those providers, and no FragmentFactory or InternalIntents value is fetched
 * yet. create wraps providers in this class, while newInstance builds the fragment factory
 * directly.
 */
package org.valnoria.ldssa.ux.language;

import androidx.fragment.app.FragmentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class LanguageInstallPromptDialogFragment_InjectFactory_Factory implements Factory<LanguageInstallPromptDialogFragment_InjectFactory> {
  private final Provider<FragmentFactory> fragmentFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public LanguageInstallPromptDialogFragment_InjectFactory_Factory(
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public LanguageInstallPromptDialogFragment_InjectFactory get() {
    // No value is fetched here; the providers are only resolved later, inside the returned
    // factory's create.
    return newInstance(fragmentFactoryProvider, internalIntentsProvider);
  }

  public static LanguageInstallPromptDialogFragment_InjectFactory_Factory create(
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new LanguageInstallPromptDialogFragment_InjectFactory_Factory(fragmentFactoryProvider, internalIntentsProvider);
  }

  public static LanguageInstallPromptDialogFragment_InjectFactory newInstance(
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new LanguageInstallPromptDialogFragment_InjectFactory(fragmentFactoryProvider, internalIntentsProvider);
  }
}
