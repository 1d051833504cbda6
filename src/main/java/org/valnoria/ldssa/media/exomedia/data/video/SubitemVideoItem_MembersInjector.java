/*
 * Completes an existing SubitemVideoItem by writing five fields: a VideoUtil, a download
 * repository, a MimeTypeUtil, a content repository and a GLFileUtil. Each value comes from its own
 * provider, held in a final field. injectMembers resolves the providers in turn and hands each
 * result to a static inject method that assigns the field directly.
 */
package org.valnoria.ldssa.media.exomedia.data.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.ldssa.util.MimeTypeUtil;
import org.valnoria.ldssa.util.VideoUtil;

public final class SubitemVideoItem_MembersInjector implements MembersInjector<SubitemVideoItem> {
  private final Provider<VideoUtil> videoUtilProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<MimeTypeUtil> mimeTypeUtilProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<GLFileUtil> glFileUtilProvider;

  /**
   * Keeps the providers without calling them, so building the injector creates no dependencies.
   * They are resolved only when injectMembers runs.
   */
  public SubitemVideoItem_MembersInjector(Provider<VideoUtil> videoUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<MimeTypeUtil> mimeTypeUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<GLFileUtil> glFileUtilProvider) {
    this.videoUtilProvider = videoUtilProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.mimeTypeUtilProvider = mimeTypeUtilProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.glFileUtilProvider = glFileUtilProvider;
  }

  public static MembersInjector<SubitemVideoItem> create(Provider<VideoUtil> videoUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<MimeTypeUtil> mimeTypeUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<GLFileUtil> glFileUtilProvider) {
    return new SubitemVideoItem_MembersInjector(videoUtilProvider, downloadRepositoryProvider, mimeTypeUtilProvider, contentRepositoryProvider, glFileUtilProvider);
  }

  /**
   * Resolves the providers and assigns the fields one after another, starting with videoUtil. If a
   * provider throws, the fields set before it keep their new values and the later fields keep
   * whatever they already held.
   */
  @Override
  public void injectMembers(SubitemVideoItem instance) {
    injectVideoUtil(instance, videoUtilProvider.get());
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectMimeTypeUtil(instance, mimeTypeUtilProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectGlFileUtil(instance, glFileUtilProvider.get());
  }

  /**
   * These direct field writes mean SubitemVideoItem's fields must stay non-private and visible
   * from this package. Passing null stores null, since no inject method checks its argument.
   */
  public static void injectVideoUtil(SubitemVideoItem instance, VideoUtil videoUtil) {
    instance.videoUtil = videoUtil;
  }

  public static void injectDownloadRepository(SubitemVideoItem instance,
      DownloadRepository downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  public static void injectMimeTypeUtil(SubitemVideoItem instance, MimeTypeUtil mimeTypeUtil) {
    instance.mimeTypeUtil = mimeTypeUtil;
  }

  public static void injectContentRepository(SubitemVideoItem instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  public static void injectGlFileUtil(SubitemVideoItem instance, GLFileUtil glFileUtil) {
    instance.glFileUtil = glFileUtil;
  }
}
