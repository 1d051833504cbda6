/*
 * Builds LanguageInstallProgressDialogFragment instances through constructor arguments, acting as
 * a FragmentInjectFactory. It keeps three providers and resolves them only inside create, so each
 * fragment gets values fetched when it is created, not when the factory was built.
 */
package org.valnoria.ldssa.ux.language;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.intent.InternalIntents;

public final class LanguageInstallProgressDialogFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<InternalIntents> internalIntents;

  private final Provider<GLDownloadManager> downloadManager;

  @Inject
  public LanguageInstallProgressDialogFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<InternalIntents> internalIntents, Provider<GLDownloadManager> downloadManager) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.internalIntents = internalIntents;
    this.downloadManager = downloadManager;
  }

  @Override
  public Fragment create() {
    // Returns a new fragment on every call. The argument order must match the fragment
    // constructor's parameter order.
    return new LanguageInstallProgressDialogFragment(viewModelFactoryFactory.get(), internalIntents.get(), downloadManager.get());
  }
}
