/*
 * Builds ContentJsInvoker objects from a CitationUtil taken from its provider; get() resolves the
 * provider and forwards the value through newInstance to the constructor.
 */
package org.valnoria.ldssa.ui.web;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.util.CitationUtil;

public final class ContentJsInvoker_Factory implements Factory<ContentJsInvoker> {
  private final Provider<CitationUtil> citationUtilProvider;

  public ContentJsInvoker_Factory(Provider<CitationUtil> citationUtilProvider) {
    this.citationUtilProvider = citationUtilProvider;
  }

  @Override
  public ContentJsInvoker get() {
    // A new invoker is created on every call; nothing is cached in this factory.
    return newInstance(citationUtilProvider.get());
  }

  public static ContentJsInvoker_Factory create(Provider<CitationUtil> citationUtilProvider) {
    return new ContentJsInvoker_Factory(citationUtilProvider);
  }

  public static ContentJsInvoker newInstance(CitationUtil citationUtil) {
    return new ContentJsInvoker(citationUtil);
  }
}
