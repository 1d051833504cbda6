/*
 * Creates SideBarRelatedContentItemViewModel instances under the view-model library's basic
 * factory contract. Six providers, for the screens, language and content repositories, the
 * reference HTML parser, analytics and URI helpers, are held at construction. create() resolves
 * each and passes the values to the view model's constructor. Because create() takes no arguments,
 * no per-instance values such as saved state reach the view model by this path.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.RefHtmlParser;
import org.valnoria.ldssa.util.UriUtil;

public final class SideBarRelatedContentItemViewModel_AssistedFactory implements ViewModelBasicFactory<SideBarRelatedContentItemViewModel> {
  private final Provider<ScreensRepository> screensRepository;

  private final Provider<LanguageRepository> languageRepository;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<RefHtmlParser> refHtmlParser;

  private final Provider<AnalyticsUtil> analyticsUtil;

  private final Provider<UriUtil> uriUtil;

  @Inject
  public SideBarRelatedContentItemViewModel_AssistedFactory(
      Provider<ScreensRepository> screensRepository,
      Provider<LanguageRepository> languageRepository,
      Provider<ContentRepository> contentRepository, Provider<RefHtmlParser> refHtmlParser,
      Provider<AnalyticsUtil> analyticsUtil, Provider<UriUtil> uriUtil) {
    this.screensRepository = screensRepository;
    this.languageRepository = languageRepository;
    this.contentRepository = contentRepository;
    this.refHtmlParser = refHtmlParser;
    this.analyticsUtil = analyticsUtil;
    this.uriUtil = uriUtil;
  }

  @Override
  public SideBarRelatedContentItemViewModel create() {
    // Every call resolves all six providers again and returns a new view model; the argument order
    // must match the view model constructor.
    return new SideBarRelatedContentItemViewModel(screensRepository.get(), languageRepository.get(), contentRepository.get(), refHtmlParser.get(), analyticsUtil.get(), uriUtil.get());
  }
}
