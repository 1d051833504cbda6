package org.valnoria.ldssa.ux.about.appdevinfo;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class AppDevInfoRoute extends SimpleNavFragmentRoute {
    /**
     * Shared instance for the "appDevInfo" route.
     */
    public static final AppDevInfoRoute INSTANCE = new AppDevInfoRoute("appDevInfo");

    public AppDevInfoRoute(String route) {
        super(route);
    }
}
