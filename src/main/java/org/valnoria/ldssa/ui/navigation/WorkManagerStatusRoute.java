/*
 * Defines a fragment navigation route whose shared INSTANCE passes the route string
 * "workManagerStatus" to its base class.
 */
package org.valnoria.ldssa.ui.navigation;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class WorkManagerStatusRoute extends SimpleNavFragmentRoute {
    public static final WorkManagerStatusRoute INSTANCE = new WorkManagerStatusRoute("workManagerStatus");

    public WorkManagerStatusRoute(String route) {
        super(route);
    }
}
