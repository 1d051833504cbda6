package org.valnoria.ldssa.ux.helptips;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class HelpTipsRoute extends SimpleNavFragmentRoute {
    /**
     * This is the shared instance, and navigating with it targets the path "help".
     */
    public static final HelpTipsRoute INSTANCE = new HelpTipsRoute("help");

    public HelpTipsRoute(String route) {
        super(route);
    }
}
