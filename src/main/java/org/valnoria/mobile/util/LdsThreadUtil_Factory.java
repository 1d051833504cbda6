/*
 * Builds dependency-free LdsThreadUtil objects through one shared factory.
 */
package org.valnoria.mobile.util;

import dagger.internal.Factory;

public final class LdsThreadUtil_Factory implements Factory<LdsThreadUtil> {
  @Override
  public LdsThreadUtil get() {
    return newInstance();
  }

  public static LdsThreadUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LdsThreadUtil newInstance() {
    return new LdsThreadUtil();
  }

  /**
   * The shared factory is created when create first reads INSTANCE, and class initialization makes
   * that happen once.
   */
  private static final class InstanceHolder {
    private static final LdsThreadUtil_Factory INSTANCE = new LdsThreadUtil_Factory();
  }
}
