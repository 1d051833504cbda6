package org.valnoria.ldssa.ux.settings.audio;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class AudioSettingsRoute extends SimpleNavFragmentRoute {
    /**
     * Single shared route. "audioSettings" is the destination string passed to the superclass.
     */
    public static final AudioSettingsRoute INSTANCE = new AudioSettingsRoute("audioSettings");

    public AudioSettingsRoute(String route) {
        super(route);
    }
}
