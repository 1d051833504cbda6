/*
 * Creates TipsUpdateWorker objects for WorkManager from the injected TipsUtil provider and the
 * context and parameters passed to create().
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.util.TipsUtil;

public final class TipsUpdateWorker_AssistedFactory implements WorkerInjectFactory {
  private final Provider<TipsUtil> tipsUtil;

  @Inject
  public TipsUpdateWorker_AssistedFactory(Provider<TipsUtil> tipsUtil) {
    this.tipsUtil = tipsUtil;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    // The provider is read on every call, so each worker receives the TipsUtil supplied at that
    // time.
    return new TipsUpdateWorker(tipsUtil.get(), appContext, params);
  }
}
