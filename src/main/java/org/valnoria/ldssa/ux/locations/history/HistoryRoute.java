package org.valnoria.ldssa.ux.locations.history;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class HistoryRoute extends SimpleNavFragmentRoute {

  /**
   * Shared instance with the route "history". The constructor is still public.
   */
  public static final HistoryRoute INSTANCE = new HistoryRoute("history");

  public HistoryRoute(String route) {
    super(route);
  }
}
