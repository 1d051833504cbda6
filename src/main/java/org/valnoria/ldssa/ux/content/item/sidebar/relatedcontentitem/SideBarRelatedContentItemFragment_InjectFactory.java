/*
 * Builds a SideBarRelatedContentItemFragment on demand through constructor injection: the four
 * providers passed in at construction are kept unresolved, and create() pulls one value from each
 * and passes them to the fragment's constructor.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.AnnotationUiUtil;
import org.valnoria.ldssa.util.UriUtil;

public final class SideBarRelatedContentItemFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<Prefs> prefs;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<AnnotationUiUtil> annotationUiUtil;

  private final Provider<UriUtil> uriUtil;

  @Inject
  public SideBarRelatedContentItemFragment_InjectFactory(Provider<Prefs> prefs,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<AnnotationUiUtil> annotationUiUtil, Provider<UriUtil> uriUtil) {
    this.prefs = prefs;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.annotationUiUtil = annotationUiUtil;
    this.uriUtil = uriUtil;
  }

  @Override
  public Fragment create() {
    // Providers are resolved here rather than in the constructor, so each new fragment gets
    // whatever its providers return at that moment; the argument order must follow the fragment
    // constructor's parameters.
    return new SideBarRelatedContentItemFragment(prefs.get(), viewModelFactoryFactory.get(), annotationUiUtil.get(), uriUtil.get());
  }
}
