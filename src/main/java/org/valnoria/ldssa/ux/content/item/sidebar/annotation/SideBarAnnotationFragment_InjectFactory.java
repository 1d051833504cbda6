/*
 * Builds SideBarAnnotationFragment instances on request under the FragmentInjectFactory contract.
 * Five javax.inject Providers are stored at construction and are resolved only inside create(). As
 * a result, each fragment receives whatever instance each provider yields at that moment, not one
 * captured when this factory was made.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.AnnotationUiUtil;
import org.valnoria.ldssa.util.ShareUtil;

public final class SideBarAnnotationFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<Prefs> prefs;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<AnnotationUiUtil> annotationUiUtil;

  private final Provider<InternalIntents> internalIntents;

  private final Provider<ShareUtil> shareUtil;

  /**
   * Takes providers rather than resolved objects, so building this factory fetches none of the
   * five dependencies.
   */
  @Inject
  public SideBarAnnotationFragment_InjectFactory(Provider<Prefs> prefs,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<AnnotationUiUtil> annotationUiUtil, Provider<InternalIntents> internalIntents,
      Provider<ShareUtil> shareUtil) {
    this.prefs = prefs;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.annotationUiUtil = annotationUiUtil;
    this.internalIntents = internalIntents;
    this.shareUtil = shareUtil;
  }

  /**
   * Each call returns a new fragment and calls get() once on every provider, passing the results
   * in the fragment constructor's parameter order.
   */
  @Override
  public Fragment create() {
    return new SideBarAnnotationFragment(prefs.get(), viewModelFactoryFactory.get(), annotationUiUtil.get(), internalIntents.get(), shareUtil.get());
  }
}
