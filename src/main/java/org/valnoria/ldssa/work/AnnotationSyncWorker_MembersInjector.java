/*
 * Sets the three fields an AnnotationSyncWorker needs: preferences, the annotation sync object and
 * an account utility. Construction only stores the providers. injectMembers later takes one value
 * from each, in the order prefs, sync, account util, and assigns it to the worker.
 */
package org.valnoria.ldssa.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldsaccount.wam.WamAccountUtil;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.sync.annotation.AnnotationSync;

public final class AnnotationSyncWorker_MembersInjector implements MembersInjector<AnnotationSyncWorker> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AnnotationSync> annotationSyncProvider;

  private final Provider<WamAccountUtil> wamAccountUtilProvider;

  public AnnotationSyncWorker_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<AnnotationSync> annotationSyncProvider,
      Provider<WamAccountUtil> wamAccountUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.annotationSyncProvider = annotationSyncProvider;
    this.wamAccountUtilProvider = wamAccountUtilProvider;
  }

  public static MembersInjector<AnnotationSyncWorker> create(Provider<Prefs> prefsProvider,
      Provider<AnnotationSync> annotationSyncProvider,
      Provider<WamAccountUtil> wamAccountUtilProvider) {
    return new AnnotationSyncWorker_MembersInjector(prefsProvider, annotationSyncProvider, wamAccountUtilProvider);
  }

  /**
   * Until this runs, the fields hold whatever the worker itself gave them. If a get call throws,
   * the fields after it in this sequence are left untouched.
   */
  @Override
  public void injectMembers(AnnotationSyncWorker instance) {
    injectPrefs(instance, prefsProvider.get());
    injectAnnotationSync(instance, annotationSyncProvider.get());
    injectWamAccountUtil(instance, wamAccountUtilProvider.get());
  }

  public static void injectPrefs(AnnotationSyncWorker instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnnotationSync(AnnotationSyncWorker instance,
      AnnotationSync annotationSync) {
    instance.annotationSync = annotationSync;
  }

  /**
   * One direct assignment, public and static, so it can be called with an instance and a value
   * obtained elsewhere; a null worker throws NullPointerException here.
   */
  public static void injectWamAccountUtil(AnnotationSyncWorker instance,
      WamAccountUtil wamAccountUtil) {
    instance.wamAccountUtil = wamAccountUtil;
  }
}
