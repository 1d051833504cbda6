package org.valnoria.ldssa.ux.settings;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class SettingsRoute extends SimpleNavFragmentRoute {
    /**
     * Single shared route named "settings"; the constructor stays public for others.
     */
    public static final SettingsRoute INSTANCE = new SettingsRoute("settings");

    public SettingsRoute(String route) {
        super(route);
    }
}
