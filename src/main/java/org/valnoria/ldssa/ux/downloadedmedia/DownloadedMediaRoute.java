package org.valnoria.ldssa.ux.downloadedmedia;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class DownloadedMediaRoute extends SimpleNavFragmentRoute {
    /**
     * Shared instance for the fixed route string "downloadedMedia".
     */
    public static final DownloadedMediaRoute INSTANCE = new DownloadedMediaRoute("downloadedMedia");

    public DownloadedMediaRoute(String route) {
        super(route);
    }
}
