/*
 * Builds LanguageInstallPromptDialogFragment instances. The FragmentFactory and InternalIntents
 * are fetched from providers when create runs, not when this factory is built.
 */
package org.valnoria.ldssa.ux.language;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.vikingsen.inject.fragment.FragmentInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class LanguageInstallPromptDialogFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<FragmentFactory> fragmentFactory;

  private final Provider<InternalIntents> internalIntents;

  @Inject
  public LanguageInstallPromptDialogFragment_InjectFactory(Provider<FragmentFactory> fragmentFactory,
      Provider<InternalIntents> internalIntents) {
    this.fragmentFactory = fragmentFactory;
    this.internalIntents = internalIntents;
  }

  @Override
  public Fragment create() {
    // Each call yields a new fragment, and each one draws its own values from the two providers.
    return new LanguageInstallPromptDialogFragment(fragmentFactory.get(), internalIntents.get());
  }
}
