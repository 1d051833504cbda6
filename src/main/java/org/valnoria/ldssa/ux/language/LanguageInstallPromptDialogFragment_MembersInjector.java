/*
 * Supplies the internal intents object to a LanguageInstallPromptDialogFragment. injectMembers
 * pulls one value from the stored Provider and writes it into the fragment's internalIntents field
 * through the static setter. Callers can also use that setter directly with a value they already
 * hold.
 */
package org.valnoria.ldssa.ux.language;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class LanguageInstallPromptDialogFragment_MembersInjector implements MembersInjector<LanguageInstallPromptDialogFragment> {
  private final Provider<InternalIntents> internalIntentsProvider;

  public LanguageInstallPromptDialogFragment_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<LanguageInstallPromptDialogFragment> create(
      Provider<InternalIntents> internalIntentsProvider) {
    return new LanguageInstallPromptDialogFragment_MembersInjector(internalIntentsProvider);
  }

  @Override
  public void injectMembers(LanguageInstallPromptDialogFragment instance) {
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  /**
   * No null check is made; whatever is passed replaces the current field value.
   */
  public static void injectInternalIntents(LanguageInstallPromptDialogFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}
