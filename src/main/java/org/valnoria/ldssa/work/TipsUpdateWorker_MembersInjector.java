/*
 * Sets the tipsUtil field of a TipsUpdateWorker as a Dagger MembersInjector. It draws a TipsUtil
 * from its provider on each injectMembers call and assigns it through the static setter.
 */
package org.valnoria.ldssa.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.TipsUtil;

public final class TipsUpdateWorker_MembersInjector implements MembersInjector<TipsUpdateWorker> {
  private final Provider<TipsUtil> tipsUtilProvider;

  public TipsUpdateWorker_MembersInjector(Provider<TipsUtil> tipsUtilProvider) {
    this.tipsUtilProvider = tipsUtilProvider;
  }

  public static MembersInjector<TipsUpdateWorker> create(Provider<TipsUtil> tipsUtilProvider) {
    return new TipsUpdateWorker_MembersInjector(tipsUtilProvider);
  }

  @Override
  public void injectMembers(TipsUpdateWorker instance) {
    // The worker's tipsUtil is only set after this runs. Code that reads it earlier sees whatever
    // value it held before.
    injectTipsUtil(instance, tipsUtilProvider.get());
  }

  public static void injectTipsUtil(TipsUpdateWorker instance, TipsUtil tipsUtil) {
    instance.tipsUtil = tipsUtil;
  }
}
