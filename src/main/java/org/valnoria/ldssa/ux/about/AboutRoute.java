package org.valnoria.ldssa.ux.about;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class AboutRoute extends SimpleNavFragmentRoute {
    /**
     * Shared single route named "about".
     */
    public static final AboutRoute INSTANCE = new AboutRoute("about");

    public AboutRoute(String route) {
        super(route);
    }
}
