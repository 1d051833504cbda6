/*
 * Base for routes built from a fixed route string that report an empty argument list. Both
 * overrides are final, so subclasses can change neither result and only supply the string.
 */
package org.valnoria.ldsaccount.ui.navigation;

import coil.util._Logs;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class SimpleNavComposeRoute extends _Logs {
    public final String routeDefinition;

    public SimpleNavComposeRoute(String routeDefinition) {
        this.routeDefinition = routeDefinition;
    }

    @Override
    public final List getArguments() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getRouteDefinition() {
        return this.routeDefinition;
    }
}
