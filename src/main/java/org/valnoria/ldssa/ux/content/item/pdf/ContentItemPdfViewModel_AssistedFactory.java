/*
 * Creates ContentItemPdfViewModel instances by combining three dependencies drawn from providers
 * with a SavedStateHandle that the caller passes in for each view model.
 */
package org.valnoria.ldssa.ux.content.item.pdf;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.GLFileUtil;

public final class ContentItemPdfViewModel_AssistedFactory implements ViewModelSavedStateFactory<ContentItemPdfViewModel> {
  private final Provider<AnalyticsUtil> analyticsUtil;

  private final Provider<GLFileUtil> fileUtil;

  private final Provider<ContentRepository> contentRepository;

  @Inject
  public ContentItemPdfViewModel_AssistedFactory(Provider<AnalyticsUtil> analyticsUtil,
      Provider<GLFileUtil> fileUtil, Provider<ContentRepository> contentRepository) {
    this.analyticsUtil = analyticsUtil;
    this.fileUtil = fileUtil;
    this.contentRepository = contentRepository;
  }

  /**
   * The handle comes from the caller, not from a provider, so each view model gets its own saved
   * state. The providers are called anew on every create(), and the handle goes last to match the
   * constructor.
   */
  @Override
  public ContentItemPdfViewModel create(SavedStateHandle handle) {
    return new ContentItemPdfViewModel(analyticsUtil.get(), fileUtil.get(), contentRepository.get(), handle);
  }
}
