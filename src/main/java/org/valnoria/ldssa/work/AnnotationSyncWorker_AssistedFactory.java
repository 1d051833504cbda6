/*
 * Creates AnnotationSyncWorker instances whose constructor mixes injected services with runtime
 * worker arguments. Providers for Prefs, AnnotationSync and AuthenticationManager are stored at
 * construction. Each create call resolves all three before appending the Context and
 * WorkerParameters supplied by the caller.
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.sync.annotation.AnnotationSync;

public final class AnnotationSyncWorker_AssistedFactory implements WorkerInjectFactory {
  private final Provider<Prefs> prefs;

  private final Provider<AnnotationSync> annotationSync;

  private final Provider<AuthenticationManager> authenticationManager;

  @Inject
  public AnnotationSyncWorker_AssistedFactory(Provider<Prefs> prefs,
      Provider<AnnotationSync> annotationSync, Provider<AuthenticationManager> authenticationManager) {
    this.prefs = prefs;
    this.annotationSync = annotationSync;
    this.authenticationManager = authenticationManager;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    // Positional order follows the worker constructor: prefs, annotation sync, authentication
    // manager, then context and params.
    return new AnnotationSyncWorker(prefs.get(), annotationSync.get(), authenticationManager.get(), context, params);
  }
}
