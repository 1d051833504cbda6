/*
 * Fills the dependency fields of an AnnotationView from eighteen javax.inject Providers, using
 * Dagger's MembersInjector contract. The constructor or the static create method only stores the
 * providers. Nothing is requested from them until injectMembers runs. injectMembers then calls
 * get() once on each provider and passes the result to a matching static setter, which writes that
 * one field on the view. Each setter is public and static, so any one field can also be set on its
 * own, without the other providers.
 */
package org.valnoria.ldssa.ui.widget;

import androidx.fragment.app.FragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.ui.web.ContentJsInvoker;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.AnnotationUiUtil;
import org.valnoria.ldssa.util.CitationUtil;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.ContentParagraphUtil;
import org.valnoria.ldssa.util.ContentRenderer;
import org.valnoria.ldssa.util.ShareUtil;
import org.valnoria.ldssa.util.UriUtil;

public final class AnnotationView_MembersInjector   implements MembersInjector<AnnotationView> {
  /**
   * Each field holds a provider, not a value. The dependency behind it is only created or looked
   * up when injectMembers calls get(), so building this injector builds none of the eighteen
   * dependencies.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<AnnotationUiUtil> annotationUiUtilProvider;

  private final Provider<ContentRenderer> contentRendererProvider;

  private final Provider<CitationUtil> citationUtilProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<ShareUtil> shareUtilProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<ContentParagraphUtil> contentParagraphUtilProvider;

  private final Provider<ContentJsInvoker> contentJsInvokerProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Every parameter has a distinct Provider type, so passing the providers in the wrong order is a
   * compile error rather than a silent mix-up of fields.
   */
  public AnnotationView_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<CitationUtil> citationUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<ShareUtil> shareUtilProvider,
      Provider<UriUtil> uriUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<ContentParagraphUtil> contentParagraphUtilProvider,
      Provider<ContentJsInvoker> contentJsInvokerProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    // None of the providers is checked for null here. A null provider only fails later, with a
    // NullPointerException at its get() call inside injectMembers.
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.annotationUiUtilProvider = annotationUiUtilProvider;
    this.contentRendererProvider = contentRendererProvider;
    this.citationUtilProvider = citationUtilProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.shareUtilProvider = shareUtilProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.contentParagraphUtilProvider = contentParagraphUtilProvider;
    this.contentJsInvokerProvider = contentJsInvokerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface. Callers that use
   * it depend only on that contract and not on this concrete class.
   */
  public static MembersInjector<AnnotationView> create(Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<CitationUtil> citationUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<ShareUtil> shareUtilProvider,
      Provider<UriUtil> uriUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<ContentParagraphUtil> contentParagraphUtilProvider,
      Provider<ContentJsInvoker> contentJsInvokerProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    // The arguments go through in the same order as the constructor's parameters.
    return new AnnotationView_MembersInjector(prefsProvider, internalIntentsProvider, catalogRepositoryProvider, contentRepositoryProvider, downloadCatalogRepositoryProvider, screensRepositoryProvider, annotationRepositoryProvider, languageRepositoryProvider, annotationUiUtilProvider, contentRendererProvider, citationUtilProvider, contentItemUtilProvider, shareUtilProvider, uriUtilProvider, analyticsUtilProvider, contentParagraphUtilProvider, contentJsInvokerProvider, fragmentFactoryProvider);
  }

  /**
   * Each call asks every provider for a value again. If it runs twice on the same view, all
   * eighteen fields are overwritten with whatever the providers return the second time. Whether
   * those values are new objects or shared ones depends on how each provider is bound, not on this
   * class.
   */
  @Override
  public void injectMembers(AnnotationView instance) {
    // Assignments run one after another with no rollback. If a get() throws partway, the fields
    // set before it keep their new values, and the fields after it keep whatever they held before.
    injectPrefs(instance, prefsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectDownloadCatalogRepository(instance, downloadCatalogRepositoryProvider.get());
    injectScreensRepository(instance, screensRepositoryProvider.get());
    injectAnnotationRepository(instance, annotationRepositoryProvider.get());
    injectLanguageRepository(instance, languageRepositoryProvider.get());
    injectAnnotationUiUtil(instance, annotationUiUtilProvider.get());
    injectContentRenderer(instance, contentRendererProvider.get());
    injectCitationUtil(instance, citationUtilProvider.get());
    injectContentItemUtil(instance, contentItemUtilProvider.get());
    injectShareUtil(instance, shareUtilProvider.get());
    injectUriUtil(instance, uriUtilProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectContentParagraphUtil(instance, contentParagraphUtilProvider.get());
    injectContentJsInvoker(instance, contentJsInvokerProvider.get());
    // The setters only write fields and never read one, so the order of these eighteen steps does
    // not change the result.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Each setter writes straight into the view's field. This compiles only while the AnnotationView
   * fields stay non-private and visible from this package. Making one of them private breaks this
   * class.
   */
  public static void injectPrefs(AnnotationView instance, Prefs prefs) {
    // The value is stored as given, with no null check. A null from a provider ends up as a null
    // field on the view.
    instance.prefs = prefs;
  }

  public static void injectInternalIntents(AnnotationView instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectCatalogRepository(AnnotationView instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectContentRepository(AnnotationView instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  public static void injectDownloadCatalogRepository(AnnotationView instance,
      DownloadCatalogRepository downloadCatalogRepository) {
    instance.downloadCatalogRepository = downloadCatalogRepository;
  }

  public static void injectScreensRepository(AnnotationView instance,
      ScreensRepository screensRepository) {
    instance.screensRepository = screensRepository;
  }

  public static void injectAnnotationRepository(AnnotationView instance,
      AnnotationRepository annotationRepository) {
    instance.annotationRepository = annotationRepository;
  }

  public static void injectLanguageRepository(AnnotationView instance,
      LanguageRepository languageRepository) {
    instance.languageRepository = languageRepository;
  }

  public static void injectAnnotationUiUtil(AnnotationView instance,
      AnnotationUiUtil annotationUiUtil) {
    instance.annotationUiUtil = annotationUiUtil;
  }

  public static void injectContentRenderer(AnnotationView instance,
      ContentRenderer contentRenderer) {
    instance.contentRenderer = contentRenderer;
  }

  public static void injectCitationUtil(AnnotationView instance, CitationUtil citationUtil) {
    instance.citationUtil = citationUtil;
  }

  public static void injectContentItemUtil(AnnotationView instance,
      ContentItemUtil contentItemUtil) {
    instance.contentItemUtil = contentItemUtil;
  }

  public static void injectShareUtil(AnnotationView instance, ShareUtil shareUtil) {
    instance.shareUtil = shareUtil;
  }

  public static void injectUriUtil(AnnotationView instance, UriUtil uriUtil) {
    instance.uriUtil = uriUtil;
  }

  public static void injectAnalyticsUtil(AnnotationView instance, AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectContentParagraphUtil(AnnotationView instance,
      ContentParagraphUtil contentParagraphUtil) {
    instance.contentParagraphUtil = contentParagraphUtil;
  }

  public static void injectContentJsInvoker(AnnotationView instance,
      ContentJsInvoker contentJsInvoker) {
    instance.contentJsInvoker = contentJsInvoker;
  }

  public static void injectFragmentFactory(AnnotationView instance,
      FragmentFactory fragmentFactory) {
    // The view receives the FragmentFactory instance supplied by its provider, the same as for any
    // other field here.
    instance.fragmentFactory = fragmentFactory;
  }
}
