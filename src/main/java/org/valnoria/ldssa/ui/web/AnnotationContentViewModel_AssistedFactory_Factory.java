/*
 * Provides the view model factory above; it holds no fields, so create() shares one instance while
 * get() still builds a new factory each call.
 */
package org.valnoria.ldssa.ui.web;

import dagger.internal.Factory;

public final class AnnotationContentViewModel_AssistedFactory_Factory implements Factory<AnnotationContentViewModel_AssistedFactory> {
  @Override
  public AnnotationContentViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static AnnotationContentViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnnotationContentViewModel_AssistedFactory newInstance() {
    return new AnnotationContentViewModel_AssistedFactory();
  }

  /**
   * Class initialization runs once, on first access, so INSTANCE is created lazily and exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final AnnotationContentViewModel_AssistedFactory_Factory INSTANCE = new AnnotationContentViewModel_AssistedFactory_Factory();
  }
}
