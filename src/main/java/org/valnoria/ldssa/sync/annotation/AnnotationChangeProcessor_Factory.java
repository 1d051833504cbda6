/*
 * Supplies AnnotationChangeProcessor instances to the injector from five providers: a GLFileUtil,
 * an LdsTimeUtil, the catalog and annotation repositories, and a Gson. Construction only keeps the
 * providers. get() resolves all five at call time and forwards them through newInstance to the
 * AnnotationChangeProcessor constructor, in the order the constructor declares them.
 */
package org.valnoria.ldssa.sync.annotation;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.mobile.util.LdsTimeUtil;

public final class AnnotationChangeProcessor_Factory implements Factory<AnnotationChangeProcessor> {
  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<LdsTimeUtil> timeUtilProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public AnnotationChangeProcessor_Factory(
      Provider<GLFileUtil> fileUtilProvider,
      Provider<LdsTimeUtil> timeUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AnnotationChangeProcessor get() {
    // A fresh value is requested from each provider on every call, left to right from fileUtil to
    // gson. If any provider throws, no processor is built and the exception reaches the caller.
    return newInstance(
        fileUtilProvider.get(),
        timeUtilProvider.get(),
        catalogRepositoryProvider.get(),
        annotationRepositoryProvider.get(),
        gsonProvider.get());
  }

  public static AnnotationChangeProcessor_Factory create(
      Provider<GLFileUtil> fileUtilProvider,
      Provider<LdsTimeUtil> timeUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new AnnotationChangeProcessor_Factory(
        fileUtilProvider,
        timeUtilProvider,
        catalogRepositoryProvider,
        annotationRepositoryProvider,
        gsonProvider);
  }

  public static AnnotationChangeProcessor newInstance(
      GLFileUtil fileUtil,
      LdsTimeUtil timeUtil,
      CatalogRepository catalogRepository,
      AnnotationRepository annotationRepository,
      Gson gson) {
    // The argument order here must stay aligned with the AnnotationChangeProcessor constructor,
    // because both get() and any direct caller of newInstance depend on it.
    return new AnnotationChangeProcessor(
        fileUtil, timeUtil, catalogRepository, annotationRepository, gson);
  }
}
