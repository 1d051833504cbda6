package org.valnoria.ldssa.ux.home;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class HomeRoute extends SimpleNavFragmentRoute {

    /**
     * Shared instance with the route string "home"; the public constructor still allows others.
     */
    public static final HomeRoute INSTANCE = new HomeRoute("home");

    public HomeRoute(String route) {
        super(route);
    }
}
