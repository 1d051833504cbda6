/*
 * Fills an FtsIndexWorker with the four collaborators it uses: a search database repository, a
 * downloaded-content repository, a file utility and a catalog repository. Each has its own
 * provider, kept from construction. injectMembers asks every provider once, in that fixed order,
 * before assigning the result to the matching worker field. The static helpers do the actual
 * assignment and can be called alone with an existing instance.
 */
package org.valnoria.ldssa.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadedContentRepository;
import org.valnoria.ldssa.util.GLFileUtil;

public final class FtsIndexWorker_MembersInjector implements MembersInjector<FtsIndexWorker> {
  private final Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider;

  private final Provider<DownloadedContentRepository> downloadedContentRepositoryProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  /**
   * The parameter order fixes which provider feeds which field; since all four types differ, a
   * mix-up would not compile.
   */
  public FtsIndexWorker_MembersInjector(
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    this.searchDatabaseRepositoryProvider = searchDatabaseRepositoryProvider;
    this.downloadedContentRepositoryProvider = downloadedContentRepositoryProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static MembersInjector<FtsIndexWorker> create(
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new FtsIndexWorker_MembersInjector(searchDatabaseRepositoryProvider, downloadedContentRepositoryProvider, fileUtilProvider, catalogRepositoryProvider);
  }

  /**
   * Four get calls mean four points where a provider can fail. If, say, the third one (the file
   * utility) throws, the two repositories before it are already set on the worker, while fileUtil
   * and catalogRepository keep their prior values.
   */
  @Override
  public void injectMembers(FtsIndexWorker instance) {
    injectSearchDatabaseRepository(instance, searchDatabaseRepositoryProvider.get());
    injectDownloadedContentRepository(instance, downloadedContentRepositoryProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
  }

  public static void injectSearchDatabaseRepository(FtsIndexWorker instance,
      SearchDatabaseRepository searchDatabaseRepository) {
    instance.searchDatabaseRepository = searchDatabaseRepository;
  }

  public static void injectDownloadedContentRepository(FtsIndexWorker instance,
      DownloadedContentRepository downloadedContentRepository) {
    instance.downloadedContentRepository = downloadedContentRepository;
  }

  public static void injectFileUtil(FtsIndexWorker instance, GLFileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectCatalogRepository(FtsIndexWorker instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }
}
