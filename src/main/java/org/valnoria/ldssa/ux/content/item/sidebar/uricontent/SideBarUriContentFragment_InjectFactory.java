/*
 * Builds a SideBarUriContentFragment on demand: providers for preferences, the saved-state
 * view-model factory factory and the annotation UI helper are held unresolved, and create()
 * resolves them and calls the fragment constructor.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.AnnotationUiUtil;

public final class SideBarUriContentFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<Prefs> prefs;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<AnnotationUiUtil> annotationUiUtil;

  @Inject
  public SideBarUriContentFragment_InjectFactory(Provider<Prefs> prefs,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<AnnotationUiUtil> annotationUiUtil) {
    this.prefs = prefs;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.annotationUiUtil = annotationUiUtil;
  }

  @Override
  public Fragment create() {
    // Resolution happens on each call, so every new fragment gets whatever its providers return at
    // that moment.
    return new SideBarUriContentFragment(prefs.get(), viewModelFactoryFactory.get(), annotationUiUtil.get());
  }
}
