/*
 * Supplies SideBarViewModel_AssistedFactory objects. Having no providers, this factory is shared
 * as the one instance returned by create().
 */
package org.valnoria.ldssa.ux.content.item.sidebar;

import dagger.internal.Factory;

public final class SideBarViewModel_AssistedFactory_Factory implements Factory<SideBarViewModel_AssistedFactory> {
  @Override
  public SideBarViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static SideBarViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SideBarViewModel_AssistedFactory newInstance() {
    return new SideBarViewModel_AssistedFactory();
  }

  /**
   * The holder is initialized on first access to INSTANCE, so the instance is built lazily and
   * exactly once under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final SideBarViewModel_AssistedFactory_Factory INSTANCE = new SideBarViewModel_AssistedFactory_Factory();
  }
}
