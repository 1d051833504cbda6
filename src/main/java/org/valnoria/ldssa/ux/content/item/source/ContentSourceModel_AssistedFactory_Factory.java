/*
 * Supplies ContentSourceModel_AssistedFactory objects to Dagger. create() returns one shared
 * Factory kept in a nested holder, while get() and newInstance() build a new assisted factory on
 * every call.
 */
package org.valnoria.ldssa.ux.content.item.source;

import dagger.internal.Factory;

public final class ContentSourceModel_AssistedFactory_Factory implements Factory<ContentSourceModel_AssistedFactory> {
  @Override
  public ContentSourceModel_AssistedFactory get() {
    return newInstance();
  }

  public static ContentSourceModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentSourceModel_AssistedFactory newInstance() {
    return new ContentSourceModel_AssistedFactory();
  }

  /**
   * The JVM initializes the holder class only on the first read of INSTANCE, so the shared Factory
   * is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ContentSourceModel_AssistedFactory_Factory INSTANCE = new ContentSourceModel_AssistedFactory_Factory();
  }
}
