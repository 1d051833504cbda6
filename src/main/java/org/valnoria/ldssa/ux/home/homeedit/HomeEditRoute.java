package org.valnoria.ldssa.ux.home.homeedit;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class HomeEditRoute extends SimpleNavFragmentRoute {
    /**
     * Shared route object. Its string "homeEdit" identifies this screen for navigation.
     */
    public static final HomeEditRoute INSTANCE = new HomeEditRoute("homeEdit");

    public HomeEditRoute(String route) {
        super(route);
    }
}
