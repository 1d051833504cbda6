/*
 * Supplies ThemeUtil objects. create returns one shared factory held in a lazily loaded holder
 * class, while get and newInstance each construct a new ThemeUtil.
 */
package org.valnoria.ldssa.util;

import dagger.internal.Factory;

public final class ThemeUtil_Factory implements Factory<ThemeUtil> {
  @Override
  public ThemeUtil get() {
    return new ThemeUtil();
  }

  public static ThemeUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThemeUtil newInstance() {
    return new ThemeUtil();
  }

  private static final class InstanceHolder {
    private static final ThemeUtil_Factory INSTANCE = new ThemeUtil_Factory();
  }
}
