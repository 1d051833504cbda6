/*
 * Fills the injectable fields of an existing AudioItem, each from its own provider: a download
 * repository, a MIME type utility, a content repository and a GLFileUtil. injectMembers resolves
 * the four providers and writes each result through a static inject method. Those methods can also
 * be called alone to set a single field.
 */
package org.valnoria.ldssa.media.exomedia.data;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.ldssa.util.MimeTypeUtil;

public final class AudioItem_MembersInjector implements MembersInjector<AudioItem> {
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<MimeTypeUtil> mimeTypeUtilProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<GLFileUtil> glFileUtilProvider;

  public AudioItem_MembersInjector(Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<MimeTypeUtil> mimeTypeUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<GLFileUtil> glFileUtilProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.mimeTypeUtilProvider = mimeTypeUtilProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.glFileUtilProvider = glFileUtilProvider;
  }

  public static MembersInjector<AudioItem> create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<MimeTypeUtil> mimeTypeUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<GLFileUtil> glFileUtilProvider) {
    return new AudioItem_MembersInjector(downloadRepositoryProvider, mimeTypeUtilProvider, contentRepositoryProvider, glFileUtilProvider);
  }

  /**
   * Writes the fields in a fixed order, asking each provider just before its own assignment.
   * Calling it again replaces all four values. A null instance throws a NullPointerException at
   * the first assignment, after the first provider has already been asked.
   */
  @Override
  public void injectMembers(AudioItem instance) {
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectMimeTypeUtil(instance, mimeTypeUtilProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectGlFileUtil(instance, glFileUtilProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so AudioItem must keep this field
   * non-private and visible from this package. The same holds for the other three inject methods,
   * and none of them checks for a null value.
   */
  public static void injectDownloadRepository(AudioItem instance,
      DownloadRepository downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  public static void injectMimeTypeUtil(AudioItem instance, MimeTypeUtil mimeTypeUtil) {
    instance.mimeTypeUtil = mimeTypeUtil;
  }

  public static void injectContentRepository(AudioItem instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  public static void injectGlFileUtil(AudioItem instance, GLFileUtil glFileUtil) {
    instance.glFileUtil = glFileUtil;
  }
}
