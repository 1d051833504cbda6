/*
 * Supplies SideBarUriContentViewModel_AssistedFactory instances; with no dependencies to hold, one
 * shared Factory serves every caller.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent;

import dagger.internal.Factory;

public final class SideBarUriContentViewModel_AssistedFactory_Factory implements Factory<SideBarUriContentViewModel_AssistedFactory> {
  @Override
  public SideBarUriContentViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static SideBarUriContentViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SideBarUriContentViewModel_AssistedFactory newInstance() {
    return new SideBarUriContentViewModel_AssistedFactory();
  }

  /**
   * The JVM initialises this holder on first access to INSTANCE, so create() gets one lazily built
   * instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SideBarUriContentViewModel_AssistedFactory_Factory INSTANCE = new SideBarUriContentViewModel_AssistedFactory_Factory();
  }
}
