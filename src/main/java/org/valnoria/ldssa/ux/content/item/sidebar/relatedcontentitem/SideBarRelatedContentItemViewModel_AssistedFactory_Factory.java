/*
 * Lets Dagger obtain SideBarRelatedContentItemViewModel_AssistedFactory instances from six
 * providers. The static create() wraps the providers in this Factory, get() hands them to
 * newInstance, and newInstance calls the assisted factory's constructor. The providers are
 * forwarded as providers, so repositories, the parser and the helpers only become values when the
 * assisted factory's own create() runs.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.RefHtmlParser;
import org.valnoria.ldssa.util.UriUtil;

public final class SideBarRelatedContentItemViewModel_AssistedFactory_Factory implements Factory<SideBarRelatedContentItemViewModel_AssistedFactory> {
  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<RefHtmlParser> refHtmlParserProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<UriUtil> uriUtilProvider;

  public SideBarRelatedContentItemViewModel_AssistedFactory_Factory(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<RefHtmlParser> refHtmlParserProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<UriUtil> uriUtilProvider) {
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.refHtmlParserProvider = refHtmlParserProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.uriUtilProvider = uriUtilProvider;
  }

  @Override
  public SideBarRelatedContentItemViewModel_AssistedFactory get() {
    // A new assisted factory is built on each get(); this class keeps no cached instance.
    return newInstance(screensRepositoryProvider, languageRepositoryProvider, contentRepositoryProvider, refHtmlParserProvider, analyticsUtilProvider, uriUtilProvider);
  }

  /**
   * Wiring entry point: takes the six providers in the order screens, language, content, HTML
   * parser, analytics, URI, and keeps them for later get() calls.
   */
  public static SideBarRelatedContentItemViewModel_AssistedFactory_Factory create(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<RefHtmlParser> refHtmlParserProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<UriUtil> uriUtilProvider) {
    return new SideBarRelatedContentItemViewModel_AssistedFactory_Factory(screensRepositoryProvider, languageRepositoryProvider, contentRepositoryProvider, refHtmlParserProvider, analyticsUtilProvider, uriUtilProvider);
  }

  /**
   * Builds the assisted factory directly from providers, bypassing this Factory, for callers that
   * already hold them. The parameter order mirrors the assisted factory's constructor; since every
   * parameter has a different type, swapping two fails to compile rather than misrouting a
   * dependency.
   */
  public static SideBarRelatedContentItemViewModel_AssistedFactory newInstance(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<RefHtmlParser> refHtmlParserProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<UriUtil> uriUtilProvider) {
    return new SideBarRelatedContentItemViewModel_AssistedFactory(screensRepositoryProvider, languageRepositoryProvider, contentRepositoryProvider, refHtmlParserProvider, analyticsUtilProvider, uriUtilProvider);
  }
}
