/*
 * Creates FontsUpdateWorker instances, pulling a FontsUpdateUtil from its provider on each create
 * call and passing it before the caller's Context and WorkerParameters.
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.util.FontsUpdateUtil;

public final class FontsUpdateWorker_AssistedFactory implements WorkerInjectFactory {
  private final Provider<FontsUpdateUtil> fontsUpdateUtil;

  @Inject
  public FontsUpdateWorker_AssistedFactory(Provider<FontsUpdateUtil> fontsUpdateUtil) {
    this.fontsUpdateUtil = fontsUpdateUtil;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    // Resolving here rather than in the constructor defers the FontsUpdateUtil lookup until a
    // worker is needed.
    return new FontsUpdateWorker(fontsUpdateUtil.get(), context, params);
  }
}
