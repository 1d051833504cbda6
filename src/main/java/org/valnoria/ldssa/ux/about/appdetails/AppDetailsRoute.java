package org.valnoria.ldssa.ux.about.appdetails;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

/**
 * Route with the fixed string "appDetails"; INSTANCE is created once when the class loads.
 */
public final class AppDetailsRoute extends SimpleNavFragmentRoute {
    public static final AppDetailsRoute INSTANCE;

    static {
        AppDetailsRoute appDetailsRoute = new AppDetailsRoute("appDetails");
        INSTANCE = appDetailsRoute;
    }

    public AppDetailsRoute(String route) {
        super(route);
    }
}
