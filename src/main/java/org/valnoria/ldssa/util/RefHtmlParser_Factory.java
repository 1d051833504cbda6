/*
 * Supplies RefHtmlParser objects. create returns one shared factory from a lazily loaded holder
 * class, while get and newInstance each construct a fresh parser.
 */
package org.valnoria.ldssa.util;

import dagger.internal.Factory;

public final class RefHtmlParser_Factory implements Factory<RefHtmlParser> {
  @Override
  public RefHtmlParser get() {
    return new RefHtmlParser();
  }

  public static RefHtmlParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefHtmlParser newInstance() {
    return new RefHtmlParser();
  }

  private static final class InstanceHolder {
    private static final RefHtmlParser_Factory INSTANCE = new RefHtmlParser_Factory();
  }
}
