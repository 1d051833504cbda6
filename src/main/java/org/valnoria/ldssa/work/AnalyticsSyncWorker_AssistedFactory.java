/*
 * Creates AnalyticsSyncWorker instances; it holds no dependencies, so create simply forwards the
 * caller's context and worker parameters to the worker constructor.
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;

public final class AnalyticsSyncWorker_AssistedFactory implements WorkerInjectFactory {
  @Inject
  public AnalyticsSyncWorker_AssistedFactory() {
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    return new AnalyticsSyncWorker(context, params);
  }
}
