package org.valnoria.ldssa.ux.locations.screens;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class ScreensRoute extends SimpleNavFragmentRoute {

  /**
   * Shared instance with the route "screens". The constructor is still public.
   */
  public static final ScreensRoute INSTANCE = new ScreensRoute("screens");

  public ScreensRoute(String route) {
    super(route);
  }
}
