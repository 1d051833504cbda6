/*
 * Creates StylesUpdateWorker objects for WorkManager by combining the injected styles update
 * utility with the context and parameters given to create().
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.util.StylesUpdateUtil;

public final class StylesUpdateWorker_AssistedFactory implements WorkerInjectFactory {
  private final Provider<StylesUpdateUtil> stylesUpdateUtil;

  @Inject
  public StylesUpdateWorker_AssistedFactory(Provider<StylesUpdateUtil> stylesUpdateUtil) {
    this.stylesUpdateUtil = stylesUpdateUtil;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    // The provider is read on every call, so each worker gets the utility supplied at creation
    // time.
    return new StylesUpdateWorker(stylesUpdateUtil.get(), appContext, params);
  }
}
